/*
 * Binds a promotion dialog whose root LinearLayout also serves as its content layout. It exposes a
 * close icon, a thumbnail image and an AppCompatTextView button label. bind looks up the three
 * children in order, reuses the root for contentLayout without a lookup, and throws naming the
 * first missing child. Inflation creates the root, optionally attaches it, and then delegates to
 * bind.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;

/** ViewBinding for {@code dialog_vod_promotion.xml}. */
public final class DialogVodPromotionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatTextView btnText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView thumbImage;

    /**
     * closeIcon and thumbImage share a type, so their order here and in the call inside bind must
     * match or the icons get swapped silently.
     */
    public DialogVodPromotionBinding(@NonNull LinearLayout root, @NonNull ImageView closeIcon,
            @NonNull ImageView thumbImage, @NonNull LinearLayout contentLayout,
            @NonNull AppCompatTextView btnText) {
        this.root = root;
        this.btnText = btnText;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
        this.thumbImage = thumbImage;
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
    public static DialogVodPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVodPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the LinearLayout root rather than the
        // parent, as bind requires.
        View root = inflater.inflate(R.layout.dialog_vod_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogVodPromotionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id =
                    R.id.iv_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            // No lookup happens here, so id still holds R.id.iv_thumb. A root that is not a
            // LinearLayout throws ClassCastException at this cast, before tv_btn is searched.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.tv_btn;
            // The assignment also checks the view's class, so a tv_btn that is not an
            // AppCompatTextView throws ClassCastException.
            AppCompatTextView btnText = ViewBindings.findChildViewById(rootView, id);
            if (btnText == null) {
                break missingId;
            }

            // root and contentLayout end up as the same object, so changing one changes the other.
            return new DialogVodPromotionBinding((LinearLayout) rootView, closeIcon, thumbImage,
                    contentLayout, btnText);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
