/*
 * Binds an activity layout whose root is a NestedScrollView. It exposes a shape-styled button and
 * three TextViews for order price, product name and user id. bind resolves the four children in
 * order inside a labeled block and throws naming the first one missing. The inflate overloads
 * create the root, attach it only when asked, and then call bind.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.shape.view.ShapeTextView;

/** ViewBinding for {@code external_pay_state_activity.xml}. */
public final class ExternalPayStateActivityBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final ShapeTextView gotItButton;

    @NonNull
    public final TextView orderPriceText;

    @NonNull
    public final TextView productNameText;

    @NonNull
    public final TextView userIdText;

    /**
     * The three TextView parameters share a type, so bind's positional arguments must keep price,
     * product name and user id in this order.
     */
    public ExternalPayStateActivityBinding(@NonNull NestedScrollView root,
            @NonNull ShapeTextView gotItButton, @NonNull TextView orderPriceText,
            @NonNull TextView productNameText, @NonNull TextView userIdText) {
        this.root = root;
        this.gotItButton = gotItButton;
        this.orderPriceText = orderPriceText;
        this.productNameText = productNameText;
        this.userIdText = userIdText;
    }

    /**
     * Same object as getRoot, typed as NestedScrollView for scroll-specific calls.
     */
    @NonNull
    public NestedScrollView getRootView() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ExternalPayStateActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExternalPayStateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the NestedScrollView itself for bind to cast. With
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.external_pay_state_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ExternalPayStateActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id =
                    R.id.btn_got_it;
            // The assignment to ShapeTextView checks the view's class, so a plain TextView with
            // this id throws ClassCastException rather than breaking out.
            ShapeTextView gotItButton = ViewBindings.findChildViewById(rootView, id);
            if (gotItButton == null) {
                break missingId;
            }

            id = R.id.tv_order_price;
            TextView orderPriceText = ViewBindings.findChildViewById(rootView, id);
            if (orderPriceText == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView productNameText = ViewBindings.findChildViewById(rootView, id);
            if (productNameText == null) {
                break missingId;
            }

            id = R.id.tv_user_id;
            // Example: if the first three views exist but tv_user_id does not, id ends as
            // R.id.tv_user_id and the thrown message names that entry.
            TextView userIdText = ViewBindings.findChildViewById(rootView, id);
            if (userIdText == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The root must be a NestedScrollView, or
            // the cast throws.
            return new ExternalPayStateActivityBinding((NestedScrollView) rootView, gotItButton,
                    orderPriceText, productNameText, userIdText);
        }

        // Only a break reaches this line. The message joins a fixed prefix with the resource name
        // of the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
