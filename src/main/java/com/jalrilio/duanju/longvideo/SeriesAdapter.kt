/*
 * Builds season drop-down rows from the string list and colours each row by the flag of the entry
 * at the same position. The default season uses the primary text colour.
 */
package com.jalrilio.duanju.longvideo

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalrilio.duanju.R
import com.jalrilio.duanju.ui.home.bean.SeriesInfoEntry

/**
 * 季次下拉列表适配器，默认季次高亮显示。
 */
internal class SeriesAdapter(
    private val activity: LongDramaDetailActivity,
    list: List<String>,
    private val entries: List<SeriesInfoEntry>,
    res: Int
) : ArrayAdapter<String>(activity, res, list) {
    
    /**
     * Rows are matched to entries by position, so entries must be at least as long as the list and
     * in the same order. The cast needs the root of the res layout to be a TextView. A null
     * default counts as not default.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        if (entries[position].default == true) {
            view.setTextColor(
                ContextCompat.getColor(activity, R.color.common_text_primary)
            )
        } else {
            view.setTextColor(
                ContextCompat.getColor(activity, R.color.longvi_detail_season_txt_color)
            )
        }
        return view
    }
}
