package net.elvalia.marketlibrary.ui;

public final class MarketState {

    public final static MarketState INSTANCE = new MarketState();
    /**
     * Static, so every MarketState, not only INSTANCE, shares one flag. It defaults to false.
     */
    public static boolean enabled;

    public void setEnabled(boolean enabled) {
        MarketState.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
