// Plain stand-in for the PremiumHelper SDK (not served): the error a full-screen ad reports when it cannot show.
package com.telriro.ads;

public class j_2 {
    public final int code;
    public final String message;

    public j_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
