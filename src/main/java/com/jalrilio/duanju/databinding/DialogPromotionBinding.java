/*
 * Binds a promotion dialog built on a ConstraintLayout. It exposes close and tag icons, benefit
 * and countdown rows, a background container, a pay button, price and title text, and separate
 * hour, minute and second countdown fields. All construction goes through bind, which resolves
 * twelve child views in a fixed order inside a labeled block. It leaves the block at the first
 * lookup that returns null. Because the shared id variable is set before every lookup, the
 * exception thrown after the block names exactly the first missing view. Inflation only adds the
 * steps of creating the root and optionally attaching it.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;

/** ViewBinding for {@code dialog_promotion.xml}. */
public final class DialogPromotionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout benefitsLayout;

    @NonNull
    public final ConstraintLayout bgContainer;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView countdownHour;

    @NonNull
    public final LinearLayout countdownLayout;

    @NonNull
    public final TextView countdownMin;

    @NonNull
    public final TextView countdownSec;

    @NonNull
    public final ImageView leftTagIcon;

    @NonNull
    public final TextView payNowButton;

    @NonNull
    public final TextView priceOnCard;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView topTagIcon;

    /**
     * Parameters are grouped by view type rather than following field order. bind passes them by
     * position, and six of them are TextViews, so the pay button, countdown, price and title
     * arguments must stay in matching order. A swap compiles silently and binds the wrong views.
     */
    public DialogPromotionBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeIcon,
            @NonNull ImageView leftTagIcon, @NonNull ImageView topTagIcon,
            @NonNull LinearLayout benefitsLayout, @NonNull LinearLayout countdownLayout,
            @NonNull ConstraintLayout bgContainer, @NonNull TextView payNowButton,
            @NonNull TextView countdownHour, @NonNull TextView countdownMin,
            @NonNull TextView countdownSec, @NonNull TextView priceOnCard,
            @NonNull TextView titleText) {
        this.root = root;
        this.benefitsLayout = benefitsLayout;
        this.bgContainer = bgContainer;
        this.closeIcon = closeIcon;
        this.countdownHour = countdownHour;
        this.countdownLayout = countdownLayout;
        this.countdownMin = countdownMin;
        this.countdownSec = countdownSec;
        this.leftTagIcon = leftTagIcon;
        this.payNowButton = payNowButton;
        this.priceOnCard = priceOnCard;
        this.titleText = titleText;
        this.topTagIcon = topTagIcon;
    }

    /**
     * Typed alias of getRoot for callers that need ConstraintLayout methods without casting.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DialogPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own ConstraintLayout, which
        // bind casts. Passing true would return the parent instead. Attaching happens separately
        // via addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogPromotionBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every missing view a single exit. Each failed lookup breaks out
        // with id still holding that lookup's resource, and only a complete set of views reaches
        // the return inside.
        missingId: {
            id =
                    R.id.iv_close;
            // findChildViewById is generic, so a view with this id but of another class throws
            // ClassCastException at this assignment instead of yielding null.
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.iv_left_tag;
            ImageView leftTagIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftTagIcon == null) {
                break missingId;
            }

            id = R.id.iv_top_tag;
            ImageView topTagIcon = ViewBindings.findChildViewById(rootView, id);
            if (topTagIcon == null) {
                break missingId;
            }

            id = R.id.ll_benefits;
            LinearLayout benefitsLayout = ViewBindings.findChildViewById(rootView, id);
            if (benefitsLayout == null) {
                break missingId;
            }

            id = R.id.ll_countdown;
            LinearLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
            if (countdownLayout == null) {
                break missingId;
            }

            id = R.id.rl_bg_container;
            ConstraintLayout bgContainer = ViewBindings.findChildViewById(rootView, id);
            if (bgContainer == null) {
                break missingId;
            }

            id = R.id.sb_pay_now;
            TextView payNowButton = ViewBindings.findChildViewById(rootView, id);
            if (payNowButton == null) {
                break missingId;
            }

            // Example: if tv_countdown_hour exists but tv_countdown_min is missing, id holds
            // R.id.tv_countdown_min when the block exits, and the message names that entry, not
            // the hour field.
            id = R.id.tv_countdown_hour;
            TextView countdownHour = ViewBindings.findChildViewById(rootView, id);
            if (countdownHour == null) {
                break missingId;
            }

            id = R.id.tv_countdown_min;
            TextView countdownMin = ViewBindings.findChildViewById(rootView, id);
            if (countdownMin == null) {
                break missingId;
            }

            id = R.id.tv_countdown_sec;
            TextView countdownSec = ViewBindings.findChildViewById(rootView, id);
            if (countdownSec == null) {
                break missingId;
            }

            id = R.id.tv_price_on_card;
            TextView priceOnCard = ViewBindings.findChildViewById(rootView, id);
            if (priceOnCard == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The argument order follows the constructor's type-grouped signature, not the lookup
            // order above. The root cast requires the layout root to be a ConstraintLayout.
            return new DialogPromotionBinding((ConstraintLayout) rootView, closeIcon, leftTagIcon,
                    topTagIcon, benefitsLayout, countdownLayout, bgContainer, payNowButton,
                    countdownHour, countdownMin, countdownSec, priceOnCard, titleText);
        }

        // Reached only through a break. getResourceName turns the numeric id into a name of the
        // form package:id/entry, so the message points at the absent layout entry.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
