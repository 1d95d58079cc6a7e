package com.elvalia.payboxlib.client.connection

/**
 * The billing client could not be connected.
 */
class ClientConnectionError(override val message: String) : Exception(message)
