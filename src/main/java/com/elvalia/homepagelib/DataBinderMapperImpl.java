/*
 * Maps layout resource ids to the data-binding classes of this library. A static table turns each
 * of eight layout ids into a local index from 1 to 8. getDataBinder looks the id up, requires the
 * root view to carry a tag, and builds the binding class whose tag string matches that layout's
 * first variant. Any other tag throws. collectDependencies lists three further mappers that this
 * one depends on.
 */
package com.elvalia.homepagelib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.homepage.binding.AnimatedItemDataBinding;
import app.homepage.binding.HorizontalAnimatedItemBindingImpl;
import app.homepage.binding.HomePageBinding;
import app.homepage.binding.ProgressBarBinding;
import app.homepage.binding.StaticItemBindingImpl;
import app.homepage.binding.StaticItemDataBinding;
import app.homepage.binding.StoriesBindingImpl;
import app.homepage.binding.StoryDetailBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout ids from LayoutIds and values are the local indexes the switch uses.
     * SparseIntArray.get returns 0 for an unknown key, which is why no layout is given index 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        layoutIds.put(LayoutIds.fragment_story_item, 1);
        layoutIds.put(LayoutIds.fragment_story_pager, 2);
        layoutIds.put(LayoutIds.include_five_buttons, 3);
        layoutIds.put(LayoutIds.include_four_buttons, 4);
        layoutIds.put(LayoutIds.include_two_buttons, 5);
        layoutIds.put(LayoutIds.item_story_feed, 6);
        layoutIds.put(LayoutIds.view_home_page, 7);
        layoutIds.put(LayoutIds.view_item_story_indicator, 8);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added below, and they are returned in the
        // order they are added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.elvalia.android_core.DataBinderMapperImpl());
        result.add(new com.elvalia.dialogslib.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id that is not in layoutIds yields 0, so control skips the tag check and the
        // method returns null rather than throwing.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // For a registered layout, a root view without a tag is an error, unlike an
            // unregistered layout id, which gives null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Binding class names do not follow the layout names. For example, index 5
            // (include_two_buttons) builds AnimatedItemDataBinding and index 6 (item_story_feed)
            // builds StaticItemDataBinding, so the table, the cases and the classes must be
            // changed together.
            switch (localizedLayoutId) {
                case  1: {
                    // Each layout accepts only its "_0" tag, so each layout maps to exactly one
                    // binding class. A tag such as layout/fragment_story_item_1 throws
                    // IllegalArgumentException.
                    if ("layout/fragment_story_item_0".equals(tag)) {
                        return new StoryDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_story_item is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/fragment_story_pager_0".equals(tag)) {
                        return new StoriesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_story_pager is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/include_five_buttons_0".equals(tag)) {
                        return new HorizontalAnimatedItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_five_buttons is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/include_four_buttons_0".equals(tag)) {
                        return new StaticItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_four_buttons is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/include_two_buttons_0".equals(tag)) {
                        return new AnimatedItemDataBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_two_buttons is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/item_story_feed_0".equals(tag)) {
                        return new StaticItemDataBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_story_feed is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/view_home_page_0".equals(tag)) {
                        return new HomePageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_page is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/view_item_story_indicator_0".equals(tag)) {
                        return new ProgressBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_item_story_indicator is invalid. Received: " + tag);
                }
            }
        }
        // Only unregistered ids reach this line, because every one of the eight cases either
        // returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, and only for a registered layout, where a missing
        // tag throws.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No layout in this table gets a binding from a view array, so after the tag check the
        // result is always null.
        return null;
    }
}
