/*
 * Carries the path of a file rejected as not .json.
 */
package com.elvalia.japperlib.data.exceptions

class InvalidJsonFileException(val jsonPath: String) : Exception("$jsonPath is not a .json file")
