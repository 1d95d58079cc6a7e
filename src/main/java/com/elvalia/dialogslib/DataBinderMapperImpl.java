/*
 * Resolves data binding objects for nine dialog layouts. A layout resource id is turned into a
 * small index, the inflated root view's tag is checked against the expected "layout/<name>_0"
 * string, and the matching binding class is constructed. Tags can also be turned back into layout
 * ids, and the single binding variable id is given a name. The tag string for each layout appears
 * both in TAG_LAYOUT_ID_LOOKUP and in the getDataBinder switch, so renaming one without the other
 * breaks that direction of lookup.
 */
package com.elvalia.dialogslib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui2.DialogsLayoutIds;

import app.ui.binding2.SelectPhotoBindingImpl;
import app.ui.binding2.RewardedAdBindingImpl;
import app.ui.binding2.NativeAdSlideBindingImpl;
import app.ui.binding2.AppInstallAdBindingImpl;
import app.ui.binding2.SlideshowPreviewBindingImpl;
import app.ui.binding2.CrossPromoBindingImpl;
import app.ui.binding2.CrossPromoShapeBindingImpl;
import app.ui.binding2.NotificationBindingImpl;
import app.ui.binding2.StoreButtonBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, which
     * getDataBinder reads as a layout this module does not own; giving any layout index 0 would
     * make it unreachable.
     */
    private static final int LAYOUT_DIALOGPICKEROPTIONS = 1;
    private static final int LAYOUT_DIALOGREWARDEDRESULT = 2;
    private static final int LAYOUT_DIALOGSLIBACTIONBOTTOMSHEET = 3;
    private static final int LAYOUT_DIALOGSLIBCROSSPROMO = 4;
    private static final int LAYOUT_DIALOGSLIBCROSSPROMOPREVIEW = 5;
    private static final int LAYOUT_DIALOGSLIBITEMCROSSPROMOPREVIEWSS = 6;
    private static final int LAYOUT_DIALOGSLIBITEMCROSSPROMOSS = 7;
    private static final int LAYOUT_DIALOGSLIBNOTIFICATIONPERMISSION = 8;
    private static final int LAYOUT_DIALOGSLIBPLAYDETECT = 9;

    // Maps layout resource ids to this module's binding indices.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        // One entry per index constant above; a layout added to the switch but not here is never
        // reached, since the switch only runs for ids found in this table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(DialogsLayoutIds.dialog_picker_options, LAYOUT_DIALOGPICKEROPTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DialogsLayoutIds.dialog_rewarded_result, LAYOUT_DIALOGREWARDEDRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DialogsLayoutIds.dialogslib_action_bottom_sheet, LAYOUT_DIALOGSLIBACTIONBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DialogsLayoutIds.dialogslib_cross_promo, LAYOUT_DIALOGSLIBCROSSPROMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DialogsLayoutIds.dialogslib_cross_promo_preview, LAYOUT_DIALOGSLIBCROSSPROMOPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DialogsLayoutIds.dialogslib_item_cross_promo_preview_ss, LAYOUT_DIALOGSLIBITEMCROSSPROMOPREVIEWSS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DialogsLayoutIds.dialogslib_item_cross_promo_ss, LAYOUT_DIALOGSLIBITEMCROSSPROMOSS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DialogsLayoutIds.dialogslib_notification_permission, LAYOUT_DIALOGSLIBNOTIFICATIONPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(DialogsLayoutIds.dialogslib_play_detect, LAYOUT_DIALOGSLIBPLAYDETECT);
    }

    // Maps root view tags to layout resource ids.
    private static final HashMap<String, Integer> TAG_LAYOUT_ID_LOOKUP = new HashMap<>(9);

    static {
        TAG_LAYOUT_ID_LOOKUP.put("layout/dialog_picker_options_0", DialogsLayoutIds.dialog_picker_options);
        TAG_LAYOUT_ID_LOOKUP.put("layout/dialog_rewarded_result_0", DialogsLayoutIds.dialog_rewarded_result);
        TAG_LAYOUT_ID_LOOKUP.put("layout/dialogslib_action_bottom_sheet_0", DialogsLayoutIds.dialogslib_action_bottom_sheet);
        TAG_LAYOUT_ID_LOOKUP.put("layout/dialogslib_cross_promo_0", DialogsLayoutIds.dialogslib_cross_promo);
        TAG_LAYOUT_ID_LOOKUP.put("layout/dialogslib_cross_promo_preview_0", DialogsLayoutIds.dialogslib_cross_promo_preview);
        TAG_LAYOUT_ID_LOOKUP.put("layout/dialogslib_item_cross_promo_preview_ss_0", DialogsLayoutIds.dialogslib_item_cross_promo_preview_ss);
        TAG_LAYOUT_ID_LOOKUP.put("layout/dialogslib_item_cross_promo_ss_0", DialogsLayoutIds.dialogslib_item_cross_promo_ss);
        TAG_LAYOUT_ID_LOOKUP.put("layout/dialogslib_notification_permission_0", DialogsLayoutIds.dialogslib_notification_permission);
        TAG_LAYOUT_ID_LOOKUP.put("layout/dialogslib_play_detect_0", DialogsLayoutIds.dialogslib_play_detect);
    }

    // Maps binding ids to variable names; other ids are left to the dependency mappers.
    private static final SparseArray<String> BR_ID_LOOKUP = new SparseArray<>(1);

    static {
        // Capacity 1 matches the single entry; index 0 is the only variable id this module names.
        BR_ID_LOOKUP.put(0, "_all");
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list with fresh mapper instances is built on each call; it names the base adapters
        // mapper and the core module mapper as the ones to consult beyond this class.
        ArrayList<DataBinderMapper> dataBinderMappers = new ArrayList<>(2);
        dataBinderMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dataBinderMappers.add(new com.elvalia.android_core.DataBinderMapperImpl());
        return dataBinderMappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unknown layout ids give 0 here and fall through to the null return. Example:
        // dialogslib_play_detect maps to 9, the tag must equal "layout/dialogslib_play_detect_0",
        // and a StoreButtonBindingImpl is returned.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is only read for layouts this class owns, so untagged views of other layouts
            // pass through without an exception.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string; any other non-null tag on a known layout
            // throws IllegalArgumentException naming the received tag, rather than returning null.
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGPICKEROPTIONS: {
                    if ("layout/dialog_picker_options_0".equals(tag)) {
                        return new SelectPhotoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_picker_options is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGREWARDEDRESULT: {
                    if ("layout/dialog_rewarded_result_0".equals(tag)) {
                        return new RewardedAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rewarded_result is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSLIBACTIONBOTTOMSHEET: {
                    if ("layout/dialogslib_action_bottom_sheet_0".equals(tag)) {
                        return new NativeAdSlideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialogslib_action_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSLIBCROSSPROMO: {
                    if ("layout/dialogslib_cross_promo_0".equals(tag)) {
                        return new AppInstallAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialogslib_cross_promo is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSLIBCROSSPROMOPREVIEW: {
                    if ("layout/dialogslib_cross_promo_preview_0".equals(tag)) {
                        return new SlideshowPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialogslib_cross_promo_preview is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSLIBITEMCROSSPROMOPREVIEWSS: {
                    if ("layout/dialogslib_item_cross_promo_preview_ss_0".equals(tag)) {
                        return new CrossPromoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialogslib_item_cross_promo_preview_ss is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSLIBITEMCROSSPROMOSS: {
                    if ("layout/dialogslib_item_cross_promo_ss_0".equals(tag)) {
                        return new CrossPromoShapeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialogslib_item_cross_promo_ss is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSLIBNOTIFICATIONPERMISSION: {
                    if ("layout/dialogslib_notification_permission_0".equals(tag)) {
                        return new NotificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialogslib_notification_permission is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSLIBPLAYDETECT: {
                    if ("layout/dialogslib_play_detect_0".equals(tag)) {
                        return new StoreButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialogslib_play_detect is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; each index from 1
        // to 9 either returns a binding or throws above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, so no tag is read.
        if (views == null || views.length == 0) {
            return null;
        }
        // For multi-root layouts only the first view's tag is checked; no case here builds a
        // binding, so this overload returns null whenever it does not throw.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag yields 0 before the map is touched, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = TAG_LAYOUT_ID_LOOKUP.get(tag);
        // The Integer is unboxed only after the null check, since a missing key returns null from
        // HashMap.get.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an absent key, so only id 0 yields a name.
        return BR_ID_LOOKUP.get(localId);
    }
}
