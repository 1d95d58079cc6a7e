// Plain stand-in for the PremiumHelper SDK (not served): the listener of a rewarded ad's reward (its amount).
package com.telriro.ads;

public interface t_2 {
    void a(int rewardItem);
}
