/*
 * Declares the typed view fields shared by the data-bound home page layouts, plus a view state
 * that concrete bindings apply to them. A subclass maps the view tree and passes every view and
 * nested binding to the constructor, which stores each one once in a final field. The subclass
 * also implements setViewState to take a new state. The base only reads viewState through
 * getViewState and never writes it.
 */
package app.homepage.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.homepagelib.HomePageViewState;
import com.elvalia.homepagelib.utils.AutoFocusedTextView;
import com.elvalia.homepagelib.utils.NonSwipableViewPager;
import com.telriro.ads.PhShimmerBannerAdView;

public abstract class HomePageBaseBinding extends ViewDataBinding {
    /**
     * This field, bannerItem and scrollContent are themselves bindings, so their views are reached
     * through their own fields.
     */
    @NonNull
    public final HorizontalsBaseBinding contentBinding;
    
    @NonNull
    public final LinearLayout emptyLayout;
    
    @NonNull
    public final LinearLayout firstLayout;
    
    @NonNull
    public final LinearLayout fourthLayout;
    
    @NonNull
    public final LinearLayout headerLayout;
    
    @NonNull
    public final LinearLayout footerLayout;
    
    @NonNull
    public final NonSwipableViewPager viewPager;
    
    @NonNull
    public final RelativeLayout secondLayout;
    
    @NonNull
    public final SliderItemBinding bannerItem;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final RelativeLayout thirdLayout;
    
    @NonNull
    public final RelativeLayout fifthLayout;
    
    /**
     * Unlike most fields this one may be null, as may scrollContent, so code using either must
     * check for null first.
     */
    @Nullable
    public final PhShimmerBannerAdView bannerAdView;
    
    @NonNull
    public final AutoFocusedTextView ratingText;
    
    @NonNull
    public final AppCompatImageView imageView3;
    
    @NonNull
    public final AppCompatImageView imageView2;
    
    @Nullable
    public final BeforeAfterBinding scrollContent;
    
    @NonNull
    public final AutoFocusedTextView detailText;
    
    @NonNull
    public final AutoFocusedTextView badgeText;
    
    @NonNull
    public final AppCompatImageView imageView1;
    
    @NonNull
    public final FrameLayout adContainer;
    
    @NonNull
    public final AutoFocusedTextView titleText;
    
    @NonNull
    public final AutoFocusedTextView subtitleText;
    
    /**
     * Public and not final. getViewState returns whatever was last assigned here, and null until
     * something assigns it.
     */
    @Nullable
    public HomePageViewState viewState;
    
    /**
     * The parameters come in a different order from the field declarations, so a subclass must
     * match them by position. Swapping two views of the same type, such as the three image views
     * or the five AutoFocusedTextView instances, would still compile but wire the wrong view.
     */
    public HomePageBaseBinding(@NonNull Object _bindingComponent, @NonNull View root, int localFieldCount, @Nullable PhShimmerBannerAdView bannerAdView,
                               @NonNull LinearLayout emptyLayout, @NonNull LinearLayout firstLayout, @NonNull LinearLayout fourthLayout,
                               @NonNull LinearLayout headerLayout, @NonNull LinearLayout footerLayout,
                               @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
                               @NonNull SliderItemBinding bannerItem, @Nullable BeforeAfterBinding scrollContent,
                               @NonNull RelativeLayout secondLayout, @NonNull RelativeLayout thirdLayout, @NonNull RelativeLayout fifthLayout,
                               @NonNull HorizontalsBaseBinding contentBinding, @NonNull RecyclerView recyclerView, @NonNull FrameLayout adContainer,
                               @NonNull AutoFocusedTextView ratingText, @NonNull AutoFocusedTextView detailText, @NonNull AutoFocusedTextView badgeText,
                               @NonNull AutoFocusedTextView titleText, @NonNull AutoFocusedTextView subtitleText, @NonNull NonSwipableViewPager viewPager) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
        // fields from it.
        super(_bindingComponent, root, localFieldCount);
        this.bannerAdView = bannerAdView;
        this.emptyLayout = emptyLayout;
        this.firstLayout = firstLayout;
        this.fourthLayout = fourthLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.bannerItem = bannerItem;
        this.scrollContent = scrollContent;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fifthLayout = fifthLayout;
        this.contentBinding = contentBinding;
        this.recyclerView = recyclerView;
        this.adContainer = adContainer;
        this.ratingText = ratingText;
        this.detailText = detailText;
        this.badgeText = badgeText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }
    
    @Nullable
    public HomePageViewState getViewState() {
        return this.viewState;
    }
    
    /**
     * Each concrete binding decides how a new state is stored and when its views are refreshed.
     */
    public abstract void setViewState(@Nullable HomePageViewState viewState);
}
