/*
 * Holds a direct reference to each widget of the player controller layout, so callers reach them
 * without repeated lookups. The inflate path adds the layout's views into a parent that the caller
 * supplies, then passes that same parent to bind, so the parent becomes this binding's root. bind
 * looks up a fixed sequence of resource ids under the root. If all of them are found it builds the
 * binding; otherwise it stops at the first id that finds nothing and throws a NullPointerException
 * naming it. Once built, the object never changes: every field is final and is set only in the
 * constructor.
 */
package com.jalrilio.duanju.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrilio.duanju.R;
import com.jalrilio.duanju.longvideo.widget.BatteryView;
import com.hjq.shape.view.ShapeTextView;

/**
 * <p>描述：播放器控制层布局 ViewBinding</p>
 * <p>Usage: 通过 inflate(inflater, parent) 将控制层加载到 parent 并绑定视图</p>
 */
public final class LayoutLongDramaPlayerControllerBinding implements ViewBinding {
    /**
     * The view that bind was called with. When the binding comes from inflate, this is the
     * caller's parent container rather than a new layout root, so getRoot hands back that parent
     * and every other field is a view found somewhere beneath it.
     */
    @NonNull
    public final View rootView;

    /**
     * Typed as the project's own BatteryView, so the view under R.id.battery must be that class or
     * a subclass. It is also the first lookup in bind, so a layout without it fails before any
     * other view is searched for.
     */
    @NonNull
    public final BatteryView battery;

    /**
     * Typed as ShapeTextView rather than TextView, so the view found under
     * R.id.btn_ad_prompt_share must be that exact class or a subclass, or the assignment inside
     * bind fails.
     */
    @NonNull
    public final ShapeTextView btnAdPromptShare;

    @NonNull
    public final ShapeTextView btnAdPromptWatch;

    /**
     * The first of five FrameLayout fields. Because they share a type, only their position in the
     * constructor call links each reference to its id.
     */
    @NonNull
    public final FrameLayout flEpisodeSidebar;

    @NonNull
    public final FrameLayout flMoreSidebar;

    @NonNull
    public final FrameLayout flNativeAdContainer;

    @NonNull
    public final FrameLayout flPlayerSurface;

    @NonNull
    public final FrameLayout flSpeedSidebar;

    /**
     * The first of fifteen ImageView fields, the longest run of one type here. A swapped pair of
     * ImageView arguments would still compile but would bind each field to the other's widget, so
     * keep bind's final call and the constructor's parameter list in step when adding or removing
     * one.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBackPortrait;

    @NonNull
    public final ImageView ivBrightnessDown;

    @NonNull
    public final ImageView ivBrightnessUp;

    @NonNull
    public final ImageView ivForward10s;

    @NonNull
    public final ImageView ivFullscreen;

    @NonNull
    public final ImageView ivGestureIcon;

    @NonNull
    public final ImageView ivNextEpisode;

    @NonNull
    public final ImageView ivPlayPause;

    @NonNull
    public final ImageView ivPlayPauseLand;

    @NonNull
    public final ImageView ivRewind10s;

    @NonNull
    public final ImageView ivUnlockAction;

    @NonNull
    public final ImageView ivVideoMore;

    @NonNull
    public final ImageView ivVolumeDown;

    @NonNull
    public final ImageView ivVolumeUp;

    /**
     * Typed as LottieAnimationView, so the layout must declare that class under
     * R.id.lav_first_load. This class only stores the reference and never starts, stops or
     * configures the animation.
     */
    @NonNull
    public final LottieAnimationView lavFirstLoad;

    /**
     * The first of fourteen LinearLayout fields, another long run of one type where a misplaced
     * argument would silently attach the wrong container to a field.
     */
    @NonNull
    public final LinearLayout llAdPrompt;

    @NonNull
    public final LinearLayout llAdPromptBtnGroup;

    @NonNull
    public final LinearLayout llCenterControls;

    @NonNull
    public final LinearLayout llEpisodeSidebarContent;

    @NonNull
    public final LinearLayout llErrorView;

    @NonNull
    public final LinearLayout llGestureTip;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final LinearLayout llMoreSidebarContent;

    @NonNull
    public final LinearLayout llOpenInner;

    @NonNull
    public final LinearLayout llProgressBar;

    @NonNull
    public final LinearLayout llSpeedSidebarContent;

    @NonNull
    public final LinearLayout llTopControllerBar;

    @NonNull
    public final LinearLayout llTopRightInfo;

    @NonNull
    public final LinearLayout llUnlockTip;

    /**
     * The four RelativeLayout fields follow; like the others, each is a plain reference and
     * carries no layout state of its own.
     */
    @NonNull
    public final RelativeLayout rlBottomController;

    @NonNull
    public final RelativeLayout rlBottomLand;

    @NonNull
    public final RelativeLayout rlControllerUi;

    @NonNull
    public final RelativeLayout rlFirstLoadView;

    /**
     * RecyclerView is named by its full package path because it is not imported. The binding sets
     * no adapter or layout manager, so those stay with whatever code uses these fields.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSidebarEpisodes;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSidebarSpeeds;

    /**
     * The three SeekBar fields are found under separate ids. Nothing in this class sets their max,
     * progress or listeners, so those values come from the layout or from callers.
     */
    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final SeekBar seekBarBrightness;

    @NonNull
    public final SeekBar seekBarVolume;

    /**
     * The first of twelve TextView fields; the same ordering caution as for the ImageView run
     * applies.
     */
    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvEpisodesToggle;

    @NonNull
    public final TextView tvErrorRetry;

    @NonNull
    public final TextView tvGestureTip;

    @NonNull
    public final TextView tvLoadingText;

    /**
     * The digits and underscore in tvScale16_9 and tvScale4_3 mirror the ids tv_scale_16_9 and
     * tv_scale_4_3 that bind looks up.
     */
    @NonNull
    public final TextView tvScale16_9;

    @NonNull
    public final TextView tvScale4_3;

    @NonNull
    public final TextView tvScaleDefault;

    @NonNull
    public final TextView tvScaleFull;

    @NonNull
    public final TextView tvSpeedToggle;

    @NonNull
    public final TextView tvTotalTime;

    @NonNull
    public final TextView tvVideoTitle;

    /**
     * Typed only as View, so any widget class with id v_episode_sidebar_bg satisfies the lookup.
     * The same holds for the two fields after it.
     */
    @NonNull
    public final View vEpisodeSidebarBg;

    @NonNull
    public final View vMoreSidebarBg;

    @NonNull
    public final View vSpeedSidebarBg;

    public LayoutLongDramaPlayerControllerBinding(@NonNull View rootView,
                                                   @NonNull BatteryView battery,
                                                   @NonNull ShapeTextView btnAdPromptShare,
                                                   @NonNull ShapeTextView btnAdPromptWatch,
                                                   @NonNull FrameLayout flEpisodeSidebar,
                                                   @NonNull FrameLayout flMoreSidebar,
                                                   @NonNull FrameLayout flNativeAdContainer,
                                                   @NonNull FrameLayout flPlayerSurface,
                                                   @NonNull FrameLayout flSpeedSidebar,
                                                   @NonNull ImageView ivBack,
                                                   @NonNull ImageView ivBackPortrait,
                                                   @NonNull ImageView ivBrightnessDown,
                                                   @NonNull ImageView ivBrightnessUp,
                                                   @NonNull ImageView ivForward10s,
                                                   @NonNull ImageView ivFullscreen,
                                                   @NonNull ImageView ivGestureIcon,
                                                   @NonNull ImageView ivNextEpisode,
                                                   @NonNull ImageView ivPlayPause,
                                                   @NonNull ImageView ivPlayPauseLand,
                                                   @NonNull ImageView ivRewind10s,
                                                   @NonNull ImageView ivUnlockAction,
                                                   @NonNull ImageView ivVideoMore,
                                                   @NonNull ImageView ivVolumeDown,
                                                   @NonNull ImageView ivVolumeUp,
                                                   @NonNull LottieAnimationView lavFirstLoad,
                                                   @NonNull LinearLayout llAdPrompt,
                                                   @NonNull LinearLayout llAdPromptBtnGroup,
                                                   @NonNull LinearLayout llCenterControls,
                                                   @NonNull LinearLayout llEpisodeSidebarContent,
                                                   @NonNull LinearLayout llErrorView,
                                                   @NonNull LinearLayout llGestureTip,
                                                   @NonNull LinearLayout llLoading,
                                                   @NonNull LinearLayout llMoreSidebarContent,
                                                   @NonNull LinearLayout llOpenInner,
                                                   @NonNull LinearLayout llProgressBar,
                                                   @NonNull LinearLayout llSpeedSidebarContent,
                                                   @NonNull LinearLayout llTopControllerBar,
                                                   @NonNull LinearLayout llTopRightInfo,
                                                   @NonNull LinearLayout llUnlockTip,
                                                   @NonNull RelativeLayout rlBottomController,
                                                   @NonNull RelativeLayout rlBottomLand,
                                                   @NonNull RelativeLayout rlControllerUi,
                                                   @NonNull RelativeLayout rlFirstLoadView,
                                                   @NonNull androidx.recyclerview.widget.RecyclerView rvSidebarEpisodes,
                                                   @NonNull androidx.recyclerview.widget.RecyclerView rvSidebarSpeeds,
                                                   @NonNull SeekBar seekBar,
                                                   @NonNull SeekBar seekBarBrightness,
                                                   @NonNull SeekBar seekBarVolume,
                                                   @NonNull TextView tvCurrentTime,
                                                   @NonNull TextView tvEpisodesToggle,
                                                   @NonNull TextView tvErrorRetry,
                                                   @NonNull TextView tvGestureTip,
                                                   @NonNull TextView tvLoadingText,
                                                   @NonNull TextView tvScale16_9,
                                                   @NonNull TextView tvScale4_3,
                                                   @NonNull TextView tvScaleDefault,
                                                   @NonNull TextView tvScaleFull,
                                                   @NonNull TextView tvSpeedToggle,
                                                   @NonNull TextView tvTotalTime,
                                                   @NonNull TextView tvVideoTitle,
                                                   @NonNull View vEpisodeSidebarBg,
                                                   @NonNull View vMoreSidebarBg,
                                                   @NonNull View vSpeedSidebarBg) {
        // rootView is stored first and takes no part in the id lookups. It is the container under
        // which bind searched for all the other views.
        this.rootView = rootView;
        this.battery = battery;
        this.btnAdPromptShare = btnAdPromptShare;
        this.btnAdPromptWatch = btnAdPromptWatch;
        this.flEpisodeSidebar = flEpisodeSidebar;
        this.flMoreSidebar = flMoreSidebar;
        this.flNativeAdContainer = flNativeAdContainer;
        this.flPlayerSurface = flPlayerSurface;
        this.flSpeedSidebar = flSpeedSidebar;
        this.ivBack = ivBack;
        this.ivBackPortrait = ivBackPortrait;
        this.ivBrightnessDown = ivBrightnessDown;
        this.ivBrightnessUp = ivBrightnessUp;
        this.ivForward10s = ivForward10s;
        this.ivFullscreen = ivFullscreen;
        this.ivGestureIcon = ivGestureIcon;
        this.ivNextEpisode = ivNextEpisode;
        this.ivPlayPause = ivPlayPause;
        this.ivPlayPauseLand = ivPlayPauseLand;
        this.ivRewind10s = ivRewind10s;
        this.ivUnlockAction = ivUnlockAction;
        this.ivVideoMore = ivVideoMore;
        this.ivVolumeDown = ivVolumeDown;
        this.ivVolumeUp = ivVolumeUp;
        this.lavFirstLoad = lavFirstLoad;
        this.llAdPrompt = llAdPrompt;
        this.llAdPromptBtnGroup = llAdPromptBtnGroup;
        this.llCenterControls = llCenterControls;
        this.llEpisodeSidebarContent = llEpisodeSidebarContent;
        this.llErrorView = llErrorView;
        this.llGestureTip = llGestureTip;
        this.llLoading = llLoading;
        this.llMoreSidebarContent = llMoreSidebarContent;
        this.llOpenInner = llOpenInner;
        this.llProgressBar = llProgressBar;
        this.llSpeedSidebarContent = llSpeedSidebarContent;
        this.llTopControllerBar = llTopControllerBar;
        this.llTopRightInfo = llTopRightInfo;
        this.llUnlockTip = llUnlockTip;
        this.rlBottomController = rlBottomController;
        this.rlBottomLand = rlBottomLand;
        this.rlControllerUi = rlControllerUi;
        this.rlFirstLoadView = rlFirstLoadView;
        this.rvSidebarEpisodes = rvSidebarEpisodes;
        this.rvSidebarSpeeds = rvSidebarSpeeds;
        this.seekBar = seekBar;
        this.seekBarBrightness = seekBarBrightness;
        this.seekBarVolume = seekBarVolume;
        this.tvCurrentTime = tvCurrentTime;
        this.tvEpisodesToggle = tvEpisodesToggle;
        this.tvErrorRetry = tvErrorRetry;
        this.tvGestureTip = tvGestureTip;
        this.tvLoadingText = tvLoadingText;
        this.tvScale16_9 = tvScale16_9;
        this.tvScale4_3 = tvScale4_3;
        this.tvScaleDefault = tvScaleDefault;
        this.tvScaleFull = tvScaleFull;
        this.tvSpeedToggle = tvSpeedToggle;
        this.tvTotalTime = tvTotalTime;
        this.tvVideoTitle = tvVideoTitle;
        this.vEpisodeSidebarBg = vEpisodeSidebarBg;
        this.vMoreSidebarBg = vMoreSidebarBg;
        this.vSpeedSidebarBg = vSpeedSidebarBg;
    }

    /**
     * Returns the stored root without any lookup, so every call gives the same object that bind
     * received.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Attaches the controller layout to parent and then binds against parent itself.
     * LayoutInflater.inflate with a non-null root attaches the inflated views to that root, so
     * afterwards parent contains them and becomes the root of the returned binding.
     */
    @NonNull
    public static LayoutLongDramaPlayerControllerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected with the message "parent" before anything is inflated. The
        // inflated views would have nowhere to attach, and bind needs a container to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is ignored. With a root given, inflate returns that root, which is
        // already held as parent.
        inflater.inflate(R.layout.layout_long_drama_player_controller, parent);
        // Binding against parent means the lookups search everything under that container,
        // including any views it held before this call, not only the views just inflated.
        return bind(parent);
    }

    /**
     * Fetches each required view under rootView in a fixed order and builds the binding only if
     * every lookup succeeds. ViewBindings.findChildViewById searches rootView's children rather
     * than rootView itself, so each id must sit on a descendant view.
     */
    @NonNull
    public static LayoutLongDramaPlayerControllerBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the failure path after the block can still
        // read the id last assigned, which is the one whose lookup came back null.
        int id;

        // The labeled block gives all failures a single exit. Each null lookup breaks out of it,
        // while the success path returns from inside, so the code after the block runs only when a
        // view is missing.
        missing_id: {
            // Each step assigns id before its lookup so that a break leaves id naming the view
            // just searched for. For example, if battery and both ad prompt buttons are found but
            // fl_episode_sidebar is not, id equals R.id.fl_episode_sidebar at the break and the
            // exception names that id.
            id = R.id.battery;
            // A generic lookup whose result is cast to the declared type at this assignment. A
            // view found under this id but of a different class would raise ClassCastException
            // here instead of reaching the missing-id path.
            BatteryView battery = ViewBindings.findChildViewById(rootView, id);
            // A missing view ends the whole bind. Later ids are never searched for, so only the
            // first absent id in this sequence is reported, even if several are absent.
            if (battery == null) {
                break missing_id;
            }

            id = R.id.btn_ad_prompt_share;
            ShapeTextView btnAdPromptShare = ViewBindings.findChildViewById(rootView, id);
            if (btnAdPromptShare == null) {
                break missing_id;
            }

            id = R.id.btn_ad_prompt_watch;
            ShapeTextView btnAdPromptWatch = ViewBindings.findChildViewById(rootView, id);
            if (btnAdPromptWatch == null) {
                break missing_id;
            }

            id = R.id.fl_episode_sidebar;
            FrameLayout flEpisodeSidebar = ViewBindings.findChildViewById(rootView, id);
            if (flEpisodeSidebar == null) {
                break missing_id;
            }

            id = R.id.fl_more_sidebar;
            FrameLayout flMoreSidebar = ViewBindings.findChildViewById(rootView, id);
            if (flMoreSidebar == null) {
                break missing_id;
            }

            id = R.id.fl_native_ad_container;
            FrameLayout flNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (flNativeAdContainer == null) {
                break missing_id;
            }

            id = R.id.fl_player_surface;
            FrameLayout flPlayerSurface = ViewBindings.findChildViewById(rootView, id);
            if (flPlayerSurface == null) {
                break missing_id;
            }

            id = R.id.fl_speed_sidebar;
            FrameLayout flSpeedSidebar = ViewBindings.findChildViewById(rootView, id);
            if (flSpeedSidebar == null) {
                break missing_id;
            }

            // The fifteen ImageView lookups start here. They run in the same order as the
            // ImageView fields, so the first missing one in that list is the one reported.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missing_id;
            }

            id = R.id.iv_back_portrait;
            ImageView ivBackPortrait = ViewBindings.findChildViewById(rootView, id);
            if (ivBackPortrait == null) {
                break missing_id;
            }

            id = R.id.iv_brightness_down;
            ImageView ivBrightnessDown = ViewBindings.findChildViewById(rootView, id);
            if (ivBrightnessDown == null) {
                break missing_id;
            }

            id = R.id.iv_brightness_up;
            ImageView ivBrightnessUp = ViewBindings.findChildViewById(rootView, id);
            if (ivBrightnessUp == null) {
                break missing_id;
            }

            id = R.id.iv_forward_10s;
            ImageView ivForward10s = ViewBindings.findChildViewById(rootView, id);
            if (ivForward10s == null) {
                break missing_id;
            }

            id = R.id.iv_fullscreen;
            ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (ivFullscreen == null) {
                break missing_id;
            }

            id = R.id.iv_gesture_icon;
            ImageView ivGestureIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGestureIcon == null) {
                break missing_id;
            }

            id = R.id.iv_next_episode;
            ImageView ivNextEpisode = ViewBindings.findChildViewById(rootView, id);
            if (ivNextEpisode == null) {
                break missing_id;
            }

            id = R.id.iv_play_pause;
            ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPause == null) {
                break missing_id;
            }

            id = R.id.iv_play_pause_land;
            ImageView ivPlayPauseLand = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPauseLand == null) {
                break missing_id;
            }

            id = R.id.iv_rewind_10s;
            ImageView ivRewind10s = ViewBindings.findChildViewById(rootView, id);
            if (ivRewind10s == null) {
                break missing_id;
            }

            id = R.id.iv_unlock_action;
            ImageView ivUnlockAction = ViewBindings.findChildViewById(rootView, id);
            if (ivUnlockAction == null) {
                break missing_id;
            }

            id = R.id.iv_video_more;
            ImageView ivVideoMore = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoMore == null) {
                break missing_id;
            }

            id = R.id.iv_volume_down;
            ImageView ivVolumeDown = ViewBindings.findChildViewById(rootView, id);
            if (ivVolumeDown == null) {
                break missing_id;
            }

            id = R.id.iv_volume_up;
            ImageView ivVolumeUp = ViewBindings.findChildViewById(rootView, id);
            if (ivVolumeUp == null) {
                break missing_id;
            }

            // Must resolve to a LottieAnimationView; a plain ImageView under this id would fail at
            // the cast rather than being reported as missing.
            id = R.id.lav_first_load;
            LottieAnimationView lavFirstLoad = ViewBindings.findChildViewById(rootView, id);
            if (lavFirstLoad == null) {
                break missing_id;
            }

            // The LinearLayout lookups begin here and run in field order, ending with
            // ll_unlock_tip before the RelativeLayout group.
            id = R.id.ll_ad_prompt;
            LinearLayout llAdPrompt = ViewBindings.findChildViewById(rootView, id);
            if (llAdPrompt == null) {
                break missing_id;
            }

            id = R.id.ll_ad_prompt_btn_group;
            LinearLayout llAdPromptBtnGroup = ViewBindings.findChildViewById(rootView, id);
            if (llAdPromptBtnGroup == null) {
                break missing_id;
            }

            id = R.id.ll_center_controls;
            LinearLayout llCenterControls = ViewBindings.findChildViewById(rootView, id);
            if (llCenterControls == null) {
                break missing_id;
            }

            id = R.id.ll_episode_sidebar_content;
            LinearLayout llEpisodeSidebarContent = ViewBindings.findChildViewById(rootView, id);
            if (llEpisodeSidebarContent == null) {
                break missing_id;
            }

            id = R.id.ll_error_view;
            LinearLayout llErrorView = ViewBindings.findChildViewById(rootView, id);
            if (llErrorView == null) {
                break missing_id;
            }

            id = R.id.ll_gesture_tip;
            LinearLayout llGestureTip = ViewBindings.findChildViewById(rootView, id);
            if (llGestureTip == null) {
                break missing_id;
            }

            id = R.id.ll_loading;
            LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
            if (llLoading == null) {
                break missing_id;
            }

            id = R.id.ll_more_sidebar_content;
            LinearLayout llMoreSidebarContent = ViewBindings.findChildViewById(rootView, id);
            if (llMoreSidebarContent == null) {
                break missing_id;
            }

            id = R.id.ll_open_inner;
            LinearLayout llOpenInner = ViewBindings.findChildViewById(rootView, id);
            if (llOpenInner == null) {
                break missing_id;
            }

            id = R.id.ll_progress_bar;
            LinearLayout llProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (llProgressBar == null) {
                break missing_id;
            }

            id = R.id.ll_speed_sidebar_content;
            LinearLayout llSpeedSidebarContent = ViewBindings.findChildViewById(rootView, id);
            if (llSpeedSidebarContent == null) {
                break missing_id;
            }

            id = R.id.ll_top_controller_bar;
            LinearLayout llTopControllerBar = ViewBindings.findChildViewById(rootView, id);
            if (llTopControllerBar == null) {
                break missing_id;
            }

            id = R.id.ll_top_right_info;
            LinearLayout llTopRightInfo = ViewBindings.findChildViewById(rootView, id);
            if (llTopRightInfo == null) {
                break missing_id;
            }

            id = R.id.ll_unlock_tip;
            LinearLayout llUnlockTip = ViewBindings.findChildViewById(rootView, id);
            if (llUnlockTip == null) {
                break missing_id;
            }

            // The four RelativeLayout lookups. As with every step, a null here skips all remaining
            // lookups, including the RecyclerViews and SeekBars below.
            id = R.id.rl_bottom_controller;
            RelativeLayout rlBottomController = ViewBindings.findChildViewById(rootView, id);
            if (rlBottomController == null) {
                break missing_id;
            }

            id = R.id.rl_bottom_land;
            RelativeLayout rlBottomLand = ViewBindings.findChildViewById(rootView, id);
            if (rlBottomLand == null) {
                break missing_id;
            }

            id = R.id.rl_controller_ui;
            RelativeLayout rlControllerUi = ViewBindings.findChildViewById(rootView, id);
            if (rlControllerUi == null) {
                break missing_id;
            }

            id = R.id.rl_first_load_view;
            RelativeLayout rlFirstLoadView = ViewBindings.findChildViewById(rootView, id);
            if (rlFirstLoadView == null) {
                break missing_id;
            }

            // Declared with the full RecyclerView package path to match the field type, since the
            // class is not imported.
            id = R.id.rv_sidebar_episodes;
            androidx.recyclerview.widget.RecyclerView rvSidebarEpisodes = ViewBindings.findChildViewById(rootView, id);
            if (rvSidebarEpisodes == null) {
                break missing_id;
            }

            id = R.id.rv_sidebar_speeds;
            androidx.recyclerview.widget.RecyclerView rvSidebarSpeeds = ViewBindings.findChildViewById(rootView, id);
            if (rvSidebarSpeeds == null) {
                break missing_id;
            }

            // Each of the three SeekBar ids is checked on its own. A layout that has seek_bar but
            // lacks seek_bar_brightness fails at the second check, and the error names
            // seek_bar_brightness.
            id = R.id.seek_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missing_id;
            }

            id = R.id.seek_bar_brightness;
            SeekBar seekBarBrightness = ViewBindings.findChildViewById(rootView, id);
            if (seekBarBrightness == null) {
                break missing_id;
            }

            id = R.id.seek_bar_volume;
            SeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
            if (seekBarVolume == null) {
                break missing_id;
            }

            // The twelve TextView lookups start here, in the same order as the TextView fields.
            id = R.id.tv_current_time;
            TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missing_id;
            }

            id = R.id.tv_episodes_toggle;
            TextView tvEpisodesToggle = ViewBindings.findChildViewById(rootView, id);
            if (tvEpisodesToggle == null) {
                break missing_id;
            }

            id = R.id.tv_error_retry;
            TextView tvErrorRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorRetry == null) {
                break missing_id;
            }

            id = R.id.tv_gesture_tip;
            TextView tvGestureTip = ViewBindings.findChildViewById(rootView, id);
            if (tvGestureTip == null) {
                break missing_id;
            }

            id = R.id.tv_loading_text;
            TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingText == null) {
                break missing_id;
            }

            // The id names contain underscores between the digits, tv_scale_16_9 and tv_scale_4_3,
            // and the matching local names keep an underscore as well.
            id = R.id.tv_scale_16_9;
            TextView tvScale16_9 = ViewBindings.findChildViewById(rootView, id);
            if (tvScale16_9 == null) {
                break missing_id;
            }

            id = R.id.tv_scale_4_3;
            TextView tvScale4_3 = ViewBindings.findChildViewById(rootView, id);
            if (tvScale4_3 == null) {
                break missing_id;
            }

            id = R.id.tv_scale_default;
            TextView tvScaleDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvScaleDefault == null) {
                break missing_id;
            }

            id = R.id.tv_scale_full;
            TextView tvScaleFull = ViewBindings.findChildViewById(rootView, id);
            if (tvScaleFull == null) {
                break missing_id;
            }

            id = R.id.tv_speed_toggle;
            TextView tvSpeedToggle = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedToggle == null) {
                break missing_id;
            }

            id = R.id.tv_total_time;
            TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missing_id;
            }

            id = R.id.tv_video_title;
            TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTitle == null) {
                break missing_id;
            }

            // Typed as plain View, so only absence can fail this lookup; any widget class under
            // this id passes the cast.
            id = R.id.v_episode_sidebar_bg;
            View vEpisodeSidebarBg = ViewBindings.findChildViewById(rootView, id);
            if (vEpisodeSidebarBg == null) {
                break missing_id;
            }

            id = R.id.v_more_sidebar_bg;
            View vMoreSidebarBg = ViewBindings.findChildViewById(rootView, id);
            if (vMoreSidebarBg == null) {
                break missing_id;
            }

            // The last lookup. Passing this check means every required view was found and the
            // constructor call below runs.
            id = R.id.v_speed_sidebar_bg;
            View vSpeedSidebarBg = ViewBindings.findChildViewById(rootView, id);
            if (vSpeedSidebarBg == null) {
                break missing_id;
            }

            // Arguments are passed by position in the constructor's parameter order. Since many of
            // them share a type, a misplaced argument would compile yet bind the wrong widget to a
            // field.
            return new LayoutLongDramaPlayerControllerBinding(rootView,
                    battery,
                    btnAdPromptShare,
                    btnAdPromptWatch,
                    flEpisodeSidebar,
                    flMoreSidebar,
                    flNativeAdContainer,
                    flPlayerSurface,
                    flSpeedSidebar,
                    ivBack,
                    ivBackPortrait,
                    ivBrightnessDown,
                    ivBrightnessUp,
                    ivForward10s,
                    ivFullscreen,
                    ivGestureIcon,
                    ivNextEpisode,
                    ivPlayPause,
                    ivPlayPauseLand,
                    ivRewind10s,
                    ivUnlockAction,
                    ivVideoMore,
                    ivVolumeDown,
                    ivVolumeUp,
                    lavFirstLoad,
                    llAdPrompt,
                    llAdPromptBtnGroup,
                    llCenterControls,
                    llEpisodeSidebarContent,
                    llErrorView,
                    llGestureTip,
                    llLoading,
                    llMoreSidebarContent,
                    llOpenInner,
                    llProgressBar,
                    llSpeedSidebarContent,
                    llTopControllerBar,
                    llTopRightInfo,
                    llUnlockTip,
                    rlBottomController,
                    rlBottomLand,
                    rlControllerUi,
                    rlFirstLoadView,
                    rvSidebarEpisodes,
                    rvSidebarSpeeds,
                    seekBar,
                    seekBarBrightness,
                    seekBarVolume,
                    tvCurrentTime,
                    tvEpisodesToggle,
                    tvErrorRetry,
                    tvGestureTip,
                    tvLoadingText,
                    tvScale16_9,
                    tvScale4_3,
                    tvScaleDefault,
                    tvScaleFull,
                    tvSpeedToggle,
                    tvTotalTime,
                    tvVideoTitle,
                    vEpisodeSidebarBg,
                    vMoreSidebarBg,
                    vSpeedSidebarBg);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // "package:type/entry" name; for example, a missing tv_video_title yields a name ending in
        // ":id/tv_video_title".
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException with the resolved name appended, so a
        // caller sees which id the layout lacked rather than a bare null. No partial binding is
        // ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
