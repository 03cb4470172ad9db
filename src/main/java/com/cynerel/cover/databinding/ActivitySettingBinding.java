/*
 * Holds typed references to the settings screen's views: the RelativeLayout root plus the rows,
 * images, two RecyclerViews, a SwitchButton and the version text views inside
 * R.layout.activity_setting. Both inflate overloads inflate that layout and pass its root to bind,
 * and bind can also be called on a root that is already inflated. bind looks up all twenty-one
 * child views by id in a fixed order and constructs the binding only once each one is found, so
 * every public field is non-null. The first absent id stops it with a NullPointerException that
 * names that id.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynerel.cover.R;
import com.suke.widget.SwitchButton;

public final class ActivitySettingBinding implements ViewBinding {
    /**
     * The layout's outermost view. It is private and reached only through getRoot, and it is the
     * same object that was handed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field is final and set once by the private constructor from a lookup in
     * bind, so it refers to the same view instance for the life of the binding.
     */
    @NonNull
    public final LinearLayout coverWebsiteLinear;

    @NonNull
    public final LinearLayout followInstagramLinear;

    @NonNull
    public final ImageView invitationMakerImage;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivUpdate;

    @NonNull
    public final LinearLayout llApptour;

    @NonNull
    public final LinearLayout llCoverHighlights;

    @NonNull
    public final LinearLayout llGetfeatured;

    @NonNull
    public final LinearLayout llReelscover;

    @NonNull
    public final LinearLayout llTopbar;

    @NonNull
    public final LinearLayout llUnlockall;

    @NonNull
    public final LinearLayout privacyPolicyOption;

    @NonNull
    public final LinearLayout rateusPlaystoreLinear;

    /**
     * Typed as the third-party SwitchButton, so the view under review_popup_switch must be of that
     * class or the typed lookup in bind fails with a ClassCastException.
     */
    @NonNull
    public final SwitchButton reviewPopupSwitch;

    /**
     * The two RecyclerViews are bound only as views; this class sets no adapter or layout manager
     * on either of them.
     */
    @NonNull
    public final RecyclerView rvAppicons;

    @NonNull
    public final RecyclerView rvThemes;

    @NonNull
    public final LinearLayout sendFeedbackLinear;

    @NonNull
    public final TextView sendMessageTextview;

    @NonNull
    public final LinearLayout shareApkLinear;

    /**
     * version_name and version_name_2 are separate ids looked up independently, so the layout must
     * contain both.
     */
    @NonNull
    public final TextView versionName;

    @NonNull
    public final TextView versionName2;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument; here the references are just stored.
     */
    private ActivitySettingBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout coverWebsiteLinear, @NonNull LinearLayout followInstagramLinear,
            @NonNull ImageView invitationMakerImage, @NonNull ImageView ivBack,
            @NonNull ImageView ivUpdate, @NonNull LinearLayout llApptour,
            @NonNull LinearLayout llCoverHighlights, @NonNull LinearLayout llGetfeatured,
            @NonNull LinearLayout llReelscover, @NonNull LinearLayout llTopbar,
            @NonNull LinearLayout llUnlockall, @NonNull LinearLayout privacyPolicyOption,
            @NonNull LinearLayout rateusPlaystoreLinear, @NonNull SwitchButton reviewPopupSwitch,
            @NonNull RecyclerView rvAppicons, @NonNull RecyclerView rvThemes,
            @NonNull LinearLayout sendFeedbackLinear, @NonNull TextView sendMessageTextview,
            @NonNull LinearLayout shareApkLinear, @NonNull TextView versionName,
            @NonNull TextView versionName2) {
        this.rootView = rootView;
        this.coverWebsiteLinear = coverWebsiteLinear;
        this.followInstagramLinear = followInstagramLinear;
        this.invitationMakerImage = invitationMakerImage;
        this.ivBack = ivBack;
        this.ivUpdate = ivUpdate;
        this.llApptour = llApptour;
        this.llCoverHighlights = llCoverHighlights;
        this.llGetfeatured = llGetfeatured;
        this.llReelscover = llReelscover;
        this.llTopbar = llTopbar;
        this.llUnlockall = llUnlockall;
        this.privacyPolicyOption = privacyPolicyOption;
        this.rateusPlaystoreLinear = rateusPlaystoreLinear;
        this.reviewPopupSwitch = reviewPopupSwitch;
        this.rvAppicons = rvAppicons;
        this.rvThemes = rvThemes;
        this.sendFeedbackLinear = sendFeedbackLinear;
        this.sendMessageTextview = sendMessageTextview;
        this.shareApkLinear = shareApkLinear;
        this.versionName = versionName;
        this.versionName2 = versionName2;
    }

    /**
     * Returns the root passed to bind, already narrowed to RelativeLayout, so callers can add it
     * to a window or parent without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * For when there is no parent: with a null parent the inflater has no parent to build
     * LayoutParams for the root's layout attributes, and nothing is attached.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, because parent.addView is called on
     * it directly.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return the parent
        // instead of the layout's own root, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // Attaching by hand after inflating keeps root pointing at the inflated layout while still
        // honouring attachToParent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view throws only after the root has already
        // been added to the parent.
        return bind(root);
    }

    /**
     * Accepts any inflated tree whose root is a RelativeLayout containing all twenty-one ids. It
     * never returns a partly filled binding.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Every step stores its id before the lookup, so after a break id still holds the id that
        // was not found. The block ends in a return, so the code after it runs only after a break.
        missingId: {
            // Lookups run in this fixed order and only the first absent view is reported, so a
            // layout missing several ids surfaces them one at a time as each is restored.
            id = R.id.cover_website_linear;
            LinearLayout coverWebsiteLinear = ViewBindings.findChildViewById(rootView, id);
            if (coverWebsiteLinear == null) {
                break missingId;
            }

            id = R.id.follow_instagram_linear;
            LinearLayout followInstagramLinear = ViewBindings.findChildViewById(rootView, id);
            if (followInstagramLinear == null) {
                break missingId;
            }

            id = R.id.invitation_maker_image;
            ImageView invitationMakerImage = ViewBindings.findChildViewById(rootView, id);
            if (invitationMakerImage == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_update;
            ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
            if (ivUpdate == null) {
                break missingId;
            }

            id = R.id.ll_apptour;
            LinearLayout llApptour = ViewBindings.findChildViewById(rootView, id);
            if (llApptour == null) {
                break missingId;
            }

            id = R.id.ll_cover_highlights;
            LinearLayout llCoverHighlights = ViewBindings.findChildViewById(rootView, id);
            if (llCoverHighlights == null) {
                break missingId;
            }

            id = R.id.ll_getfeatured;
            LinearLayout llGetfeatured = ViewBindings.findChildViewById(rootView, id);
            if (llGetfeatured == null) {
                break missingId;
            }

            id = R.id.ll_reelscover;
            LinearLayout llReelscover = ViewBindings.findChildViewById(rootView, id);
            if (llReelscover == null) {
                break missingId;
            }

            id = R.id.ll_topbar;
            LinearLayout llTopbar = ViewBindings.findChildViewById(rootView, id);
            if (llTopbar == null) {
                break missingId;
            }

            id = R.id.ll_unlockall;
            LinearLayout llUnlockall = ViewBindings.findChildViewById(rootView, id);
            if (llUnlockall == null) {
                break missingId;
            }

            id = R.id.privacyPolicyOption;
            LinearLayout privacyPolicyOption = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyOption == null) {
                break missingId;
            }

            id = R.id.rateus_playstore_linear;
            LinearLayout rateusPlaystoreLinear = ViewBindings.findChildViewById(rootView, id);
            if (rateusPlaystoreLinear == null) {
                break missingId;
            }

            // The lookup is generic over the view type, so a view of another class under this id
            // fails when it is assigned to the SwitchButton variable.
            id = R.id.review_popup_switch;
            SwitchButton reviewPopupSwitch = ViewBindings.findChildViewById(rootView, id);
            if (reviewPopupSwitch == null) {
                break missingId;
            }

            id = R.id.rv_appicons;
            RecyclerView rvAppicons = ViewBindings.findChildViewById(rootView, id);
            if (rvAppicons == null) {
                break missingId;
            }

            id = R.id.rv_themes;
            RecyclerView rvThemes = ViewBindings.findChildViewById(rootView, id);
            if (rvThemes == null) {
                break missingId;
            }

            id = R.id.send_feedback_linear;
            LinearLayout sendFeedbackLinear = ViewBindings.findChildViewById(rootView, id);
            if (sendFeedbackLinear == null) {
                break missingId;
            }

            id = R.id.send_message_textview;
            TextView sendMessageTextview = ViewBindings.findChildViewById(rootView, id);
            if (sendMessageTextview == null) {
                break missingId;
            }

            id = R.id.share_apk_linear;
            LinearLayout shareApkLinear = ViewBindings.findChildViewById(rootView, id);
            if (shareApkLinear == null) {
                break missingId;
            }

            id = R.id.version_name;
            TextView versionName = ViewBindings.findChildViewById(rootView, id);
            if (versionName == null) {
                break missingId;
            }

            id = R.id.version_name_2;
            TextView versionName2 = ViewBindings.findChildViewById(rootView, id);
            if (versionName2 == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded. The cast of rootView is
            // unchecked and throws ClassCastException if the layout's top element is not a
            // RelativeLayout.
            return new ActivitySettingBinding((RelativeLayout) rootView, coverWebsiteLinear,
                    followInstagramLinear, invitationMakerImage, ivBack, ivUpdate, llApptour,
                    llCoverHighlights, llGetfeatured, llReelscover, llTopbar, llUnlockall,
                    privacyPolicyOption, rateusPlaystoreLinear, reviewPopupSwitch, rvAppicons,
                    rvThemes, sendFeedbackLinear, sendMessageTextview, shareApkLinear, versionName,
                    versionName2);
        }
        // Example: if the layout lacks ll_topbar, the first nine lookups succeed and the tenth
        // breaks with id equal to R.id.ll_topbar. getResourceName then turns that id into a
        // package:type/entry string ending in id/ll_topbar.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name, which identifies the id
        // that has to exist in the layout XML.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
