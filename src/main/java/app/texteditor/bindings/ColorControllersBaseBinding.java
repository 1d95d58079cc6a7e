/*
 * Declares the abstract binding for the color controllers panel. It holds the background, font and
 * stroke color controller views and the TabLayout that goes with them. A subclass passes the
 * inflated views into the constructor, which stores them in final fields; the class itself binds
 * no data.
 */
package app.texteditor.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.elvalia.texteditorlib.ui.view.color.background.ColorBackgroundControllerView;
import com.elvalia.texteditorlib.ui.view.color.font.ColorFontControllerView;
import com.elvalia.texteditorlib.ui.view.color.stroke.ColorStrokeControllerView;

public abstract class ColorControllersBaseBinding extends ViewDataBinding {

    @NonNull
    public final ColorBackgroundControllerView colorBackground;

    @NonNull
    public final ColorFontControllerView colorFont;

    @NonNull
    public final ColorStrokeControllerView colorStroke;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * ColorControllersBinding fills these from slots 4, 2, 3 and 1, so the parameter order differs
     * from slot order.
     */
    public ColorControllersBaseBinding(Object _bindingComponent
            , View _root
            , int localFieldCount
            , ColorBackgroundControllerView colorBackground
            , ColorFontControllerView colorFont
            , ColorStrokeControllerView colorStroke
            , TabLayout tabLayout
    ) {
        super(_bindingComponent
                , _root
                , localFieldCount
        );
        this.colorBackground = colorBackground;
        this.colorFont = colorFont;
        this.colorStroke = colorStroke;
        this.tabLayout = tabLayout;
    }
}
