/*
 * Gives typed access to the VIP screen layout: a ConstraintLayout root and nine views found inside
 * it, among them a WrapRecyclerView, a SettingBar, a TitleBar and three TextViews. inflate builds
 * vip_activity and hands its root to bind, and bind also accepts a root inflated elsewhere. Each
 * view is fetched once into a public final field. bind returns only when all nine were found.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.SettingBar;
import com.hjq.widget.layout.WrapRecyclerView;

public final class VipActivityBinding implements ViewBinding {
    /**
     * bind casts its argument to ConstraintLayout, so the root of vip_activity has to be one, or
     * ClassCastException follows.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton apbCharge;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final ImageView ivViptag;

    /**
     * Declared as WrapRecyclerView; a view of another class under recycler_view fails at the
     * assignment in bind with ClassCastException, not with the missing-view message.
     */
    @NonNull
    public final WrapRecyclerView recyclerView;

    @NonNull
    public final SettingBar sbValidate;

    @NonNull
    public final TitleBar tbVip;

    @NonNull
    public final TextView tvAccout;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvNickname;

    /**
     * Keeps the given references unchecked; only bind verifies them.
     */
    public VipActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton apbCharge, @NonNull ImageView ivTopBg,
            @NonNull ImageView ivViptag, @NonNull WrapRecyclerView recyclerView,
            @NonNull SettingBar sbValidate, @NonNull TitleBar tbVip, @NonNull TextView tvAccout,
            @NonNull TextView tvIntro, @NonNull TextView tvNickname) {
        this.rootView = rootView;
        this.apbCharge = apbCharge;
        this.ivTopBg = ivTopBg;
        this.ivViptag = ivViptag;
        this.recyclerView = recyclerView;
        this.sbValidate = sbValidate;
        this.tbVip = tbVip;
        this.tvAccout = tvAccout;
        this.tvIntro = tvIntro;
        this.tvNickname = tvNickname;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VipActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout_ attributes are not
        // applied until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is vip_activity's root rather than
        // parent; attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.vip_activity, parent, false);
        // A true flag needs a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipActivityBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after break it names the first missing view, so
        // with tv_intro and tv_nickname both absent, only tv_intro is reported because it is
        // checked first.
        int id;
        missingId: {
            id = R.id.apb_charge;
            AppCompatButton apbCharge = ViewBindings.findChildViewById(rootView, id);
            if (apbCharge == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.iv_viptag;
            ImageView ivViptag = ViewBindings.findChildViewById(rootView, id);
            if (ivViptag == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            WrapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sb_validate;
            SettingBar sbValidate = ViewBindings.findChildViewById(rootView, id);
            if (sbValidate == null) {
                break missingId;
            }

            id = R.id.tb_vip;
            TitleBar tbVip = ViewBindings.findChildViewById(rootView, id);
            if (tbVip == null) {
                break missingId;
            }

            id = R.id.tv_accout;
            TextView tvAccout = ViewBindings.findChildViewById(rootView, id);
            if (tvAccout == null) {
                break missingId;
            }

            id = R.id.tv_intro;
            TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            // All nine lookups succeeded by this point; only the root cast can still throw.
            return new VipActivityBinding((ConstraintLayout) rootView, apbCharge, ivTopBg, ivViptag,
                    recyclerView, sbValidate, tbVip, tvAccout, tvIntro, tvNickname);
        }
        // The name reads e.g. com.jalrilio.duanju:id/tb_vip when the title bar is absent. A missing
        // view ends in NullPointerException, never a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
