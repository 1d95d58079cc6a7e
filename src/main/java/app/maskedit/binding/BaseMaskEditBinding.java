/*
 * Holds the views of the mask-edit screen and three state objects that drive them. Together they
 * form a data-binding class. The constructor receives every view already found and stores each in
 * a final field. The state fields are set through the abstract setters, which MaskEditBindingImpl
 * implements by storing the value, marking it dirty and scheduling a rebind that recolours and
 * shows or hides these views.
 */
package app.maskedit.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.maskeditlib.ui.PaintViewState;
import com.elvalia.maskeditlib.ui.SelectedPatterns;
import com.elvalia.maskeditlib.ui.ThicknessViewState;
import com.elvalia.maskeditlib.ui.view.MaskEditView;
import com.telriro.ads.PhShimmerBannerAdView;

public abstract class BaseMaskEditBinding extends ViewDataBinding {

    /**
     * The view fields are assigned once in the constructor. The position of each argument in the
     * parameter list, not its name, decides which view lands in which field.
     */
    public final AppBarLayout appBarLayout;
    public final PhShimmerBannerAdView bannerAd;
    public final CardView cardBannerAd;
    public final FrameLayout clearHolder;
    public final AppCompatImageView imageViewShow;
    public final AppCompatImageView imageViewBack;
    public final AppCompatImageView imageViewPrimary;
    public final AppCompatImageView imageViewSecondary;
    public final AppCompatImageView imageViewPaint;
    public final AppCompatImageView imageViewClearTint;
    public final RelativeLayout layoutAppBarActions;
    public final LinearLayout layoutThickness;
    public final MaskEditView maskEditView;
    public final FrameLayout paintHolder;
    public final FrameLayout frameClear;
    public final AppCompatSeekBar seekBarThickness;
    public final AppCompatTextView textViewThickness;
    public final TextView textViewPrimary;
    public final TextView textViewSecondary;
    public final TextView textViewPaintPrimary;
    public final TextView textViewPaint;
    public final FrameLayout frameThickness;
    /**
     * These state fields are public and writable. Assigning one directly skips the dirty bit that
     * the MaskEditBindingImpl setters set, so the views are not refreshed until something else
     * requests a rebind.
     */
    public ThicknessViewState thicknessState;
    public PaintViewState paintState;
    public SelectedPatterns maskEditState;

    /**
     * Arguments after localFieldCount are matched to fields purely by position.
     * MaskEditBindingImpl passes them from fixed slots of its bindings array, so reordering
     * parameters here means reordering those casts too.
     */
    public BaseMaskEditBinding(Object obj , View view , int localFieldCount , AppBarLayout appBarLayout , PhShimmerBannerAdView phShimmerBannerAdView , CardView cardView , FrameLayout frameLayout , AppCompatImageView appCompatImageView , AppCompatImageView appCompatImageView2 , AppCompatImageView appCompatImageView3 , AppCompatImageView appCompatImageView4 , AppCompatImageView appCompatImageView5 , AppCompatImageView appCompatImageView6 , RelativeLayout relativeLayout , LinearLayout linearLayout , MaskEditView maskEditView , FrameLayout frameLayout2 , FrameLayout frameLayout3 , AppCompatSeekBar appCompatSeekBar , AppCompatTextView appCompatTextView , TextView textView , TextView textView2 , TextView textView3 , TextView textView4 , FrameLayout frameLayout4) {
        super(obj , view , localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bannerAd = phShimmerBannerAdView;
        cardBannerAd = cardView;
        this.clearHolder = frameLayout;
        this.imageViewShow = appCompatImageView;
        this.imageViewBack = appCompatImageView2;
        this.imageViewPrimary = appCompatImageView3;
        this.imageViewSecondary = appCompatImageView4;
        this.imageViewPaint = appCompatImageView5;
        this.imageViewClearTint = appCompatImageView6;
        this.layoutAppBarActions = relativeLayout;
        this.layoutThickness = linearLayout;
        this.maskEditView = maskEditView;
        this.paintHolder = frameLayout2;
        this.frameClear = frameLayout3;
        this.seekBarThickness = appCompatSeekBar;
        this.textViewThickness = appCompatTextView;
        this.textViewPrimary = textView;
        this.textViewSecondary = textView2;
        this.textViewPaintPrimary = textView3;
        this.textViewPaint = textView4;
        this.frameThickness = frameLayout4;
    }

    /**
     * The implementation accepts null. A null state rebinds to default values: colour 0 and a
     * hidden or visible view, depending on the group.
     */
    public abstract void setMaskEditState(SelectedPatterns maskEditState);

    public abstract void setPaintState(PaintViewState state);

    public abstract void setThicknessState(ThicknessViewState state);
}
