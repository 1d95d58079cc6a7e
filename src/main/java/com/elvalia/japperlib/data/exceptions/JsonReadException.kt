/*
 * Carries the path of a JSON file that could not be read.
 */
package com.elvalia.japperlib.data.exceptions

class JsonReadException(val jsonPath: String) : Exception("$jsonPath can not be read")
