/*
 * Holds typed references to the views of the item_home_cache_single_player_detail layout, so
 * callers reach its buttons, icons, panels and text views without repeated lookups. Callers get an
 * instance from inflate, which builds the layout and hands its root to bind, or they call bind
 * directly on a root they already have. bind looks up each of 34 required children by id in a
 * fixed order. It then either builds the binding from all of them or throws on the first one that
 * is absent. Every reference is final, so a binding stays tied to the view tree it was made from,
 * and a new tree needs a new bind.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrilio.duanju.R;
import com.jalrilio.duanju.ui.home.widget.ExpandableTextView1;
import com.jalrilio.duanju.widget.AdCountdownView;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Implements ViewBinding, so getRoot returns the layout root; every other field points at a view
 * found under that same root.
 */
public final class ItemHomeCacheSinglePlayerDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAdPromptBuy;

  @NonNull
  public final Button btnAdPromptWatch;

  @NonNull
  public final Button btnGoldBottom;

  @NonNull
  public final Button btnGoldTop;

  /**
   * Found under R.id.expandTextView1, so the field name and the layout id differ; search the
   * layout for that id, not for the field name.
   */
  @NonNull
  public final ExpandableTextView1 expandableTextView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivLikes;

  @NonNull
  public final ImageView ivMoreTop;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ShapeLinearLayout layoutInvite;

  @NonNull
  public final LinearLayout llAdLock;

  @NonNull
  public final LinearLayout llAdPrompt;

  @NonNull
  public final LinearLayout llBottomInfo;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llSpeedTop;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final RelativeLayout rlSpeed;

  @NonNull
  public final LinearLayout topRightPanel;

  /**
   * Typed as AdCountdownView despite the tv prefix; bind finds it under R.id.tv_ad_look_down, and
   * a different view class at that id fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final AdCountdownView tvAdLookDown;

  @NonNull
  public final TextView tvAdLookNum;

  @NonNull
  public final TextView tvAdLookTitle;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSpeedTop;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views as they are and checks nothing, so a caller other than bind must itself
   * pass views from one tree; bind is the path that ensures all 35 references are non-null.
   */
  public ItemHomeCacheSinglePlayerDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAdPromptBuy, @NonNull Button btnAdPromptWatch,
      @NonNull Button btnGoldBottom, @NonNull Button btnGoldTop,
      @NonNull ExpandableTextView1 expandableTextView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivDownload, @NonNull ImageView ivLikes, @NonNull ImageView ivMoreTop,
      @NonNull ImageView ivPlayPause, @NonNull ImageView ivShare, @NonNull ImageView ivThumbnail,
      @NonNull ShapeLinearLayout layoutInvite, @NonNull LinearLayout llAdLock,
      @NonNull LinearLayout llAdPrompt, @NonNull LinearLayout llBottomInfo,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llLock,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llSpeedTop,
      @NonNull LinearLayout rightPanel, @NonNull RelativeLayout rlSpeed,
      @NonNull LinearLayout topRightPanel, @NonNull AdCountdownView tvAdLookDown,
      @NonNull TextView tvAdLookNum, @NonNull TextView tvAdLookTitle, @NonNull TextView tvCollect,
      @NonNull TextView tvLabel, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2,
      @NonNull TextView tvLikes, @NonNull TextView tvShare, @NonNull TextView tvSpeedTop,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdPromptBuy = btnAdPromptBuy;
    this.btnAdPromptWatch = btnAdPromptWatch;
    this.btnGoldBottom = btnGoldBottom;
    this.btnGoldTop = btnGoldTop;
    this.expandableTextView = expandableTextView;
    this.ivCollect = ivCollect;
    this.ivDownload = ivDownload;
    this.ivLikes = ivLikes;
    this.ivMoreTop = ivMoreTop;
    this.ivPlayPause = ivPlayPause;
    this.ivShare = ivShare;
    this.ivThumbnail = ivThumbnail;
    this.layoutInvite = layoutInvite;
    this.llAdLock = llAdLock;
    this.llAdPrompt = llAdPrompt;
    this.llBottomInfo = llBottomInfo;
    this.llDownload = llDownload;
    this.llLock = llLock;
    this.llShare = llShare;
    this.llSpeedTop = llSpeedTop;
    this.rightPanel = rightPanel;
    this.rlSpeed = rlSpeed;
    this.topRightPanel = topRightPanel;
    this.tvAdLookDown = tvAdLookDown;
    this.tvAdLookNum = tvAdLookNum;
    this.tvAdLookTitle = tvAdLookTitle;
    this.tvCollect = tvCollect;
    this.tvLabel = tvLabel;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLikes = tvLikes;
    this.tvShare = tvShare;
    this.tvSpeedTop = tvSpeedTop;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object as getRoot but typed as RelativeLayout, so callers can use
   * RelativeLayout methods without casting.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * Satisfies ViewBinding with the root itself; bind already cast it to RelativeLayout, so
   * widening it to View loses nothing.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a container;
   * the caller adds it somewhere later.
   */
  @NonNull
  public static ItemHomeCacheSinglePlayerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets a parent supply layout params during inflation while deciding separately whether to add
   * the root; when attachToParent is true, parent must be non-null, since addView is then called
   * on it.
   */
  @NonNull
  public static ItemHomeCacheSinglePlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so LayoutInflater returns the layout root itself rather than the
    // parent; bind needs that root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_home_cache_single_player_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing child view throws while the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Fetches each required child in field order and stops at the first absent one; only when all 34
   * are found does it cast rootView and build the binding. rootView must be a RelativeLayout, or
   * that final cast throws ClassCastException even though every child was found.
   */
  @NonNull
  public static ItemHomeCacheSinglePlayerDetailBinding bind(@NonNull View rootView) {
    // A missing child view leaves its id in "id" for the error thrown below.
    int id;
    // break missingId skips the return and falls through to the throw, so the code after this
    // block runs only when a view is missing.
    missingId: {
      // Each step sets id before its lookup, so the value left in id names the view that failed;
      // reordering these steps changes which id a layout with several missing views reports.
      id = R.id.btn_ad_prompt_buy;
      Button btnAdPromptBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnAdPromptBuy == null) {
        break missingId;
      }

      id = R.id.btn_ad_prompt_watch;
      Button btnAdPromptWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnAdPromptWatch == null) {
        break missingId;
      }

      id = R.id.btn_gold_bottom;
      Button btnGoldBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnGoldBottom == null) {
        break missingId;
      }

      id = R.id.btn_gold_top;
      Button btnGoldTop = ViewBindings.findChildViewById(rootView, id);
      if (btnGoldTop == null) {
        break missingId;
      }

      id = R.id.expandTextView1;
      ExpandableTextView1 expandableTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandableTextView == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivLikes;
      ImageView ivLikes = ViewBindings.findChildViewById(rootView, id);
      if (ivLikes == null) {
        break missingId;
      }

      id = R.id.ivMoreTop;
      ImageView ivMoreTop = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTop == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.layout_invite;
      ShapeLinearLayout layoutInvite = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvite == null) {
        break missingId;
      }

      id = R.id.ll_ad_lock;
      LinearLayout llAdLock = ViewBindings.findChildViewById(rootView, id);
      if (llAdLock == null) {
        break missingId;
      }

      id = R.id.ll_ad_prompt;
      LinearLayout llAdPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llAdPrompt == null) {
        break missingId;
      }

      id = R.id.llBottomInfo;
      LinearLayout llBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBottomInfo == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_lock;
      LinearLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llSpeedTop;
      LinearLayout llSpeedTop = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedTop == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // Looked up as a RelativeLayout, unlike the LinearLayout panels around it, so the layout
      // must use that class at R.id.rlSpeed.
      id = R.id.rlSpeed;
      RelativeLayout rlSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeed == null) {
        break missingId;
      }

      id = R.id.topRightPanel;
      LinearLayout topRightPanel = ViewBindings.findChildViewById(rootView, id);
      if (topRightPanel == null) {
        break missingId;
      }

      id = R.id.tv_ad_look_down;
      AdCountdownView tvAdLookDown = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLookDown == null) {
        break missingId;
      }

      id = R.id.tv_ad_look_num;
      TextView tvAdLookNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLookNum == null) {
        break missingId;
      }

      id = R.id.tv_ad_look_title;
      TextView tvAdLookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLookTitle == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSpeedTop;
      TextView tvSpeedTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded; the cast of rootView is the last check and is
      // made after every child was found.
      return new ItemHomeCacheSinglePlayerDetailBinding((RelativeLayout) rootView, btnAdPromptBuy,
          btnAdPromptWatch, btnGoldBottom, btnGoldTop, expandableTextView, ivCollect, ivDownload,
          ivLikes, ivMoreTop, ivPlayPause, ivShare, ivThumbnail, layoutInvite, llAdLock, llAdPrompt,
          llBottomInfo, llDownload, llLock, llShare, llSpeedTop, rightPanel, rlSpeed, topRightPanel,
          tvAdLookDown, tvAdLookNum, tvAdLookTitle, tvCollect, tvLabel, tvLabel1, tvLabel2, tvLikes,
          tvShare, tvSpeedTop, tvTitle);
    }
    // getResourceName turns the int id into a readable package:type/entry name; for example, a
    // missing title view yields a name ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException and not caught here, so callers see a missing view as a
    // null-check failure carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
