package com.elvalia.doubleexposurelib;

/** The double-exposure module's data-binding layouts, as its binding mapper reads them. */
public final class DoubleExposureLayoutIds {
    /**
     * Each field is named exactly after its layout resource.
     */
    public static final int fragment_double_exposure = R.layout.fragment_double_exposure;
    public static final int item_mask_image = R.layout.item_mask_image;
    public static final int layout_mask_selection = R.layout.layout_mask_selection;
}
