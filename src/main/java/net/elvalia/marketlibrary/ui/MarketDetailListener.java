package net.elvalia.marketlibrary.ui;

import net.elvalia.marketlibrary.ui.model.MarketDetailModel;

public interface MarketDetailListener {
    /**
     * Called when a detail item is picked, separate from the action callback below.
     */
    void onDetailSelected(MarketDetailModel marketDetail);

    void onDetailAction(MarketDetailModel marketDetail);
}
