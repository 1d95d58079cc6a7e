/*
 * Checked exception with no fields or message, so callers must catch or declare it.
 */
package com.elvalia.imagesketchlib.sketchdownloader;

public final class WrongDateException extends Exception {
}
