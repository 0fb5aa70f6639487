/*
 * Shows a list of strings in a dialog and reports the tapped one. The Builder inflates
 * menu_dialog, places a MenuAdapter in its RecyclerView and listens both to item taps and to the
 * cancel text. Items come from setItems, or from string resources through setList. The single
 * OnListener set last receives either onSelected with the position and text, or onCancel.
 */
package com.jalrilio.duanju.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.app.AppAdapter
import com.jalrilio.duanju.databinding.MenuDialogBinding
import com.hjq.base.BaseAdapter
import com.hjq.base.BaseDialog

/**
 *    desc   : 菜单选择框
 */
class MenuDialog {

    interface OnListener<T> {

        /**
         * 选择条目时回调
         */
        fun onSelected(dialog: BaseDialog?, position: Int, data: T)

        /**
         * 点击取消时回调
         */
        fun onCancel(dialog: BaseDialog?) {}
    }

    /**
     * A tap on an item or on cancel closes the dialog before the listener is told.
     */
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context), BaseAdapter.OnItemClickListener {

        private val adapter = MenuAdapter(context)

        private val binding: MenuDialogBinding

        private var listener: OnListener<String>? = null

        init {
            setContentView(R.layout.menu_dialog)
            binding = MenuDialogBinding.bind(contentView)
            adapter.setOnItemClickListener(this)
            binding.rvMenuList.layoutManager = LinearLayoutManager(context)
            binding.rvMenuList.adapter = adapter
            setOnClickListener(binding.tvMenuCancel)
        }

        fun setList(@StringRes vararg ids: Int): Builder {
            // Each id is resolved to its string in order, so setList with two ids gives the same
            // menu as setItems with their two texts.
            return setItems(*Array(ids.size) { getString(ids[it]) })
        }

        fun setItems(vararg items: String): Builder {
            // Replaces any earlier items, so the last call decides what the menu shows.
            adapter.setItems(items.toMutableList())
            return this
        }

        fun setListener(listener: OnListener<String>?): Builder {
            this.listener = listener
            return this
        }

        override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
            dismiss()
            // position indexes the current items, so the text passed on is the one shown in the
            // tapped row.
            listener?.onSelected(dialog, position, adapter.getItem(position))
        }

        override fun onClick(view: View) {
            if (view === binding.tvMenuCancel) {
                dismiss()
                listener?.onCancel(dialog)
            }
        }
    }

    private class MenuAdapter(context: Context) : AppAdapter<String>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder()
        }

        inner class ViewHolder : AppAdapter<String>.AppViewHolder(R.layout.menu_item) {

            /**
             * The root of the menu_item layout must itself be a TextView, or this cast fails.
             */
            override fun onBind(position: Int) {
                (itemView as TextView).text = getItem(position)
            }
        }
    }
}
