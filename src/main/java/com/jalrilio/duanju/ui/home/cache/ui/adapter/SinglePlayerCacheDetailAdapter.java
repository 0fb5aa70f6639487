/*
 * Backs a vertical list of episodes, where each row holds a Media3 PlayerView, a cover thumbnail,
 * series info, tag labels, a seek bar and a lock overlay for unlocking by ad or coins. Rows are
 * filled from the shared collections list plus one series-level vodItem. Clicks reach two targets:
 * the constructor-supplied DetailAdapterCallbacks for playback, speed, seek and retry, and the
 * optional OnVideoDetailClickListener for series actions. Each click is first logged through
 * StatsUtil.logViewClick. Callers refresh rows in part by calling bindVodInfo, updateAdState, the
 * like and collect updaters, or by sending string payloads that the payload overload of
 * onBindViewHolder handles.
 */
package com.jalrilio.duanju.ui.home.cache.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.databinding.ObservableField;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.jalrilio.duanju.R;
import com.jalrilio.duanju.other.AppUtils;
import com.jalrilio.duanju.other.FunUtil;
import com.jalrilio.duanju.other.MLog;
import com.jalrilio.duanju.other.StatsUtil;
import com.jalrilio.duanju.ui.activity.InviteActivity;
import com.jalrilio.duanju.ui.home.widget.ExpandableTextView1;
import com.jalrilio.duanju.ui.home.bean.VodCollectionBean;
import com.jalrilio.duanju.ui.home.bean.VodItemBean;
import com.jalrilio.duanju.ui.home.cache.cache3.VideoPlayerManager;
import com.jalrilio.duanju.widget.AdCountdownView;
import com.hjq.shape.layout.ShapeLinearLayout;

import java.util.HashMap;
import java.util.List;

/**
 * The adapter holds no player instances. Each VideoViewHolder exposes its views as public fields,
 * so the owning screen can change visibility, hook a player, or restore controls through
 * showControls, hideControls and resetHolder.
 */
public class SinglePlayerCacheDetailAdapter extends RecyclerView.Adapter<SinglePlayerCacheDetailAdapter.VideoViewHolder> {

    /**
     * Glide loads, string lookups and InviteActivity.Companion.start all use this context.
     */
    public Context context;
    /**
     * This list is the caller's own, stored by reference. The append, prepend and add methods call
     * addAll on it, so it must be mutable. updateData swaps it for a new list.
     */
    public List<VodCollectionBean> collections;
    /**
     * This listener may be null until setClickListener runs. Every notify method checks it first,
     * so clicks before then are only logged.
     */
    public OnVideoDetailClickListener clickListener; // 点击监听器
    /**
     * Series-level data shared by all rows. While it is null, bind and bindVodInfo skip the title,
     * count, collect and tag section.
     */
    public VodItemBean vodItem;
    public VideoPlayerManager playerManager;
    /**
     * Starts at -1 and is only read through getPlayingPosition in this class.
     */
    public int playingPosition = -1;
    /**
     * Final and set by the constructor. Every call site still checks it for null, so passing null
     * turns off the playback, speed, seek and retry hooks.
     */
    public final DetailAdapterCallbacks callbacks;
    /**
     * Only used in bind, and only while highlightId is above 0. The row at this index hides its
     * thumbnail.
     */
    public int selectedIndex = -1;
    public long highlightId = 0L;
    /**
     * preloadNext overwrites this field with the last row it examined, so it holds the row
     * farthest ahead that was checked.
     */
    public VodCollectionBean currentCollection;
    /**
     * Maps "vodId_order" keys to cover URLs. preloadNext uses it to avoid asking Glide twice for a
     * row that has already been handled.
     */
    public HashMap<String, String> preloadedUrls = new HashMap<>();

    public SinglePlayerCacheDetailAdapter(List<VodCollectionBean> collections, Context context, VideoPlayerManager playerManager, DetailAdapterCallbacks callbacks) {
        this.collections = collections;
        this.context = context;
        this.playerManager = playerManager;
        this.callbacks = callbacks;

    }


    /**
     * Rows are added at the end and notified starting at the old size. For example, with 10 rows
     * and 4 new ones, positions 10 to 13 are reported as inserted and existing rows are not
     * rebound.
     */
    public void appendCollections(List<VodCollectionBean> newCollections) {
        int oldSize = collections.size();
        collections.addAll(newCollections);
        notifyItemRangeInserted(oldSize, newCollections.size());
    }

    /**
     * This restores the info, side panels, item bar and bottom bar. The seek bar and play/pause
     * icon keep whatever visibility they had. topRightPanel is checked for null because the layout
     * may not contain it.
     */
    public void showControls(VideoViewHolder holder) {
        if (holder != null) {
            holder.bottomInfo.setVisibility(View.VISIBLE);
            holder.rightPanel.setVisibility(View.VISIBLE);
            if (holder.topRightPanel != null) {
                holder.topRightPanel.setVisibility(View.VISIBLE);
            }

            holder.itemLayout.setVisibility(View.VISIBLE);
            holder.detailBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Main panels use INVISIBLE so they keep their layout space. The item bar, bottom bar and seek
     * bar use GONE and collapse, which leaves the video area clear.
     */
    public void hideControls(VideoViewHolder holder) {
        if (holder != null) {
            holder.itemLayout.setVisibility(View.GONE);
            holder.detailBottom.setVisibility(View.GONE);
            holder.seekBar.setVisibility(View.GONE);
            holder.bottomInfo.setVisibility(View.INVISIBLE);
            holder.rightPanel.setVisibility(View.INVISIBLE);
            if (holder.topRightPanel != null) {
                holder.topRightPanel.setVisibility(View.INVISIBLE);
            }

            holder.playPauseIcon.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Existing rows each shift down by the inserted count, for example from 0 to 3 when 3 rows are
     * prepended. This method does not move playingPosition or selectedIndex, so callers that track
     * those must adjust them.
     */
    public void prependCollections(List<VodCollectionBean> headCollections) {
        collections.addAll(0, headCollections);
        notifyItemRangeInserted(0, headCollections.size());
    }

    // 追加到列表末尾，按传入的起始位置通知插入
    public void addCollections(int startPosition, List<VodCollectionBean> newCollections) {
        // The rows always go to the end of the list, but the insert is reported at startPosition.
        // startPosition must therefore equal the list size before the call, or RecyclerView's
        // positions will not match the data.
        collections.addAll(newCollections);
        notifyItemRangeInserted(startPosition, newCollections.size());
    }

    /**
     * Shows the lock overlay and updates the ad-unlock area. At a collection_ad_num of 100 or more
     * the overlay is shown but the ad text and countdown are left as they are. When
     * getRemainingCollectionAd is at least collection_ad_num, the ad counter gives way to a
     * countdown or a coin prompt. Otherwise the ad title comes back with the white counter showing today's count.
     */
    public void updateAdState(VideoViewHolder holder) {
        if (holder != null) {
            // The overlay is made visible before the threshold check, so even the early return
            // below leaves it showing.
            holder.lockLayout.setVisibility(View.VISIBLE);
            if (SPUtils.getInstance().getInt("collection_ad_num") >= 100) {
                return;
            }
            // 更新UI
           if (AppUtils.INSTANCE.getRemainingCollectionAd() >= SPUtils.getInstance().getInt("collection_ad_num")) {
               // When charge_app_type is 0, the countdown view shows a static coin-unlock prompt
               // in white and both ad labels are hidden. No timer is started in this branch.
               if (SPUtils.getInstance().getInt("charge_app_type", 0) == 0) {
                   holder.adCountdown.setVisibility(View.VISIBLE);
                   holder.adLookTitleText.setVisibility(View.GONE);
                   holder.adLookNumText.setVisibility(View.GONE);
                   holder.adCountdown.setText(context.getString(R.string.get_free_coin_to_unlock));
                   holder.adCountdown.setTextColor(context.getResources().getColor(com.hjq.base.R.color.white));
               } else {
                   // In this branch the counter is dimmed and left in place, and the lock
                   // background changes to the ended style. The top gold button is forced visible
                   // only when isGoldTopShow is false.
                   holder.adCountdown.setVisibility(View.VISIBLE);
                   holder.adLookTitleText.setVisibility(View.GONE);
                   holder.adLookNumText.setTextColor(context.getResources().getColor(R.color.color_33ffffff));
                   holder.adLockLayout.setBackground(context.getDrawable(R.drawable.bg_home_detail_ad_look_end));
                   if (!AppUtils.INSTANCE.isGoldTopShow()){
                       holder.goldTopButton.setVisibility(View.VISIBLE);
                       holder.goldBottomButton.setVisibility(View.GONE);
                   }


                   // 启动倒计时
                   holder.adCountdown.cancel();
                   // API 26 and above use getSecondsUntilMidnight and older devices use
                   // getSecondsLeftInDay. The countdown is cancelled and restarted on every call,
                   // so it runs from the current remaining time.
                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                       holder.adCountdown.start(AppUtils.INSTANCE.getSecondsUntilMidnight());
                   } else {
                       holder.adCountdown.start(AppUtils.INSTANCE.getSecondsLeftInDay());
                   }

               }

            } else {
                // The counter text joins the resource string, today's count, "/", the limit and
                // "）". For example, a count of 2 with a limit of 5 appends "2/5）".
                holder.adLookNumText.setTextColor(context.getResources().getColor(com.hjq.base.R.color.white));
                holder.adLookNumText.setText(context.getResources().getString(R.string.text_home_today_look_ad_text) + AppUtils.INSTANCE.getRemainingCollectionAd() + "/" + SPUtils.getInstance().getInt("collection_ad_num") + "）");
                holder.adCountdown.setVisibility(View.GONE);
                holder.adLookTitleText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * This only stores the item and does not notify. Rows already bound keep the old info until
     * they are rebound or get an "update_info" payload.
     */
    public void setVodItem(VodItemBean vodItem) {
        this.vodItem = vodItem;
    }


    @Override
    public int getItemCount() {
        return collections.size();
    }

    /**
     * This looks ahead up to three rows past position, checks each one against its key, and passes
     * only unseen rows to preloadCover. For example, with position 5 and 8 rows, rows 6 and 7 are
     * checked and row 8 is skipped because 8 is not less than 8.
     */
    public void preloadNext(int position) {
        if (position + 1 < collections.size()) {
            currentCollection = collections.get(position + 1);
            // The key joins the vod id and episode order, so two episodes of one series never
            // share a key even when their image URLs are the same.
            String uniqueKey = currentCollection.getVod_id() + "_" + currentCollection.getCollection_order();
            if (!preloadedUrls.containsKey(uniqueKey)) {
                preloadedUrls.put(uniqueKey, currentCollection.getImg_url());
                preloadCover(position + 1, currentCollection);
            }

        }
        if (position + 2 < collections.size()) {
            currentCollection = collections.get(position + 2);
            String uniqueKey = currentCollection.getVod_id() + "_" + currentCollection.getCollection_order();
            if (!preloadedUrls.containsKey(uniqueKey)) {
                preloadedUrls.put(uniqueKey, currentCollection.getImg_url());
                preloadCover(position + 2, currentCollection);
            }
        }

        if (position + 3 < collections.size()) {
            currentCollection = collections.get(position + 3);
            String uniqueKey = currentCollection.getVod_id() + "_" + currentCollection.getCollection_order();
            if (!preloadedUrls.containsKey(uniqueKey)) {
                preloadedUrls.put(uniqueKey, currentCollection.getImg_url());
                preloadCover(position + 3, currentCollection);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        MLog.debugTagged("player_debug", "onBindViewHolder 被调用 - position: " + position
                + ", holder: " + holder.hashCode());

        // Every full bind goes through holder.bind. Partial updates come through the payload
        // overload below.
        VodCollectionBean collection = collections.get(position);
        holder.bind(collection, position);
    }

    /**
     * The lock layout is collapsed. The ad and gold views inside it are not reset, so the next
     * updateAdState or bind decides their state.
     */
    public void hideLockOverlay(VideoViewHolder viewHolder) {
        if (viewHolder != null) viewHolder.lockLayout.setVisibility(View.GONE);
    }

    /**
     * Playback and gesture hooks supplied by the owning screen. The adapter calls them with the
     * row position that was captured at bind time.
     */
    public interface DetailAdapterCallbacks {
        void onLockOverlayClick();

        /**
         * Sent on a long press of the player view. The listener returns true, so the press is
         * consumed and no click follows it.
         */
        void onLongPressSpeedChange(int position, RelativeLayout speedLayout);

        void onSpeedTopToggle(int position);

        /**
         * Sent for every touch on the player view. The listener returns false, so the view's own
         * click and long-click detection still run after it.
         */
        void onSpeedAreaTouch(int position, MotionEvent event, RelativeLayout speedLayout);

        void onRetryClick(int position);

        /**
         * Turns seek-bar progress into the current-time text while the user drags. The progress
         * value is passed in as milliseconds.
         */
        String formatTime(long timeMs);

        void onPlayPauseClick(int position, ImageView playPauseIcon);

        void onSeekBarChangeStart();

        /**
         * Receives the bound row position and the seek bar's progress at the moment the drag ends.
         */
        void onSeekBarChangeFinished(int position, long progress);

        void onPlayerReadyListener(VideoViewHolder holder, int position, @Nullable ExoPlayer player);

        int getCurrentPosition();

        boolean isOnline();

        void onTagClick(String theme);
    }

    /**
     * 刷新剧集信息（标题/集数/收藏/标签）。
     */
    public void bindVodInfo(VideoViewHolder holder) {
        // Unlike bind, this path calls showControls first. It does nothing at all when vodItem is
        // null.
        if (vodItem != null) {
            showControls(holder);
            holder.titleText.setText(vodItem.getVod_name());
            holder.episodeCountText.setText(context.getResources().getString(R.string.text_home_detail_ji_ep) + vodItem.getVod_total());
            if (vodItem.is_collect() == 1) {
                holder.collectIcon.setImageResource(R.drawable.ic_home_collect_selector);
            } else {
                holder.collectIcon.setImageResource(R.drawable.ic_home_collect);
            }
            holder.collectCount.setText(FunUtil.INSTANCE.formatCount(vodItem.getCollect_count()));
            // The first theme is written here and again in the length branches below. When
            // StringUtils.isEmpty returns true, tagOne is GONE here and then set INVISIBLE at the
            // end.
            if (!StringUtils.isEmpty(vodItem.getTheme())) {
                holder.tagOne.setText(vodItem.getTheme().split(",")[0]);
            } else {
                holder.tagOne.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(vodItem.getVod_blurb())) {
                holder.blurbView.setText(vodItem.getVod_blurb());
            }
            if (!StringUtils.isEmpty(vodItem.getTheme())) {
                // String.split drops trailing empty pieces, so "a,b," gives 2 themes and fills
                // tagOne and tagTwo. Unlike bind, the 2-theme and 1-theme branches leave tagTwo
                // and tagThree at their previous visibility.
                String[] themes = vodItem.getTheme().split(",");
                if (themes.length >= 3) {
                    holder.tagOne.setVisibility(View.VISIBLE);
                    holder.tagTwo.setVisibility(View.VISIBLE);
                    holder.tagThree.setVisibility(View.VISIBLE);
                    holder.tagOne.setText(themes[0]);
                    holder.tagTwo.setText(themes[1]);
                    holder.tagThree.setText(themes[2]);
                    // Tag clicks here call notifyTagClick straight from a lambda, which reaches
                    // the same listener method as bind's named handlers.
                    holder.tagOne.setOnClickListener(v -> {
                        StatsUtil.logViewClick(v);
                        holder.notifyTagClick(themes[0]);
                    });
                    holder.tagTwo.setOnClickListener(v -> {
                        StatsUtil.logViewClick(v);
                        holder.notifyTagClick(themes[1]);
                    });
                    holder.tagThree.setOnClickListener(v -> {
                        StatsUtil.logViewClick(v);
                        holder.notifyTagClick(themes[2]);
                    });
                } else if (themes.length == 2) {
                    holder.tagOne.setVisibility(View.VISIBLE);
                    holder.tagTwo.setVisibility(View.VISIBLE);
                    holder.tagOne.setText(themes[0]);
                    holder.tagTwo.setText(themes[1]);
                    holder.tagOne.setOnClickListener(v -> {
                        StatsUtil.logViewClick(v);
                        holder.notifyTagClick(themes[0]);
                    });
                    holder.tagTwo.setOnClickListener(v -> {
                        StatsUtil.logViewClick(v);
                        holder.notifyTagClick(themes[1]);
                    });
                } else if (themes.length == 1) {
                    holder.tagOne.setVisibility(View.VISIBLE);
                    holder.tagOne.setText(themes[0]);
                    holder.tagOne.setOnClickListener(v -> {
                        StatsUtil.logViewClick(v);
                        holder.notifyTagClick(themes[0]);
                    });
                }
            } else {
                holder.tagOne.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Glide.preload fetches the image into Glide's cache without a target, so a later load of the
     * same URL into the thumbnail can be served from the cache. The position is used only for
     * logging.
     */
    public final void preloadCover(int position, VodCollectionBean collection) {
        MLog.logDebug("=============>>> 缓存位置 " + position);
        // 使用Glide预加载封面图
        Glide.with(context)
                .load(collection.getImg_url())
                .preload();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position, @NonNull List<Object> payloads) {
        MLog.debugTagged("player_debug", "onBindViewHolder with payloads 被调用 - position: " + position
                + ", payloads: " + payloads.toString());

        // With no payload, the row is fully rebound. Any payload that is not one of the three
        // strings below changes nothing and does not cause a full rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // All payloads are handled in order, and each string is checked on its own. A batch
            // that holds both "update_locked" and "update_locked_all" ends with the second one
            // deciding the lock state.
            for (Object payload : payloads) {
                if (payload.equals("update_info")) {
                    MLog.debugTagged("player_debug", "进入更新");
                    bindVodInfo(holder);
                }
                // This hides the overlay whatever the row's data says. It is meant for a single
                // episode that has just been unlocked.
                if (payload.equals("update_locked")) {
                    MLog.debugTagged("player_debug", "进入更新");
                    holder.lockLayout.setVisibility(View.GONE);
                }
                // This re-reads is_locked for the row: a value of 1 shows the overlay and any
                // other value hides it. It lets a bulk unlock refresh each visible row.
                if (payload.equals("update_locked_all")) {
                    MLog.debugTagged("player_debug", "进入更新全部");
                    VodCollectionBean collection = collections.get(position);
                    if (collection.is_locked() == 1) {
                        holder.lockLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.lockLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * This differs from hideControls: the item bar, bottom bar and seek bar become VISIBLE, while
     * the info, panels and play/pause icon stay INVISIBLE. The row is left in a playback-only
     * state.
     */
    public void resetHolder(VideoViewHolder holder) {
        MLog.debugTagged("player_debug", "进入：" + holder);
        if (holder != null) {
            holder.itemLayout.setVisibility(View.VISIBLE);
            holder.detailBottom.setVisibility(View.VISIBLE);
            holder.seekBar.setVisibility(View.VISIBLE);
            holder.bottomInfo.setVisibility(View.INVISIBLE);
            holder.rightPanel.setVisibility(View.INVISIBLE);
            if (holder.topRightPanel != null) {
                holder.topRightPanel.setVisibility(View.INVISIBLE);
            }

            holder.playPauseIcon.setVisibility(View.INVISIBLE);
        }
    }

    public int getPlayingPosition() {
        return this.playingPosition;
    }


    /**
     * An inner class, so its handlers read the adapter's context, callbacks, clickListener,
     * vodItem, selectedIndex and highlightId directly.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail, collectIcon, likeIcon, playPauseIcon;
        public TextView titleText, collectCount, likeCount, episodeCountText, currentEpisodeText, totalTimeText, currentTimeText, tagOne, tagTwo, tagThree, adLookNumText, adLookTitleText, speedTopText;
        public ExpandableTextView1 blurbView;
        public LinearLayout rightPanel, bottomInfo, timeLayout, detailBottom, lockLayout, adLockLayout, adComingPrompt, errorLayout, downloadLayout, shareLayout, adPromptLayout, speedTopLayout, topRightPanel;
        public RelativeLayout itemLayout, speedLayout;
        public View joinVipIcon;
        public TextView adComingTitle, adComingCancel;
        public PlayerView playerView;
        public ImageView playLoadingIcon;
        public SeekBar seekBar;
        public Button adPromptBuyButton, adPromptWatchButton, retryButton, goldTopButton, goldBottomButton;
        public AdCountdownView adCountdown;
        public ImageView moreTopIcon;
        public ShapeLinearLayout inviteLayout;


        /* Bound state (set by bind()) */
        public VodCollectionBean collection;
        /**
         * The row position captured by the last bind, or -1 before the first one. Every notify
         * method passes it to the listener along with the collection.
         */
        public int position = -1;

        public ExoPlayer player;

        /**
         * All views are looked up once here. Views that the code later null-checks (joinVipIcon,
         * moreTopIcon, speedTopLayout, speedTopText, topRightPanel) may be absent from the
         * inflated layout.
         */
        public VideoViewHolder(View itemView) {
            super(itemView);

            blurbView = itemView.findViewById(R.id.expandTextView1);
            thumbnail = itemView.findViewById(R.id.ivThumbnail);
            collectIcon = itemView.findViewById(R.id.ivCollect);
            likeIcon = itemView.findViewById(R.id.ivLikes);
            playPauseIcon = itemView.findViewById(R.id.ivPlayPause);
            titleText = itemView.findViewById(R.id.tvTitle);
            collectCount = itemView.findViewById(R.id.tvCollect);
            likeCount = itemView.findViewById(R.id.tvLikes);
            currentEpisodeText = itemView.findViewById(R.id.tvCurrentCollection);
            episodeCountText = itemView.findViewById(R.id.tvCountCollection);
            tagOne = itemView.findViewById(R.id.tv_label);
            tagTwo = itemView.findViewById(R.id.tv_label1);
            tagThree = itemView.findViewById(R.id.tv_label2);
            adLookNumText = itemView.findViewById(R.id.tv_ad_look_num);
            adLookTitleText = itemView.findViewById(R.id.tv_ad_look_title);
            adCountdown = itemView.findViewById(R.id.tv_ad_look_down);
            rightPanel = itemView.findViewById(R.id.rightPanel);
            bottomInfo = itemView.findViewById(R.id.llBottomInfo);
            itemLayout = itemView.findViewById(R.id.rlHeji);
            detailBottom = itemView.findViewById(R.id.llDetailBot);
            adComingPrompt = itemView.findViewById(R.id.llAdComingPrompt);
            adComingTitle = itemView.findViewById(R.id.tvAdComingTitle);
            adComingCancel = itemView.findViewById(R.id.tvAdComingCancel);
            joinVipIcon = itemView.findViewById(R.id.ivJoinVip);
            speedLayout = itemView.findViewById(R.id.rlSpeed);
            shareLayout = itemView.findViewById(R.id.ll_share);
            lockLayout = itemView.findViewById(R.id.ll_lock);
            adLockLayout = itemView.findViewById(R.id.ll_ad_lock);
            adPromptLayout = itemView.findViewById(R.id.ll_ad_prompt);
            adPromptBuyButton = itemView.findViewById(R.id.btn_ad_prompt_buy);
            adPromptWatchButton = itemView.findViewById(R.id.btn_ad_prompt_watch);
            goldTopButton = itemView.findViewById(R.id.btn_gold_top);
            goldBottomButton = itemView.findViewById(R.id.btn_gold_bottom);
            downloadLayout = itemView.findViewById(R.id.ll_download);
            topRightPanel = itemView.findViewById(R.id.topRightPanel);
            moreTopIcon = itemView.findViewById(R.id.ivMoreTop);
            speedTopText = itemView.findViewById(R.id.tvSpeedTop);
            speedTopLayout = itemView.findViewById(R.id.llSpeedTop);
            playerView = itemView.findViewById(R.id.playerView);
            playLoadingIcon = itemView.findViewById(R.id.ivPlayLoading);
            seekBar = itemView.findViewById(R.id.seekBar);
            timeLayout = itemView.findViewById(R.id.llTime);
            currentTimeText = itemView.findViewById(R.id.tvCurrentTime);
            totalTimeText = itemView.findViewById(R.id.tvTotalTime);
            errorLayout = itemView.findViewById(R.id.errorLayout);
            retryButton = itemView.findViewById(R.id.btnRetry);
            inviteLayout = itemView.findViewById(R.id.layout_invite);
            bindClickListeners();
            // With the holder stored as the view's tag, code that only has the item view can get
            // the holder back with getTag.
            itemView.setTag(this);
        }

        /**
         * Listeners that do not depend on the row are set once per holder. Listeners that use the
         * position are set again in each bind.
         */
        private void bindClickListeners() {
            // The like icon goes to onGoldTopClick and passes the like views. The handler names
            // below do not always match the view they are attached to, so trace each one before
            // changing it.
            likeIcon.setOnClickListener(v -> {
                onGoldTopViewClick(v);
            });

            collectIcon.setOnClickListener(v -> {
                onCollectIconClick(v);
            });

            shareLayout.setOnClickListener(v -> {
                onShareViewClick(v);
            });

            titleText.setOnClickListener(v -> {
                onTitleClick(v);
            });

            blurbView.setOnClickListener(v -> {
                onPlayerViewClick(v);
            });

            itemLayout.setOnClickListener(v -> {
                onItemViewClick(v);
            });

            playPauseIcon.setOnClickListener(v -> {
                onPlayPauseViewClick(v);
            });

            goldTopButton.setOnClickListener(v -> {
                onGoldTopLockClick(v);
            });

            goldBottomButton.setOnClickListener(v -> {
                onGoldBottomViewClick(v);
            });

            adLockLayout.setOnClickListener(v -> {
                onAdLockViewClick(v);
            });

            inviteLayout.setOnClickListener(v -> {
                openInviteActivity(v);
            });

            // The download layout reaches the listener as onErrorClick with the bound collection
            // and position.
            downloadLayout.setOnClickListener(v -> {
                onErrorLayoutClick(v);
            });

            // joinVipIcon reaches the listener's no-argument onRetryClick.
            if (joinVipIcon != null) {
                joinVipIcon.setOnClickListener(v -> {
                    onRetryViewClick(v);
                });
            }

            if (moreTopIcon != null) {
                moreTopIcon.setOnClickListener(v -> {
                    onMoreTopClick(v);
                });
            }

            // When speedTopLayout exists it takes the listener and speedTopText gets none. Both
            // paths end in notifyJoinVipClick, which passes speedTopText.
            if (speedTopLayout != null) {
                speedTopLayout.setOnClickListener(v -> {
                    onJoinVipViewClick(v);
                });
            } else if (speedTopText != null) {
                speedTopText.setOnClickListener(v -> {
                    onSpeedTopTextClick(v);
                });
            }
        }

        /**
         * Every bind resets the position-bound listeners, the thumbnail, the episode and ad
         * labels, the lock buttons and the download visibility. State from a recycled holder does
         * not carry over into these views.
         */
        @OptIn(markerClass = UnstableApi.class)
        public void bind(VodCollectionBean collection, int position) {
            MLog.debugTagged("player_debug", "进入bind");

            this.collection = collection;
            this.position = position;
            // When highlightId is 0 or less this block is skipped, and the thumbnail keeps the
            // visibility the recycled holder had. Otherwise only the row at selectedIndex hides
            // its cover.
            if (highlightId > 0) {
                if (selectedIndex >= 0 && selectedIndex == position) {
                    thumbnail.setVisibility(View.GONE);
                } else {
                    thumbnail.setVisibility(View.VISIBLE);
                }
            }

            // These lambdas capture the position argument of this bind, not a live adapter
            // position. After inserts they report the old index until the row is rebound.
            playerView.setOnClickListener(v -> onSpeedTopViewClick(position, v));
            playerView.setOnLongClickListener(v -> onSpeedLongClick(position, v));
            playerView.setOnTouchListener((v, e) -> onSpeedTouch(position, v, e));
            playPauseIcon.setOnClickListener(v -> onPlayPauseButtonClick(position, v));
            retryButton.setOnClickListener(v -> {
                onErrorRetryClick(position, v);
            });
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only drags by the user change the time label. Progress that code sets during
                    // playback passes fromUser as false and leaves the label alone.
                    if (fromUser && getOuterAdapter().callbacks != null) {
                        // Update current time text
                        currentTimeText.setText(getOuterAdapter().callbacks.formatTime(progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // 显示时间布局，隐藏底部信息和右侧面板
                    timeLayout.setVisibility(View.VISIBLE);
                    bottomInfo.setVisibility(View.GONE);
                    if (rightPanel != null) rightPanel.setVisibility(View.GONE);
                    if (topRightPanel != null) topRightPanel.setVisibility(View.GONE);
                    if (playPauseIcon != null) playPauseIcon.setVisibility(View.GONE);

                    // The bar grows to three times its height over 200 ms as a drag cue.
                    // onStopTrackingTouch scales it back to 1.
                    seekBar.animate()
                            .scaleY(3f) // Make it taller while dragging
                            .setDuration(200)
                            .start();
                    if (callbacks != null) {
                        callbacks.onSeekBarChangeStart();
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The seek bar argument is checked for null here and 0 is used if it is
                    // missing. The value is sent as the target to onSeekBarChangeFinished.
                    long finalPosition = seekBar != null ? seekBar.getProgress() : 0;
                    // 隐藏时间布局，显示底部信息和右侧面板
                    timeLayout.setVisibility(View.GONE);
                    bottomInfo.setVisibility(View.VISIBLE);
                    rightPanel.setVisibility(View.VISIBLE);
                    if (topRightPanel != null) {
                        topRightPanel.setVisibility(View.VISIBLE);
                    }

                    playPauseIcon.setVisibility(View.GONE);

                    seekBar.animate()
                            .scaleY(1f)
                            .setDuration(200)
                            .withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    // Clear the animation
                                    seekBar.animate().cancel();
                                }
                            })
                            .start();

                    if (callbacks != null) {
                        // The position comes from bind's parameter, so the target row is the one
                        // that was bound, not a recomputed index.
                        callbacks.onSeekBarChangeFinished(position, finalPosition);
                    }
                }
            });
            // The loading icon resource is reloaded through Glide on every bind, so each recycled
            // holder gets it again.
            Glide.with(context)
                    .load(R.drawable.ic_home_play_loading)
                    .into(playLoadingIcon);
            // Media3 measures this padding as a fraction of the view height, so subtitles sit 30%
            // above the bottom and clear the overlaid controls.
            if (playerView.getSubtitleView() != null) {
                playerView.getSubtitleView().setBottomPaddingFraction(0.3f);
            }

            // joinVipIcon is only ever hidden here. Once is_show_tab is 0 for a holder, a later
            // bind with a different value does not show it again.
            if (SPUtils.getInstance().getInt("is_show_tab") == 0) {
                joinVipIcon.setVisibility(View.GONE);
            }

            // 初始化显示
            if (vodItem != null) {
                // This repeats bindVodInfo without calling showControls. The 2-theme and 1-theme
                // branches also hide the unused tags, so recycled rows do not show stale labels.
                titleText.setText(vodItem.getVod_name());
                episodeCountText.setText(context.getResources().getString(R.string.text_home_detail_ji_ep) + vodItem.getVod_total());
                if (vodItem.is_collect() == 1) {
                    collectIcon.setImageResource(R.drawable.ic_home_collect_selector);
                } else {
                    collectIcon.setImageResource(R.drawable.ic_home_collect);
                }
                collectCount.setText(FunUtil.INSTANCE.formatCount(vodItem.getCollect_count()));
                if (!StringUtils.isEmpty(vodItem.getTheme())) {
                    tagOne.setText(vodItem.getTheme().split(",")[0]);
                } else {
                    tagOne.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(vodItem.getVod_blurb())) {
                    blurbView.setText(vodItem.getVod_blurb());
                }
                if (!StringUtils.isEmpty(vodItem.getTheme())) {
                    String theme = vodItem.getTheme();
                    String[] themes = theme.split(",");
                    if (themes.length >= 3) {
                        tagOne.setVisibility(View.VISIBLE);
                        tagTwo.setVisibility(View.VISIBLE);
                        tagThree.setVisibility(View.VISIBLE);
                        tagOne.setText(themes[0]);
                        tagTwo.setText(themes[1]);
                        tagThree.setText(themes[2]);
                        tagOne.setOnClickListener(v -> onTagOneClick(themes, v));
                        tagTwo.setOnClickListener(v -> onTagTwoClick(themes, v));
                        tagThree.setOnClickListener(v -> onTagThreeClick(themes, v));
                    } else if (themes.length == 2) {
                        tagOne.setVisibility(View.VISIBLE);
                        tagTwo.setVisibility(View.VISIBLE);
                        tagOne.setText(themes[0]);
                        tagTwo.setText(themes[1]);
                        tagOne.setOnClickListener(v -> onPairFirstClick(themes, v));
                        tagTwo.setOnClickListener(v -> onPairSecondClick(themes, v));
                        tagThree.setVisibility(View.GONE);
                    } else if (themes.length == 1) {
                        tagOne.setVisibility(View.VISIBLE);
                        tagOne.setText(themes[0]);
                        tagOne.setOnClickListener(v -> onOnlyTagClick(themes, v));
                        tagTwo.setVisibility(View.GONE);
                        tagThree.setVisibility(View.GONE);
                    }
                } else {
                    tagOne.setVisibility(View.INVISIBLE);

                }

            }
            // Transparent placeholder and error drawables mean a recycled row never shows the
            // previous episode's cover during a load or after a failure.
            Glide.with(context).load(collection.getImg_url()).placeholder(android.R.color.transparent).error(android.R.color.transparent).into(thumbnail);
            currentEpisodeText.setText(context.getResources().getString(R.string.text_home_detail_ji_ep) + collection.getCollection_order());
            // When more than one episode is unlocked per ad, the count is added to the title. For
            // example, 3 gives the title followed by "（3 EP）".
            if (AppUtils.INSTANCE.getAdUnlockNumNew() > 1) {
                adLookTitleText.setText(context.getResources().getString(R.string.text_home_detail_lock_ad_look) + "（" + AppUtils.INSTANCE.getAdUnlockNumNew() + " EP）");
            } else {
                adLookTitleText.setText(context.getResources().getString(R.string.text_home_detail_lock_ad_look));
            }

            // bind never sets lockLayout to VISIBLE. For locked rows it only prepares the gold
            // buttons, background and counter, and the overlay appears through updateAdState or
            // the "update_locked_all" payload.
            if (collection.is_locked() == 1) {
                if (AppUtils.INSTANCE.isGoldTopShow()) {
                    goldTopButton.setVisibility(View.VISIBLE);
                    goldBottomButton.setVisibility(View.GONE);
                    adLockLayout.setBackground(context.getDrawable(R.drawable.bg_home_detail_look_ad_unlock));
                } else {
                    goldTopButton.setVisibility(View.GONE);
                    goldBottomButton.setVisibility(View.VISIBLE);
                    adLockLayout.setBackground(context.getDrawable(R.drawable.bg_home_detail_look_unlock));
                }
                // At a limit of 100 or more the counter is hidden. Below that, it shows today's
                // count against the limit in the same format updateAdState uses.
                if (SPUtils.getInstance().getInt("collection_ad_num") >= 100) {
                    adLookNumText.setVisibility(View.GONE);
                } else {
                    adLookNumText.setVisibility(View.VISIBLE);
                    adLookNumText.setText(context.getResources().getString(R.string.text_home_today_look_ad_text) + AppUtils.INSTANCE.getRemainingCollectionAd() + "/" + SPUtils.getInstance().getInt("collection_ad_num") + "）");
                }

            } else {
                // Unlocked rows collapse both the lock overlay and the ad prompt.
                lockLayout.setVisibility(View.GONE);
                adPromptLayout.setVisibility(View.GONE);
            }
            // Unlike joinVipIcon, the download entry is set in both directions, so it follows the
            // current is_show_tab value on every bind.
            if (SPUtils.getInstance().getInt("is_show_tab") == 0) {
                downloadLayout.setVisibility(View.GONE);
            } else {
                downloadLayout.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Each notify method sends the bound collection, the position, and any views the listener
         * may update in place, such as the icon and count passed here.
         */
        public final void notifyCollectClick() {
            if (clickListener != null) {
                clickListener.onCollectClick(collection, position, collectIcon, collectCount);
            }
        }

        public final void notifyLockClick() {
            if (clickListener != null) {
                clickListener.onLockClick(collection, position, lockLayout);
            }
        }

        public final void notifyRetry() {
            if (clickListener != null) {
                clickListener.onRetryClick();
            }
        }

        public final void notifyGoldTopClick() {
            if (clickListener != null) {
                clickListener.onGoldTopClick(collection, position, likeIcon, likeCount);
            }
        }

        public final void notifyAdLookClick() {
            if (clickListener != null) {
                clickListener.onAdLookClick(collection, position, lockLayout, adLookNumText);
            }
        }

        public final void notifyInviteClick() {
            if (clickListener != null) {
                clickListener.onInviteClick(collection, position);
            }
        }

        public final void notifyErrorClick() {
            if (clickListener != null) {
                clickListener.onErrorClick(collection, position);
            }
        }

        /**
         * The argument is the theme text of the tapped tag, not an index, despite the parameter
         * name.
         */
        public final void notifyTagClick(String themesIndex) {
            if (clickListener != null) {
                clickListener.onTagClick(themesIndex);
            }
        }

        public final void notifyJoinVipClick() {
            if (clickListener != null) {
                clickListener.onJoinVipClick(collection, position, speedTopText);
            }
        }

        public final void notifyPlayPauseClick() {
            if (clickListener != null) {
                clickListener.onPlayPauseClick(position, playPauseIcon);
            }
        }

        public final void notifyShareClick() {
            if (clickListener != null) {
                clickListener.onShareClick(collection, position);
            }
        }

        public final void notifyItemClick() {
            if (clickListener != null) {
                clickListener.onItemClick(collection, position);
            }
        }

        public final void notifyPlayerClick() {
            if (clickListener != null) {
                clickListener.onPlayerClick(collection, position);
            }
        }

        /**
         * Gives an explicit handle to the enclosing adapter. The seek-bar listener, an anonymous
         * class, uses it to reach callbacks.
         */
        final SinglePlayerCacheDetailAdapter getOuterAdapter() {
            return SinglePlayerCacheDetailAdapter.this;
        }


        // ---- ViewHolder 内部 listener shims ----

        public final void onShareViewClick(View v) {
            // Each listener shim logs the tapped view through StatsUtil before it forwards, so
            // logging happens even when no listener is set.
            StatsUtil.logViewClick(v);
            notifyShareClick();
        }

        public final void onOnlyTagClick(String[] themes, View v) {
            StatsUtil.logViewClick(v);
            notifyTagClick(themes[0]);
        }

        public final void onTagThreeClick(String[] themes, View v) {
            StatsUtil.logViewClick(v);
            notifyTagClick(themes[2]);
        }

        public final void onPairSecondClick(String[] themes, View v) {
            StatsUtil.logViewClick(v);
            notifyTagClick(themes[1]);
        }

        public final void onPlayPauseViewClick(View v) {
            StatsUtil.logViewClick(v);
            notifyPlayPauseClick();
        }

        public final void onGoldTopLockClick(View v) {
            StatsUtil.logViewClick(v);
            notifyLockClick();
        }

        public final void onSpeedTopTextClick(View v) {
            StatsUtil.logViewClick(v);
            notifyJoinVipClick();
        }

        public final void onRetryViewClick(View v) {
            StatsUtil.logViewClick(v);
            notifyRetry();
        }

        public final void onSpeedTopViewClick(int position, View v) {
            StatsUtil.logViewClick(v);
            if (callbacks != null) {
                callbacks.onSpeedTopToggle(position);
            }
        }

        public final void onGoldBottomViewClick(View v) {
            StatsUtil.logViewClick(v);
            notifyLockClick();
        }

        public final void onPairFirstClick(String[] themes, View v) {
            StatsUtil.logViewClick(v);
            notifyTagClick(themes[0]);
        }

        public final void onPlayerViewClick(View v) {
            StatsUtil.logViewClick(v);
            notifyPlayerClick();
        }

        public final void onGoldTopViewClick(View v) {
            StatsUtil.logViewClick(v);
            notifyGoldTopClick();
        }

        public final void onAdLockViewClick(View v) {
            StatsUtil.logViewClick(v);
            notifyAdLookClick();
        }

        public final void onItemViewClick(View v) {
            StatsUtil.logViewClick(v);
            notifyItemClick();
        }

        /**
         * This forwards the speedLayout view so the callback can show or hide the speed indicator.
         * Returning true consumes the long press.
         */
        public final boolean onSpeedLongClick(int position, View v) {
            if (callbacks != null) {
                callbacks.onLongPressSpeedChange(position, speedLayout);
            }
            return true;
        }

        public final void onErrorLayoutClick(View v) {
            StatsUtil.logViewClick(v);
            notifyErrorClick();
        }

        public final void onTitleClick(View v) {
            StatsUtil.logViewClick(v);
            notifyPlayerClick();
        }

        public final void onErrorRetryClick(int position, View v) {
            StatsUtil.logViewClick(v);
            if (callbacks != null) {
                // The error layout is hidden only when callbacks exist, so with none set, tapping
                // retry is logged and the error stays on screen.
                errorLayout.setVisibility(View.GONE);
                callbacks.onRetryClick(position);
            }
        }

        public final void openInviteActivity(View v) {
            StatsUtil.logViewClick(v);
            // The invite screen opens straight from the adapter's context, without going through
            // either listener interface.
            InviteActivity.Companion.start(context);
        }

        public final boolean onSpeedTouch(int position, View v, MotionEvent e) {
            if (callbacks != null) {
                callbacks.onSpeedAreaTouch(position, e, speedLayout);
            }
            // Returning false keeps the touch unconsumed, so playerView's click and long-click
            // listeners still fire.
            return false;
        }

        public final void onCollectIconClick(View v) {
            StatsUtil.logViewClick(v);
            notifyCollectClick();
        }

        public final void onTagTwoClick(String[] themes, View v) {
            StatsUtil.logViewClick(v);
            notifyTagClick(themes[1]);
        }

        public final void onTagOneClick(String[] themes, View v) {
            StatsUtil.logViewClick(v);
            notifyTagClick(themes[0]);
        }

        public final void onMoreTopClick(View v) {
            StatsUtil.logViewClick(v);
            notifyInviteClick();
        }

        public final void onJoinVipViewClick(View v) {
            StatsUtil.logViewClick(v);
            notifyJoinVipClick();
        }

        public final void onPlayPauseButtonClick(int position, View v) {
            StatsUtil.logViewClick(v);
            if (callbacks != null) {
                callbacks.onPlayPauseClick(position, playPauseIcon);
            }
        }

    }
    // 替换数据并整体刷新
    public void updateData(List<VodCollectionBean> newList, VodItemBean newVodItem, int selectedIndex, long highlightId) {
        // The new list replaces the old reference, and every row is rebound through
        // notifyDataSetChanged. Lists from earlier calls are no longer read.
        this.collections = newList;
        this.vodItem = newVodItem;
        this.selectedIndex = selectedIndex;
        this.highlightId = highlightId;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot set to false, because RecyclerView attaches item
        // views itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_cache_single_player_detail, parent, false);
        return new VideoViewHolder(view);
    }

    /**
     * The listener can be set or replaced at any time, because the notify methods read the field
     * each time they run.
     */
    public void setClickListener(OnVideoDetailClickListener clickListener) {
        this.clickListener = clickListener;
    }

// 点击监听器接口
    public interface OnVideoDetailClickListener {
        // 标题/简介点击
        void onPlayerClick(VodCollectionBean collection, int position);

        // 分享
        void onShareClick(VodCollectionBean collection, int position);

        // 收藏
        void onCollectClick(VodCollectionBean collection, int position, ImageView collectIcon, TextView collectCount);

        // 点赞按钮
        void onGoldTopClick(VodCollectionBean collection, int position, ImageView likeIcon, TextView likeCount);

        // 顶部更多
        void onInviteClick(VodCollectionBean collection, int position);

        // 合集词条
        void onTagClick(String themesIndex);

        // 顶部倍速
        void onJoinVipClick(VodCollectionBean collection, int position, TextView speedTopText);

        // 解锁
        void onLockClick(VodCollectionBean collection, int position, LinearLayout lockLayout);

        // 看广告解锁
        void onAdLookClick(VodCollectionBean collection, int position, LinearLayout lockLayout, TextView adLookNumText);

        // 合集栏点击
        void onItemClick(VodCollectionBean collection, int position);

        // 暂停/播放
        void onPlayPauseClick(int position, ImageView playPauseIcon);

        // 下载
        void onErrorClick(VodCollectionBean collection, int position);

        // 开通会员
        void onRetryClick();


    }


    /**
     * The like icon and count come from the collection argument, not from the holder's bound
     * collection. A null holder is ignored.
     */
    public void updateLikeState(VodCollectionBean collection, VideoViewHolder holder) {
        if (holder != null) {
            if (collection.is_like() == 1) {
                holder.likeIcon.setImageResource(R.drawable.ic_home_like_selector);
            } else {
                holder.likeIcon.setImageResource(R.drawable.ic_home_like);
            }
            holder.likeCount.setText(FunUtil.INSTANCE.formatCount(collection.getLike_count()));
        }
    }

    /**
     * The icon follows the isCollect argument, while the count comes from the vodItem passed in,
     * not from the adapter's field.
     */
    public void updateCollectState(int isCollect, VideoViewHolder holder, VodItemBean vodItem) {
        if (holder != null){
            if (isCollect == 1) {
                holder.collectIcon.setImageResource(R.drawable.ic_home_collect_selector);
                holder.collectCount.setText(FunUtil.INSTANCE.formatCount(vodItem.getCollect_count()));
            } else {
                holder.collectIcon.setImageResource(R.drawable.ic_home_collect);
                holder.collectCount.setText(FunUtil.INSTANCE.formatCount(vodItem.getCollect_count()));
            }
        }
    }

    public void refreshCollectState(ObservableField<Boolean> collectChanged, VodItemBean vodItem, VideoViewHolder holder) {
        // This only acts when the observable holds true. The holder check comes after that test,
        // so a false flag returns even when a holder exists.
        if (collectChanged.get().booleanValue()) {
            if (holder == null) {
                return;
            }
            if (vodItem.is_collect() == 1) {
                holder.collectIcon.setImageResource(R.drawable.ic_home_collect_selector);
            } else {
                holder.collectIcon.setImageResource(R.drawable.ic_home_collect);
            }
            holder.collectCount.setText(FunUtil.INSTANCE.formatCount(vodItem.getCollect_count()));
        }
    }

    /**
     * Reverses the countdown state of updateAdState: the ad title and white counter return and the
     * countdown is hidden. The countdown is not cancelled here.
     */
    public void showAdLookPrompt(VideoViewHolder holder) {
        if (holder != null) {
            // 更新UI
            if (SPUtils.getInstance().getInt("collection_ad_num") >= 100) {
                return;
            }
            // The gold buttons and lock background go back to the bottom-button style only when
            // isGoldTopShow is false, which undoes the change made in updateAdState's countdown
            // branch.
            if (!AppUtils.INSTANCE.isGoldTopShow()){
                holder.goldTopButton.setVisibility(View.GONE);
                holder.goldBottomButton.setVisibility(View.VISIBLE);
                holder.adLockLayout.setBackground(context.getDrawable(R.drawable.bg_home_detail_look_unlock));

            }
            holder.adCountdown.setVisibility(View.GONE);
            holder.adLookTitleText.setVisibility(View.VISIBLE);
            holder.adLookNumText.setVisibility(View.VISIBLE);
            holder.adLookNumText.setTextColor(context.getResources().getColor(com.hjq.base.R.color.white));
            holder.adLookNumText.setText(context.getResources().getString(R.string.text_home_today_look_ad_text) + AppUtils.INSTANCE.getRemainingCollectionAd() + "/" + SPUtils.getInstance().getInt("collection_ad_num") + "）");
        }
    }
}
