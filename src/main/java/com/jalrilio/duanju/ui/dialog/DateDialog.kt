/*
 * Builds a three-column year, month and day picker dialog whose columns are RecyclerViews driven
 * by PickerLayoutManager, and reports the chosen date to an OnListener. Years run from startYear
 * through endYear inclusive and months from 1 to 12. The day column is rebuilt to fit the chosen
 * year and month. Every select call and every year or month scroll goes through updateDays, which
 * posts run on the year view so the day count is recomputed once the pending changes are in. On
 * confirm, the selected list positions are turned back into a year, a 1-based month and a 1-based
 * day. Show and dismiss are logged as funnel actions when the context is an AppActivity.
 */
package com.jalrilio.duanju.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalrilio.duanju.R
import com.jalrilio.duanju.aop.SingleClick
import com.jalrilio.duanju.app.AppActivity
import com.jalrilio.duanju.app.AppAdapter
import com.jalrilio.duanju.manager.PickerLayoutManager
import com.jalrilio.duanju.other.StatsUtil
import com.hjq.base.BaseDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 *    desc   : 日期选择对话框
 */
class DateDialog {

    /**
     * Receives the picked date; onCancel has an empty default, so implementers may override only
     * onConfirm.
     */
    interface OnListener {

        /**
         * 选择日期
         */
        fun onConfirm(dialog: BaseDialog?, year: Int, month: Int, day: Int)

        /**
         * 取消选择
         */
        fun onCancel(dialog: BaseDialog?) {}
    }

    /**
     * startYear is kept as a property because positions are turned back into years with it, while
     * endYear only fills the year list; with the defaults and a current year of 2025 the list
     * spans 1925 to 2025, 101 entries.
     */
    class Builder @JvmOverloads constructor(context: Context,
                                            private val startYear: Int = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 100, // 如果入参给了就用入参的 如果没有就推导前后数据
                                            endYear: Int = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR)) : CommonDialog.Builder<Builder>(context), Runnable, PickerLayoutManager.OnPickerListener, BaseDialog.OnShowListener, BaseDialog.OnDismissListener {

        /**
         * Resolved on first use, which happens in init after setContentView, so the lookup sees
         * the inflated layout; each view is null if the layout lacks its id, and every use below
         * is null-guarded.
         */
        private val yearView: RecyclerView? by lazy { getYearView(this) }
        private val monthView: RecyclerView? by lazy { getMonthView(this) }
        private val dayView: RecyclerView? by lazy { getDayView(this) }

        private val yearAdapter: PickerAdapter
        private val monthAdapter: PickerAdapter
        private val dayAdapter: PickerAdapter

        private val yearLayoutManager: PickerLayoutManager
        private val monthLayoutManager: PickerLayoutManager
        private val dayLayoutManager: PickerLayoutManager

        private var listener: OnListener? = null

        companion object {

            private fun getYearView(builder: Builder): RecyclerView? {
                return builder.findViewById(R.id.rv_date_year)
            }

            private fun getMonthView(builder: Builder): RecyclerView? {
                return builder.findViewById(R.id.rv_date_month)
            }

            private fun getDayView(builder: Builder): RecyclerView? {
                return builder.findViewById(R.id.rv_date_day)
            }
        }

        init {

            setContentView(R.layout.date_dialog)
            setTitle(R.string.time_title)
            setOnShowListener(this)
            setOnDismissListener(this)

            yearAdapter = PickerAdapter(context)
            monthAdapter = PickerAdapter(context)
            dayAdapter = PickerAdapter(context)

            // 初始化年份内容
            val yearArray: MutableList<String> = ArrayList(10)
            for (year in startYear..endYear) {
                yearArray.add("$year ${getString(R.string.common_year)}")
            }

            // 初始化月份内容
            val monthArray: MutableList<String> = ArrayList(12)
            for (month in 1..12) {
                monthArray.add("$month ${getString(R.string.common_month)}")
            }

            // 初始化日期内容
            val instance: Calendar = Calendar.getInstance(Locale.CHINA)
            // The day column starts with the length of the current month, for example 30 entries
            // in April; run changes it later if the selected year and month need another count.
            val dayArray: MutableList<String> = ArrayList(instance.getActualMaximum(Calendar.DAY_OF_MONTH))
            for (day in 1..instance.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                dayArray.add("$day ${getString(R.string.common_day)}")
            }

            yearAdapter.setItems(yearArray)
            monthAdapter.setItems(monthArray)
            dayAdapter.setItems(dayArray)

            yearLayoutManager = PickerLayoutManager.Builder(context).build()
            monthLayoutManager = PickerLayoutManager.Builder(context).build()
            dayLayoutManager = PickerLayoutManager.Builder(context).build()

            yearView?.layoutManager = yearLayoutManager
            monthView?.layoutManager = monthLayoutManager
            dayView?.layoutManager = dayLayoutManager

            yearView?.adapter = yearAdapter
            monthView?.adapter = monthAdapter
            dayView?.adapter = dayAdapter

            // Preselects today's date; Calendar months are 0-based, hence the +1 to match the
            // 1-based selectMonth.
            selectYear(instance.get(Calendar.YEAR))
            selectMonth(instance.get(Calendar.MONTH) + 1)
            selectDay(instance.get(Calendar.DATE))

            // Only year and month changes can alter the day count, so the day column gets no
            // picker listener.
            yearLayoutManager.setOnPickerListener(this)
            monthLayoutManager.setOnPickerListener(this)
        }

        /**
         * The position argument is not needed, because run reads the current positions of both the
         * year and month managers.
         */
        override fun onPickerSelected(recyclerView: RecyclerView, position: Int) {
            updateDays()
        }

        override fun onShow(dialog: BaseDialog?) {
            // Logging is skipped when the context is not an AppActivity; a null dialog falls back
            // to the Builder class name.
            val activity = context as? AppActivity ?: return
            val dialogName = dialog?.javaClass?.simpleName ?: Builder::class.java.simpleName
            StatsUtil.logUserFunnelAction(activity, "view", dialogName)
        }

        override fun onDismiss(dialog: BaseDialog?) {
            val activity = context as? AppActivity ?: return
            val dialogName = dialog?.javaClass?.simpleName ?: Builder::class.java.simpleName
            StatsUtil.logUserFunnelAction(activity, "hidden", dialogName)
        }

        @SingleClick
        override fun onClick(v: View) {
            com.jalrilio.duanju.other.StatsUtil.logViewClick(v)
            when (v.id) {
                R.id.tv_ui_confirm -> {
                    dismiss()
                    // Positions map back to values: year position 99 with startYear 1925 gives
                    // 2024, month position 0 gives 1. The day is still read and reported even if
                    // hideDayView hid its column.
                    listener?.onConfirm(dialog, yearLayoutManager.currentPosition + startYear, monthLayoutManager.currentPosition + 1, dayLayoutManager.currentPosition + 1)
                }
                R.id.tv_ui_cancel -> {
                    dismiss()
                    listener?.onCancel(dialog)
                }
            }
        }

        fun setListener(listener: OnListener?): Builder {
            this.listener = listener
            return this
        }

        fun hideDayView(): Builder {
            dayView?.visibility = View.GONE
            return this
        }

        /**
         * Parses with toInt, so a non-numeric string throws NumberFormatException; setMonth and
         * setDay behave the same way.
         */
        fun setYear(year: String): Builder {
            return selectYear(year.toInt())
        }

        fun selectYear(year: Int): Builder {
            // Turns the year into a list index and clamps it to the list: with startYear 1925,
            // 1900 becomes position 0 and 2100 becomes the last entry.
            var position: Int = year - startYear
            if (position < 0) {
                position = 0
            } else if (position > yearAdapter.getItems().size - 1) {
                position = yearAdapter.getItems().size - 1
            }
            yearView?.scrollToPosition(position)
            updateDays()
            return this
        }

        fun setMonth(month: String): Builder {
            return selectMonth(month.toInt())
        }

        fun selectMonth(month: Int): Builder {
            var position: Int = month - 1
            if (position < 0) {
                position = 0
            } else if (position > monthAdapter.getItems().size - 1) {
                position = monthAdapter.getItems().size - 1
            }
            monthView?.scrollToPosition(position)
            updateDays()
            return this
        }

        fun setDay(day: String): Builder {
            return selectDay(day.toInt())
        }

        fun selectDay(day: Int): Builder {
            // The clamp uses the day list as it stands at this call, while the refresh from
            // earlier select calls is only posted. A day selected right after a month change is
            // therefore limited by the old list length; for example, 31 against a 30-entry list
            // lands on day 30.
            var position: Int = day - 1
            if (position < 0) {
                position = 0
            } else if (position > dayAdapter.getItems().size - 1) {
                position = dayAdapter.getItems().size - 1
            }
            dayView?.scrollToPosition(position)
            updateDays()
            return this
        }

        /**
         * 设置时间，以时间戳的方式传入
         */
        fun setDateMillis(millis: Long): Builder {
            // Zero and negative timestamps are ignored. Otherwise the time is formatted in the
            // device time zone into the 8-digit form that setDate accepts.
            return if (millis > 0) {
                setDate(SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date(millis)))
            } else {
                this
            }
        }

        /**
         * 设置日期，例如 20201001
         */
        fun setDate(date: String): Builder {
            // Accepts 20201001 or 2020-10-01 and splits out year, month and day by fixed offsets;
            // any other string leaves the selection unchanged.
            when {
                date.matches(Regex("\\d{8}")) -> {
                    setYear(date.substring(0, 4))
                    setMonth(date.substring(4, 6))
                    setDay(date.substring(6, 8))
                }
                date.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) -> {
                    setYear(date.substring(0, 4))
                    setMonth(date.substring(5, 7))
                    setDay(date.substring(8, 10))
                }
            }
            return this
        }

        /**
         * 适配不同月份天数
         */
        private fun updateDays() {
            // Removing the pending runnable before posting merges several calls, such as the three
            // in setDate, into one recount; with no year view nothing is posted.
            yearView?.removeCallbacks(this)
            yearView?.post(this)
        }

        override fun run() {
            val instance: Calendar = Calendar.getInstance(Locale.CHINA)
            // The month position is 0-based like Calendar's month field. Pinning the day to 1
            // stops the lenient calendar from rolling into the next month. For example, 2024 with
            // month position 1 gives February, with 29 days.
            instance.set(yearLayoutManager.currentPosition + startYear, monthLayoutManager.currentPosition, 1)
            val dayArray: MutableList<String> = ArrayList(instance.getActualMaximum(Calendar.DAY_OF_MONTH))
            // Rebuilds only when the count differs, so switching between two 31-day months leaves
            // the list untouched.
            if (dayAdapter.getItems().size != instance.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                for (item in 1..instance.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    dayArray.add(item.toString() + " " + getString(R.string.common_day))
                }
                dayAdapter.setItems(dayArray)
            }
        }

        /**
         * Shows each string in its own picker_item row; all three columns use this adapter.
         */
        private class PickerAdapter(context: Context) : AppAdapter<String>(context) {

            inner class ViewHolder : AppAdapter<String>.AppViewHolder(R.layout.picker_item) {

                /**
                 * Looked up once per holder, on first bind.
                 */
                private val nameView = lazy { findViewById<TextView>(R.id.tv_picker_name) }

                override fun onBind(position: Int) {
                    getNameView()?.text = getItem(position)
                }

                fun getNameView(): TextView? {
                    return nameView.value
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                return ViewHolder()
            }
        }
    }
}
