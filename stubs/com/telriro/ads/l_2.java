// Plain stand-in for the PremiumHelper SDK (not served): the listener of an ad load; d() loaded, b() failed.
package com.telriro.ads;

public abstract class l_2 {
    public void b(s_2 error) {
    }

    public void d() {
    }
}
