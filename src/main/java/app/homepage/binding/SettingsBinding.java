/*
 * Gives typed access to every view of the settings screen, including the app bar, a banner, a back
 * icon, nine settings rows, each with its own icon, a switch, two text views and dividers. inflate
 * creates the screen from its fragment layout resource and passes the root to bind. bind looks up
 * 27 children in a fixed order and stops at the first one that is missing, reporting its resource
 * name. Only after all lookups succeed does it cast the root and pass all 28 views to the
 * constructor. The fields are final, so the binding must be rebuilt if the view tree is replaced.
 */
package app.homepage.binding;

import android.view.View;

import com.elvalia.homepagelib.LayoutIds;
import com.elvalia.homepagelib.ViewIds;

public final class SettingsBinding {

    /**
     * The cast rootView itself. It is not looked up by ID and is the value getRoot returns.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Required. bind fails on it first if the layout lacks an app bar with this ID.
     */
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    /**
     * Banner view type from an external ads package. bind only requires that a view of this class
     * exists under this ID.
     */
    public final com.telriro.ads.PhShimmerBannerAdView banner;

    /**
     * Looked up third, so it is reported as missing only when the app bar and banner are both
     * present.
     */
    public final androidx.appcompat.widget.AppCompatImageView imageViewBack;

    /**
     * The icon views for the nine settings rows, named after the rows they sit in. The binding
     * itself does not link an icon to its row.
     */
    public final androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconConsent;

    /**
     * Same role as the consent icon, for the contact row.
     */
    public final androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconContactUs;

    /**
     * Paired by name with layoutSettingsItemHomePageType, although the suffixes differ.
     */
    public final androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconHomePage;

    public final androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconManageSubscription;

    public final androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconPrivacyPolicy;

    public final androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconRateReview;

    public final androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconRemoveAd;

    public final androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconShare;

    public final androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconTermsOfUse;

    /**
     * The nine row containers, found after all icons in bind. Because they share one type, their
     * order in the constructor matters and the compiler cannot catch a swap.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemConsent;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemContactUs;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemHomePageType;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemManageSubscription;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemPrivacyPolicy;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemRateReview;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemRemoveAd;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemShare;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemTermsOfUse;

    /**
     * Typed as plain View, so any view class with this ID satisfies bind.
     */
    public final android.view.View space;

    /**
     * The only switch on the screen; bind requires it to be a SwitchCompat.
     */
    public final androidx.appcompat.widget.SwitchCompat switchHomePageType;

    /**
     * Looked up before the contact text, so it is reported first if both are missing.
     */
    public final androidx.appcompat.widget.AppCompatTextView textViewAppVersion;

    /**
     * Filled from the ID tvContactUsText, not from an ID matching this field's name. Renaming
     * either side must keep that pairing.
     */
    public final androidx.appcompat.widget.AppCompatTextView textViewContactUsText;

    /**
     * Plain View, like viewPolicyBottomDivider. Only the ID is checked, not the class.
     */
    public final android.view.View viewConsentBottomDivider;

    public final android.view.View viewPolicyBottomDivider;

    /**
     * Parameter order must match the call in bind. Many parameters share a type, so moving two
     * ConstraintLayout or AppCompatImageView arguments still compiles but binds the wrong views.
     */
    public SettingsBinding(
        androidx.constraintlayout.widget.ConstraintLayout root,
        com.google.android.material.appbar.AppBarLayout appBarLayout,
        com.telriro.ads.PhShimmerBannerAdView banner,
        androidx.appcompat.widget.AppCompatImageView imageViewBack,
        androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconConsent,
        androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconContactUs,
        androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconHomePage,
        androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconManageSubscription,
        androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconPrivacyPolicy,
        androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconRateReview,
        androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconRemoveAd,
        androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconShare,
        androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconTermsOfUse,
        androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemConsent,
        androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemContactUs,
        androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemHomePageType,
        androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemManageSubscription,
        androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemPrivacyPolicy,
        androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemRateReview,
        androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemRemoveAd,
        androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemShare,
        androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemTermsOfUse,
        android.view.View space,
        androidx.appcompat.widget.SwitchCompat switchHomePageType,
        androidx.appcompat.widget.AppCompatTextView textViewAppVersion,
        androidx.appcompat.widget.AppCompatTextView textViewContactUsText,
        android.view.View viewConsentBottomDivider,
        android.view.View viewPolicyBottomDivider
    ) {
        // Each field is stored as given. The constructor does no null checks, so callers other
        // than bind must supply real views.
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.banner = banner;
        this.imageViewBack = imageViewBack;
        this.imageViewSettingItemIconConsent = imageViewSettingItemIconConsent;
        this.imageViewSettingItemIconContactUs = imageViewSettingItemIconContactUs;
        this.imageViewSettingItemIconHomePage = imageViewSettingItemIconHomePage;
        this.imageViewSettingItemIconManageSubscription = imageViewSettingItemIconManageSubscription;
        this.imageViewSettingItemIconPrivacyPolicy = imageViewSettingItemIconPrivacyPolicy;
        this.imageViewSettingItemIconRateReview = imageViewSettingItemIconRateReview;
        this.imageViewSettingItemIconRemoveAd = imageViewSettingItemIconRemoveAd;
        this.imageViewSettingItemIconShare = imageViewSettingItemIconShare;
        this.imageViewSettingItemIconTermsOfUse = imageViewSettingItemIconTermsOfUse;
        this.layoutSettingsItemConsent = layoutSettingsItemConsent;
        this.layoutSettingsItemContactUs = layoutSettingsItemContactUs;
        this.layoutSettingsItemHomePageType = layoutSettingsItemHomePageType;
        this.layoutSettingsItemManageSubscription = layoutSettingsItemManageSubscription;
        this.layoutSettingsItemPrivacyPolicy = layoutSettingsItemPrivacyPolicy;
        this.layoutSettingsItemRateReview = layoutSettingsItemRateReview;
        this.layoutSettingsItemRemoveAd = layoutSettingsItemRemoveAd;
        this.layoutSettingsItemShare = layoutSettingsItemShare;
        this.layoutSettingsItemTermsOfUse = layoutSettingsItemTermsOfUse;
        this.space = space;
        this.switchHomePageType = switchHomePageType;
        this.textViewAppVersion = textViewAppVersion;
        this.textViewContactUsText = textViewContactUsText;
        this.viewConsentBottomDivider = viewConsentBottomDivider;
        this.viewPolicyBottomDivider = viewPolicyBottomDivider;
    }

    /**
     * The 27 lookups run in the order listed, and the first null ends the method with an
     * exception. Children are searched below rootView, so rootView itself is never matched by
     * these IDs.
     */
    public static SettingsBinding bind(android.view.View rootView) {
        
        int id;
        // A break leaves the block with id still holding the ID that failed. For example, if every
        // view up to layoutSettingsItemShare exists but that one does not, the message names
        // ViewIds.layoutSettingsItemShare.
        missingId: {
            id = ViewIds.appBarLayout;
            // findChildViewById returns a generic result that is cast to the declared type. A view
            // with this ID but another class throws ClassCastException instead of breaking out.
            com.google.android.material.appbar.AppBarLayout appBarLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = ViewIds.banner;
            // The ads view is checked like any other child. Its absence fails the whole binding,
            // just as a missing icon would.
            com.telriro.ads.PhShimmerBannerAdView banner = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = ViewIds.imageViewBack;
            androidx.appcompat.widget.AppCompatImageView imageViewBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageViewBack == null) {
                break missingId;
            }

            // The nine icon lookups follow in the same order as the constructor parameters, which
            // keeps the first-missing report predictable.
            id = ViewIds.imageViewSettingItemIconConsent;
            androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconConsent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageViewSettingItemIconConsent == null) {
                break missingId;
            }

            id = ViewIds.imageViewSettingItemIconContactUs;
            androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconContactUs = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageViewSettingItemIconContactUs == null) {
                break missingId;
            }

            id = ViewIds.imageViewSettingItemIconHomePage;
            androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconHomePage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageViewSettingItemIconHomePage == null) {
                break missingId;
            }

            id = ViewIds.imageViewSettingItemIconManageSubscription;
            androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconManageSubscription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageViewSettingItemIconManageSubscription == null) {
                break missingId;
            }

            id = ViewIds.imageViewSettingItemIconPrivacyPolicy;
            androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconPrivacyPolicy = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageViewSettingItemIconPrivacyPolicy == null) {
                break missingId;
            }

            id = ViewIds.imageViewSettingItemIconRateReview;
            androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconRateReview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageViewSettingItemIconRateReview == null) {
                break missingId;
            }

            id = ViewIds.imageViewSettingItemIconRemoveAd;
            androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconRemoveAd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageViewSettingItemIconRemoveAd == null) {
                break missingId;
            }

            id = ViewIds.imageViewSettingItemIconShare;
            androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconShare = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageViewSettingItemIconShare == null) {
                break missingId;
            }

            id = ViewIds.imageViewSettingItemIconTermsOfUse;
            androidx.appcompat.widget.AppCompatImageView imageViewSettingItemIconTermsOfUse = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageViewSettingItemIconTermsOfUse == null) {
                break missingId;
            }

            // Row container lookups start only after all icons are found, so a layout missing both
            // an icon and a row reports the icon.
            id = ViewIds.layoutSettingsItemConsent;
            androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemConsent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutSettingsItemConsent == null) {
                break missingId;
            }

            id = ViewIds.layoutSettingsItemContactUs;
            androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemContactUs = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutSettingsItemContactUs == null) {
                break missingId;
            }

            id = ViewIds.layoutSettingsItemHomePageType;
            androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemHomePageType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutSettingsItemHomePageType == null) {
                break missingId;
            }

            id = ViewIds.layoutSettingsItemManageSubscription;
            androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemManageSubscription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutSettingsItemManageSubscription == null) {
                break missingId;
            }

            id = ViewIds.layoutSettingsItemPrivacyPolicy;
            androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemPrivacyPolicy = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutSettingsItemPrivacyPolicy == null) {
                break missingId;
            }

            id = ViewIds.layoutSettingsItemRateReview;
            androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemRateReview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutSettingsItemRateReview == null) {
                break missingId;
            }

            id = ViewIds.layoutSettingsItemRemoveAd;
            androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemRemoveAd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutSettingsItemRemoveAd == null) {
                break missingId;
            }

            id = ViewIds.layoutSettingsItemShare;
            androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemShare = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutSettingsItemShare == null) {
                break missingId;
            }

            id = ViewIds.layoutSettingsItemTermsOfUse;
            androidx.constraintlayout.widget.ConstraintLayout layoutSettingsItemTermsOfUse = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutSettingsItemTermsOfUse == null) {
                break missingId;
            }

            // Any View class is accepted here, so only a missing ID can fail this step.
            id = ViewIds.space;
            android.view.View space = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            // A view with this ID that is not a SwitchCompat fails with ClassCastException, not
            // with the missing-view message.
            id = ViewIds.switchHomePageType;
            androidx.appcompat.widget.SwitchCompat switchHomePageType = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (switchHomePageType == null) {
                break missingId;
            }

            id = ViewIds.textViewAppVersion;
            androidx.appcompat.widget.AppCompatTextView textViewAppVersion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textViewAppVersion == null) {
                break missingId;
            }

            // The ID name differs from the local and field name. The resulting view is stored as
            // textViewContactUsText.
            id = ViewIds.tvContactUsText;
            androidx.appcompat.widget.AppCompatTextView textViewContactUsText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textViewContactUsText == null) {
                break missingId;
            }

            id = ViewIds.viewConsentBottomDivider;
            android.view.View viewConsentBottomDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewConsentBottomDivider == null) {
                break missingId;
            }

            // Last lookup. Passing it means all 27 children exist with the expected classes.
            id = ViewIds.viewPolicyBottomDivider;
            android.view.View viewPolicyBottomDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewPolicyBottomDivider == null) {
                break missingId;
            }

            // The root cast comes last, so a wrong root type surfaces only after every child check
            // has passed. The arguments follow the constructor's parameter order one for one.
            return new SettingsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, appBarLayout,
                    banner, imageViewBack, imageViewSettingItemIconConsent, imageViewSettingItemIconContactUs,
                    imageViewSettingItemIconHomePage, imageViewSettingItemIconManageSubscription,
                    imageViewSettingItemIconPrivacyPolicy, imageViewSettingItemIconRateReview,
                    imageViewSettingItemIconRemoveAd, imageViewSettingItemIconShare, imageViewSettingItemIconTermsOfUse,
                    layoutSettingsItemConsent, layoutSettingsItemContactUs, layoutSettingsItemHomePageType,
                    layoutSettingsItemManageSubscription, layoutSettingsItemPrivacyPolicy,
                    layoutSettingsItemRateReview, layoutSettingsItemRemoveAd, layoutSettingsItemShare,
                    layoutSettingsItemTermsOfUse, space, switchHomePageType, textViewAppVersion, textViewContactUsText,
                    viewConsentBottomDivider, viewPolicyBottomDivider);
        }
        // Reached only through a break. The numeric ID becomes its resource name in
        // package:type/name form for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SettingsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent without attaching, so layout parameters come from the parent
        // and the call returns the screen's own root.
        View root = inflater.inflate(LayoutIds.fragment_settings, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root with its ConstraintLayout type, so callers need no cast.
     */
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
