package duotoneres;

import app.ids.ViewIds;

/**
 * View ids of the duotone layouts.
 */
public class DuoToneViewIds {
    public static final int appBarLayout = ViewIds.appBarLayout;
    public static final int layoutAppBarActions = ViewIds.layoutAppBarActions;
    public static final int imageViewBack = ViewIds.imageViewBack;
    public static final int toolbarTitle = ViewIds.toolbarTitle;
    public static final int layoutApply = ViewIds.layoutApply;
    public static final int cardBannerAd = ViewIds.cardBannerAd;
    public static final int bannerAd = ViewIds.bannerAd;
    public static final int duoToneView = ViewIds.duoToneView;
    public static final int imageViewEdit = ViewIds.imageViewEdit;
    public static final int itemSelectionView = ViewIds.itemSelectionView;
    public static final int cardViewRoot = ViewIds.cardViewRoot;
    public static final int containerItem = ViewIds.containerItem;
    public static final int imageViewPreview = ViewIds.imageViewPreview;
    public static final int maskRecyclerView = ViewIds.maskRecyclerView;
}
