/*
 * Binds the cover highlight walkthrough screen: a ViewPager with a CircleIndicator, upper and
 * lower RelativeLayout sections, a back image, and title and next text views. inflate creates
 * R.layout.activity_use_cover_highlight and passes its root to bind. bind resolves the seven
 * children by id and either returns a binding whose fields are all non-null or throws, naming the
 * first id it could not find. This class holds views only: it sets no adapter on the pager and
 * does not connect the indicator to it.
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

public final class ActivityUseCoverHighlightBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Comes from the me.relex circleindicator library. The view under id indicator must be of that
     * class for the typed lookup in bind to succeed.
     */
    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final ImageView ivBack;

    /**
     * rlBottom and rlUpper are RelativeLayout children found by id, so they are distinct objects
     * from the root even though they share its type.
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
     * This is androidx.viewpager's ViewPager, so whatever fills it has to supply a PagerAdapter.
     */
    @NonNull
    public final ViewPager viewpager;

    private ActivityUseCoverHighlightBinding(@NonNull RelativeLayout rootView,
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
    public static ActivityUseCoverHighlightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false, so root is always the layout itself. The
     * manual addView then needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ActivityUseCoverHighlightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_use_cover_highlight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUseCoverHighlightBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: with indicator and iv_back present but rl_bottom missing, the third step breaks
        // and the exception names rl_bottom. rl_upper, tv_next, tv_title and viewpager are not
        // checked at all.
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

            // Runs only after all seven lookups found a view. The root cast throws
            // ClassCastException if the layout's top element is not a RelativeLayout.
            return new ActivityUseCoverHighlightBinding((RelativeLayout) rootView, indicator, ivBack,
                    rlBottom, rlUpper, tvNext, tvTitle, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
