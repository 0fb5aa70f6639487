/*
 * Checks under Robolectric that a StatusLayout set as an activity's content, driven through an
 * anonymous StatusAction, shows the error hint with a visible retry view, passes itself to the
 * retry callback on a click, and hides after showComplete.
 */
package com.jalrilio.duanju.widget

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.jalrilio.duanju.R
import com.jalrilio.duanju.action.StatusAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusLayoutTest {

    @Test
    fun errorStateShowsHintAndRetryCallsBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val statusLayout = StatusLayout(activity)
        activity.setContentView(statusLayout)
        // The page overrides only getStatusLayout, so showError and showComplete run as
        // StatusAction implements them, against this layout.
        val page = object : StatusAction {
            override fun getStatusLayout(): StatusLayout = statusLayout
        }
        // Collects each layout the retry callback receives, so one click can be checked to call
        // back once, with this layout.
        val retried = ArrayList<StatusLayout>()

        page.showError({ layout -> retried.add(layout) })

        assertTrue(statusLayout.isShow())
        val hint = statusLayout.findViewById<TextView>(R.id.iv_status_text)!!
        assertEquals(activity.getString(R.string.status_layout_error_request), hint.text.toString())
        val retry = statusLayout.findViewById<View>(R.id.iv_status_retry)!!
        assertEquals(View.VISIBLE, retry.visibility)

        retry.performClick()
        assertEquals(1, retried.size)
        assertSame(statusLayout, retried[0])

        page.showComplete()
        assertFalse(statusLayout.isShow())
    }
}
