/*
 * Exception carrying the message of a health check server error.
 */
package com.elvalia.payboxlib.healthcheck

class HealthCheckServerException(private val serverErrorMessage: String) : Exception(serverErrorMessage)
