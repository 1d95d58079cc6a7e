/*
 * Re-exports 23 R.id values of the sketch library as public int fields, so code outside the
 * library reaches its views by these names.
 */
package app.library.ui;

import com.elvalia.lyrebirdlibrary.R;

/**
 * The sketch library's view ids.
 */
public final class Ids {
    public static final int colorRecyclerView_sketch = R.id.colorRecyclerView_sketch;
    public static final int detail_container_sketch = R.id.detail_container_sketch;
    /**
     * Each mode has a frame id here and a matching image id below with the same suffix: bw,
     * double, flip, glitch, glow, none and single.
     */
    public static final int fl_item_bw_sketch = R.id.fl_item_bw_sketch;
    public static final int fl_item_double_sketch = R.id.fl_item_double_sketch;
    public static final int fl_item_flip_sketch = R.id.fl_item_flip_sketch;
    public static final int fl_item_glitch_sketch = R.id.fl_item_glitch_sketch;
    public static final int fl_item_glow_sketch = R.id.fl_item_glow_sketch;
    public static final int fl_item_none_sketch = R.id.fl_item_none_sketch;
    public static final int fl_item_single_sketch = R.id.fl_item_single_sketch;
    public static final int horizontalScrollView_sketch = R.id.horizontalScrollView_sketch;
    public static final int iv_item_bw_sketch = R.id.iv_item_bw_sketch;
    public static final int iv_item_double_sketch = R.id.iv_item_double_sketch;
    public static final int iv_item_flip_sketch = R.id.iv_item_flip_sketch;
    public static final int iv_item_glitch_sketch = R.id.iv_item_glitch_sketch;
    public static final int iv_item_glow_sketch = R.id.iv_item_glow_sketch;
    public static final int iv_item_none_sketch = R.id.iv_item_none_sketch;
    public static final int iv_item_single_sketch = R.id.iv_item_single_sketch;
    /**
     * Three seek bar ids and three text view ids, numbered 1 to 3.
     */
    public static final int seekBar1_sketch = R.id.seekBar1_sketch;
    public static final int seekBar2_sketch = R.id.seekBar2_sketch;
    public static final int seekBar3_sketch = R.id.seekBar3_sketch;
    public static final int textView1_sketch = R.id.textView1_sketch;
    public static final int textView2_sketch = R.id.textView2_sketch;
    public static final int textView3_sketch = R.id.textView3_sketch;
}
