// Plain stand-in for the PremiumHelper SDK's rate dialog configuration (not served): what the app sets on it
// (dialog type, rate mode, style, sessions before the prompt, support addresses).
package com.telriro.premiumhelper.ui.rate;

import com.telriro.premiumhelper.configuration.Configuration;

public final class c_2 {
    public final Configuration.RateDialogType dialogType;
    public final RateHelper.RateMode rateMode;
    public final b_2 style;
    public final int rateSessionStart;
    public final String supportEmail;
    public final String supportVipEmail;

    private c_2(a_2 b) {
        dialogType = b.dialogType;
        rateMode = b.rateMode;
        style = b.style;
        rateSessionStart = b.rateSessionStart;
        supportEmail = b.supportEmail;
        supportVipEmail = b.supportVipEmail;
    }

    public static final class a_2 {
        private Configuration.RateDialogType dialogType;
        private RateHelper.RateMode rateMode;
        private b_2 style;
        private int rateSessionStart;
        private String supportEmail;
        private String supportVipEmail;

        public a_2 d(Configuration.RateDialogType type) { dialogType = type; return this; }
        public a_2 b(RateHelper.RateMode mode) { rateMode = mode; return this; }
        public a_2 c(b_2 dialogStyle) { style = dialogStyle; return this; }
        public a_2 e(int sessions) { rateSessionStart = sessions; return this; }
        public a_2 f(String email) { supportEmail = email; return this; }
        public a_2 g(String email) { supportVipEmail = email; return this; }

        public c_2 a() {
            return new c_2(this);
        }
    }

    /** The dialog's style: its call-to-action colour resource. */
    public static final class b_2 {
        public final int buttonColor;

        private b_2(int buttonColor) {
            this.buttonColor = buttonColor;
        }

        public static final class a_2 {
            private int buttonColor;

            public a_2 b(int colorRes) { buttonColor = colorRes; return this; }

            public b_2 a() {
                return new b_2(buttonColor);
            }
        }
    }
}
