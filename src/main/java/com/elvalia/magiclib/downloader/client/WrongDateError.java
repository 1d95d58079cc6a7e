/*
 * Throwable with the fixed message "wrong date" and no other data.
 */
package com.elvalia.magiclib.downloader.client;

public final class WrongDateError extends Throwable {
  public WrongDateError() {
    super("wrong date");
  }
}
