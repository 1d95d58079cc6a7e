/*
 * An activity base that offers a rate prompt on creation and on each restart. Both lifecycle hooks
 * call checkRate, which shows the dialog only when the dialog helper reports eligibility and
 * shouldShowRate agrees.
 */
package com.elvalia.ratelib;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.elvalia.dialogslib.rate.RateDialogHelper;

import kotlin.Unit;
import store.PlayStoreKt;

public class AppiraterBase extends FragmentActivity {

    /**
     * Static entry point for any activity; it checks eligibility alone, without consulting
     * shouldShowRate.
     */
    public static void rateIfNeeded(FragmentActivity fragmentActivity) {
        if (RateDialogHelper.INSTANCE.isRateDialogEligible(fragmentActivity)) {
            showRateDialog(fragmentActivity);
        }

    }


    // The dialogs module's rate dialog; its top rating opens the store page.
    private static void showRateDialog(FragmentActivity activity) {
        // Both lambdas return Unit.INSTANCE because Kotlin function types called from Java need
        // that result.
        RateDialogHelper.INSTANCE.showRateDialog(activity, activity.getSupportFragmentManager(), () -> Unit.INSTANCE,
                () -> { PlayStoreKt.openPlayStore(activity); return Unit.INSTANCE; });
    }

    public void checkRate() {
        if (RateDialogHelper.INSTANCE.isRateDialogEligible(this) && shouldShowRate()) {
            showRateDialog(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkRate();
    }



    @Override
    public void onRestart() {
        super.onRestart();
        // Running again on restart lets the prompt appear when the user comes back to a stopped
        // activity.
        checkRate();
    }


    // Subclasses may override this to suppress the rate prompt.
    public boolean shouldShowRate() {
        return true;
    }


}
