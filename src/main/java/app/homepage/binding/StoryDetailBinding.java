/*
 * Declares the data-binding holder for a story detail screen. It holds the view references any
 * implementation provides and the storyDetail variable, whose setter is left abstract.
 * StoryDetailBindingImpl supplies the views from its binding slots and implements the setter to
 * record the value and schedule a rebind.
 */
package app.homepage.binding;

public abstract class StoryDetailBinding extends androidx.databinding.ViewDataBinding {

    // variable values
    public com.elvalia.homepagelib.stories.detail.StoryDetail storyDetail;

    public final androidx.appcompat.widget.AppCompatImageView imageViewAvatar;

    public final androidx.appcompat.widget.AppCompatImageView imageViewStory;

    public final android.widget.RelativeLayout layoutAvatar;

    public final android.widget.LinearLayout layoutClickToTry;

    /**
     * Receives the root view: StoryDetailBindingImpl passes bindings slot 0 here.
     */
    public final android.widget.RelativeLayout layoutRoot;

    public final com.elvalia.homepagelib.stories.detail.StoryIndicatorLayout layoutStoryProgress;

    /**
     * Filled from the view whose ID is storyTryNow in StoryDetailBindingImpl.
     */
    public final androidx.appcompat.widget.AppCompatTextView textViewTryNow;


    /**
     * _localFieldCount is passed on to ViewDataBinding for observed-field tracking.
     * StoryDetailBindingImpl passes 0, since it observes no fields.
     */
    public StoryDetailBinding(Object _bindingComponent, android.view.View _root,
            int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imageViewAvatar,
            androidx.appcompat.widget.AppCompatImageView imageViewStory, android.widget.RelativeLayout layoutAvatar,
            android.widget.LinearLayout layoutClickToTry, android.widget.RelativeLayout layoutRoot,
            com.elvalia.homepagelib.stories.detail.StoryIndicatorLayout layoutStoryProgress,
            androidx.appcompat.widget.AppCompatTextView textViewTryNow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewAvatar = imageViewAvatar;
        this.imageViewStory = imageViewStory;
        this.layoutAvatar = layoutAvatar;
        this.layoutClickToTry = layoutClickToTry;
        this.layoutRoot = layoutRoot;
        this.layoutStoryProgress = layoutStoryProgress;
        this.textViewTryNow = textViewTryNow;
    }

    /**
     * Implementations store the value and mark it dirty. The view changes only when the bindings
     * next execute.
     */
    public abstract void setStoryDetail(com.elvalia.homepagelib.stories.detail.StoryDetail storyDetail);

}
