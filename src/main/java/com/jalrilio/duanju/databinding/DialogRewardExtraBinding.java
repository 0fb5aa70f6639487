/*
 * Binds a reward dialog whose root is a LinearLayout. Its children mix plain TextViews and Views
 * with shape-styled views from com.hjq.shape: a watch-ad button, a close icon, a top background
 * image, a card background, reward and title texts, and two placeholder views. bind resolves all
 * eight children in order inside a labeled block and throws for the first one missing. The inflate
 * overloads create the root, optionally attach it, and then delegate to bind. The binding only
 * holds references; it sets no text, styling or listeners.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

/** ViewBinding for {@code dialog_reward_extra.xml}. */
public final class DialogRewardExtraBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView baseRewardText;

    @NonNull
    public final ShapeLinearLayout cardBgLayout;

    @NonNull
    public final ShapeImageView closeIcon;

    @NonNull
    public final ShapeTextView watchAdButton;

    @NonNull
    public final View placeholderAnchor;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ShapeView topPlaceholder;

    @NonNull
    public final ShapeImageView topBgImage;

    /**
     * The parameter order matches bind's lookup order rather than the field order. closeIcon and
     * topBgImage are both ShapeImageView, and baseRewardText and titleText are both TextView, so
     * swapping either pair compiles but binds the wrong views.
     */
    public DialogRewardExtraBinding(@NonNull LinearLayout root, @NonNull ShapeTextView watchAdButton,
            @NonNull ShapeImageView closeIcon, @NonNull ShapeImageView topBgImage,
            @NonNull ShapeLinearLayout cardBgLayout, @NonNull TextView baseRewardText,
            @NonNull TextView titleText, @NonNull View placeholderAnchor,
            @NonNull ShapeView topPlaceholder) {
        this.root = root;
        this.baseRewardText = baseRewardText;
        this.cardBgLayout = cardBgLayout;
        this.closeIcon = closeIcon;
        this.watchAdButton = watchAdButton;
        this.placeholderAnchor = placeholderAnchor;
        this.titleText = titleText;
        this.topPlaceholder = topPlaceholder;
        this.topBgImage = topBgImage;
    }

    @NonNull
    public LinearLayout getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DialogRewardExtraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRewardExtraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps the returned view equal to the layout root that
        // bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.dialog_reward_extra, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogRewardExtraBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before the first lookup, so it is definitely set at every break, and
            // the throw after the block can always report it.
            id =
                    R.id.btn_watch_ad;
            ShapeTextView watchAdButton = ViewBindings.findChildViewById(rootView, id);
            if (watchAdButton == null) {
                break missingId;
            }

            id = R.id.iv_close;
            // The id iv_close also appears in other dialog layouts. Lookups are scoped to this
            // rootView, so only this layout's close icon is returned.
            ShapeImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            ShapeImageView topBgImage = ViewBindings.findChildViewById(rootView, id);
            if (topBgImage == null) {
                break missingId;
            }

            id = R.id.ll_card_bg;
            ShapeLinearLayout cardBgLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardBgLayout == null) {
                break missingId;
            }

            id = R.id.tv_base_reward;
            TextView baseRewardText = ViewBindings.findChildViewById(rootView, id);
            if (baseRewardText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.v_placeholder_anchor;
            // Declared as a plain View, so any view class with this id is accepted; only its
            // absence fails.
            View placeholderAnchor = ViewBindings.findChildViewById(rootView, id);
            if (placeholderAnchor == null) {
                break missingId;
            }

            id = R.id.v_top_placeholder;
            // Assigning to ShapeView means a plain View with this id throws ClassCastException
            // here rather than breaking out.
            ShapeView topPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (topPlaceholder == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The root cast requires the layout root
            // to be a LinearLayout.
            return new DialogRewardExtraBinding((LinearLayout) rootView, watchAdButton, closeIcon,
                    topBgImage, cardBgLayout, baseRewardText, titleText, placeholderAnchor, topPlaceholder);
        }

        // Example: if btn_watch_ad and iv_close exist but iv_top_bg is missing, id holds
        // R.id.iv_top_bg and the message names that entry.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
