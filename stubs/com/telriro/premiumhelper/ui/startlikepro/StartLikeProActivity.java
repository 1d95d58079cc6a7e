// Plain stand-in for the PremiumHelper SDK's paywall (not served): the screen PremiumHelper.s0 opens. It shows the
// app's start-like-pro layout (PremiumHelperSetup hands it over), lists the main SKU's price from Play Billing and
// buys it through Play Billing; the billing stand-in ends every purchase unpaid unless a test approves it, and only
// a purchase that billing reports as made turns premium on and closes the screen.
package com.telriro.premiumhelper.ui.startlikepro;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.telriro.premiumhelper.PremiumHelper;
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import java.util.Collections;

public class StartLikeProActivity extends AppCompatActivity {
    private BillingClient billingClient;
    private SkuDetails mainSku;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PremiumHelperConfiguration configuration = (PremiumHelperConfiguration) PremiumHelper.C.a().configuration;
        setContentView(configuration.startLikeProLayout);
        final TextView price = findViewById(id("start_like_pro_price_text"));
        final View purchase = findViewById(id("start_like_pro_premium_purchase_button"));
        final View progress = findViewById(id("start_like_pro_progress"));
        purchase.setEnabled(false);
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener((result, purchases) -> {
            progress.setVisibility(View.GONE);
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null
                    && !purchases.isEmpty()) {
                PremiumHelper.C.a().purchased = true;
                finish();
            }
        }).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                        .setSkusList(Collections.singletonList(configuration.mainSku))
                        .setType(BillingClient.SkuType.SUBS).build(), (result, details) -> {
                    if (details == null || details.isEmpty()) return;
                    mainSku = details.get(0);
                    price.setText(mainSku.getPrice());
                    progress.setVisibility(View.GONE);
                    purchase.setEnabled(true);
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        purchase.setOnClickListener(v -> {
            progress.setVisibility(View.VISIBLE);
            billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(mainSku).build());
        });
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    @Override
    protected void onDestroy() {
        billingClient.endConnection();
        super.onDestroy();
    }
}
