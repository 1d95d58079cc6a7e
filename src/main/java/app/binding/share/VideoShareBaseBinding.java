/*
 * Holds the video share screen's background frame, VideoView and root layout, each final and set
 * once by the constructor from its positional argument.
 */
package app.binding.share;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

public abstract class VideoShareBaseBinding extends ViewDataBinding {

    public final FrameLayout layoutBackground;
    public final VideoView videoView;
    public final RelativeLayout rootLayout;


    public VideoShareBaseBinding(Object obj, View view, int i, FrameLayout layoutBackground, VideoView videoView,
                                 RelativeLayout videoShareRootLayout
    ) {
        super(obj, view, i);
        this.layoutBackground = layoutBackground;
        this.videoView = videoView;
        this.rootLayout = videoShareRootLayout;
    }
}
