/*
 * Builds a two-choice ad endcard from a list of campaigns and renders dynamic ad templates by
 * inflating a named layout, styling it and binding campaign data into it, then reporting the
 * result to a listener. The constructor takes orientation and ad type from the first campaign,
 * picks the portrait or landscape layout, packs everything into a TemplateConfig and TemplateData,
 * and always hands that to the static render method. render first validates the data, then makes
 * two passes over the same templateType: one applies colours, backgrounds and margins, the other
 * fills texts and images, wires click listeners and countdowns, and collects click views. Each
 * path ends either in RenderResultHandler.onRendered with the root view or in
 * listener.onRenderFailed with a numeric code.
 */
package com.belrenor.nativead;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrenor.adapter.OrderListAdapter;
import com.belrenor.callback.TemplateRenderCallback;
import com.belrenor.campaign.Campaign;
import com.belrenor.campaign.EndcardSetting;
import com.belrenor.campaign.LinkInfo;
import com.belrenor.core.SdkCore;
import com.belrenor.drawable.GradientBackground;
import com.belrenor.dyn.BottomItemClickListener;
import com.belrenor.dyn.CloseClickListener;
import com.belrenor.dyn.CountdownClickListener;
import com.belrenor.dyn.CountdownTickListener;
import com.belrenor.dyn.DynamicViewHelper;
import com.belrenor.dyn.GridItemClickListener;
import com.belrenor.dyn.ImageLoadCallback;
import com.belrenor.dyn.ListItemClickListener;
import com.belrenor.dyn.TopItemClickListener;
import com.belrenor.dyn.ViewStyleHelper;
import com.belrenor.expressad.video.dynview.widget.ATRotationView;
import com.belrenor.expressad.video.dynview.widget.AnyThinkImageView;
import com.belrenor.expressad.video.dynview.widget.AnyThinkLevelLayoutView;
import com.belrenor.expressad.video.dynview.widget.AnyThinkTextView;
import com.belrenor.expressad.video.module.AnythinkClickCTAView;
import com.belrenor.expressad.videocommon.view.RoundImageView;
import com.belrenor.image.ImageLoader;
import com.belrenor.listener.RenderListener;
import com.belrenor.manager.RenderTracker;
import com.belrenor.manager.TemplateManager;
import com.belrenor.render.TemplateConfig;
import com.belrenor.render.TemplateData;
import com.belrenor.screen.NotchInsets;
import com.belrenor.timer.CountdownController;
import com.belrenor.timer.TickingCountDownTimer;
import com.belrenor.util.ResourceUtil;
import com.belrenor.util.UrlUtil;
import com.belrenor.util.ViewUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 本地类，处理各种原生广告形式的渲染
 */
public final class NativeAdRenderer {

    /**
     * 构造函数
     */
    public NativeAdRenderer(Context context, List<Campaign> ads,
                            TemplateRenderCallback listener,
                            HashMap<String, Boolean> paramMap) {
        // Stays null when ads is null or when any step below throws, so render then reports
        // failure code 1 instead of rendering.
        TemplateData renderRes = null;
        try {
            if (ads != null) {
                // Screen size comes from the context held by SdkCore, not from the caller's
                // context, and is stored as the template's viewWidth and viewHeight.
                float width = ViewUtil.getScreenWidth(SdkCore.getInstance().context);
                float height = ViewUtil.getScreenHeight(SdkCore.getInstance().context);

                List<String> downloadUrls = new ArrayList<>();
                // Defaults used when the list is empty or its first element is null: portrait
                // orientation (1) and ad type 0.
                int screen = 1;
                int endcardTrigger = 0;
                int parseType = 0;
                // Only the first campaign decides orientation and ad type; later campaigns are
                // only carried along in config.ads.
                if (ads != null && ads.size() > 0 && ads.get(0) != null) {

                    EndcardSetting endCard = ads.get(0).endcardSetting;

                    if (endCard != null) {
                        screen = endCard.orientation;
                    }
                    // The first campaign's adType becomes config.adType, which render reads as
                    // data.adType to choose colours and click regions.
                    endcardTrigger = ads.get(0).adType;

                    parseType = ads.get(0).format;

                }

                String templateName;

                // Orientation 2 selects the landscape layout and 1 the portrait layout; any other
                // value, such as 0, follows the context's current configuration and rewrites
                // screen, so config.orientation is always 1 or 2 after this switch.
                switch (screen) {
                    case 2:
                        //横屏落地页样式
                        templateName = "sdm_same_choice_one_layout_landscape";
                        break;
                    case 1:
                        //竖屏落地页样式
                        templateName = "sdm_same_choice_one_layout_portrait";
                        break;
                    default:
                        // 默认样式
                        if (context.getResources().getConfiguration().orientation
                                == Configuration.ORIENTATION_LANDSCAPE) {
                            //横屏
                            templateName = "sdm_same_choice_one_layout_landscape";
                            // screen is rewritten here so that render later sees the orientation
                            // actually chosen rather than the unset value.
                            screen = 2;
                        } else {
                            //竖屏
                            templateName = "sdm_same_choice_one_layout_portrait";
                            screen = 1;
                        }
                        break;
                }

                // templateType is fixed at 1, so objects built by this constructor always take
                // render's two-item template path.
                TemplateConfig config = new TemplateConfig();
                // The application context is stored instead of the context that was passed in;
                // render inflates the layout and resolves ids through data.context.
                config.context = context.getApplicationContext();
                config.layoutName = templateName;
                config.templateType = 1;
                config.viewHeight = height;
                config.viewWidth = width;
                config.ads = ads;
                config.orientation = screen;
                config.adType = endcardTrigger;
                // render reads from this TemplateData the context, layoutName, templateType,
                // orientation, adType, ads, viewWidth, viewHeight and, in some paths, hostView and
                // fullScreen.
                renderRes = new TemplateData(config);
            }
        } catch (Exception e) {
            // The exception message is read and dropped; the only visible outcome of a failure
            // here is the code 1 failure callback from render because renderRes is still null.
            e.getMessage();
        }
        // Called whether or not building succeeded; render itself turns a null TemplateData into a
        // failure callback.
        render(renderRes, listener, paramMap);
    }


    /**
     * 渲染 动态模板
     */
    public static void render(TemplateData data, RenderListener listener, HashMap paramMap) {
        // Checks run in a fixed order, so a null data yields code 1, a missing context code 2 and
        // an empty layout name code 3; later paths use code 4 for missing campaigns, code 6 for a
        // null view in the two-item template and code 1 for exceptions caught in the banner and
        // order-list templates.
        if (data == null) {
            listener.onRenderFailed(1);
        } else if (data.context == null) {
            listener.onRenderFailed(2);
        } else if (TextUtils.isEmpty(data.layoutName)) {
            listener.onRenderFailed(3);
        } else {
            // The layout id is looked up by name, and the view is inflated without a parent, so
            // its root has no layout params until a branch below sets them.
            int layoutResourceId = ResourceUtil.getId(data.context, data.layoutName, "layout");
            View view = LayoutInflater.from(data.context).inflate(layoutResourceId, null);
            // 确保模板管理器单例已创建
            if (TemplateManager.instance == null) {
                // The second null check inside the lock keeps two threads that both passed the
                // first check from each creating a TemplateManager.
                synchronized (TemplateManager.class) {
                    if (TemplateManager.instance == null) {
                        TemplateManager.instance = new TemplateManager();
                    }
                }
            }
            // This first pass only styles the view; types 1 and 4 are delegated to
            // ViewStyleHelper, types 2 and 3 are styled inline, and any other type is left
            // unchanged before the binding pass below.
            switch (data.templateType) {
                case 1:
                    ViewStyleHelper.applyBasicStyle(view);
                    break;
                case 2: {
                    Context context;
                    // If inflation gave no view, the context stays null and every styling step of
                    // this template is skipped.
                    if (view != null) {
                        context = view.getContext();
                    } else {
                        context = null;
                    }
                    if (context != null) {
                        // Ids here are resolved with SdkCore's context, while drawables below are
                        // resolved with the view's own context.
                        TextView tvcount = (TextView) view.findViewById
                                (ResourceUtil.getId(SdkCore.getInstance()
                                                .context, "sdm_tv_count",
                                        "id"));
                        TextView tvclick = (TextView) view.findViewById
                                (ResourceUtil.getId(SdkCore.getInstance()
                                                .context, "sdm_reward_click_tv",
                                        "id"));
                        if (tvcount != null) {

                            // The countdown label gets a progress-shaped background, white text
                            // and an 11sp size.
                            tvcount.setBackgroundResource(ResourceUtil.getId(context, "sdm_reward_shape_progress",
                                    "drawable"));
                            tvcount.setTextColor(Color.parseColor("#FFFFFF"));
                            tvcount.setTextSize(11);

                        }

                        if (tvclick != null) {

                            tvclick.setTextSize(20);

                            // Only the custom text view type can hold the CTA animator; a plain
                            // TextView just keeps the larger text size.
                            if (tvclick instanceof AnyThinkTextView) {
                                ObjectAnimator rotateAnimator = AnimatorHelper.createCtaAnimator(tvclick);
                                ((AnyThinkTextView) tvclick).setObjectAnimator(rotateAnimator);
                            }

                        }

                        // 按广告类型选择按钮配色
                        String fontColor = "#FF000000";
                        String bgcolor;
                        String bgcolorEnd;
                        String enStrokeStr;
                        float strokeWidth;
                        float corner;
                        // Colours are chosen by data.adType; for example adType 302 gives a blue
                        // gradient from #2196F3 to #03A9F4 with white text, stroke width 1 and
                        // corner 10, while an unlisted type such as 0 falls to the last branch.
                        int unitType = data.adType;
                        if (unitType == 302) {
                            bgcolor = "#2196F3";
                            bgcolorEnd = "#03A9F4";
                            fontColor = "#FFFFFF";
                            enStrokeStr = "#402196F3";
                            strokeWidth = 1f;
                            corner = 10f;
                        } else if (unitType == 802) {
                            bgcolor = "#FFFFFF";
                            bgcolorEnd = "#FFFFFF";
                            fontColor = "#FF000000";
                            enStrokeStr = "#40000000";
                            strokeWidth = 0.5f;
                            corner = 25f;
                        } else if (unitType == 5002010) {
                            bgcolor = "#8FC31F";
                            bgcolorEnd = "#8FC31F";
                            fontColor = "#FFFFFF";
                            enStrokeStr = "#8FC31F";
                            strokeWidth = 1f;
                            corner = 10f;
                        } else {
                            // The default branch keeps fontColor at its initial black and uses a
                            // green gradient from #8FC31F to #CAEF79 with corner 5.
                            bgcolor = "#8FC31F";
                            bgcolorEnd = "#CAEF79";
                            enStrokeStr = "#CAEF79";
                            corner = 5f;
                            strokeWidth = 1f;
                        }

                        // The colours are worked out even when there is no click view but are only
                        // applied to one that exists.
                        if (tvclick != null) {
                            tvclick.setTextColor(Color.parseColor(fontColor));
                            GradientBackground.apply(tvclick, strokeWidth, corner, enStrokeStr, new String[]{bgcolor, bgcolorEnd}, GradientDrawable.Orientation.LEFT_RIGHT);
                        }

                        // The host view must already carry RelativeLayout.LayoutParams, since they
                        // are cast and their margins all reset to zero before being set back.
                        if (data.hostView != null) {
                            RelativeLayout.LayoutParams parentParams = (RelativeLayout.LayoutParams) data.hostView.getLayoutParams();
                            parentParams.setMargins(0, 0, 0, 0);
                            data.hostView.setLayoutParams(parentParams);
                        }

                        // 绘制top control
                        RelativeLayout topControl = (RelativeLayout) view.findViewById
                                (ResourceUtil.getId(SdkCore.getInstance().context, "sdm_top_control", "id"));

                        // The fade-in runs only when at least one NotchInsets side is non-zero;
                        // with all four at zero the top control keeps its layout visibility and
                        // gets no animation.
                        if (topControl != null) {
                            if (NotchInsets.left != 0 || NotchInsets.top != 0
                                    || NotchInsets.right != 0 || NotchInsets.bottom != 0) {
                                // Hiding the control first and then starting a 200 ms alpha
                                // animation from 0 to 1 makes it fade in rather than appear at
                                // once.
                                topControl.setVisibility(View.INVISIBLE);
                                Animation animation = new AlphaAnimation(0f, 1f);
                                //设置时间长度
                                animation.setDuration(200);
                                //执行这一补间动画
                                topControl.startAnimation(animation);
                                // Visibility is restored right after the animation starts, so the
                                // control is drawn through the animation's alpha values.
                                topControl.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                    break;
                }
                case 3: {
                    if (view != null) {
                        // All endcard styling is skipped when there is no inflated view or no
                        // context.
                        Context endcardContext = view.getContext();
                        if (endcardContext != null) {
                            int genGap;
                            // Portrait (1) sets a rounded background drawable, black title and
                            // description text and a 2dp gap; any other orientation uses a 10dp
                            // gap and lowers the layout's own background to alpha 100 of 255, so
                            // that background must exist.
                            if (data.orientation == 1) {
                                int bgId = ResourceUtil.getId(endcardContext, "sdm_reward_shape_choice_rl", "drawable");
                                view.setBackgroundDrawable(endcardContext.getResources().getDrawable(bgId));
                                TextView titleView = (TextView) view.findViewById(
                                        ResourceUtil.getId(SdkCore.getInstance().context, "sdm_tv_title", "id"));
                                if (titleView != null) {
                                    titleView.setTextColor(Color.parseColor("#FF000000"));
                                }
                                TextView descView = (TextView) view.findViewById(
                                        ResourceUtil.getId(SdkCore.getInstance().context, "sdm_tv_desc", "id"));
                                if (descView != null) {
                                    descView.setTextColor(Color.parseColor("#FF000000"));
                                }
                                genGap = ViewUtil.dip2px(endcardContext, 2);
                            } else {
                                genGap = ViewUtil.dip2px(endcardContext, 10);
                                view.getBackground().setAlpha(100);
                            }
                            // The 8dp bottom margin and the gap are only used when the root gets
                            // new layout params below.
                            int marginBottom = ViewUtil.dip2px(endcardContext, 8);

                            // install-bt
                            View install_bt = view.findViewById(
                                    ResourceUtil.getId(SdkCore.getInstance().context, "sdm_tv_install", "id"));

                            if (install_bt != null) {
                                // The animator is built from the install button but given to the
                                // host view, and only when the host is the click-CTA view type;
                                // instanceof also rules out a null host.
                                if (data.hostView != null && data.hostView instanceof AnythinkClickCTAView) {
                                    ObjectAnimator rotateAnimator = AnimatorHelper.createCtaAnimator(install_bt);
                                    ((AnythinkClickCTAView) data.hostView).setObjectAnimator(rotateAnimator);
                                }

                                if (install_bt instanceof TextView) {
                                    TextView textbth = (TextView) install_bt;

                                    textbth.setTextColor(Color.parseColor("#FFFFFF"));
                                    textbth.setTextSize(15);
                                    // The install button uses the same green left-to-right
                                    // gradient as the default button style of the reward template.
                                    GradientBackground.apply(textbth, 1f, 5f, "#CAEF79", new String[]{"#8FC31F", "#CAEF79"}, GradientDrawable.Orientation.LEFT_RIGHT);

                                }
                            }

                            // Because inflation used no parent, params are normally null here; the
                            // root then gets wrap-content width, a fixed 60dp height, the gap on
                            // the left, top and right, and 8dp at the bottom, for example 2dp,
                            // 2dp, 2dp and 8dp in portrait.
                            if (view.getLayoutParams() == null) {
                                RelativeLayout.LayoutParams parlp = new RelativeLayout.LayoutParams(-2, -2);
                                parlp.setMargins(genGap, genGap, genGap, marginBottom);
                                parlp.height = ViewUtil.dip2px(endcardContext, 60);
                                view.setLayoutParams(parlp);
                            }
                        }
                    }
                    break;
                }
                // The data-style template is styled by ViewStyleHelper from both the view and the
                // template data.
                case 4:
                    ViewStyleHelper.applyDataStyle(view, data);
                    break;
                default:
                    break;
            }

            // The tracker is a shared singleton; only the two-item template writes to it, by
            // storing its helper's click data.
            RenderTracker tracker = RenderTracker.getInstance();
            // The handler wraps the listener; success paths call onRendered with the root view and
            // null, an empty list or the collected click views, while failures call the listener
            // directly or through resultHandler.listener.
            RenderResultHandler resultHandler = new RenderResultHandler(listener);
            switch (data.templateType) {
                // Two-item template: needs at least two campaigns, puts index 0 in the top slot
                // and index 1 in the bottom slot, and ignores any further campaigns.
                case 1: {
                    DynamicViewHelper endcard_dyHelper = new DynamicViewHelper();
                    // eventMap is created only if the new helper did not already set one up.
                    if (endcard_dyHelper.eventMap == null) {
                        endcard_dyHelper.eventMap = new HashMap<>();
                    }
                    List endcard_dg = data.ads;

                    // A null inflated view reports code 6 here, the only place that code is used.
                    if (view == null) {
                        listener.onRenderFailed(6);
                    } else {
                        Context endcardContext = view.getContext();
                        if (endcardContext == null) {
                            listener.onRenderFailed(2);
                        } else {

                            Campaign topAd = null;
                            Campaign bottomAd = null;

                            // A list of zero or one campaigns, or a null element in either slot,
                            // leaves a slot null and leads to code 4.
                            if (endcard_dg != null && endcard_dg.size() > 1) {
                                topAd = (Campaign) endcard_dg.get(0);
                                bottomAd = (Campaign) endcard_dg.get(1);
                            }

                            if (topAd == null) {
                                listener.onRenderFailed(4);
                            } else if (bottomAd == null) {
                                listener.onRenderFailed(4);
                            } else {

                                // Each view is found by name through DynamicViewHelper.getId and
                                // may be missing from the layout, so every use below is guarded by
                                // a null check.
                                RelativeLayout topLayout = (RelativeLayout) view.findViewById(DynamicViewHelper.getId("sdm_top_item_rl"));
                                AnyThinkImageView topImage = (AnyThinkImageView) view.findViewById(DynamicViewHelper.getId("sdm_top_iv"));
                                ATRotationView topRotationView = (ATRotationView) view.findViewById(DynamicViewHelper.getId("sdm_top_ration"));
                                RoundImageView topIcon = (RoundImageView) view.findViewById(DynamicViewHelper.getId("sdm_top_icon_iv"));
                                TextView topTitle = (TextView) view.findViewById(DynamicViewHelper.getId("sdm_top_title_tv"));
                                RelativeLayout bottomLayout = (RelativeLayout) view.findViewById(DynamicViewHelper.getId("sdm_bottom_item_rl"));
                                ATRotationView bottomRotationView = (ATRotationView) view.findViewById(DynamicViewHelper.getId("sdm_bottom_ration"));
                                AnyThinkImageView bottomImage = (AnyThinkImageView) view.findViewById(DynamicViewHelper.getId("sdm_bottom_iv"));
                                RoundImageView bottomIcon = (RoundImageView) view.findViewById(DynamicViewHelper.getId("sdm_bottom_icon_iv"));
                                TextView bottomTitle = (TextView) view.findViewById(DynamicViewHelper.getId("sdm_bottom_title_tv"));
                                ImageView reward_choice_one_like_iv = (ImageView) view.findViewById(DynamicViewHelper.getId("sdm_reward_choice_one_like_iv"));

                                if (topLayout != null) {
                                    // The click listener gets the helper, the parameter map and
                                    // the whole campaign list, not just the top campaign.
                                    topLayout.setOnClickListener(new TopItemClickListener(endcard_dyHelper, paramMap, endcard_dg));
                                }
                                if (topImage != null) {
                                    topImage.setCustomBorder(20, 20, 0, 0, 10, 0xff000000);

                                    //设置image的时候需要保存
                                    endcard_dyHelper.loadImage(topAd.imageUrl, topImage, data, view);

                                    // Rotation is only configured when the top image view exists,
                                    // because this block is nested inside that check.
                                    if (topRotationView != null) {
                                        // Three outcomes: rotation enabled with an icon URL adds a
                                        // 200dp-high centre-cropped image to the rotation view,
                                        // loads the icon into it and sets ratios 0.45 and 0.9 with
                                        // autoscroll; rotation enabled without an icon, or
                                        // disabled, sets both ratios to 1 with no autoscroll.
                                        if (topAd.rotationEnabled) {
                                            if (!TextUtils.isEmpty(topAd.iconUrl)) {
                                                ImageView gifIconView = new ImageView(data.context);
                                                FrameLayout.LayoutParams gifIconViewLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.dip2px(data.context, 200));
                                                gifIconView.setLayoutParams(gifIconViewLp);
                                                gifIconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                // The extra image view is added to the freshly
                                                // inflated rotation view before its icon has loaded,
                                                // so it shows empty until the load completes.
                                                topRotationView.addView(gifIconView);


                                                String iconImgUrl = topAd.iconUrl;
                                                if (!TextUtils.isEmpty(iconImgUrl)) {
                                                    // The icon load uses the same helper and the same -1
                                                    // argument as the other icon loads in this template.
                                                    ImageLoader.getInstance(gifIconView.getContext())
                                                            .load(iconImgUrl, new ImageLoadCallback(endcard_dyHelper,
                                                                    -1, gifIconView));
                                                }
                                                topRotationView.setWidthRatio(0.45f);
                                                topRotationView.setHeightRatio(0.9f);
                                                topRotationView.setAutoscroll(true);
                                            } else {
                                                topRotationView.setWidthRatio(1f);
                                                topRotationView.setHeightRatio(1f);
                                                topRotationView.setAutoscroll(false);
                                            }
                                        } else {
                                            topRotationView.setWidthRatio(1f);
                                            topRotationView.setHeightRatio(1f);
                                            topRotationView.setAutoscroll(false);
                                        }
                                    }
                                }

                                // The same top icon id is looked up again here; its type is set to
                                // 0 and the campaign icon is loaded only when the URL is
                                // non-empty.
                                RoundImageView riv_top_icon_iv = (RoundImageView) view.findViewById(DynamicViewHelper.getId("sdm_top_icon_iv"));
                                if (riv_top_icon_iv != null) {
                                    riv_top_icon_iv.setType(0);
                                    String icon = topAd.iconUrl;
                                    if (!TextUtils.isEmpty(icon)) {
                                        String iconImgUrl = icon;
                                        if (!TextUtils.isEmpty(iconImgUrl)) {
                                            ImageLoader.getInstance(riv_top_icon_iv.getContext())
                                                    .load(iconImgUrl, new ImageLoadCallback(endcard_dyHelper,
                                                            -1, riv_top_icon_iv));
                                        }
                                    }
                                }

                                // An empty top title hides its text view, while the bottom title
                                // below is set without that check and stays visible even when
                                // empty.
                                if (topTitle != null) {
                                    if (!TextUtils.isEmpty(topAd.title)) {
                                        topTitle.setText(topAd.title);
                                    } else {
                                        topTitle.setVisibility(View.GONE);
                                    }
                                }


                                if (bottomLayout != null) {
                                    //设置整体item容器的点击范围
                                    bottomLayout.setOnClickListener(new BottomItemClickListener(endcard_dyHelper, paramMap, endcard_dg));
                                }

                                // The bottom slot repeats the top slot's image, rotation and icon
                                // handling with the second campaign.
                                if (bottomImage != null) {
                                    bottomImage.setCustomBorder(20, 20, 0, 0, 10, 0xff000000);

                                    //设置image的时候需要保存
                                    endcard_dyHelper.loadImage(bottomAd.imageUrl, bottomImage, data, view);

                                    if (bottomRotationView != null) {
                                        if (bottomAd.rotationEnabled) {
                                            if (!TextUtils.isEmpty(bottomAd.iconUrl)) {
                                                ImageView gifIconView = new ImageView(data.context);
                                                FrameLayout.LayoutParams gifIconViewLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtil.dip2px(data.context, 200));
                                                gifIconView.setLayoutParams(gifIconViewLp);
                                                gifIconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                bottomRotationView.addView(gifIconView);


                                                String iconImgUrl = bottomAd.iconUrl;
                                                if (!TextUtils.isEmpty(iconImgUrl)) {
                                                    ImageLoader.getInstance(gifIconView.getContext())
                                                            .load(iconImgUrl, new ImageLoadCallback(endcard_dyHelper,
                                                                    -1, gifIconView));
                                                }
                                                bottomRotationView.setWidthRatio(0.45f);
                                                bottomRotationView.setHeightRatio(0.9f);
                                                bottomRotationView.setAutoscroll(true);
                                            } else {
                                                bottomRotationView.setWidthRatio(1f);
                                                bottomRotationView.setHeightRatio(1f);
                                                bottomRotationView.setAutoscroll(false);
                                            }
                                        } else {
                                            bottomRotationView.setWidthRatio(1f);
                                            bottomRotationView.setHeightRatio(1f);
                                            bottomRotationView.setAutoscroll(false);
                                        }
                                    }
                                }

                                if (bottomIcon != null) {
                                    bottomIcon.setType(0);
                                    String icon = bottomAd.iconUrl;
                                    if (!TextUtils.isEmpty(icon)) {
                                        String iconImgUrl = icon;
                                        if (!TextUtils.isEmpty(iconImgUrl)) {
                                            ImageLoader.getInstance(bottomIcon.getContext())
                                                    .load(iconImgUrl, new ImageLoadCallback(endcard_dyHelper,
                                                            -1, bottomIcon));
                                        }
                                    }
                                }

                                if (bottomTitle != null) {
                                    bottomTitle.setText(bottomAd.title);
                                }

                                /**
                                 * 添加倒计时
                                 */
                                String endCardUrl = topAd.endcardUrl;
                                // Orientation decides below whether the countdown label needs
                                // extra right margin for the status bar in landscape.
                                int screenOrientation = data.orientation;
                                // The countdown length in seconds is read from the "cltp"
                                // parameter of the top campaign's endcard URL.
                                String clkTime = UrlUtil.getParam(endCardUrl, "cltp");
                                String countdownTime = UrlUtil.getParam(endCardUrl, "xt");


                                long delaySecond = 0;

                                // A non-numeric value makes Long.parseLong throw
                                // NumberFormatException, which this path does not catch; a missing
                                // or empty value leaves the delay at 0.
                                if (!TextUtils.isEmpty(clkTime)) {
                                    delaySecond = Long.parseLong(clkTime);
                                }


                                // A delay of 0 skips the whole block, so neither the countdown
                                // label nor the link icon below is set up; for example "cltp=5"
                                // enables both and counts down five seconds.
                                if (delaySecond != 0) {
                                    if (paramMap.containsKey("is_dy_success")) {
                                        boolean isDymamicSuccess = (Boolean) paramMap.get("is_dy_success");
                                    }
                                    TextView sdm_choice_one_countdown_tv = (TextView) view.findViewById(DynamicViewHelper.getId("sdm_choice_one_countdown_tv"));
                                    if (sdm_choice_one_countdown_tv != null) {
                                        sdm_choice_one_countdown_tv.setTextSize(11);
                                        sdm_choice_one_countdown_tv.setTextColor(Color.parseColor("#FFFFFFFF"));
                                        // The countdown label gets a translucent black rounded
                                        // background: 12dp corners and a 1dp stroke, both in
                                        // #60000000.
                                        GradientDrawable gradientDrawable = new GradientDrawable();
                                        gradientDrawable.setColor(Color.parseColor("#60000000"));
                                        gradientDrawable.setCornerRadius(ViewUtil.dip2px(sdm_choice_one_countdown_tv.getContext(), 12));
                                        gradientDrawable.setStroke(ViewUtil.dip2px(sdm_choice_one_countdown_tv.getContext(), 1), Color.parseColor("#60000000"));
                                        sdm_choice_one_countdown_tv.setBackgroundDrawable(gradientDrawable);

                                        /**
                                         * 横屏状态下手动处理刘海屏
                                         */
                                        if (screenOrientation == 2) {
                                            // The label must sit in a FrameLayout, because its
                                            // layout params are cast to FrameLayout.LayoutParams.
                                            ViewGroup.MarginLayoutParams p = (FrameLayout.LayoutParams) sdm_choice_one_countdown_tv.getLayoutParams();
                                            if (p != null) {
                                                int notch = 0;
                                                try {
                                                    // The status bar height is read through reflection
                                                    // on the platform's internal dimension class; any
                                                    // failure along the way sets notch to 0.
                                                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                                                    Object obj = c.newInstance();
                                                    Field field = c.getField("status_bar_height");
                                                    int x = Integer.parseInt(field.get(obj).toString());
                                                    notch = endcardContext.getResources().getDimensionPixelSize(x);
                                                } catch (Exception e1) {
                                                    e1.printStackTrace();
                                                    notch = 0;
                                                }
                                                int dp10 = ViewUtil.dip2px(endcardContext, 10);
                                                int top = dp10;
                                                int left = dp10;
                                                int bottom = dp10;

                                                // Left, top and bottom margins are 10dp and the
                                                // right margin equals the status bar height, for
                                                // example 72 px, or 0 when the lookup failed.
                                                p.setMargins(left, top, notch, bottom);
                                            }

                                        }

                                        // The label is made visible and clickable; its click
                                        // listener and tick listener share the same helper and
                                        // parameter map.
                                        sdm_choice_one_countdown_tv.setVisibility(View.VISIBLE);
                                        sdm_choice_one_countdown_tv.setOnClickListener(new CountdownClickListener(endcard_dyHelper, paramMap));


                                        CountdownTickListener tickListener = new CountdownTickListener(endcard_dyHelper, sdm_choice_one_countdown_tv, paramMap);

                                        // Storing the tick listener and, below, the controller on
                                        // the helper keeps them reachable from the other objects
                                        // built with this helper.
                                        endcard_dyHelper.countdownListener = tickListener;

                                        long countDownTime = delaySecond;
                                        CountdownController countDownTimer = new CountdownController();
                                        // Total time is the delay in seconds times 1000, so a
                                        // 5-second delay gives 5000 ms with ticks every 1000 ms.
                                        countDownTimer.totalMillis = countDownTime * 1000L;
                                        countDownTimer.intervalMillis = 1000L;
                                        countDownTimer.tickListener = tickListener;
                                        endcard_dyHelper.countDownTimer = countDownTimer;
                                        // The controller is new, so its timer field starts empty
                                        // and a fresh TickingCountDownTimer is built below.
                                        CountDownTimer runningTimer = countDownTimer.timer;
                                        if (runningTimer == null) {
                                            if (runningTimer != null) {
                                                runningTimer.cancel();
                                                countDownTimer.timer = null;
                                            }
                                            // A non-positive interval would be replaced by one
                                            // longer than the whole countdown, for example 6000 ms
                                            // for a 5000 ms total.
                                            if (countDownTimer.intervalMillis <= 0L) {
                                                countDownTimer.intervalMillis = countDownTimer.totalMillis + 1000L;
                                            }
                                            TickingCountDownTimer timer = new TickingCountDownTimer(countDownTimer.totalMillis, countDownTimer.intervalMillis);
                                            // The new timer gets the same tick listener as the
                                            // controller, so ticks reach the countdown label's
                                            // listener.
                                            timer.listener = countDownTimer.tickListener;
                                            countDownTimer.timer = timer;
                                        }
                                        // Starting the timer begins the countdown as soon as
                                        // rendering reaches this point, before the result is
                                        // reported.
                                        countDownTimer.timer.start();
                                    }

                                    ImageView iv_link = (ImageView) view.findViewById(DynamicViewHelper.getId("sdm_iv_link"));
                                    // The top campaign's link text is cleared before the link icon
                                    // is bound from that campaign.
                                    LinkInfo clc = topAd.linkInfo;
                                    if (clc != null) {
                                        clc.text = ("");
                                    }
                                    if (iv_link != null) {
                                        // The link icon is bound from the top campaign with the
                                        // root view's context.
                                        ViewUtil.bindLinkIcon(iv_link, topAd, view.getContext(), true);
                                    }
                                }
                                // Success is reported with no click views once both campaigns are
                                // present, whether or not a countdown was added.
                                resultHandler.onRendered(view, null);
                            }
                        }
                    }
                    // The helper's click data is copied to the tracker on every path through this
                    // template, including the failure paths.
                    tracker.clickData = endcard_dyHelper.clickData;
                    break;
                }
                // Reward template: binds only the first campaign into icon, title, description,
                // stars and button, then chooses which views count as clickable by ad type.
                case 2: {
                    DynamicViewHelper rewardDynHelper = new DynamicViewHelper();
                    boolean isSuccessDYRender = false;
                    if (paramMap.containsKey("is_dy_success")) {
                        isSuccessDYRender = (Boolean) paramMap.get("is_dy_success");
                    }

                    int adType = 0;

                    //图标
                    ImageView ivIcon = (ImageView) view.findViewById(
                            DynamicViewHelper.getId("sdm_reward_icon_riv"));
                    //标题
                    TextView tvTitle = (TextView) view.findViewById(
                            DynamicViewHelper.getId("sdm_reward_title_tv"));
                    //星级
                    LinearLayout llStars = (LinearLayout) view.findViewById(
                            DynamicViewHelper.getId("sdm_reward_stars_mllv"));
                    //点击按钮
                    TextView tvClick = (TextView) view.findViewById(
                            DynamicViewHelper.getId("sdm_reward_click_tv"));


                    //适用于视频
                    ImageView ivVideo = (ImageView) view.findViewById(
                            DynamicViewHelper.getId("sdm_videoview_bg"));

                    TextView tvDesc = (TextView) view.findViewById(
                            DynamicViewHelper.getId("sdm_reward_desc_tv"));

                    RelativeLayout rlBottom = (RelativeLayout) view.findViewById(
                            DynamicViewHelper.getId("sdm_reward_bottom_layout"));

                    //可点击集合
                    List<View> clickViews = new ArrayList<>();

                    List dg = data.ads;
                    // A null or empty list and a null first campaign both report code 4.
                    if (dg != null && dg.size() > 0) {
                        Campaign ad = (Campaign) dg.get(0);
                        if (ad == null) {
                            listener.onRenderFailed(4);
                        } else {

                            // The icon view must be a RoundImageView, since it is cast before its
                            // border radius is set to 10.
                            if (ivIcon != null) {
                                //icon类型
                                ((RoundImageView) ivIcon).setBorderRadius(10);

                                //icon图片
                                String iconUrl = ad.iconUrl;

                                if (!TextUtils.isEmpty(iconUrl)) {

                                    String iconImgUrl = iconUrl;
                                    if (!TextUtils.isEmpty(iconImgUrl)) {
                                        ImageLoader.getInstance(ivIcon.getContext())
                                                .load(iconImgUrl, new ImageLoadCallback(rewardDynHelper,
                                                        -1, ivIcon));
                                    }
                                }
                            }

                            //标题
                            if (tvTitle != null) {
                                tvTitle.setText(ad.title);
                            }

                            if (tvDesc != null) {
                                tvDesc.setText(ad.description);
                            }


                            //星级
                            if (llStars != null) {
                                // A rating of zero or less is shown as 5.0, so a campaign with no
                                // rating still shows full stars; the stars view must be the level
                                // layout type.
                                double rating = ad.rating;
                                if (rating <= 0) {
                                    rating = 5.0;
                                }
                                //设置星星和评论数量
                                ((AnyThinkLevelLayoutView) llStars).setRatingAndUser
                                        (rating, ad.ratingCount);
                            }

                            //点击
                            if (tvClick != null) {
                                tvClick
                                        .setText(ad.ctaText);
                            }


                            // Click regions by ad type: 102, 202 and 302 use the button; 5002010
                            // the bottom layout or icon and button; 904 the root only in full
                            // screen; 902 the root; 802 icon and button; any other type none.
                            adType = data.adType;

                            switch (adType) {
                                case 102:
                                case 202:
                                case 302:

                                    //只添加点击按钮点击范围
                                    if (tvClick != null) {
                                        clickViews.add(tvClick);
                                    }

                                    break;

                                case 5002010: {
                                    // 全屏模式下底部view存在且可见时只加入底部view,否则加入图标和按钮
                                    if (data.fullScreen && rlBottom != null && rlBottom.getVisibility() == View.VISIBLE) {
                                        clickViews.add(rlBottom);
                                    } else {
                                        if (ivIcon != null) {
                                            clickViews.add(ivIcon);
                                        }

                                        if (tvClick != null) {
                                            clickViews.add(tvClick);
                                        }
                                    }
                                }
                                break;
                                case 904:
                                    //如果是全屏模式,则顶级view需要加入整个点击热区view
                                    if (data.fullScreen) {
                                        // Outside full screen, type 904 adds nothing, so the click
                                        // list passed on is empty.
                                        clickViews.add(view);
                                    }
                                    break;
                                case 902:
                                    clickViews.add(view);
                                    break;
                                case 802:
                                    if (ivIcon != null) {
                                        clickViews.add(ivIcon);
                                    }
                                    if (tvClick != null) {
                                        clickViews.add(tvClick);
                                    }
                                    // Type 802 also loads the campaign image into the video
                                    // background view, passing adType to the callback instead of
                                    // -1.
                                    String imageUrl = ad.imageUrl;
                                    if (!TextUtils.isEmpty(imageUrl) && ivVideo != null) {
                                        ImageLoader.getInstance(ivVideo.getContext())
                                                .load(imageUrl, new ImageLoadCallback(rewardDynHelper,
                                                        adType, ivVideo));
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // The collected list, possibly empty, goes to the handler together
                            // with the root view.
                            resultHandler.onRendered(view, clickViews);

                        }
                    } else {
                        listener.onRenderFailed(4);
                    }
                    break;
                }
                // Banner template: both banner image views get a translucent light-grey background
                // and success is reported with an empty click list.
                case 4:
                    new DynamicViewHelper();
                    try {


                        ImageView ivadbannerbg = (ImageView) view.findViewById(DynamicViewHelper.getId("sdm_iv_adbanner_bg"));
                        if (ivadbannerbg != null) {
                            ivadbannerbg.setBackgroundColor(Color.parseColor("#90ECECEC"));
                        }
                        ImageView ivadbanner = (ImageView) view.findViewById(DynamicViewHelper.getId("sdm_iv_adbanner"));

                        if (ivadbanner != null) {
                            ivadbanner.setBackgroundColor(Color.parseColor("#90ECECEC"));
                        }

                        // An empty list, not null, is passed, so the handler receives no click
                        // views.
                        resultHandler.onRendered(view, new ArrayList<View>());

                    } catch (Exception e) {

                        e.getMessage();
                        // Any exception while styling the banner is reported as code 1 through the
                        // handler's listener.
                        resultHandler.listener.onRenderFailed(1);
                    }

                    break;
                // Order-list template: shows all campaigns in a vertical list in portrait or a
                // single-row grid otherwise, each item and the close button getting listeners
                // built on the same helper.
                case 5: {
                    DynamicViewHelper dyHelper = new DynamicViewHelper();
                    try {
                        if (dyHelper.eventMap == null) {
                            dyHelper.eventMap = new HashMap<>();
                        }
                        List dg = data.ads;

                        // A null inflated view makes this call throw, and the catch below turns
                        // that into code 1.
                        if (view.getContext() == null) {
                            listener.onRenderFailed(2);
                        } else {

                            boolean isSuccessDYRender = false;
                            if (paramMap.containsKey("is_dy_success")) {
                                isSuccessDYRender = (Boolean) paramMap.get("is_dy_success");
                            }
                            //绑定元素
                            ListView lvListView = (ListView) view.findViewById(DynamicViewHelper.getId("sdm_order_view_lv"));

                            GridView gv = (GridView) view.findViewById(DynamicViewHelper.getId("sdm_order_view_h_lv"));
                            ImageView ivClose = (ImageView) view.findViewById(DynamicViewHelper.getId("sdm_order_view_iv_close"));
                            //设置adapter
                            OrderListAdapter orderAdapter = new OrderListAdapter(dg);

                            // Orientation 1 fills the ListView; any other orientation fills the
                            // GridView.
                            if (data.orientation == 1) {
                                //竖屏
                                if (lvListView != null) {
                                    try {
                                        // The list fills the height with equal top and bottom
                                        // margins of (viewHeight minus 720dp) / 2; for example
                                        // 2000 px with 720dp at 1440 px gives 280 px each, and a
                                        // view shorter than 720dp gives negative margins.
                                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lvListView.getLayoutParams();

                                        if (layoutParams != null) {
                                            //设置列表高度
                                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                            //设置动态layout大小
                                            int itemHeight = ViewUtil.dip2px(SdkCore.getInstance()
                                                    .context, 720);
                                            float margin = (data.viewHeight - itemHeight) / 2f;
                                            int upAndDown = ViewUtil.dip2px(SdkCore.getInstance()
                                                    .context, 10);
                                            int top = (int) margin;
                                            int left = upAndDown;
                                            int right = upAndDown;
                                            int bottom = (int) margin;

                                            layoutParams.setMargins(left, top, right, bottom);

                                            lvListView.setLayoutParams(layoutParams);
                                        }


                                    } catch (Exception e) {
                                        // An exception while sizing the list is dropped, so the
                                        // adapter and item click listener below are still set.
                                        e.getMessage();
                                    }
                                    lvListView.setAdapter(orderAdapter);

                                    lvListView.setOnItemClickListener(new ListItemClickListener(dyHelper, paramMap, dg));
                                }

                            } else {
                                //横屏
                                if (gv != null) {
                                    //屏幕宽度
                                    int screenWidth = (int) data.viewWidth;
                                    //数量
                                    int adCount = dg.size();
                                    //每一格的宽度
                                    int defaultWidth = screenWidth / adCount;
                                    //间隔
                                    int defaultGap = defaultWidth / 9;
                                    //间隔 / 2
                                    int halfGap = defaultGap / 2;
                                    //真实总的宽度
                                    int realTotalWidth = screenWidth - 2 * defaultGap;


                                    //获取布局参数
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gv.getLayoutParams();
                                    //设置总的宽度
                                    layoutParams.width = realTotalWidth;
                                    //设置布局参数
                                    gv.setLayoutParams(layoutParams);
                                    //设置每一格的宽度
                                    int columnWidth = defaultWidth - defaultGap - halfGap / 2;
                                    // Worked example for the grid: width 2400 and 4 ads give cell
                                    // 600, gap 66, half gap 33, grid width 2268, column 518 and
                                    // spacing 33; an empty list divides by zero and the catch
                                    // reports code 1.
                                    gv.setColumnWidth(columnWidth);

                                    //设置item之间的间隔
                                    gv.setHorizontalSpacing(halfGap);
                                    //不用拉伸，使用columnWidth
                                    gv.setStretchMode(GridView.NO_STRETCH);

                                    //显示几列
                                    gv.setNumColumns(adCount);
                                    // Because the column count equals the number of ads, all of
                                    // them sit in one row.
                                    gv.setAdapter(orderAdapter);
                                    gv.setOnItemClickListener(new GridItemClickListener(dyHelper, paramMap, dg));
                                }
                            }
                            // The close button, when present, gets a listener sharing the same
                            // helper and parameter map as the item listeners.
                            if (ivClose != null) {
                                ivClose.setOnClickListener(new CloseClickListener(dyHelper, paramMap));
                            }
                            // Success is reported with no click views; the list, grid and close
                            // listeners handle this template's clicks.
                            resultHandler.onRendered(view, null);

                        }
                    } catch (Exception e) {
                        // Any exception in this template, such as a failed cast or the division
                        // above, is reported as code 1 through the handler's listener.
                        resultHandler.listener.onRenderFailed(1);
                    }
                    break;
                }
                default:
                    // Template types without a branch return the inflated view unchanged, since
                    // the styling pass also skipped them, with an empty click list.
                    resultHandler.onRendered(view, new ArrayList<View>());
                    break;
            }
        }
    }

}
