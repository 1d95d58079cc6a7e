// Plain stand-in for the PremiumHelper SDK (not served): the error an ad reports when it cannot load.
package com.telriro.ads;

public class s_2 {
    public final int code;
    public final String message;

    public s_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
