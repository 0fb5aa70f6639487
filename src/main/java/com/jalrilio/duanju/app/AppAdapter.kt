/*
 * Base RecyclerView adapter that keeps its rows in a private list and reports each edit to the
 * adapter through the matching notify call. It also builds tag chips for VodDataBean rows: a row
 * with topic_id 0 shows up to two or three chips split from its tag text, and any other row shows
 * one selected chip with its topic name. Tapping a chip starts ContainerActivity hosting
 * SingleRankFragment, but only when CollectionFragment.selectable was false at bind time. Nested
 * view holders share the adapter's context.
 */
package com.jalrilio.duanju.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IntRange
import com.jalrilio.duanju.R
import com.jalrilio.duanju.http.api.VodDataBean
import com.jalrilio.duanju.other.MLog
import com.jalrilio.duanju.other.setFunnelClickListener
import com.jalrilio.duanju.ui.activity.ContainerActivity
import com.jalrilio.duanju.ui.fragment.CollectionFragment
import com.jalrilio.duanju.ui.fragment.SingleRankFragment
import com.jalrilio.duanju.widget.FlowLayout
import com.hjq.base.BaseAdapter
import com.hjq.shape.view.ShapeTextView
import com.safedk.android.utils.Logger

@Suppress("unused", "MemberVisibilityCanBePrivate")
abstract class AppAdapter<T>(appAdapterContext: Context) : BaseAdapter<AppAdapter<T>.AppViewHolder>(appAdapterContext){
    /**
     * Backing list for every item method; setItems may replace it with the caller's own list, and
     * getItems returns it live.
     */
    private var items: MutableList<T> = ArrayList()
    private var tag: Any? = null
    /**
     * The IntRange annotation sits only on the setter and is a lint hint, so negative values are
     * not rejected at runtime.
     */
    @setparam:IntRange(from = 0)
    open var spanCount = 1 // 属于哪个列数

    /** 是否启用 */
    open var isEnabled = false

    /** 上下文对象 */
    var context: Context = appAdapterContext

    open fun getTag(): Any? {
        return tag
    }

    open fun setTag(tag: Any) {
        this.tag = tag
    }

    companion object{
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }

        /**
         * Gives the launched screen the chip's text as its title and topic name, plus the row's
         * topic_id and vod_type in a nested "bundle" extra; the fragment goes in as its canonical
         * class name.
         */
        private fun openSingleRankWithTitle(adapter: AppAdapter<*>, view: ShapeTextView, it: VodDataBean,v: View){
            val intent = Intent(adapter.context, ContainerActivity::class.java)
            intent.putExtra("acvitity_title", view.text.toString())
            intent.putExtra("fragment", SingleRankFragment::class.java.canonicalName)
            val bundle = Bundle()
            bundle.putString("topic_name",view.text.toString())
            bundle.putInt("topic_id", it.topic_id)
            bundle.putInt("vod_type",it.vod_type)
            intent.putExtra("bundle", bundle)
            startActivitySafely(adapter.context, intent)

            MLog.logError("===========>>> ${view.text.toString()}")
        }
        /**
         * Same launch, but only for rows with vod_type 0; for any other type a tap does nothing.
         */
        private fun openSingleRankWithTitleIfTypeZero(it: VodDataBean,adapter: AppAdapter<*>,view: ShapeTextView,v: View){
            if (it.vod_type == 0) {
                val intent = Intent(adapter.context, ContainerActivity::class.java)
                intent.putExtra("acvitity_title", view.text.toString())
                intent.putExtra("fragment", SingleRankFragment::class.java.canonicalName)
                val bundle = Bundle()
                bundle.putString("topic_name",view.text.toString())
                bundle.putInt("topic_id", it.topic_id)
                bundle.putInt("vod_type",it.vod_type)
                intent.putExtra("bundle", bundle)
                startActivitySafely(adapter.context, intent)

                MLog.logError("===========>>> ${view.text.toString()}")
            }
        }
    }


    /**
     * Rebuilds the chips from scratch, so rebinding a recycled row leaves no old chips. With
     * topic_id 0 the text is vod_tag when vod_type is 1, else theme; for example "a,b,c" yields
     * chips "a" and "b", since at most two are shown.
     */
    open fun bindSearchRankTags(data: VodDataBean, layout: FlowLayout?){
        layout?.let {
            it.removeAllViews()
        }
        if (data.topic_id == 0){
            val tagText = if (data.vod_type==1) data.vod_tag else data.theme
            if (!TextUtils.isEmpty(tagText)){
                tagText.split(",").let {
                    repeat(if (it.size > 2) 2 else it.size){i->
                        val tag = LayoutInflater.from(context).inflate(R.layout.vod_search_rank_tag_item, layout, false)
                        val tv = tag.findViewById<ShapeTextView>(R.id.tv_tags)
                        tv.isSelected = false
                        tv.text = it[i]
                        // selectable is read once at bind time; a row bound while it is true keeps
                        // no click handler until it is bound again.
                        if (!CollectionFragment.selectable){
                            tv.setFunnelClickListener {
                                openSingleRankWithTitleIfTypeZero(data,this, tv,it)
                            }
                        }
                        layout?.let {
                            it.addView(tv)
                        }
                    }
                }
            }
        }else{
            val tag = LayoutInflater.from(context).inflate(R.layout.vod_tag_item, layout, false)
            val tv = tag.findViewById<ShapeTextView>(R.id.tv_tags)
            tv.isSelected = true
            tv.text = data.topic_name
            if (!CollectionFragment.selectable){
                tv.setFunnelClickListener {
                    openSingleRankEmptyTitle(this,data,tv,it)
                }
            }
            layout?.let {
                it.addView(tv)
            }
        }
    }
    /**
     * Same as bindSearchRankTags, but with at most three chips, the vod_tag_item layout and a tap
     * that opens the rank screen for every vod_type.
     */
    open fun bindTags(data: VodDataBean, layout: FlowLayout?){
        layout?.let {
            it.removeAllViews()
        }
        if (data.topic_id == 0){
            val tagText = if (data.vod_type==1) data.vod_tag else data.theme
            if (!TextUtils.isEmpty(tagText)){
                tagText.split(",").let {
                    repeat(if (it.size > 3) 3 else it.size){i->
                        val tag = LayoutInflater.from(context).inflate(R.layout.vod_tag_item, layout, false)
                        val tv = tag.findViewById<ShapeTextView>(R.id.tv_tags)
                        tv.isSelected = false
                        tv.text = it[i]
                        if (!CollectionFragment.selectable){
                            tv.setFunnelClickListener {
                                openSingleRankWithTitle(this,tv,data, it)
                            }
                        }
                        layout?.let {
                            it.addView(tv)
                        }
                    }
                }
            }
        }else{
            val tag = LayoutInflater.from(context).inflate(R.layout.vod_tag_item, layout, false)
            val tv = tag.findViewById<ShapeTextView>(R.id.tv_tags)
            tv.isSelected = true
            tv.text = data.topic_name
            if (!CollectionFragment.selectable){
                tv.setFunnelClickListener {
                    openSingleRankEmptyTitle(this,data,tv,it)
                }
            }
            layout?.let {
                it.addView(tv)
            }
        }
    }

    /**
     * Used for topic chips, so the launched screen gets an empty title and topic name. It checks
     * selectable again at tap time, so a handler attached earlier does nothing once selection mode
     * is on.
     */
    private fun openSingleRankEmptyTitle(adapter: AppAdapter<*>, it: VodDataBean,view: ShapeTextView,v: View){
        if (CollectionFragment.selectable)return
        val intent = Intent(adapter.context, ContainerActivity::class.java)
        intent.putExtra("acvitity_title", "")
        intent.putExtra("fragment", SingleRankFragment::class.java.canonicalName)
        val bundle = Bundle()
        bundle.putString("topic_name","")
        bundle.putInt("topic_id", it.topic_id)
        bundle.putInt("vod_type",it.vod_type)
        intent.putExtra("bundle", bundle)
        startActivitySafely(adapter.context, intent)

        MLog.logError("===========>>> ${view.text.toString()}")
    }

    override fun getItemCount(): Int {
        return dataSize
    }

    /**
     * Open so a subclass can report a count that differs from the list size; getItemCount always
     * goes through it.
     */
    open val dataSize: Int
        get() = items.size

    /**
     * 添加一个元素
     */
    open fun addItem(item: T) {
        insertItem(items.size, item)
    }

    /**
     * A null argument clears everything. Otherwise removeAll drops every element equal to one in
     * the list. A full refresh follows either way, since the removed positions are not tracked.
     */
    open fun removeItems(array: List<T>?) {
        if (array == null) {
            items.clear()
        } else {
            items.removeAll(array)
        }
        notifyDataSetChanged()
    }
    /**
     * 添加一堆元素
     */
    open fun addItems(array: List<T>?) {
        // Null or empty input returns before any notify.
        if (array.isNullOrEmpty()) {
            return
        }
        items.addAll(array)
        // The new block starts at the old size; with 5 items and 3 added, the size is 8 and the
        // range is 5 to 7.
        notifyItemRangeInserted(items.size - array.size, array.size)
    }
    /**
     * 插入一个元素
     */
    open fun insertItem(@IntRange(from = 0) index: Int, `object`: T) {
        var indexTemp = index
        // An index at or past the end appends instead of throwing. With 4 items, index 10 adds at
        // position 4, and 4 is the position notified.
        if (indexTemp < items.size) {
            items.add(indexTemp, `object`)
        } else {
            items.add(`object`)
            indexTemp = items.size - 1
        }
        notifyItemInserted(indexTemp)
    }
    /**
     * getItem throws for an out-of-range index, so this only answers for indexes that exist.
     */
    open fun containsItemAt(@IntRange(from = 0) index: Int): Boolean {
        return containsItem(getItem(index))
    }
    open fun containsItem(item: T?): Boolean {
        return item != null && items.contains(item)
    }
    /**
     * 设置 item 对象
     */
    open fun setItem(@IntRange(from = 0) index: Int, item: T) {
        // Throws IndexOutOfBoundsException before any notify if the index is out of range.
        items[index] = item
        notifyItemChanged(index)
    }

    /**
     * 移除一个元素
     */
    open fun removeObject(item: T) {
        // indexOf finds the first equal element, so only one copy of a duplicate is removed; an
        // absent item changes nothing.
        val index = items.indexOf(item)
        if (index != -1) {
            removeItem(index)
        }
    }

    /**
     * 重置数据
     */
    open fun setItems(array: List<T>?) {
        if (array == null) {
            // Clearing keeps the current list object, so a list passed earlier through setItems is
            // emptied too.
            items.clear()
        } else {
            // An ArrayList is kept as is, not copied, so later adapter edits change the caller's
            // list and caller edits change the adapter without any notify; any other list is copied.
            items = if (array is ArrayList<T>) array else ArrayList(array)
        }
        notifyDataSetChanged()
    }

    /**
     * 清空数据
     */
    open fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself; casting it back to a mutable list and editing it bypasses
     * the notify calls.
     */
    open fun getItems(): List<T> {
        return items
    }

    /**
     * 移除某个位置的元素
     */
    open fun removeItem(@IntRange(from = 0) index: Int) {
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    open fun getItem(@IntRange(from = 0) index: Int): T {
        return items[index]
    }

    /**
     * Base holder for every subclass; the constructors pass either an Int id or an existing View
     * straight to BaseViewHolder.
     */
    abstract inner class AppViewHolder : BaseViewHolder {
        constructor(id: Int) : super(id)
        constructor(itemView: View) : super(itemView)
    }

    inner class SimpleViewHolder : AppViewHolder {
        constructor(id: Int) : super(id)
        /**
         * Binding does nothing, which suits rows whose view has no per-position data.
         */
        public override fun onBind(position: Int) {}
        constructor(itemView: View) : super(itemView)
    }
}
