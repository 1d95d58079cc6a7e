package rewardedres;

import com.elvalia.rewardedandplusuilib.R;

/**
 * Layout resources of the rewarded-and-plus views that the mapper and the views name.
 */
public final class RewardedLayoutIds {
    /**
     * Each field holds the library's R layout id, so callers name these rather than R.
     */
    public static final int view_rewarded_and_plus = R.layout.view_rewarded_and_plus;
    public static final int view_rewarded_and_plus_bottom_2 = R.layout.view_rewarded_and_plus_bottom_2;
}
