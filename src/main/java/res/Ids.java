/*
 * Re-exports view ids under this package for the magic layouts; each constant takes its value from
 * the ViewIds field of the same name, so both name the same view.
 */
package res;

import app.ids.ViewIds;

/**
 * View ids of the magic layouts.
 */
public final class Ids {
    public static final int card_view = ViewIds.card_view;
    public static final int cardBannerAd = ViewIds.cardBannerAd;
    public static final int bannerAd = ViewIds.bannerAd;
    public static final int magicView = ViewIds.magicView;
    public static final int toggle_switch_mode = ViewIds.toggle_switch_mode;
    public static final int rewardedAndPlusView = ViewIds.rewardedAndPlusView;
    public static final int cancelApplyHolder = ViewIds.cancelApplyHolder;
    public static final int imageViewCancel = ViewIds.imageViewCancel;
    public static final int imageViewApply = ViewIds.imageViewApply;
    public static final int recyclerViewMagics = ViewIds.recyclerViewMagics;
    public static final int native_ad_container = ViewIds.native_ad_container;
}
