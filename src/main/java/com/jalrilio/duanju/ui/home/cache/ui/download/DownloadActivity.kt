/*
 * Shows downloads in a two-tab pager, one tab listing unfinished episodes and the other listing
 * completed downloads grouped by series, with one multi-select edit mode shared by both tabs. The
 * activity owns the edit flag and the select-all / cancel / delete bar. Changing the flag posts a
 * DownloadEditEvent, and every list fragment that has a live view clears its selection and rebinds
 * its rows. Each fragment collects the cache manager's downloads flow from onStart until onStop.
 * Its adapter reads editMode and selectedKeys back from the fragment on every bind, and deletions
 * go to the manager by URL.
 */
package com.jalrilio.duanju.ui.home.cache.ui.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.databinding.ActivityDownloadBinding
import com.jalrilio.duanju.databinding.ItemDownloadBinding
import com.jalrilio.duanju.other.DownloadEditEvent
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager
import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager.DownloadInfo
import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager.DownloadStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * 我的下载：“下载中”和“已下载”两个标签页；编辑模式下可多选删除
 */
class DownloadActivity : AppActivity() {

    /**
     * Assigned in initView, so nothing may touch it before the base class calls initView.
     */
    private lateinit var binding: ActivityDownloadBinding

    /** 编辑模式，两个列表都按它显示勾选框 */
    var editMode = false
        /**
         * Only setEditMode changes it; fragments read it through their own editMode getter.
         */
        private set

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, DownloadActivity::class.java)
            // startActivity from a context that is not an Activity, such as the application
            // context, requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /** 字节数显示为 MB，例如 1_572_864 得到 "1.5MB" */
        fun formatSize(bytes: Long): String {
            // Locale.US keeps a dot as the decimal separator on every device locale; 0 bytes gives
            // "0.0MB" and 52_428_800 gives "50.0MB".
            return String.format(Locale.US, "%.1fMB", bytes / (1024.0 * 1024.0))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_download

    override fun initView() {
        // Binds to the view already placed at contentView's first child instead of inflating a new
        // layout.
        binding = ActivityDownloadBinding.bind(contentView.getChildAt(0))
        title = getString(R.string.mine_download)
        setRightTitle(R.string.text_download_edit)

        binding.viewPager.adapter = DownloadPagerAdapter(this)
        // Titles follow the same position order as createFragment: 0 is the downloading list,
        // anything else is the completed list.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(
                if (position == 0) R.string.text_download_downloading_title else R.string.text_download_complete_title
            )
        }.attach()
        // Switching tabs leaves edit mode, so a selection never carries over to the other list.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (editMode) setEditMode(false)
            }
        })

        binding.apbSelectedAll.setOnClickListener {
            StatsUtil.logViewClick(it)
            // When no fragment is found under the current tag, the click does nothing.
            currentList()?.selectAll()
        }
        binding.apbSelectedCancel.setOnClickListener {
            StatsUtil.logViewClick(it)
            setEditMode(false)
        }
        binding.apbSelectedDelete.setOnClickListener {
            StatsUtil.logViewClick(it)
            // Deleting must come before setEditMode(false), because the event that setEditMode
            // posts clears every fragment's selectedKeys.
            currentList()?.deleteSelected()
            setEditMode(false)
        }
    }

    override fun initData() {}

    override fun onRightClick(view: View) {
        StatsUtil.logViewClick(view)
        setEditMode(!editMode)
    }

    /**
     * Posts the event even when the flag does not change, so each call also clears both
     * selections.
     */
    private fun setEditMode(on: Boolean) {
        editMode = on
        setRightTitle(if (on) R.string.text_download_cancel_text else R.string.text_download_edit)
        binding.llSelectable.isVisible = on
        EventBus.getDefault().post(DownloadEditEvent())
    }

    /** 当前标签页的列表；FragmentStateAdapter 用 "f" + 位置作为 tag */
    private fun currentList(): DownloadListFragment<*>? {
        // The tag lookup works because DownloadPagerAdapter does not override getItemId, so each
        // page's id equals its position.
        return supportFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem) as? DownloadListFragment<*>
    }

    private class DownloadPagerAdapter(activity: AppActivity) : FragmentStateAdapter(activity) {
        /**
         * The page count is fixed at two: downloading and completed.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) DownloadingFragment() else CompletedFragment()
        }
    }

    /**
     * 一部剧的已下载汇总
     */
    data class SeriesInfo(
        val seriesId: String,
        val seriesTitle: String,
        val seriesCover: String,
        val episodeCount: Int,
        val totalSize: Long,
    )

    /**
     * 两个标签页共用：列表、空视图、编辑模式下的选中项；进入前台时订阅下载列表
     */
    abstract class DownloadListFragment<T> : Fragment() {
        var emptyView: View? = null
        var recyclerView: View? = null
        /**
         * Holds keyOf values only, and being a set, adding the same key twice keeps a single
         * entry.
         */
        val selectedKeys = mutableSetOf<String>()
        private var collectJob: Job? = null
        /**
         * Lazy, so requireContext is not called until the first use, which happens after the
         * fragment is attached.
         */
        val manager: VideoCacheManager by lazy { VideoCacheManager.getInstance(requireContext()) }

        abstract val listAdapter: ListAdapter<T, *>

        /** 选中用的键：下载中为地址，已下载为剧集 id */
        abstract fun keyOf(item: T): String

        /**
         * Returns the launched job so that onStop can cancel it. Implementations launch in a new
         * MainScope, so cancelling this job is the only thing that stops collection.
         */
        abstract fun collectDownloads(): Job

        abstract fun deleteSelected()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            return inflater.inflate(R.layout.fragment_download_list, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val list = view.findViewById<RecyclerView>(R.id.recycler_view)
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = listAdapter
            recyclerView = list
            emptyView = view.findViewById(R.id.empty_view)
            // Registration is paired with the unregister in onDestroyView, so edit events reach
            // only fragments whose list view exists.
            EventBus.getDefault().register(this)
        }

        override fun onStart() {
            super.onStart()
            // Collection starts again on each onStart, so a returning tab picks up the current
            // downloads.
            collectJob = collectDownloads()
        }

        override fun onStop() {
            collectJob?.cancel()
            collectJob = null
            super.onStop()
        }

        override fun onDestroyView() {
            EventBus.getDefault().unregister(this)
            recyclerView = null
            emptyView = null
            super.onDestroyView()
        }

        /**
         * Reads false when the fragment is not attached to a DownloadActivity.
         */
        val editMode: Boolean
            get() = (activity as? DownloadActivity)?.editMode == true

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEditModeChanged(event: DownloadEditEvent) {
            selectedKeys.clear()
            // A full rebind is needed because checkbox and action-button visibility change on
            // every row, not just on the changed items.
            listAdapter.notifyDataSetChanged()
        }

        fun selectAll() {
            selectedKeys.clear()
            // Only items the adapter currently holds are selected, so rows submitted later stay
            // unselected.
            listAdapter.currentList.forEach { selectedKeys.add(keyOf(it)) }
            listAdapter.notifyDataSetChanged()
        }

        fun toggleSelected(item: T) {
            val key = keyOf(item)
            // remove returns false when the key is absent, and then the key is added, so two taps
            // on "a" go from {} to {"a"} and back to {}.
            if (!selectedKeys.remove(key)) selectedKeys.add(key)
            listAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 下载中：未完成的各集，可暂停 / 继续
     */
    class DownloadingFragment : DownloadListFragment<DownloadInfo>() {
        var downloadingList: List<DownloadInfo> = emptyList()
        val adapter = DownloadingAdapter(this)
        override val listAdapter: ListAdapter<DownloadInfo, *> get() = adapter

        /**
         * The URL is also the argument that deleteDownload takes, so
         * DownloadingFragment.deleteSelected can pass the keys straight through.
         */
        override fun keyOf(item: DownloadInfo): String = item.url

        override fun collectDownloads(): Job {
            // The collector receives the fragment itself and runs on the main dispatcher.
            return MainScope().launch { manager.downloadsFlow.collect(DownloadingTaskCollector(this@DownloadingFragment)) }
        }

        override fun deleteSelected() {
            selectedKeys.forEach { manager.deleteDownload(it) }
            selectedKeys.clear()
        }
    }

    /**
     * 已下载：按剧集汇总，点击进入该剧的已下载剧集
     */
    class CompletedFragment : DownloadListFragment<SeriesInfo>() {
        var seriesList: List<SeriesInfo> = emptyList()
        val adapter = CompletedAdapter(this)
        override val listAdapter: ListAdapter<SeriesInfo, *> get() = adapter

        override fun keyOf(item: SeriesInfo): String = item.seriesId

        override fun collectDownloads(): Job {
            return MainScope().launch { manager.downloadsFlow.collect(CompletedSeriesCollector(this@CompletedFragment)) }
        }

        override fun deleteSelected() {
            // Selected keys are series ids rather than URLs, so this scans the current snapshot of
            // the downloads map and deletes only COMPLETED entries in the chosen series;
            // unfinished episodes of the same series stay in the map.
            manager.downloadsFlow.value.values
                .filter { it.seriesId in selectedKeys && it.status == DownloadStatus.COMPLETED }
                .forEach { manager.deleteDownload(it.url) }
            selectedKeys.clear()
        }
    }

    class DownloadingAdapter(private val fragment: DownloadingFragment) :
        ListAdapter<DownloadInfo, DownloadingAdapter.ViewHolder>(object : DiffUtil.ItemCallback<DownloadInfo>() {
            /**
             * Rows are matched by URL, and a matched row redraws only when equals reports a
             * change.
             */
            override fun areItemsTheSame(oldItem: DownloadInfo, newItem: DownloadInfo) = oldItem.url == newItem.url
            override fun areContentsTheSame(oldItem: DownloadInfo, newItem: DownloadInfo) = oldItem == newItem
        }) {

        class ViewHolder(val binding: ItemDownloadBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemDownloadBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val info = getItem(position)
            val context = holder.itemView.context
            val b = holder.binding
            // Builds the title, a space, the episode string resource, and then the episode index
            // with no separator between the last two.
            b.tvTitle.text = info.title + " " + context.getString(R.string.text_home_detail_ji_ep) + info.episodeIndex
            Glide.with(context).load(info.seriesCover).into(b.ivThumbnail)
            b.tvStatus.setText(
                when (info.status) {
                    DownloadStatus.DOWNLOADING -> R.string.text_download_downloading_text
                    DownloadStatus.PAUSED -> R.string.text_download_yi_pause_text
                    DownloadStatus.FAILED -> R.string.text_download_fail_text
                    DownloadStatus.COMPLETED -> R.string.text_download_complete_text
                    DownloadStatus.IDLE -> R.string.text_download_waite_text
                }
            )
            // Scales progress by 100 and truncates it, so 0.427 becomes 42.
            b.progressBar.progress = (info.progress * 100).toInt()
            // When the total size is not known (zero or less), a percentage is shown instead of
            // sizes; for example, 0.5 shows "50%".
            b.tvProgress.text = if (info.totalSize > 0) {
                formatSize(info.bytesCached) + "/" + formatSize(info.totalSize)
            } else {
                "${(info.progress * 100).toInt()}%"
            }
            // Speed is shown only while a download is actively running.
            b.tvSpeed.text = if (info.status == DownloadStatus.DOWNLOADING) " " + info.downloadSpeed else ""

            // Running and queued downloads can be paused; paused and failed ones resumed.
            val running = info.status == DownloadStatus.DOWNLOADING || info.status == DownloadStatus.IDLE
            b.btnAction.setText(if (running) R.string.text_download_pause_text else R.string.text_download_continue_text)
            // The pause / resume button is hidden in edit mode, where a row tap selects it
            // instead.
            b.btnAction.isVisible = !fragment.editMode
            b.btnAction.setOnClickListener {
                StatsUtil.logViewClick(it)
                // Uses the status captured at bind time; the next list update rebinds the row with
                // the new status.
                if (running) fragment.manager.pauseDownload(info.url) else fragment.manager.resumeDownload(info.url)
            }

            b.checkbox.isVisible = fragment.editMode
            b.checkbox.isChecked = info.url in fragment.selectedKeys
            b.checkbox.setOnClickListener { fragment.toggleSelected(info) }
            holder.itemView.setOnClickListener {
                // Outside edit mode, tapping a downloading row does nothing.
                if (fragment.editMode) fragment.toggleSelected(info)
            }
        }
    }

    class CompletedAdapter(private val fragment: CompletedFragment) :
        ListAdapter<SeriesInfo, CompletedAdapter.ViewHolder>(object : DiffUtil.ItemCallback<SeriesInfo>() {
            override fun areItemsTheSame(oldItem: SeriesInfo, newItem: SeriesInfo) = oldItem.seriesId == newItem.seriesId
            /**
             * SeriesInfo is a data class, so content equality compares all five fields, including
             * count and total size.
             */
            override fun areContentsTheSame(oldItem: SeriesInfo, newItem: SeriesInfo) = oldItem == newItem
        }) {

        class ViewHolder(val binding: ItemDownloadBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemDownloadBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val series = getItem(position)
            val context = holder.itemView.context
            val b = holder.binding
            b.tvTitle.text = series.seriesTitle
            Glide.with(context).load(series.seriesCover).into(b.ivThumbnail)
            b.tvStatus.text = context.getString(R.string.text_download_total_num, series.episodeCount)
            b.tvProgress.text = formatSize(series.totalSize)
            // Completed series have no progress, speed or action, so those views are hidden or
            // blanked.
            b.progressBar.isVisible = false
            b.tvSpeed.text = ""
            b.btnAction.isVisible = false

            b.checkbox.isVisible = fragment.editMode
            b.checkbox.isChecked = series.seriesId in fragment.selectedKeys
            b.checkbox.setOnClickListener { fragment.toggleSelected(series) }
            holder.itemView.setOnClickListener {
                StatsUtil.logViewClick(it)
                if (fragment.editMode) {
                    fragment.toggleSelected(series)
                } else {
                    // Outside edit mode, tapping a series opens its detail screen by series id.
                    SeriesDetailActivity.start(context, series.seriesId)
                }
            }
        }
    }
}

/**
 * 下载中列表的排序键：剧集 id，再按集数
 */
object `DownloadActivity$DownloadingFragment$observeDownloads$1$1` {
    /**
     * Returns the episode index typed as Any, so a caller comparing the values must cast them
     * first.
     */
    @JvmStatic
    fun getEpisodeOrder(info: DownloadInfo): Any = info.episodeIndex

    /**
     * Returns the series id typed as Any in the same way.
     */
    @JvmStatic
    fun seriesIdOf(info: DownloadInfo): Any = info.seriesId
}
