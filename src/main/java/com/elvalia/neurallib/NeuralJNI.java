/*
 * Loads native library artfilter at class load; initString forwards to jniInit.
 */
package com.elvalia.neurallib;

public class NeuralJNI {
  static {
    System.loadLibrary("artfilter");
  }


  public static String initString() {
    return jniInit();
  }


  public native static String jniInit();


  public native static String getPathSegment();
}
