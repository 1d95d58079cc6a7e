// Plain stand-in for the PremiumHelper SDK's rate helper (not served): the rate modes.
package com.telriro.premiumhelper.ui.rate;

public final class RateHelper {
    public enum RateMode { NONE, VALIDATE_INTENT }
}
