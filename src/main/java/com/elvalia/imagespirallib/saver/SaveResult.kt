/*
 * Holds the saved picture's absolute path, which BitmapSaver fills in on success.
 */
package com.elvalia.imagespirallib.saver

class SaveResult(val filePath: String?)
