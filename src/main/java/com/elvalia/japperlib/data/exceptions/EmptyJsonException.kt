/*
 * Carries the path of a JSON file found to hold nothing.
 */
package com.elvalia.japperlib.data.exceptions

class EmptyJsonException(val jsonPath: String) : Exception("$jsonPath is empty")
