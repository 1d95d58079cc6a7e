/*
 * Binds an item_mask_image row. The constructor maps the row's views into an array by the ids in
 * viewsWithIds and keeps three of them. setViewState stores the state and schedules a rebind.
 * executeBindings then sets the selection bar's and PRO label's visibility from that state.
 * maskImage is only exposed here; nothing in this class sets its image.
 */
package cc;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.aldatro.ImageMaskItemViewState;
import com.elvalia.doubleexposurelib.R;

/**
 * A mask row's binding, as the double-exposure mapper names it (item_mask_image): the image the holder loads, and the
 * selection bar and PRO label shown from the row's view state.
 */
public class ItemMaskImageBinding extends TaggedRootBinding {

    /**
     * Maps each id to its slot in the bindings array. Slot 0 is the tagged root that the base
     * class clears, so the array has 4 slots.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.maskImage, 1);
        viewsWithIds.put(R.id.viewSelected, 2);
        viewsWithIds.put(R.id.textViewPro, 3);
    }

    public final ImageView maskImage;
    public final View viewSelected;
    public final View textViewPro;

    private ImageMaskItemViewState viewState;

    public ItemMaskImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    public ItemMaskImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        maskImage = (ImageView) bindings[1];
        viewSelected = (View) bindings[2];
        textViewPro = (View) bindings[3];
    }

    public ImageMaskItemViewState getViewState() {
        return viewState;
    }

    public void setViewState(ImageMaskItemViewState viewState) {
        this.viewState = viewState;
        // invalidateAll marks the binding dirty and requests a rebind, so the visibilities change
        // on the scheduled pass and not within this call.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // Until a state is set, only the base class's flag reset runs, and both views keep the
        // visibility they have in the layout.
        if (viewState == null) {
            return;
        }
        viewSelected.setVisibility(viewState.getSelectedVisibility());
        textViewPro.setVisibility(viewState.getProLabelVisibility());
    }
}
