/*
 * Binds the reels cover walkthrough screen: the same seven child ids and view types as the cover
 * highlight binding, but inflated from R.layout.activity_use_reels_cover. inflate hands the new
 * root to bind, which finds indicator, iv_back, rl_bottom, rl_upper, tv_next, tv_title and
 * viewpager in that order. It returns a binding with all seven set, or throws at the first id that
 * is absent.
 */
package com.cynerel.cover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cynerel.cover.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityUseReelsCoverBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the CircleIndicator library view, so the layout must declare a view of that class
     * under id indicator.
     */
    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final ImageView ivBack;

    /**
     * Found by id below the root, so rlBottom and rlUpper are separate objects from rootView even
     * though all three are RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlUpper;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvTitle;

    /**
     * An androidx.viewpager ViewPager with no adapter set by this class.
     */
    @NonNull
    public final ViewPager viewpager;

    private ActivityUseReelsCoverBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleIndicator indicator, @NonNull ImageView ivBack,
            @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlUpper,
            @NonNull TextView tvNext, @NonNull TextView tvTitle, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.ivBack = ivBack;
        this.rlBottom = rlBottom;
        this.rlUpper = rlUpper;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUseReelsCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so root is the inflated layout and not the parent. A true
     * attachToParent with a null parent fails at addView.
     */
    @NonNull
    public static ActivityUseReelsCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_use_reels_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUseReelsCoverBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if tv_next is missing, the first four lookups succeed, id is left at
        // R.id.tv_next, and tv_title and viewpager are never looked up.
        missingId: {
            id = R.id.indicator;
            CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rl_upper;
            RelativeLayout rlUpper = ViewBindings.findChildViewById(rootView, id);
            if (rlUpper == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout without a check, so a layout with a different top
            // element throws ClassCastException here.
            return new ActivityUseReelsCoverBinding((RelativeLayout) rootView, indicator, ivBack,
                    rlBottom, rlUpper, tvNext, tvTitle, viewpager);
        }
        // getResourceName converts the numeric id into its package:type/entry name, so the message
        // names the view, for example ending in id/tv_next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
