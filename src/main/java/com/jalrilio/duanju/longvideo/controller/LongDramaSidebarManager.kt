/*
 * Runs three overlay panels over a long-drama player: an episode picker, a speed picker, and a
 * "more" panel with scale buttons and volume and brightness bars. All views are looked up by id in
 * parentView when the object is built. Each panel opens from its toggle after calling
 * controller.onSidebarOpened(). A tap on its background closes it, and its content swallows
 * touches so taps don't fall through to the background. Choices go out to the controller, or to
 * parentView's episodeSelectListener for episodes, and the panel then hides itself. The two
 * adapters are created on the first showEpisodes or showSpeedSidebar call and reused after that.
 */
package com.jalrilio.duanju.longvideo.controller

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalrilio.duanju.R
import com.jalrilio.duanju.longvideo.adapter.LongDramaEpisodeAdapter
import com.jalrilio.duanju.longvideo.adapter.LongDramaSpeedAdapter
import com.jalrilio.duanju.ui.home.bean.VodCollectionBean
import com.jalrilio.duanju.ui.home.bean.VodSpeedBean
import com.jalrilio.duanju.ui.home.widget.GridItemDecoration

/**
 * 长剧侧边栏管理器
 * 管理选集、倍速、更多三个侧边栏的显示/隐藏和内容更新
 */
class LongDramaSidebarManager(
    private val parentView: LongDramaPlayerControllerView,
    private val controller: LongDramaPlayerController
) {

    /**
     * Read once from parentView and reused for colors, grid layout managers and the brightness
     * reading.
     */
    private val context: Context = parentView.context

    // 选集侧边栏
    private val episodeSidebar: View = parentView.findViewById(R.id.fl_episode_sidebar)
    private val episodeList: RecyclerView = parentView.findViewById(R.id.rv_sidebar_episodes)
    /**
     * Opens the episode panel and also serves as its label, set in showEpisodes as "EP.x / EP.n".
     */
    private val episodeToggle: TextView = parentView.findViewById(R.id.tv_episodes_toggle)

    // 倍速侧边栏
    private val speedSidebar: View = parentView.findViewById(R.id.fl_speed_sidebar)
    private val speedList: RecyclerView = parentView.findViewById(R.id.rv_sidebar_speeds)

    // 更多侧边栏
    private val moreSidebar: View = parentView.findViewById(R.id.fl_more_sidebar)
    private val scaleDefault: TextView = parentView.findViewById(R.id.tv_scale_default)
    private val scaleFull: TextView = parentView.findViewById(R.id.tv_scale_full)
    private val scale16By9: TextView = parentView.findViewById(R.id.tv_scale_16_9)
    private val scale4By3: TextView = parentView.findViewById(R.id.tv_scale_4_3)
    private val volumeBar: SeekBar = parentView.findViewById(R.id.seek_bar_volume)
    private val brightnessBar: SeekBar = parentView.findViewById(R.id.seek_bar_brightness)

    // Adapters
    private var episodeAdapter: LongDramaEpisodeAdapter? = null
    /**
     * Both adapters stay null until showEpisodes or showSpeedSidebar first runs, so the code
     * reaches them only through safe calls.
     */
    private var speedAdapter: LongDramaSpeedAdapter? = null

    /**
     * The property initializers above run before this block, so every view the binders use is
     * already found.
     */
    init {
        bindSidebarClicks()
        bindScaleButtons()
        bindSeekBars()
    }

    /**
     * 绑定侧边栏点击事件
     */
    private fun bindSidebarClicks() {
        // 选集侧边栏打开
        episodeToggle.setOnClickListener {
            controller.onSidebarOpened()
            episodeSidebar.visibility = VISIBLE
            // The panel scrolls to the current episode only once an adapter exists; before
            // showEpisodes it opens empty.
            episodeAdapter?.let { adapter ->
                episodeList.scrollToPosition(adapter.selectedPosition)
            }
        }
        // 选集侧边栏背景点击关闭
        parentView.findViewById<View>(R.id.v_episode_sidebar_bg).setOnClickListener {
            episodeSidebar.visibility = GONE
        }
        // 选集侧边栏内容拦截触摸，防止点击穿透到背景
        parentView.findViewById<View>(R.id.ll_episode_sidebar_content).setOnTouchListener { _, _ -> true }

        // 倍速按钮点击
        parentView.findViewById<TextView?>(R.id.tv_speed_toggle)?.setOnClickListener {
            controller.onSidebarOpened()
            // In portrait the speed tap does not open the panel and calls
            // parentView.dismissListener instead.
            if (parentView.isLandscape) {
                showSpeedSidebar()
            } else {
                parentView.dismissListener?.invoke()
            }
        }
        // 倍速侧边栏背景点击关闭
        parentView.findViewById<View>(R.id.v_speed_sidebar_bg).setOnClickListener {
            speedSidebar.visibility = GONE
        }
        // 倍速侧边栏内容拦截触摸，防止点击穿透到背景
        parentView.findViewById<View>(R.id.ll_speed_sidebar_content).setOnTouchListener { _, _ -> true }

        // 更多面板打开
        parentView.findViewById<View?>(R.id.iv_video_more)?.setOnClickListener {
            controller.onSidebarOpened()
            moreSidebar.visibility = VISIBLE
            // Both bars are refreshed from the controller on every open, so changes made elsewhere
            // show up.
            volumeBar.progress = controller.getVolumeProgress()
            brightnessBar.progress = controller.getBrightnessProgress(context)
        }
        // 更多面板背景点击关闭
        parentView.findViewById<View>(R.id.v_more_sidebar_bg).setOnClickListener {
            moreSidebar.visibility = GONE
        }
        // 更多面板内容拦截触摸，防止点击穿透到背景
        parentView.findViewById<View>(R.id.ll_more_sidebar_content).setOnTouchListener { _, _ -> true }
    }

    /**
     * 绑定比例调整按钮
     * 选中的按钮使用主文字色，其余按钮恢复为白色
     */
    private fun bindScaleButtons() {
        val white = ContextCompat.getColor(context, android.R.color.white)
        val textPrimary = ContextCompat.getColor(context, R.color.common_text_primary)

        // Resets all four buttons to white, so only the button highlighted next keeps the primary
        // color.
        val setScaleTextColor = {
            scaleDefault.setTextColor(white)
            scaleFull.setTextColor(white)
            scale16By9.setTextColor(white)
            scale4By3.setTextColor(white)
        }

        /**
         * 应用比例设置的公共方法
         * @param activeTextView 激活的按钮
         * @param scaleMode 传给控制器的比例模式
         * @param resizeMode 播放视图的 resize 模式
         * @param aspectRatio 自定义宽高比，可为 null
         */
        fun applyScaleOption(
            activeTextView: TextView,
            scaleMode: Int,
            resizeMode: Int,
            aspectRatio: Float? = null
        ) {
            // Reset colors first, then highlight, apply the modes, and close the panel.
            setScaleTextColor()
            activeTextView.setTextColor(textPrimary)
            controller.setScaleMode(scaleMode)
            parentView.setVideoResizeMode(resizeMode)
            parentView.setAspectRatio(aspectRatio)
            moreSidebar.visibility = GONE
        }

        // ====== 默认/自适应 ======
        scaleDefault.setOnClickListener {
            // Default passes no ratio, so setAspectRatio gets null and any custom ratio from 16:9
            // or 4:3 is dropped.
            applyScaleOption(
                activeTextView = scaleDefault,
                scaleMode = 1,
                resizeMode = 0
            )
        }

        // ====== 比例全屏 ======
        scaleFull.setOnClickListener {
            applyScaleOption(
                activeTextView = scaleFull,
                scaleMode = 2,
                resizeMode = 4
            )
        }

        // ====== 16:9 ======
        val ratio16_9 = 16f / 9f
        // 16:9 and 4:3 share scaleMode 1 and resizeMode 3 and differ only in the ratio: about
        // 1.778 versus 1.333.
        scale16By9.setOnClickListener {
            applyScaleOption(
                activeTextView = scale16By9,
                scaleMode = 1,
                resizeMode = 3,
                aspectRatio = ratio16_9
            )
        }

        // ====== 4:3 ======
        val ratio4_3 = 4f / 3f
        scale4By3.setOnClickListener {
            applyScaleOption(
                activeTextView = scale4By3,
                scaleMode = 1,
                resizeMode = 3,
                aspectRatio = ratio4_3
            )
        }
    }

    /**
     * 绑定 SeekBar 监听器
     */
    private fun bindSeekBars() {
        volumeBar.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The fromUser check stops progress set in code (on panel open, or via
                // setVolumeProgress) from being sent back to the controller.
                if (fromUser) {
                    controller.setVolume(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        brightnessBar.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    controller.setBrightness(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * 设置选集数据
     */
    fun showEpisodes(episodes: List<VodCollectionBean>, selectedIndex: Int) {
        // The 4-column grid and 8dp spacing are set only once, so repeat calls don't stack item
        // decorations; later calls only replace the data.
        if (episodeAdapter == null) {
            episodeList.layoutManager = GridLayoutManager(context, 4)
            episodeList.addItemDecoration(GridItemDecoration(4, ConvertUtils.dp2px(8f), false))
            episodeAdapter = LongDramaEpisodeAdapter(LongDramaEpisodeAdapter.LayoutType.GRID) { index, item ->
                onEpisodeSelected(index, item)
            }
            episodeList.adapter = episodeAdapter
        }
        episodeAdapter?.setEpisodes(episodes, selectedIndex)

        // 更新底部选集按钮
        if (episodes.size <= 1) {
            episodeToggle.visibility = GONE
        } else {
            episodeToggle.visibility = VISIBLE
        }
        // selectedIndex is zero-based; for example, index 2 of 10 episodes shows "EP.3 / EP.10".
        episodeToggle.text = "EP.${selectedIndex + 1} / EP.${episodes.size}"
    }

    /**
     * 显示倍速侧边栏
     */
    fun showSpeedSidebar() {
        // The panel is shown first; the list is rebuilt from the current speed on every open.
        speedSidebar.visibility = VISIBLE

        if (speedAdapter == null) {
            speedList.layoutManager = GridLayoutManager(context, 3)
            speedAdapter = LongDramaSpeedAdapter(context, mutableListOf()).apply {
                speedSelectedListener = ::onSpeedSelected
            }
            speedList.adapter = speedAdapter
        }

        val currentSpeed = controller.currentSpeed
        // Kotlin prints floats like 0.75f as "0.75", so a supported speed matches one of the names
        // below; a value such as 1.75f gives "1.75X" and matches none.
        val selectedSpeedName = if (currentSpeed == 1.0f) "1.0X" else "${currentSpeed}X"

        // This local list shadows the speedList RecyclerView property for the rest of the method.
        val speedList = mutableListOf(
            VodSpeedBean(1, "0.5X", selectedSpeedName == "0.5X"),
            VodSpeedBean(2, "0.75X", selectedSpeedName == "0.75X"),
            VodSpeedBean(3, "1.0X", selectedSpeedName == "1.0X"),
            VodSpeedBean(4, "1.25X", selectedSpeedName == "1.25X"),
            VodSpeedBean(5, "1.5X", selectedSpeedName == "1.5X"),
            VodSpeedBean(6, "2.0X", selectedSpeedName == "2.0X")
        )

        // If the current speed is not one of the six, 1.0X is marked selected instead.
        if (speedList.isNotEmpty() && !speedList.any { it.selectors }) {
            speedList.firstOrNull { it.name == "1.0X" }?.selectors = true
        }

        val selectedIndex = speedList.indexOfFirst { it.selectors }
        // The adapter gets the first selected index, used to mark the current speed.
        speedAdapter?.submitList(speedList, selectedIndex)
    }

    /**
     * 更新音量条
     */
    fun setVolumeProgress(progress: Int) {
        // Because of the fromUser check, this moves the bar without calling controller.setVolume.
        volumeBar.progress = progress
    }


    /**
     * 更新亮度条
     */
    fun setBrightnessProgress(progress: Int) {
        // Also skips controller.setBrightness, for the same fromUser reason.
        brightnessBar.progress = progress
    }

    /**
     * 更新倍速按钮文本
     */
    fun updateSpeedLabel(speed: Float) {
        // For example, 1.5f gives "1.5X".
        val speedName = if (speed == 1.0f) "1.0X" else "${speed}X"
        parentView.findViewById<TextView?>(R.id.tv_speed_toggle)?.text = speedName
    }

    /**
     * 隐藏所有侧边栏
     */
    fun hideSidebars() {
        // Closes all three panels directly, without calling the controller or any listener.
        episodeSidebar.visibility = GONE
        speedSidebar.visibility = GONE
        moreSidebar.visibility = GONE
    }

    /**
     * 选集点击回调
     */
    private fun onEpisodeSelected(i: Int, item: VodCollectionBean) {
        // The panel is hidden before the listener runs, so the listener sees it closed.
        episodeSidebar.visibility = GONE
        parentView.episodeSelectListener?.invoke(i, item)
    }

    /**
     * 倍速选择回调
     */
    private fun onSpeedSelected(position: Int) {
        // Uses the adapter's own list, and out-of-range positions are ignored.
        val speedList = speedAdapter?.speedList ?: return
        if (position in speedList.indices) {
            // Strips the suffix, for example "1.25X" becomes "1.25" and then 1.25f; a parse
            // failure falls back to 1.0f.
            val speedText = speedList[position].name.replace("X", "", ignoreCase = false)
            val speedValue = try {
                speedText.toFloat()
            } catch (_: Exception) {
                1.0f
            }
            // The same list is resubmitted with the new position so the highlight moves.
            speedAdapter?.submitList(speedList, position)
            controller.setSpeed(speedValue)
            updateSpeedLabel(speedValue)
            speedSidebar.visibility = GONE
            // Exact float matches work because speedValue is parsed from these same fixed names;
            // any other value maps to 0 and shows no toast.
            val speedTextRes = when (speedValue) {
                0.5f -> R.string.text_home_detail_speed_num_0_5
                0.75f -> R.string.text_home_detail_speed_num_0_75
                1.0f -> R.string.text_home_detail_speed_num_1_0
                1.25f -> R.string.text_home_detail_speed_num_1_25
                1.5f -> R.string.text_home_detail_speed_num_1_5
                2.0f -> R.string.text_home_detail_speed_num_2_0
                else -> 0
            }
            if (speedTextRes != 0) {
                ToastUtils.showShort(speedTextRes)
            }
        }
    }
}
