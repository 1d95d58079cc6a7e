// Plain stand-in for the PremiumHelper SDK's configuration keys (not served): the rate dialog types.
package com.telriro.premiumhelper.configuration;

public final class Configuration {
    public enum RateDialogType { STARS, THUMBSUP }
}
