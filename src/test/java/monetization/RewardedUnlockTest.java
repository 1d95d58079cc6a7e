/*
 * Robolectric tests of unlocking MODULE with a rewarded ad. The view is driven by hand with
 * view-model state, its rewarded holder is wired to RewardManager.showRewardInter, and fill is
 * switched through b_2.a_2.fill. A test that earns a reward resets the module at its end, and
 * noFill clears the fill flag after every test. Both are held on objects reached by name and would
 * otherwise carry into later tests.
 */
package monetization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elvalia.adlib.AdManager;
import com.elvalia.rewardedandplusuilib.R;
import com.elvalia.rewardedandplusuilib.ad.RewardManager;
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView;
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusViewModel;
import com.telriro.premiumhelper.b_2;

import config.AppVersionProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A PRO item unlocked with a rewarded ad, as the editors join it: the rewarded-and-plus bar shows for a selected PRO
 * item, its rewarded holder runs RewardManager.showRewardInter, and the bar hides once the module is rewarded.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedUnlockTest {
    private static final String MODULE = "monettest_filters";

    @After
    public void noFill() {
        b_2.a_2.fill = false;
    }

    @Test
    public void aWatchedRewardedAdUnlocksTheModuleAndHidesTheBar() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // No rewarded ad is left ready from an earlier test of the same process: this load finds none.
        AdManager.INSTANCE.loadRewardedAd(activity, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
        RewardedAndPlusView view = new RewardedAndPlusView(activity);
        activity.setContentView(view);
        RewardedAndPlusViewModel viewModel = new RewardedAndPlusViewModel();
        viewModel.setModuleName(MODULE);
        viewModel.setProItemCount(3);
        viewModel.setSelectedItemPremium(true);
        List<Boolean> shown = new ArrayList<>();
        // The holder click starts the rewarded flow; the onReward callback only refreshes the view
        // model and does not touch the view.
        view.setOnRewardedHolderClicked(() -> {
            RewardManager.INSTANCE.showRewardInter(MODULE, activity,
                    isShown -> { shown.add(isShown); return Unit.INSTANCE; },
                    () -> { viewModel.notifyDataChanged(); return Unit.INSTANCE; });
            return Unit.INSTANCE;
        });

        // The view does not observe the view model, so state is pushed with setViewState here and
        // again after the reward.
        view.setViewState(viewModel.getState().getValue());
        view.show();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.rewardedHolder).getVisibility());
        // proCount reads the first TextView inside proHolder, whose label comes from
        // setProItemCount(3).
        assertEquals("PRO (3)", proCount(view));

        // No ad network: the ad fails to load, nothing is unlocked.
        view.findViewById(R.id.rewardedHolder).performClick();
        // Waits until the shown callback has reported; a single false means the failed load was
        // reported once and the module stayed locked.
        Wait.until(() -> !shown.isEmpty());
        assertEquals(List.of(false), shown);
        assertFalse(RewardManager.INSTANCE.isRewarded(MODULE));

        // An ad that fills is shown, rewards, and the module is unlocked; the bar then hides.
        b_2.a_2.fill = true;
        view.findViewById(R.id.rewardedHolder).performClick();
        // The second click adds exactly one report; true means the ad showed, and isRewarded
        // confirms the unlock.
        Wait.until(() -> shown.size() == 2);
        assertTrue(shown.get(1));
        assertTrue(RewardManager.INSTANCE.isRewarded(MODULE));
        view.setViewState(viewModel.getState().getValue());
        // With the module rewarded, the refreshed state hides the bar as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, view.getVisibility());

        RewardManager.INSTANCE.resetModule(MODULE);
    }

    @Test
    public void theBarIsNotOfferedForAFreeItemOrToAProUser() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RewardedAndPlusViewModel viewModel = new RewardedAndPlusViewModel();
        viewModel.setModuleName(MODULE);
        // canShowAd is false until the selected item is premium, and false again once pro status
        // is set.
        assertFalse(viewModel.canShowAd(activity));
        viewModel.setSelectedItemPremium(true);
        assertTrue(viewModel.canShowAd(activity));
        AppVersionProvider.proStatus(activity).setPro(true);
        assertFalse(viewModel.canShowAd(activity));
        // Pro status is set back so that later tests start as a free user.
        AppVersionProvider.proStatus(activity).setPro(false);
    }

    @Test
    public void aShownAdIsNotReportedFailedWhenTheNextAdFailsToLoad() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> shown = new ArrayList<>();
        b_2.a_2.fill = true;
        // The ad shows; the preload of the next one then finds no fill.
        RewardManager.INSTANCE.showRewardInter(MODULE, activity,
                isShown -> { shown.add(isShown); b_2.a_2.fill = false; return Unit.INSTANCE; }, () -> Unit.INSTANCE);
        // This is asserted without waiting, so the callback is expected to have run before
        // showRewardInter returns.
        assertEquals(List.of(true), shown);
        RewardManager.INSTANCE.resetModule(MODULE);
    }

    private static String proCount(View view) {
        // The holder's first child must be a TextView, or the casts throw ClassCastException.
        View holder = view.findViewById(R.id.proHolder);
        return ((TextView) ((android.view.ViewGroup) holder).getChildAt(0)).getText().toString();
    }
}
