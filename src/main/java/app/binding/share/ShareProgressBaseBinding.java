/*
 * Holds the share progress screen's four view references, each set once by the constructor. The
 * parameters shareProgressRootLayout and shareProgressBar become rootLayout and progressBar.
 */
package app.binding.share;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShareProgressBaseBinding extends ViewDataBinding {

    public final ShapeableImageView previewImage;
    public final FrameLayout layoutBackground;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;


    public ShareProgressBaseBinding(Object obj, View view, int i, ShapeableImageView shapeableImageView, FrameLayout layoutBackground, ConstraintLayout shareProgressRootLayout, ProgressBar shareProgressBar) {
        super(obj, view, i);
        this.previewImage = shapeableImageView;
        this.layoutBackground = layoutBackground;
        this.rootLayout = shareProgressRootLayout;
        this.progressBar = shareProgressBar;
    }
}
