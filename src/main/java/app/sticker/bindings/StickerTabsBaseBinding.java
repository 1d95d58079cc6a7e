/*
 * Declares the abstract binding for the sticker tabs screen. It holds the done image and its
 * layout, the market image, a TabLayout and a ViewPager. A subclass hands the inflated views to
 * the constructor, which stores them in final fields; nothing here binds data.
 */
package app.sticker.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class StickerTabsBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView doneImage;

    @NonNull
    public final LinearLayout doneLayout;

    @NonNull
    public final AppCompatImageView marketImage;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameter order differs from slot order; StickerTabsBinding passes slots 4, 3, 1, 2 and 5.
     */
    public StickerTabsBaseBinding(Object _bindingComponent
            , View _root
            , int localFieldCount
            , AppCompatImageView doneImage, LinearLayout doneLayout, AppCompatImageView marketImage
            , TabLayout tabLayout
            , ViewPager viewPager
    ) {
        super(_bindingComponent
                , _root
                , localFieldCount
        );
        this.doneImage = doneImage;
        this.doneLayout = doneLayout;
        this.marketImage = marketImage;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
