/*
 * Connects a story detail variable to the title text of its layout. The constructor maps the view
 * tree into eight slots, wires them to the base class fields and clears the layout tags. It then
 * marks everything dirty so the first pass fills the title. Setting storyDetail raises one dirty
 * bit and requests a rebind, and executeBindings reads and clears the bits under a lock before
 * pushing the title through a text adapter.
 */
package app.homepage.binding;

import android.view.View;

public class StoryDetailBindingImpl extends StoryDetailBinding  {

    /**
     * Null means the layout has no included layouts to resolve.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slot indices in the array built by mapBindings. Slots 0 (the root) and 1
     * (the title) are absent, so mapBindings must place them without an ID entry.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elvalia.homepagelib.ViewIds.imageViewStory, 2);
        sViewsWithIds.put(com.elvalia.homepagelib.ViewIds.layoutAvatar, 3);
        sViewsWithIds.put(com.elvalia.homepagelib.ViewIds.imageViewAvatar, 4);
        sViewsWithIds.put(com.elvalia.homepagelib.ViewIds.layoutStoryProgress, 5);
        sViewsWithIds.put(com.elvalia.homepagelib.ViewIds.layoutClickToTry, 6);
        // The storyTryNow ID goes to slot 7, which the constructor passes as textViewTryNow.
        sViewsWithIds.put(com.elvalia.homepagelib.ViewIds.storyTryNow, 7);
    }
    // views
    public final androidx.appcompat.widget.AppCompatTextView textViewTitle;

    public StoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 is the slot count, giving indices 0 through 7 as used in the casts of the next
        // constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public StoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0, matching onFieldChange, which never reports a change. The
        // slot-to-parameter order here must match the parameter list of StoryDetailBinding.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.elvalia.homepagelib.stories.detail.StoryIndicatorLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Tags on the root and title were only needed while mapBindings placed them, so they are
        // cleared.
        this.layoutRoot.setTag(null);
        this.textViewTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.textViewTitle.setTag(null);
        // Records this binding on the root view so the binding can later be found from it.
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings writes the title even if
        // storyDetail was never set, which gives a null title.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
            // Reading under the same lock that executeBindings uses to clear the bits avoids
            // seeing a half-updated value. Any nonzero value means work is pending.
            synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with bit 1 only. Bit 0 is covered because executeBindings tests
            // both bits together.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setStoryDetail(com.elvalia.homepagelib.stories.detail.StoryDetail _storyDetail) {
        this.storyDetail = _storyDetail;
        synchronized(this) {
            // Bit 0 marks storyDetail as changed. The OR keeps an invalidate-all bit that is
            // already pending.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.elvalia.homepagelib.BR.storyDetail);
        // Only schedules the rebind, so the title updates when executeBindings runs, not during
        // this call.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable ID and changes nothing. A value of the wrong class
        // throws ClassCastException in the cast.
        if (com.elvalia.homepagelib.BR.storyDetail == variableId) {
            setStoryDetail((com.elvalia.homepagelib.stories.detail.StoryDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter call that arrives during this
            // pass raises a bit again and gets its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String storyDetailTitle = null;
        com.elvalia.homepagelib.stories.detail.StoryDetail storyDetail = this.storyDetail;

        // Mask 0x3 covers both bits. Either a new storyDetail (0x1) or an invalidate-all (0x2)
        // causes the title to be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no storyDetail set, the title stays null and is still passed to the adapter
                // below.
                if (storyDetail != null) {
                    // read storyDetail.title
                    storyDetailTitle = storyDetail.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the title to TextBindingAdapter.setText along with the view.
            adapters.TextBindingAdapter.setText(this.textViewTitle, storyDetailTitle);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storyDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
