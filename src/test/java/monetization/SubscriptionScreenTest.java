/*
 * Hosts SubscriptionFragment in a bare FragmentActivity and records its purchase results and close
 * calls in two lists, which the waits and assertions read. The first purchase runs with no
 * approval queued. The second runs after BillingClient.Store.approveNextPurchase. The store is
 * reset after each test.
 */
package monetization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.elvalia.billinglib.PurchaseResult;
import com.elvalia.billinguilib.R;
import com.elvalia.billinguilib.fragment.OnBoardingStrategy;
import com.elvalia.billinguilib.fragment.SubscriptionConfig;
import com.elvalia.billinguilib.fragment.SubscriptionFragment;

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
 * The subscription screen as the editors open it (SubscriptionFragment.show into a container): it lists two plans
 * with the free trial first, a purchase ends unpaid with the store stand-in, and paid (PRO on) only when the test
 * approves it.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionScreenTest {
    @After
    public void resetStore() {
        BillingClient.Store.reset();
    }

    @Test
    public void buysAPlanOnlyWhenTheStoreApproves() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // show needs a container id in the activity's layout, so the container gets a generated id
        // before it becomes the content view.
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        List<PurchaseResult> results = new ArrayList<>();
        List<Boolean> closed = new ArrayList<>();

        // The callbacks are Kotlin functions returning Unit, so the Java lambdas must return
        // Unit.INSTANCE.
        SubscriptionFragment.Companion.show(activity.getSupportFragmentManager(), container.getId(),
                new SubscriptionConfig("filters", null, OnBoardingStrategy.DONT_ONBOARD),
                result -> { results.add(result); return Unit.INSTANCE; },
                () -> { closed.add(true); return Unit.INSTANCE; });
        // The wait treats non-empty text in option two's title as the sign that the plans have
        // loaded.
        Wait.until(() -> text(activity, R.id.subscriptionOptionTwoTitle).length() > 0);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.subscriptionOptionOneTrial).getVisibility());
        assertEquals("3-day free trial", text(activity, R.id.subscriptionOptionOneTrial));
        assertEquals("3-day free trial", text(activity, R.id.subscriptionPurchase));
        // Option one is the selected plan without any click.
        assertTrue(activity.findViewById(R.id.subscriptionOptionOne).isSelected());

        activity.findViewById(R.id.subscriptionPurchase).performClick();
        Wait.until(() -> !results.isEmpty());
        assertEquals(PurchaseResult.CANCELLED, results.get(0));
        assertFalse(AppVersionProvider.isPremium(activity));
        // A cancelled purchase leaves the screen open: the close callback has not run.
        assertTrue(closed.isEmpty());

        BillingClient.Store.approveNextPurchase();
        activity.findViewById(R.id.subscriptionPurchase).performClick();
        Wait.until(() -> results.size() == 2);
        assertEquals(PurchaseResult.PURCHASED, results.get(1));
        assertTrue(AppVersionProvider.isPremium(activity));
        // Comparing with List.of(true) checks that the close callback ran exactly once, on the
        // approved purchase.
        assertEquals(List.of(true), closed);
        AppVersionProvider.proStatus(activity).setPro(false);
    }

    /**
     * Reads a view's text; the cast fails if the id does not belong to a TextView.
     */
    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
