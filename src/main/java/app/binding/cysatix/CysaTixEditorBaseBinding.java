/*
 * Declares the view handles and bound variables shared by the editor screen's binding. Thirteen
 * final view references are fixed once in the constructor and read directly by callers. Two
 * non-final variables, effect and filter, are assigned by the subclass's setters before those
 * setters schedule a rebind.
 */
package app.binding.cysatix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.popartlib.ui.CysaTixEffect;
import com.elvalia.popartlib.ui.CysaTixFilter;
import com.elvalia.popartlib.ui.selection.FilterSelectionView;
import com.elvalia.popartlib.ui.view.CysaTixView;
import com.telriro.ads.PhShimmerBannerAdView;

public abstract class CysaTixEditorBaseBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final PhShimmerBannerAdView bannerAd;
    public final CardView cardView;
    public final FilterSelectionView filterSelectionView;
    public final AppCompatImageView imageViewBack;
    public final AppCompatImageView imageViewEdit;
    public final RelativeLayout layoutAppBarActions;
    public final LinearLayout layoutApply;
    public final LinearLayout layoutEffects;
    public final LinearLayout layoutFilters;
    public final CysaTixView cysaTixView;
    public final AppCompatSeekBar seekBar;
    public final AppCompatTextView toolbarTitle;

    /**
     * Public and non-final, so writing this field directly skips the dirty bit and rebind that
     * setEffect performs in the subclass; the same holds for filter below.
     */
    public CysaTixEffect effect;
    public CysaTixFilter filter;


    /**
     * Stores each view argument in its field by position, and passes obj, root and i unchanged to
     * ViewDataBinding. The parameters shareLayoutEffects1 and shareLayoutFilters1 end up in
     * layoutEffects and layoutFilters.
     */
    public CysaTixEditorBaseBinding(
            Object obj,
            View root,
            int i,
            AppBarLayout appBarLayout1,
            PhShimmerBannerAdView bannerAd1,
            CardView cardView1,

            FilterSelectionView filterSelectionView1,
            AppCompatImageView imageViewBack1,
            AppCompatImageView imageViewEdit1,

            RelativeLayout layoutAppBarActions1,
            LinearLayout layoutApply1,
            LinearLayout shareLayoutEffects1,

            LinearLayout shareLayoutFilters1,
            CysaTixView cysaTixView1,
            AppCompatSeekBar seekBar1,

            AppCompatTextView toolbarTitle1
    ) {
        super(obj, root, i);
        this.appBarLayout = appBarLayout1;
        this.bannerAd = bannerAd1;
        this.cardView = cardView1;
        this.filterSelectionView = filterSelectionView1;
        this.imageViewBack = imageViewBack1;
        this.imageViewEdit = imageViewEdit1;
        this.layoutAppBarActions = layoutAppBarActions1;
        this.layoutApply = layoutApply1;
        this.layoutEffects = shareLayoutEffects1;
        this.layoutFilters = shareLayoutFilters1;
        this.cysaTixView = cysaTixView1;
        this.seekBar = seekBar1;
        this.toolbarTitle = toolbarTitle1;
    }

    /**
     * Implementations store the effect and schedule a rebind; in the subclass this raises dirty
     * bit 0x2, and setFilter below raises bit 0x1.
     */
    public abstract void setEffect(CysaTixEffect cysaTixEffect);

    public abstract void setFilter(CysaTixFilter cysaTixFilter);
}
