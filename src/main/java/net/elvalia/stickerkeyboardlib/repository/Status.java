/*
 * Marks an operation's outcome as succeeded, failed, or still in progress.
 */
package net.elvalia.stickerkeyboardlib.repository;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
