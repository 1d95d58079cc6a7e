/*
 * Declares the abstract view binding for a download row. It holds the share, download and cancel
 * image buttons, the surrounding download layout, and the CollectionDownloadingItem the row shows.
 * A concrete subclass passes the inflated views to the constructor and implements setItem to
 * refresh them.
 */
package app.sticker.bindings;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import collectionitems.CollectionDownloadingItem;

public abstract class DownloadBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final AppCompatImageView downloadButton;

    @NonNull
    public final AppCompatImageView cancelButton;

    @NonNull
    public final RelativeLayout downloadLayout;

    // variable
    public CollectionDownloadingItem item;

    public DownloadBaseBinding(Object _bindingComponent
            , View _root
            , int localFieldCount
            , AppCompatImageView shareButton, AppCompatImageView downloadButton, AppCompatImageView cancelButton
            , RelativeLayout downloadLayout
    ) {
        super(_bindingComponent
                , _root
                , localFieldCount
        );
        this.shareButton = shareButton;
        this.downloadButton = downloadButton;
        this.cancelButton = cancelButton;
        this.downloadLayout = downloadLayout;
    }

    /**
     * Implementations accept null; DownloadBinding then binds empty text, zero progress and
     * default visibility.
     */
    public abstract void setItem(@Nullable CollectionDownloadingItem item);

}
