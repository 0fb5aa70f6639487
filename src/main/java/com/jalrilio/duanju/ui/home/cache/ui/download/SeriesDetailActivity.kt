/*
 * Lists the finished downloads of one series and plays them offline. While the activity is
 * started, VideoCacheManager.downloadsFlow is collected into a SeriesDetailEpisodeCollector built
 * around this activity: the job starts in onStart and is cancelled in onStop, so each start begins
 * a fresh collection. Outside edit mode, tapping a row opens the player from the JSON stored with
 * the download. The right title toggles edit mode, where rows show checkboxes, selections are kept
 * as download URLs, and the bottom bar selects all, cancels or deletes.
 */
package com.jalrilio.duanju.ui.home.cache.ui.download

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.databinding.ActivitySeriesDetailBinding
import com.jalrilio.duanju.databinding.ItemDownloadSeriesDetailBinding
import com.jalrilio.duanju.other.StatsUtil
import com.jalrilio.duanju.ui.home.bean.VodItemBean
import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager
import com.jalrilio.duanju.ui.home.cache.cache3.VideoCacheManager.DownloadInfo
import com.jalrilio.duanju.ui.home.cache.ui.detail.HomeVodCacheDetailActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 一部剧已下载完成的剧集，点击离线播放；编辑模式下可多选删除
 */
class SeriesDetailActivity : AppActivity() {

    private lateinit var binding: ActivitySeriesDetailBinding
    private val manager: VideoCacheManager by lazy { VideoCacheManager.getInstance(this) }
    /**
     * Held so onStop can cancel the collection started in onStart.
     */
    private var collectJob: Job? = null
    private var editMode = false
    /**
     * Selected rows keyed by download URL, the same key the diff callback uses for row identity;
     * emptied on every edit-mode switch.
     */
    private val selectedUrls = mutableSetOf<String>()

    /**
     * Read from the intent extra in initView; empty when the extra is missing.
     */
    var seriesId: String = ""

    /** 集数最大的一集；剧名取自它 */
    var sortEpisodeBean: DownloadInfo? = null
        set(value) {
            field = value
            // A null value leaves the current title unchanged.
            value?.let { title = it.seriesTitle }
        }

    val adapter = EpisodeAdapter()

    companion object {
        private const val INTENT_KEY_SERIES_ID = "series_id"

        fun start(context: Context, seriesId: String) {
            val intent = Intent(context, SeriesDetailActivity::class.java)
            intent.putExtra(INTENT_KEY_SERIES_ID, seriesId)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_series_detail

    override fun initView() {
        // Binds to the existing view tree instead of inflating: the first child of contentView is
        // taken as the root of this layout.
        binding = ActivitySeriesDetailBinding.bind(contentView.getChildAt(0))
        seriesId = intent.getStringExtra(INTENT_KEY_SERIES_ID) ?: ""
        setRightTitle(R.string.text_download_edit)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.apbSelectedAll.setOnClickListener {
            StatsUtil.logViewClick(it)
            // Adds the URL of every row currently shown, then rebinds all rows so each checkbox
            // turns on.
            adapter.currentList.forEach { info -> selectedUrls.add(info.url) }
            adapter.notifyDataSetChanged()
        }
        binding.apbSelectedCancel.setOnClickListener {
            StatsUtil.logViewClick(it)
            setEditMode(false)
        }
        binding.apbSelectedDelete.setOnClickListener {
            StatsUtil.logViewClick(it)
            // The adapter list is not edited here; rows disappear only when the collected flow
            // emits a new list.
            selectedUrls.forEach { url -> manager.deleteDownload(url) }
            setEditMode(false)
        }
    }

    override fun initData() {}

    override fun onStart() {
        super.onStart()
        // MainScope runs on the main thread; a new scope is made on each start and its job is
        // cancelled in onStop.
        collectJob = MainScope().launch { manager.downloadsFlow.collect(SeriesDetailEpisodeCollector(this@SeriesDetailActivity)) }
    }

    override fun onStop() {
        collectJob?.cancel()
        collectJob = null
        super.onStop()
    }

    override fun onRightClick(view: View) {
        StatsUtil.logViewClick(view)
        setEditMode(!editMode)
    }

    private fun setEditMode(on: Boolean) {
        editMode = on
        // Clears the selection both on entering and on leaving, so each edit session starts empty.
        selectedUrls.clear()
        setRightTitle(if (on) R.string.text_download_cancel_text else R.string.text_download_edit)
        binding.llSelectable.isVisible = on
        adapter.notifyDataSetChanged()
    }

    /**
     * 离线播放：用下载时保存的剧集详情打开播放页，从这一集开始
     */
    private fun play(info: DownloadInfo) {
        // A null parse result ends the tap without opening anything.
        val bean = GsonUtils.fromJson(info.json, VodItemBean::class.java) ?: return
        HomeVodCacheDetailActivity.start(this, bean.id, bean, info.episodeId)
    }

    inner class EpisodeAdapter :
        ListAdapter<DownloadInfo, EpisodeAdapter.ViewHolder>(object : DiffUtil.ItemCallback<DownloadInfo>() {
            /**
             * Rows are the same item when their download URL matches; contents compare with
             * DownloadInfo.equals.
             */
            override fun areItemsTheSame(oldItem: DownloadInfo, newItem: DownloadInfo) = oldItem.url == newItem.url
            override fun areContentsTheSame(oldItem: DownloadInfo, newItem: DownloadInfo) = oldItem == newItem
        }) {

        inner class ViewHolder(val binding: ItemDownloadSeriesDetailBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemDownloadSeriesDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val info = getItem(position)
            val b = holder.binding
            b.title.text = getString(R.string.text_home_detail_ji_ep) + info.episodeIndex
            Glide.with(this@SeriesDetailActivity).load(info.seriesCover).into(b.thumbnail)
            b.status.setText(R.string.text_download_complete_text)
            b.progress.text = DownloadActivity.formatSize(info.fileSize)

            b.checkbox.isVisible = editMode
            // Checkbox state is rebuilt from selectedUrls on every bind because holders are reused
            // for other rows.
            b.checkbox.isChecked = info.url in selectedUrls
            // remove returns false when the URL was absent, so it is added instead; the position
            // is read at click time, so it stays right after the list shifts.
            val toggle = {
                if (!selectedUrls.remove(info.url)) selectedUrls.add(info.url)
                notifyItemChanged(holder.bindingAdapterPosition)
            }
            b.checkbox.setOnClickListener { toggle() }
            holder.itemView.setOnClickListener {
                StatsUtil.logViewClick(it)
                // In edit mode a row tap toggles its selection like the checkbox; otherwise it
                // starts playback.
                if (editMode) toggle() else play(info)
            }
        }
    }
}
