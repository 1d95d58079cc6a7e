/*
 * Zalvevex reports it when converted remote JSON comes back null.
 */
package com.elvalia.japperlib.data.exceptions

class UncompatibleJsonTypeException : Exception("JSON does not match the requested type")
