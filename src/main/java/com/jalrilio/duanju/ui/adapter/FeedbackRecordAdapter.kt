/*
 * Renders the feedback history. Entries whose showType is mode_type_first get the header layout
 * with nothing bound. Every other entry shows name, time, optional tags, content and avatar, plus
 * the reply block and an unread dot when a reply exists.
 */
package com.jalrilio.duanju.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalrilio.duanju.R
import com.jalrilio.duanju.http.api.FeedbackRecordApi

/**
 * 反馈记录列表：showType 1 为表头，其余每行一条反馈及其回复
 */
class FeedbackRecordAdapter(
    private val context: Context,
    data: MutableList<FeedbackRecordApi.FbReportRecordEntry>
) : BaseMultiItemQuickAdapter<FeedbackRecordApi.FbReportRecordEntry, BaseViewHolder>(data) {

    init {
        addItemType(FeedbackRecordApi.FbReportRecordEntry.mode_type_first, R.layout.item_suggest_record_first)
        addItemType(FeedbackRecordApi.FbReportRecordEntry.mode_type_other, R.layout.item_suggest_record)
    }

    override fun convert(helper: BaseViewHolder, item: FeedbackRecordApi.FbReportRecordEntry) {
        // The header row has no fields to fill.
        if (item.showType == FeedbackRecordApi.FbReportRecordEntry.mode_type_first) {
            return
        }
        helper.setText(R.id.tv_nickname, item.nickname)
        helper.setText(R.id.tv_create_time, item.create_at)
        helper.setText(R.id.tv_tags, item.tags)
        // Tags are hidden when empty, so a row without tags leaves no blank chip.
        helper.getView<View>(R.id.tv_tags).visibility =
            if (TextUtils.isEmpty(item.tags)) View.GONE else View.VISIBLE
        helper.setText(R.id.tv_left_content, item.content)
        // The launcher icon stands in while the avatar loads and when it cannot be loaded.
        Glide.with(context)
            .load(item.head_img)
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .into(helper.getView<ImageView>(R.id.civ_head))

        // The reply block shows only once the feedback has been answered; the dot marks an
        // answer the user has not read yet.
        val replied = !TextUtils.isEmpty(item.reply_content)
        helper.getView<View>(R.id.ll_content).visibility = if (replied) View.VISIBLE else View.GONE
        // The reply texts are set even when the block is hidden, so a recycled row does not keep
        // an older entry's reply.
        helper.setText(R.id.tv_right_content, item.reply_content)
        helper.setText(R.id.tv_time, item.reply_at)
        // For example, a reply with is_read 0 shows the dot, the same reply with is_read 1 hides
        // it, and an entry with no reply hides it whatever is_read holds.
        helper.setVisible(R.id.v_red_dot, replied && item.is_read == 0)
    }
}
