/*
 * Three states an operation can report: success, error or still loading.
 */
package com.elvalia.imagespirallib;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
