/*
 * Drives the home page layout through data binding. Static tables tell mapBindings where each view
 * and included layout goes in a 32-slot array. The constructor hands most slots to the base class,
 * keeps the rest as fields, and links the three included child bindings. setViewState stores a
 * HomePageViewState, sets a dirty bit and schedules a rebind. executeBindings then takes and
 * clears the dirty bits under the lock, reads every value from the state, pushes them onto the
 * views and runs the children's pending bindings. hasPendingBindings and invalidateAll also cover
 * the three children.
 */
package app.homepage.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.homepagelib.BR;
import com.elvalia.homepagelib.HomePageViewState;
import com.elvalia.homepagelib.LayoutIds;
import com.elvalia.homepagelib.ViewIds;
import com.elvalia.homepagelib.utils.AutoFocusedTextView;
import com.elvalia.homepagelib.utils.NonSwipableViewPager;
import com.telriro.ads.PhShimmerBannerAdView;

import adapters.ColorConverters;
import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import app.buttons.FourButtonResources;
import app.dialog.TwoButtonState;
import fivebutton.FiveButtonUi;

public class HomePageBinding extends HomePageBaseBinding {
   /**
    * Describes the layouts included inside slot 6, the buttons container.
    */
   public static final IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds;
   public final FrameLayout rootLayout;
   public final LinearLayout contentLayout;
   public final AppCompatImageView fifthIconView;
   public final AppCompatImageView fourthIconView;
   public final AppCompatImageView secondIconView;
   public final AppCompatImageView firstIconView;
   public final AppCompatTextView buttonBack;
   public final FrameLayout buttonsContainer;
   public final AppCompatImageView imageView;
   /**
    * Dirty bits, read and written only under synchronized(this): 8 is set by setViewState and 16
    * by invalidateAll, and executeBindings acts when either is present (mask 24).
    */
   public long mDirtyFlags;

   static {
      // 32 is the length of the bindings array, and every index read in the constructor falls in
      // 0–31.
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(32);
      sIncludes = includes;
      // The buttons container at slot 6 holds three included layouts whose bindings land in slots
      // 22, 23 and 24. The constructor casts them to SliderItemBinding, BeforeAfterBinding and
      // HorizontalsBaseBinding.
      includes.setIncludes(6, new String[]{"include_five_buttons", "include_four_buttons", "include_two_buttons"}, new int[]{22, 23, 24}, new int[]{LayoutIds.include_five_buttons, LayoutIds.include_four_buttons, LayoutIds.include_two_buttons});
      // Maps ids of views that carry no binding expressions to slots 25–31, so mapBindings can
      // still place them in the array.
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(ViewIds.buttonPro, 25);
      viewsWithIds.put(ViewIds.layoutStories, 26);
      viewsWithIds.put(ViewIds.recyclerViewStories, 27);
      viewsWithIds.put(ViewIds.viewPagerHeader, 28);
      viewsWithIds.put(ViewIds.imageViewCover, 29);
      viewsWithIds.put(ViewIds.banner, 30);
      viewsWithIds.put(ViewIds.storyContainer, 31);
   }

   public HomePageBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the view tree under root and fills the 32-entry array using the two
      // static tables.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
   }

   public HomePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The third argument, 3, is the number of observable local fields the base class tracks. The
      // remaining slots are cast to the exact view or binding types the base constructor declares,
      // so a layout whose view types differ fails here with ClassCastException.
      super(bindingComponent, root, 3, (PhShimmerBannerAdView)bindings[30], (LinearLayout)bindings[19], (LinearLayout)bindings[16], (LinearLayout)bindings[7], (LinearLayout)bindings[13], (LinearLayout)bindings[10], (AppCompatImageView)bindings[25], (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[29], (SliderItemBinding)bindings[22], (BeforeAfterBinding)bindings[23], (RelativeLayout)bindings[5], (RelativeLayout)bindings[26], (RelativeLayout)bindings[2], (HorizontalsBaseBinding)bindings[24], (RecyclerView)bindings[27], (FrameLayout)bindings[31], (AutoFocusedTextView)bindings[21], (AutoFocusedTextView)bindings[18], (AutoFocusedTextView)bindings[9], (AutoFocusedTextView)bindings[15], (AutoFocusedTextView)bindings[12], (NonSwipableViewPager)bindings[28]);
      // All bits are set until invalidateAll at the end of the constructor replaces them with 16.
      this.mDirtyFlags = -1L;
      // Each mapped view's tag is reset to null once the view has been placed in the array.
      this.firstLayout.setTag((Object)null);
      this.secondLayout.setTag((Object)null);
      this.thirdLayout.setTag((Object)null);
      this.fourthLayout.setTag((Object)null);
      this.fifthLayout.setTag((Object)null);
      this.imageView2.setTag((Object)null);
      // Links the child binding to this one as its container, so the child's rebind requests go
      // through this binding.
      this.setContainedBinding(this.bannerItem);
      this.setContainedBinding(this.scrollContent);
      this.headerLayout.setTag((Object)null);
      this.emptyLayout.setTag((Object)null);
      this.setContainedBinding(this.contentBinding);
      this.rootLayout = (FrameLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.contentLayout = (LinearLayout)bindings[1];
      this.contentLayout.setTag((Object)null);
      this.fifthIconView = (AppCompatImageView)bindings[11];
      this.fifthIconView.setTag((Object)null);
      this.fourthIconView = (AppCompatImageView)bindings[14];
      this.fourthIconView.setTag((Object)null);
      this.secondIconView = (AppCompatImageView)bindings[17];
      this.secondIconView.setTag((Object)null);
      this.firstIconView = (AppCompatImageView)bindings[20];
      this.firstIconView.setTag((Object)null);
      this.buttonBack = (AppCompatTextView)bindings[4];
      this.buttonBack.setTag((Object)null);
      this.buttonsContainer = (FrameLayout)bindings[6];
      this.buttonsContainer.setTag((Object)null);
      this.imageView = (AppCompatImageView)bindings[8];
      this.imageView.setTag((Object)null);
      this.detailText.setTag((Object)null);
      this.subtitleText.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.ratingText.setTag((Object)null);
      this.badgeText.setTag((Object)null);
      // Stores this binding on the root view so it can be retrieved from the view later.
      this.setRootTag(root);
      // Sets bit 16 and invalidates the children, so the first executeBindings pushes every value.
      this.invalidateAll();
   }

   @Override
   public void setViewState(HomePageViewState viewState) {
      // The field is written outside the lock; only the dirty bit is set under it.
      this.viewState = viewState;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      // Listeners for BR.viewState are notified first, then a rebind is scheduled, which later
      // calls executeBindings.
      this.notifyPropertyChanged(BR.viewState);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Reading and clearing in one locked step means a setViewState that races with this pass
         // sets its bit afterwards. That triggers another pass instead of the change being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      HomePageViewState viewState = this.viewState;
      // set when the view state changed or everything was invalidated
      long viewStateDirty = dirtyFlags & 24L;
      int tintColor;
      Drawable firstIcon;
      int backgroundColor;
      TwoButtonState twoButtons;
      String fifthText;
      int firstVisibility;
      String secondText;
      int topBarTextColor;
      FiveButtonUi fiveButtons;
      Drawable secondIcon;
      int fifthVisibility;
      String fourthText;
      int thirdVisibility;
      int secondaryBackgroundColor;
      Drawable fourthIcon;
      int twoButtonsVisibility;
      Drawable fifthIcon;
      int fourButtonsVisibility;
      int fiveButtonsVisibility;
      int secondVisibility;
      String firstText;
      String thirdText;
      int fourthVisibility;
      FourButtonResources fourButtons;
      Drawable thirdIcon;
      int textColor;
      // Values are read only when a relevant bit is set and a state exists. With a null state, the
      // defaults below are used instead: visibility 0 is View.VISIBLE, colour 0 is fully
      // transparent, and text and drawables are null. So clearing the state resets the views
      // rather than leaving old values.
      if (viewStateDirty != 0L && viewState != null) {
         // Text, icons and colours are resolved against the root view's Context; visibilities and
         // child items need none.
         firstText = viewState.getFirstButtonText(this.getRoot().getContext());
         thirdVisibility = viewState.getThirdButtonVisibility();
         twoButtonsVisibility = viewState.getTwoButtonLayoutVisibility();
         fiveButtonsVisibility = viewState.getFiveButtonLayoutVisibility();
         thirdText = viewState.getThirdButtonText(this.getRoot().getContext());
         secondIcon = viewState.getSecondButtonIcon(this.getRoot().getContext());
         textColor = viewState.getTextColor(this.getRoot().getContext());
         fourButtonsVisibility = viewState.getFourButtonLayoutVisibility();
         fourthIcon = viewState.getFourthButtonIcon(this.getRoot().getContext());
         thirdIcon = viewState.getThirdButtonIcon(this.getRoot().getContext());
         topBarTextColor = viewState.getTitleTextColor(this.getRoot().getContext());
         fourthVisibility = viewState.getFourthButtonVisibility();
         fifthText = viewState.getFifthButtonText(this.getRoot().getContext());
         tintColor = viewState.getButtonTextColor(this.getRoot().getContext());
         fifthVisibility = viewState.getFifthButtonVisibility();
         fifthIcon = viewState.getFifthButtonIcon(this.getRoot().getContext());
         secondText = viewState.getSecondButtonText(this.getRoot().getContext());
         firstVisibility = viewState.getFirstButtonVisibility();
         secondVisibility = viewState.getSecondButtonVisibility();
         firstIcon = viewState.getFirstButtonIcon(this.getRoot().getContext());
         secondaryBackgroundColor = viewState.getBottomBarBackground(this.getRoot().getContext());
         fourButtons = viewState.getFor();
         fourthText = viewState.getFourthButtonText(this.getRoot().getContext());
         fiveButtons = viewState.getFive();
         backgroundColor = viewState.getBackground(this.getRoot().getContext());
         twoButtons = viewState.getTwoButtonLayout();
      } else {
         secondaryBackgroundColor = 0;
         twoButtons = null;
         fifthIcon = null;
         fiveButtons = null;
         fourButtons = null;
         fourthText = null;
         thirdText = null;
         secondText = null;
         firstText = null;
         thirdIcon = null;
         firstIcon = null;
         secondIcon = null;
         fourthIcon = null;
         fifthText = null;
         backgroundColor = 0;
         secondVisibility = 0;
         fourthVisibility = 0;
         fifthVisibility = 0;
         fourButtonsVisibility = 0;
         thirdVisibility = 0;
         twoButtonsVisibility = 0;
         fiveButtonsVisibility = 0;
         firstVisibility = 0;
         tintColor = 0;
         textColor = 0;
         topBarTextColor = 0;
      }

      // View updates happen only when bit 8 or 16 was set. Otherwise the pass skips straight to
      // running the children.
      if (viewStateDirty != 0L) {
         this.firstLayout.setVisibility(firstVisibility);
         this.secondLayout.setVisibility(secondVisibility);
         this.thirdLayout.setVisibility(thirdVisibility);
         this.fourthLayout.setVisibility(fourthVisibility);
         this.fifthLayout.setVisibility(fifthVisibility);
         // Each included layout gets its own visibility plus its item: five-button data to
         // bannerItem, four-button resources to scrollContent, two-button state to contentBinding.
         this.bannerItem.getRoot().setVisibility(fiveButtonsVisibility);
         this.bannerItem.setItem(fiveButtons);
         this.scrollContent.getRoot().setVisibility(fourButtonsVisibility);
         this.scrollContent.setItem(fourButtons);
         // Colour ints are wrapped into drawables. headerLayout and contentLayout share
         // backgroundColor, while emptyLayout takes the bottom bar colour.
         ImageBindingAdapter.setDrawable(this.headerLayout, ColorConverters.colorToDrawable(backgroundColor));
         ImageBindingAdapter.setDrawable(this.emptyLayout, ColorConverters.colorToDrawable(secondaryBackgroundColor));
         this.contentBinding.getRoot().setVisibility(twoButtonsVisibility);
         this.contentBinding.setItem(twoButtons);
         ImageBindingAdapter.setDrawable(this.contentLayout, ColorConverters.colorToDrawable(backgroundColor));
         ImageBindingAdapter.setDrawable(this.fifthIconView, fifthIcon);
         ImageBindingAdapter.setDrawable(this.fourthIconView, fourthIcon);
         ImageBindingAdapter.setDrawable(this.secondIconView, secondIcon);
         ImageBindingAdapter.setDrawable(this.firstIconView, firstIcon);
         // The back button text uses the title text colour, not the shared textColor used for the
         // button labels.
         this.buttonBack.setTextColor(topBarTextColor);
         // The third button's icon goes to imageView, slot 8, which sits between the other icon
         // fields in the layout.
         ImageBindingAdapter.setDrawable(this.imageView, thirdIcon);
         // The labels map in order: first to detailText, second to subtitleText, third to
         // titleText, fourth to ratingText, fifth to badgeText. All of them use textColor.
         TextBindingAdapter.setText(this.detailText, firstText);
         this.detailText.setTextColor(textColor);
         TextBindingAdapter.setText(this.subtitleText, secondText);
         this.subtitleText.setTextColor(textColor);
         TextBindingAdapter.setText(this.titleText, thirdText);
         this.titleText.setTextColor(textColor);
         TextBindingAdapter.setText(this.ratingText, fourthText);
         this.ratingText.setTextColor(textColor);
         TextBindingAdapter.setText(this.badgeText, fifthText);
         this.badgeText.setTextColor(textColor);
         // setImageTintList exists only from API 21, so on older builds imageView2 keeps its
         // existing tint.
         if (ViewDataBinding.getBuildSdkInt() >= 21) {
            this.imageView2.setImageTintList(ColorConverters.colorToStateList(tintColor));
         }
      }

      // Runs after, and independent of, this binding's own dirty check. A change made only inside
      // a child binding is applied even when this binding had no bits set.
      ViewDataBinding.executeBindingsOn(this.bannerItem);
      ViewDataBinding.executeBindingsOn(this.scrollContent);
      ViewDataBinding.executeBindingsOn(this.contentBinding);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Pending if this binding has any dirty bit or any of the three children reports pending
         // work.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.bannerItem.hasPendingBindings()) {
         return true;
      }
      if (this.scrollContent.hasPendingBindings()) {
         return true;
      }
      if (this.contentBinding.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // This is an assignment, not an OR, so a pending 8 is replaced. That still works because
         // the 24 mask treats 16 alone as a full view-state refresh.
         this.mDirtyFlags = 16L;
      }

      // The children are invalidated before the rebind request, so the scheduled pass finds all
      // three dirty too.
      this.bannerItem.invalidateAll();
      this.scrollContent.invalidateAll();
      this.contentBinding.invalidateAll();
      this.requestRebind();
   }
}
