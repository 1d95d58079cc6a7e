/*
 * Builds a new list of ColorPickerItem on each call, one per entry of DripColorPalette's shared
 * color list and in the same order, each created with the flags false and true.
 */
package com.elvalia.imagedriplib.view.drip.colorpicker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DripColorItemProvider {

    public static final DripColorItemProvider instance=new DripColorItemProvider();

    public final List<ColorPickerItem> getColorItems() {
        ArrayList<ColorPickerItem> result = new ArrayList<>();
        Iterator<DripColor> iterator = DripColorPalette.instance.getColors().iterator();

        while(iterator.hasNext()) {
            result.add(new ColorPickerItem(iterator.next(),false,true));
        }

        return result;
    }

}
