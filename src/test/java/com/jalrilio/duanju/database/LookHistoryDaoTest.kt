package com.jalrilio.duanju.database

import android.content.ContextWrapper
import com.jalrilio.duanju.app.AppApplication
import com.jalrilio.duanju.database.table.LookHistoryEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LookHistoryDaoTest {

    @Test
    fun watchHistoryIsKeptPerDramaAndReturnedNewestFirst() {
        // DBHelper opens short.db through AppApplication.getInstance(): an AppApplication whose
        // base context is the test application stands in for the started app.
        val app = AppApplication()
        val base = ContextWrapper::class.java.getDeclaredField("mBase")
        base.isAccessible = true
        base.set(app, RuntimeEnvironment.getApplication())
        AppApplication.appApplication = app
        val dao = LookHistoryDao.getInstance()

        dao.insertHistory(entry(7, "First", 1000L))
        Thread.sleep(5)
        dao.insertHistory(entry(8, "Second", 2000L))
        Thread.sleep(5)
        // Watching drama 7 again replaces its row and moves it to the front.
        dao.insertHistory(entry(7, "First", 3000L).apply { audio_type = 2 })

        val history = dao.queryHistory()
        assertEquals(listOf(7, 8), history.map { it.id })
        assertEquals(3000L, history[0].look_position)
        assertEquals(2, dao.queryItemHistory(7)!!.audio_type)
        assertNull(dao.queryItemHistory(99))
    }

    private fun entry(id: Int, name: String, position: Long) = LookHistoryEntry().apply {
        this.id = id
        vod_name = name
        look_position = position
    }
}
