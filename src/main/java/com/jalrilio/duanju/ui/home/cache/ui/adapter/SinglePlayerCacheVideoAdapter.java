/*
 * Drives a vertically scrolling video feed, one item per entry in videoList. onCreateViewHolder
 * inflates each item and VideoViewHolder looks up its views and wires the fixed buttons. bind then
 * fills in the text, covers, labels and seek bar, and gives the item its ExoPlayer only when its
 * position equals callbacks.getCurrentPosition(); any other item is reset to a cover with zeroed
 * times. Content taps (like, collect, more, labels, title, play) go to OnVideoClickListener, while
 * player gestures, seeking and retry go to ReelAdapterCallbacks. Each bind also asks Glide to
 * cache the covers of the next three items, and preloadedUrls records which ones were already
 * requested.
 */
package com.jalrilio.duanju.ui.home.cache.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.jalrilio.duanju.R;
import com.jalrilio.duanju.other.FunUtil;
import com.jalrilio.duanju.other.MLog;
import com.jalrilio.duanju.other.StatsUtil;
import com.jalrilio.duanju.ui.home.widget.ExpandableTextView1;
import com.jalrilio.duanju.ui.home.bean.VodRecommendBean;
import com.jalrilio.duanju.ui.home.cache.cache3.VideoPlayerManager;
import com.jalrilio.duanju.ui.home.cache.ui.view.VideoPlayerCacheView;
import com.jalrilio.duanju.ui.home.widget.RoundedImageView;

import java.util.HashMap;
import java.util.List;

public class SinglePlayerCacheVideoAdapter extends RecyclerView.Adapter<SinglePlayerCacheVideoAdapter.VideoViewHolder> {

    /**
     * Backing data, indexed by bind and preloadNext. setVideoList replaces the reference, while
     * appendVideos adds to the current list in place, so that list must be mutable.
     */
    public List<VodRecommendBean> videoList;
    public Context context;
    /**
     * Source of the ExoPlayer that bind fetches by adapter position.
     */
    public VideoPlayerManager playerManager;

    /**
     * Installed through setListener. Each notify method checks it for null, so content taps made
     * before a listener is set do nothing.
     */
    public SinglePlayerCacheVideoAdapter.OnVideoClickListener listener;
    public VideoPlayerCacheView cacheView;
    /**
     * Scratch field that preloadNext overwrites with each upcoming item it checks, so it holds the
     * last item looked at.
     */
    public VodRecommendBean currentBean;
    /**
     * Fixed at construction. The holder's player, seek and retry handlers call it directly,
     * without a null check.
     */
    public final ReelAdapterCallbacks callbacks;
    // 已预加载封面的视频ID -> 封面地址
    public HashMap<String, String> preloadedUrls = new HashMap<>();
    /**
     * Host-side hooks for playback. getCurrentPosition decides which bound item is attached to a
     * player, isAutoPlayEnabled feeds the pause check in bind, and formatProgress turns seek bar
     * progress into the time label text.
     */
    public interface ReelAdapterCallbacks {
        void onPlayerClick(int position);

        boolean isAutoPlayEnabled();

        void onPauseRequested();

        void onPlayerLongClick(int position);

        String formatProgress(long progress);

        void onSeekStart();


        void onLoadFailed(String errorMessage);

        void onRetryClick(int position);

        void onPlayerTouch(int position, MotionEvent event);

        void onPlayerAttached(VideoViewHolder holder, int position, @Nullable Player player);

        int getCurrentPosition();

        void onSeekComplete(int position, long userSelectedPosition);
    }

    public SinglePlayerCacheVideoAdapter(List<VodRecommendBean> videoList, Context context, VideoPlayerManager playerManager, SinglePlayerCacheVideoAdapter.ReelAdapterCallbacks callbacks) {
        this.videoList = videoList;
        this.context = context;
        this.playerManager = playerManager;
        this.callbacks = callbacks;
        cacheView = new VideoPlayerCacheView(context);
    }

    /**
     * Non-static inner class, so its handlers reach the adapter's listener, callbacks, context and
     * playerManager directly.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ExpandableTextView1 descriptionText;
        public PlayerView playerView;
        public TextView titleText;
        public boolean isInitialized = false;
        public ImageView thumbnail;
        public RoundedImageView coverImage;
        public ImageView likeIcon;
        public ImageView moreIcon;
        public ImageView collectIcon;
        public TextView likeCount;
        public TextView collectCount;
        public Button playButton;
        public TextView labelText;
        public TextView labelText2;
        public LinearLayout rightPanel ;
        public LinearLayout  bottomInfo;

        public ImageView playPauseIcon;
        public ImageView loadingIcon;
        public SeekBar seekBar;
        public LinearLayout timeLayout;
        public TextView currentTime;
        public TextView totalTime;
        public LinearLayout errorLayout;
        public Button retryButton;
        /**
         * position and bean are overwritten on every bind, so the click notifications on a
         * recycled holder report the item it currently shows.
         */
        public int position;
        /**
         * Player fetched from playerManager for this position at the last bind. It may be null.
         */
        public ExoPlayer player;
        public VodRecommendBean bean;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化ViewHolder中的视图组件
            playerView = itemView.findViewById(R.id.playerViewCache);  //播放器
            descriptionText = itemView.findViewById(R.id.expandTextView); //视频简介
            thumbnail = itemView.findViewById(R.id.ivThumbnail); //封面
            coverImage = itemView.findViewById(R.id.rivImage); //封面
            collectIcon = itemView.findViewById(R.id.ivCollect); //收藏
            likeIcon = itemView.findViewById(R.id.ivLikes);//点赞

            moreIcon = itemView.findViewById(R.id.ivMore);//更多
            titleText = itemView.findViewById(R.id.tvTitle); //标题
            collectCount = itemView.findViewById(R.id.tvCollect); //收藏数
            likeCount = itemView.findViewById(R.id.tvLikes); //点赞数
            playButton = itemView.findViewById(R.id.btPlay);
            labelText = itemView.findViewById(R.id.tv_label);
            labelText2 = itemView.findViewById(R.id.tv_label1);
            rightPanel = itemView.findViewById(R.id.rightPanel);

            bottomInfo =  itemView.findViewById(R.id.llBottomInfo);

            playPauseIcon = itemView.findViewById(R.id.ivPlayPause); // 播放/暂停图标
            loadingIcon = itemView.findViewById(R.id.ivPlayLoading);
            seekBar = itemView.findViewById(R.id.seekBar); // 进度条
            timeLayout = itemView.findViewById(R.id.llTime);  //播放进度时间
            currentTime = itemView.findViewById(R.id.tvCurrentTime);   // 当前播放时间TextView
            totalTime = itemView.findViewById(R.id.tvTotalTime);     // 视频总时长TextView
            errorLayout = itemView.findViewById(R.id.errorLayout);  //加载失败
            retryButton = itemView.findViewById(R.id.btnRetry); // 重试按钮
            // 绑定点击事件
            bindClickListeners();
            // Stores the holder as the item view's tag, so code that only holds the view can get
            // the holder back through getTag.
            itemView.setTag(this);
        }

        /**
         * 绑定各按钮的点击事件
         */
        private void bindClickListeners() {

            //点赞按钮点击
            likeIcon.setOnClickListener(this::onLikeClick);
            // 收藏按钮
            collectIcon.setOnClickListener(this::onCollectClick);
        // The label, player-area and retry listeners are set in bind rather than here, because
        // they capture the split theme array or the bound position.
        moreIcon.setOnClickListener(this::onMoreClick);
        // 描述文本点击
        descriptionText.setOnClickListener(this::onDescriptionClick);
        // 标题点击
        titleText.setOnClickListener(this::onTitleClick);

        // 播放/暂停按钮
        playButton.setOnClickListener(this::onPlayClick);

        }

        /**
         * Title and description taps both end in notifyContentClick, so the listener gets the same
         * content event for either.
         */
        private void onTitleClick(View view) {
            StatsUtil.logViewClick(view);
            notifyContentClick();
        }

        public final void onDescriptionClick(View view) {
            StatsUtil.logViewClick(view);
            notifyContentClick();

        }
        // 点赞点击：触发回调
        public final void onLikeClick(View view) {
            StatsUtil.logViewClick(view);
            notifyLikeClick();
        }

        // 收藏点击：触发回调
        public final void onCollectClick(View view) {
            StatsUtil.logViewClick(view);
            notifyCollectClick();
        }

        // 封装更多点击
        public final void onMoreClick(View view) {
            StatsUtil.logViewClick(view);
            notifyMoreClick();
        }
        // 封装标签点击
        public final void onSingleLabelClick(String temp[], View view) {
            StatsUtil.logViewClick(view);
            notifyLabelClick(temp[0]);
        }
        // 封装标签点击
        public final void onFirstLabelClick(String temp[], View view) {
            StatsUtil.logViewClick(view);
            notifyLabelClick(temp[0]);
        }

        public final void onSecondLabelClick(String temp[], View view) {
            StatsUtil.logViewClick(view);
            notifyLabelClick(temp[1]);
        }
        // 封装播放/暂停点击
        private void onPlayClick(View view) {
            StatsUtil.logViewClick(view);
            notifyPlayClick();
        }
        // 封装播放器区域点击
        private void onPlayerClick(int position, View view) {
            StatsUtil.logViewClick(view);
            callbacks.onPlayerClick(position);
        }

        // 封装播放器长按
        public final boolean onPlayerLongClick(int position, View view) {
            callbacks.onPlayerLongClick(position);
            return true;
        }

        // 封装重试按钮点击
        public final void onRetryClick(int position, View view) {
            StatsUtil.logViewClick(view);
            errorLayout.setVisibility(View.GONE);
            callbacks.onRetryClick(position);
        }

        // 播放器区域触摸
        public final boolean onPlayerTouch(int position, View v, MotionEvent event) {
            callbacks.onPlayerTouch(position, event);
            return false; // 不消费事件
        }

        /**
         * Like and collect also pass their icon and count views, so the listener can update them
         * directly for the item bound last.
         */
        private void notifyLikeClick() {
            if (listener != null) {
                listener.onLikeClick(bean, position, likeIcon, likeCount);
            }
        }

        private void notifyCollectClick() {
            if (listener != null) {
                listener.onCollectClick(bean, position, collectIcon, collectCount);
            }
        }

        private void notifyMoreClick() {
            if (listener != null) {
                listener.onMoreClick(bean, position);
            }
        }

        public final void notifyLabelClick(String name) {
            if (listener != null) {
                listener.onLabelClick(name);
            }
        }

        private void notifyPlayClick() {
            if (listener != null) {
                listener.onPlayClick(bean, position);
            }
        }

        public final void notifyContentClick() {
            if (listener != null) {
                listener.onContentClick(bean, position);
            }
        }

        /**
         * The thumbnail sits over the player view. Showing it covers the video, and hiding it
         * reveals the video.
         */
        public final void showThumbnail() {
            thumbnail.setVisibility(View.VISIBLE);
        }

        public final void hideThumbnail() {
            thumbnail.setVisibility(View.GONE);
        }

        /**
         * Rebinds every view for the given item, including listeners that capture this bind's
         * position, so a recycled holder never keeps handlers for its old item. The player section
         * at the end depends on callbacks.getCurrentPosition() at the moment of binding.
         */
        @SuppressLint("ClickableViewAccessibility")
        public void bind(VodRecommendBean bean, int position) {
            this.bean = bean;
            this.position = position;
            titleText.setText(bean.getVod_name());
            //封面（自适应）
            Glide.with(context)
                    .load(bean.getVod_pic())
                    .error(R.drawable.ic_common_default_varical)  // 图片加载失败时显示的图片
                    .into(coverImage);

            // 封面
            Glide.with(context)
                    .load(bean.getShow_collection_pic_url())
                    .placeholder(android.R.color.transparent) // 占位图（透明，避免白屏）
                    .error(android.R.color.transparent) // 错误占位（同样透明）
                    .into(thumbnail);

            //播放加载框
            Glide.with(context).load(R.drawable.ic_home_play_loading).into(loadingIcon);
            // Only the value 1 selects the highlighted icon; any other value shows the plain icon.
            // Collect follows the same rule below.
            if (bean.is_like() == 1) {
                likeIcon.setImageResource(R.drawable.ic_home_like_selector);
            } else {
                likeIcon.setImageResource(R.drawable.ic_home_like);
            }
            if (bean.is_collect() == 1) {
                collectIcon.setImageResource(R.drawable.ic_home_collect_selector);
            } else {
                collectIcon.setImageResource(R.drawable.ic_home_collect);
            }
            likeCount.setText(FunUtil.INSTANCE.formatCount(bean.getLike_count())); // 点赞数
            collectCount.setText(FunUtil.INSTANCE.formatCount(bean.getCollect_count()));
            // The theme is a comma-separated list, and at most two labels are shown. For example,
            // "a,b,c" shows "a" and "b", and "a" shows one label with the second made INVISIBLE,
            // so it keeps its space. A theme such as "," splits to zero elements, so neither
            // branch runs and the labels keep the visibility set by a previous bind.
            if(!StringUtils.isEmpty(bean.getTheme())){
                String[] temp = bean.getTheme().split(",");
                if (temp.length >= 2) {
                    labelText.setVisibility(View.VISIBLE);
                    labelText2.setVisibility(View.VISIBLE);
                    labelText.setText(temp[0]);
                    labelText2.setText(temp[1]);
                    labelText.setOnClickListener(v -> onFirstLabelClick(temp, v));
                    labelText2.setOnClickListener(v -> onSecondLabelClick(temp, v));
                } else if (temp.length == 1) {
                    labelText.setVisibility(View.VISIBLE);
                    labelText2.setVisibility(View.INVISIBLE);
                    labelText.setText(temp[0]);
                    labelText.setOnClickListener(v -> onSingleLabelClick(temp, v));
                }
            }else {
                labelText.setVisibility(View.INVISIBLE);
                labelText2.setVisibility(View.INVISIBLE);
            }
            // The description shows the blurb, or is cleared for an empty blurb.
            if (!bean.getVod_blurb().isEmpty()) {
                descriptionText.setText(bean.getVod_blurb());
            } else {
                descriptionText.setText("");
            }

            // These lambdas are recreated on every bind so that they capture the position being
            // bound now.
            playerView.setOnClickListener(v -> onPlayerClick(position, v));
            playerView.setOnLongClickListener(v -> onPlayerLongClick(position, v));

            playerView.setOnTouchListener((v, event) -> onPlayerTouch(position, v, event));
            retryButton.setOnClickListener(v -> onRetryClick(position, v));
            // The time label changes only for user-driven progress changes (u is true). Progress
            // set by code does not update it through this listener.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar s, int p, boolean u) {
                    if (u) currentTime.setText(callbacks.formatProgress(p));
                }

                @Override
                public void onStartTrackingTouch(SeekBar s) {
                    callbacks.onSeekStart();
                    // 开始拖动：显示时间、隐藏无关UI、放大SeekBar
                    timeLayout.setVisibility(View.VISIBLE);
                    bottomInfo.setVisibility(View.GONE);
                    // Stretches the bar vertically to three times its height while dragging.
                    // onStopTrackingTouch animates it back to 1 over the same 200 ms.
                    s.animate().scaleY(3).setDuration(200).start();
                }

                @Override
                public void onStopTrackingTouch(SeekBar s) {
                    // 结束拖动：隐藏时间、恢复UI、SeekBar恢复大小
                    long userSelectPosition = 0;
                    if (s != null) {
                        userSelectPosition = s.getProgress();
                    }
                    callbacks.onSeekComplete(position, userSelectPosition);
                    timeLayout.setVisibility(View.GONE);
                    bottomInfo.setVisibility(View.VISIBLE);
                    // After the shrink animation ends, the view's animation is cancelled to clear
                    // its leftover state.
                    s.animate().scaleY(1f).setDuration(200).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            s.animate().cancel(); // 清除动画状态
                        }
                    }).start();
                }
            });
            //调用播放器
            {
                // Only the current item gets a player. For example, with a current position of 5,
                // binding item 5 attaches the player from getPlayer(5), while binding item 6 takes
                // the else branch, clears the player and shows 00:00.
                int playPosition = callbacks.getCurrentPosition();
                player = playerManager.getPlayer(position);
                if (playPosition == position) { //播放当前位置的视频
                    Log.i("devtag", "当前位置："+playPosition+"--"+callbacks.isAutoPlayEnabled());
                    // The view is first detached from its old player and then given the new one,
                    // and only when they differ, so a rebind with the same player leaves playback
                    // untouched.
                    if (playerView.getPlayer() != player) {
                        playerView.setPlayer(null);
                        playerView.setPlayer(player);
                    }
                    if (player != null) {
                        // If the player is already playing while auto-play is enabled, the host is
                        // asked to pause.
                        if (player.isPlaying() && callbacks.isAutoPlayEnabled()) {
                            callbacks.onPauseRequested();
                        }
                        // The cover is hidden only while the player is playing, and the loading
                        // spinner appears only in STATE_BUFFERING.
                        int thumbnailVisibility = player.isPlaying() ? View.GONE : View.VISIBLE;
                        boolean isLoading = player.getPlaybackState() == Player.STATE_BUFFERING;
                        int loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
                        thumbnail.setVisibility(thumbnailVisibility);
                        loadingIcon.setVisibility(loadingVisibility);
                        errorLayout.setVisibility(View.GONE);
                        // Called only after the visibility of the thumbnail, loader and error
                        // panel has been set, and only when the player is non-null.
                        callbacks.onPlayerAttached(this, position, player);
                    }
                }else {
                    // For a non-current item, the player is detached and the progress UI is reset,
                    // so the item shows only its cover.
                    playerView.setPlayer(null);
                    thumbnail.setVisibility(View.VISIBLE);
                    playPauseIcon.setVisibility(View.GONE);
                    loadingIcon.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    seekBar.setProgress(0);
                    currentTime.setText("00:00");
                    totalTime.setText("00:00");
                }
            }

        }
    }

    /**
     * 预加载后面三个视频的封面
     */
    public void preloadNext(int pos) {
        // Offsets of the items to warm. For example, with pos 8 and 10 items only index 9 passes
        // the bounds check, so near the end fewer than three covers are loaded.
        int[] array = {1, 2, 3};
        for (int i = 0; i < array.length; i++) {
            if (pos + array[i] < videoList.size()) {
                currentBean = videoList.get(pos + array[i]);
                // Keyed by the id as a string. An id already in the map is skipped, so each cover
                // is requested once while the map lives; setVideoList does not clear the map.
                if (!preloadedUrls.containsKey("" + currentBean.getId())) {
                    preloadedUrls.put("" + currentBean.getId(), currentBean.getShow_collection_pic_url());
                    preloadCover(pos + array[i], currentBean);
                }
            }
        }
    }

    /**
     * 预加载指定视频的封面
     */
    public void preloadCover(int pos, VodRecommendBean bean) {
        // Glide's preload fetches the image into its cache with no target view, so later loads of
        // the same URL in bind can be served from the cache.
        MLog.logError("=============>>> 缓存位置 " + pos);
        // 用Glide异步下载封面，仅存入缓存，不显示
        Glide.with(context)
                .load(bean.getShow_collection_pic_url())
                .preload();
    }

    @Override
    public void onBindViewHolder(@NonNull SinglePlayerCacheVideoAdapter.VideoViewHolder holder, int position) {
        // Every bind also triggers a preload of the next three covers, so scrolling keeps warming
        // the covers ahead of the current item.
        holder.bind(videoList.get(position), position);
        preloadNext(position);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    @NonNull
    @Override
    public SinglePlayerCacheVideoAdapter.VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent for correct layout params but does not attach, because
        // RecyclerView adds the view itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_video_cache_single_player, parent, false);
        return new VideoViewHolder(view);
    }

    public void setListener(OnVideoClickListener listener) {
        this.listener = listener;
    }

    /**
     * A selectflag of 1 selects the highlighted icon. Both branches take the count text from bean,
     * so the caller must update the bean's like count before calling. A null holder (for example,
     * an item that is not visible) is a no-op.
     */
    public void bindLike(int selectflag, SinglePlayerCacheVideoAdapter.VideoViewHolder holder, VodRecommendBean bean) {
        if (holder != null) {
            if (selectflag == 1) {
                holder.likeIcon.setImageResource(R.drawable.ic_home_like_selector);
                holder.likeCount.setText(FunUtil.INSTANCE.formatCount(bean.getLike_count()));
            } else {
                holder.likeIcon.setImageResource(R.drawable.ic_home_like);
                holder.likeCount.setText(FunUtil.INSTANCE.formatCount(bean.getLike_count()));
            }
        }
    }

    /**
     * Works the same way as bindLike, but for the collect icon and collect count.
     */
    public void bindCollect(int selectflag, SinglePlayerCacheVideoAdapter.VideoViewHolder holder, VodRecommendBean bean) {
        if (holder != null) {
            if (selectflag == 1) {
                holder.collectIcon.setImageResource(R.drawable.ic_home_collect_selector);
                holder.collectCount.setText(FunUtil.INSTANCE.formatCount(bean.getCollect_count()));
            } else {
                holder.collectIcon.setImageResource(R.drawable.ic_home_collect);
                holder.collectCount.setText(FunUtil.INSTANCE.formatCount(bean.getCollect_count()));
            }
        }
    }

    /**
     * The start index is the old size. For example, 20 existing items plus 10 new ones notify an
     * insertion at positions 20 to 29, without rebinding existing items.
     */
    public void appendVideos(List<VodRecommendBean> newVideos) {
        int startPosition = videoList.size(); // 新数据的起始插入位置
        videoList.addAll(newVideos); // 添加到数据集

        // 通知适配器：从startPosition开始，插入newVideos.size()个项目
        notifyItemRangeInserted(startPosition, newVideos.size());
    }

    public void peekItem(int position, SinglePlayerCacheVideoAdapter.VideoViewHolder holder) {
        if (position >= 0 && position < videoList.size()) {
            VodRecommendBean bean = videoList.get(position);

        }
    }

    /**
     * The position argument is not read; the call only shows the holder's cover, and does nothing
     * for a null holder.
     */
    public void showThumbnail(int position, SinglePlayerCacheVideoAdapter.VideoViewHolder holder) {
        if (holder != null) {
            holder.thumbnail.setVisibility(View.VISIBLE);
        }
    }

    // 设置数据方法
    public void setVideoList(List<VodRecommendBean> videos) {
        // Replaces the list reference and redraws every item. preloadedUrls is kept, so covers
        // already preloaded are not requested again.
        this.videoList = videos;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it bypass the insert
     * notifications.
     */
    public List<VodRecommendBean> getVideoList() {
        return videoList;
    }

    /**
     * 列表项点击监听器接口
     */
    public interface OnVideoClickListener {
        void onMoreClick(VodRecommendBean data, int position);

        void onCollectClick(VodRecommendBean data, int position, ImageView collectIcon, TextView collectCount);

        void onLabelClick(String s);

        void onLikeClick(VodRecommendBean data, int position, ImageView likeIcon, TextView likeCount);

        void onContentClick(VodRecommendBean data, int position);

        void onPlayClick(VodRecommendBean bean, int position);  //播放/暂停按钮

        void onVideoClick(VodRecommendBean bean, int position);
    }
}
