/*
 * Shows feedback question tags in a RecyclerView and keeps each tag's checked state in its own
 * bean. A tap on a row only passes that row's current position to the registered listener. The
 * checked flag changes only when updateSelection is called. That method flips `checks` on one
 * bean, takes over the passed list and redraws that single row, so several tags can stay checked
 * at once.
 */
package com.jalrilio.duanju.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrilio.duanju.databinding.ItemFeedbackTagBinding
import com.jalrilio.duanju.http.api.SecurityQuestionApi
import com.jalrilio.duanju.other.setFunnelClickListener

/**
 * 播放反馈弹窗的问题标签，可多选；选中状态存在 QuestionBean.checks 里
 */
class FeedbackTagAdapter(var context: Context, var tags: List<SecurityQuestionApi.QuestionBean>) :
    RecyclerView.Adapter<FeedbackTagAdapter.ViewHolder>() {

    private var itemClickListener: onItemClickListener? = null

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: onItemClickListener?) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemFeedbackTagBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = tags[position]
        holder.binding.title.text = bean.question.orEmpty()
        // The checkbox drawable shows its checked state from isSelected.
        holder.binding.select.isSelected = bean.checks
        // The position is read from bindingAdapterPosition at tap time, so a row that has moved
        // since binding reports its current index. This can be NO_POSITION (-1), which
        // updateSelection rejects.
        holder.binding.container.setFunnelClickListener {
            itemClickListener?.onItemClick(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    /**
     * 切换 position 处标签的选中状态，其余标签不变
     */
    fun updateSelection(list: List<SecurityQuestionApi.QuestionBean>, position: Int) {
        // Out-of-range positions, such as -1 from a row being removed, return before any state
        // changes.
        if (position < 0 || position >= list.size) return
        // The passed list replaces `tags` so the redraw below binds the same beans that were just
        // toggled.
        tags = list
        list[position].checks = !list[position].checks
        notifyItemChanged(position)
    }

    class ViewHolder(val binding: ItemFeedbackTagBinding) : RecyclerView.ViewHolder(binding.root)
}
