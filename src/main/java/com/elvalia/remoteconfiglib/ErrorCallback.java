/*
 * One-method callback that receives the Throwable describing a failure.
 */
package com.elvalia.remoteconfiglib;

public interface ErrorCallback {

    void onError(Throwable throwable);
}
