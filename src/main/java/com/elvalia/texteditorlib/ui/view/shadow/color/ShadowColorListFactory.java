/*
 * Wraps the shared shadow color presets as selectable items, one per preset in preset order,
 * reached through the single static instance.
 */
package com.elvalia.texteditorlib.ui.view.shadow.color;

import com.elvalia.texteditorlib.ui.data.model.shadow.TextStyleShadowColorData;

import java.util.ArrayList;
import java.util.List;

import alvimex.ShadowColorPresets;

public final class ShadowColorListFactory {

    public static final ShadowColorListFactory instance = new ShadowColorListFactory();

    /**
     * Each call builds new items in a new ArrayList, so one result's selection flags never affect
     * another; no presets gives an empty list.
     */
    public final List<ShadowColorItem> buildItems() {
        List<TextStyleShadowColorData> list = ShadowColorPresets.INSTANCE.getShadowColors();
        ArrayList<ShadowColorItem> termsList = new ArrayList<>();
        // every preset color starts out unselected
        for (TextStyleShadowColorData data : list) {
            ShadowColorItem item = new ShadowColorItem(data, false);
            termsList.add(item);
        }
        return termsList;
    }


}
