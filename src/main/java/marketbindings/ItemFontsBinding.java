/*
 * Binds one font pack row to a FontsMarketItemViewState. The constructor takes the row's views
 * from the array that mapBindings fills, and setViewState stores the state, sets a dirty bit and
 * asks for a rebind. On the rebind, executeBindings clears the flags and copies the pack's group
 * name, the badge visibility and the button's text, colour and background from the state, reading
 * them through the root view's context. Until a state is set, the views keep what the layout gave
 * them.
 */
package marketbindings;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.elvalia.marketlibrary.R;
import net.elvalia.marketlibrary.ui.list.fonts.FontsMarketItemViewState;

/**
 * Binding of one font pack row (item_fonts): its name, the pro badge and the action button, all
 * from the row's view state.
 */
public class ItemFontsBinding extends ViewDataBinding {

    /**
     * Maps the three named child views' ids to slots 1 to 3 of the bindings array; the constructor
     * reads the root LinearLayout from slot 0.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.textViewName, 1);
        viewsWithIds.put(R.id.imageViewBadge, 2);
        viewsWithIds.put(R.id.actionButton, 3);
    }

    public final LinearLayout fontItemLayout;
    public final AppCompatTextView textViewName;
    public final AppCompatImageView imageViewBadge;
    public final AppCompatTextView actionButton;

    public FontsMarketItemViewState viewState;

    /**
     * Bit 0x1 marks a new view state and 0x2 a full invalidation; any nonzero value means a rebind
     * is pending. It starts at -1 so the binding counts as pending before the constructor's
     * invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public ItemFontsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    public ItemFontsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.fontItemLayout = (LinearLayout) bindings[0];
        this.fontItemLayout.setTag(null);
        this.textViewName = (AppCompatTextView) bindings[1];
        this.imageViewBadge = (AppCompatImageView) bindings[2];
        this.actionButton = (AppCompatTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public FontsMarketItemViewState getViewState() {
        return viewState;
    }

    public void setViewState(FontsMarketItemViewState viewState) {
        this.viewState = viewState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled; the view state reaches the binding only through
        // setViewState.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the state is read, so a setViewState that lands during this
            // pass sets its bit again and gets a rebind of its own.
            dirtyFlags = 0L;
        }
        FontsMarketItemViewState viewState = this.viewState;
        if (viewState == null) {
            return;
        }
        Context context = getRoot().getContext();
        textViewName.setText(viewState.getMarketItem().getMarketGroupName());
        imageViewBadge.setVisibility(viewState.getBadgeVisibility(context));
        actionButton.setText(viewState.getButtonText(context));
        actionButton.setTextColor(viewState.getButtonTextColor(context));
        actionButton.setBackground(viewState.getButtonBackground(context));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
