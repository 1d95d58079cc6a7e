// Plain stand-in for Google Mobile Ads (not served): a reward's type and amount.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
