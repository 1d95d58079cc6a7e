// Plain stand-in for the PremiumHelper SDK (not served): the marker interface a screen implements so that
// the SDK shows no interstitial over it. No members are called.
package com.telriro.ads;

public interface i_2 {
}
