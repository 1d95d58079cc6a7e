// Plain stand-in for the PremiumHelper SDK (not served): the callback of a full-screen ad; b() shown,
// c() failed to show, e() dismissed.
package com.telriro.ads;

public abstract class r_2 {
    public void b() {
    }

    public void c(j_2 error) {
    }

    public void e() {
    }
}
