// Stand-in for the ScrollingPagerIndicator library (ru.tinkoff.scrollingpagerindicator, not on this machine's
// registries): a row of dots, one per item of the RecyclerView it is attached to, the current page's dot drawn
// opaque. Only what the template home page's carousel calls (attachToRecyclerView).
package ru.tinkoff.scrollingpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollingPagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            invalidate();
        }
    };

    public ScrollingPagerIndicator(Context context) {
        this(context, null);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        // This stub reads no dot attributes, unlike the library.
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        invalidate();
    }

    /** The page the list shows: the first completely visible item, else the first visible one. */
    public int getCurrentPosition() {
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return 0;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = manager.findFirstCompletelyVisibleItemPosition();
        return position != RecyclerView.NO_POSITION ? position : Math.max(0, manager.findFirstVisibleItemPosition());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = recyclerView == null || recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        if (count == 0) {
            return;
        }
        float radius = getHeight() / 2f;
        float spacing = radius * 3;
        float start = (getWidth() - spacing * (count - 1)) / 2f;
        int current = getCurrentPosition();
        // Every item gets a dot here; the library shows a limited, scrolling window of them.
        for (int i = 0; i < count; i++) {
            paint.setAlpha(i == current ? 255 : 96);
            canvas.drawCircle(start + i * spacing, radius, radius, paint);
        }
    }
}
