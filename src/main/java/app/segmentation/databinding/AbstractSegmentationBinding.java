/*
 * Base binding for the segmentation screen. It holds final references to six child views of that
 * screen, including the background container, the controller and the segmentation view itself. It
 * also holds the SegmentationViewModel that drives them. The views are fixed at construction. The
 * model reaches the binding only through the abstract setViewModel, which a subclass implements.
 */
package app.segmentation.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView;
import com.elvalia.segmentationuilib.SegmentationView;
import com.elvalia.segmentationuilib.SegmentationViewModel;
import com.elvalia.portraitlib.util.onboarding.OnboardingGestureView;
import com.elvalia.segmentationuilib.views.main.SegmentationControllerView;

public abstract class AbstractSegmentationBinding extends ViewDataBinding {

    public final RelativeLayout backgroundContainer;

    public final LinearLayout containerLayout;

    public final OnboardingGestureView onboardingGestureView;

    public final RewardedAndPlusView rewardedAndPlusView;

    public final SegmentationControllerView segmentationControllerView;

    public final SegmentationView segmentationView;

    /**
     * Null until setViewModel stores a model; SegmentationBindingImpl reads it on each rebind to
     * decide the container's visibility.
     */
    public SegmentationViewModel mViewModel;

    public AbstractSegmentationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout backgroundContainer,
        LinearLayout containerLayout,
        OnboardingGestureView onboardingGestureView,
        RewardedAndPlusView rewardedAndPlusView,
        SegmentationControllerView segmentationControllerView,
        SegmentationView segmentationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundContainer = backgroundContainer;
        this.containerLayout = containerLayout;
        this.onboardingGestureView = onboardingGestureView;
        this.rewardedAndPlusView = rewardedAndPlusView;
        this.segmentationControllerView = segmentationControllerView;
        this.segmentationView = segmentationView;
    }

    /**
     * SegmentationBindingImpl implements this by storing the model, raising its dirty bit and
     * requesting a rebind.
     */
    public abstract void setViewModel(SegmentationViewModel viewModel);
}
