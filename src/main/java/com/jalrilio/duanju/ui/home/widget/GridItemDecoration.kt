/*
 * Gives grid items spacing by column, where the column is the adapter position modulo spanCount,
 * so every item is treated as one span wide. With includeEdge, outer edges get spacing too, and
 * without it only the gaps between items do.
 */
package com.jalrilio.duanju.ui.home.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: columns get left/right 30/10, 20/20 and
            // 10/30, so each inner gap and each outer edge is 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // Example with spanCount 3 and spacing 30: columns get 0/20, 10/10 and 20/0, so inner
            // gaps are 30 and the outer edges get none.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // Every row except the first gets top spacing, so the rows are separated and there is
            // no gap above the first row.
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
