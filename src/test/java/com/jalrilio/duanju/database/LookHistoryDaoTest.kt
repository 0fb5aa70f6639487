/*
 * Exercises the watch-history DAO against a real SQLite file under Robolectric. One test checks
 * that a drama keeps a single row and that rows come back newest first. The other checks that
 * opening a version 2 database adds the columns it lacks. Each test gets its DAO through openDao,
 * which points AppApplication's static instance at the test application and clears DBHelper's
 * cached singleton, so the helper opens the database of the current test.
 */
package com.jalrilio.duanju.database

import android.content.Context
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
        val dao = openDao()

        dao.insertHistory(entry(7, "First", 1000L))
        // The sleeps keep the three inserts a few milliseconds apart, so rows written in turn are
        // not stamped with the same time.
        Thread.sleep(5)
        dao.insertHistory(entry(8, "Second", 2000L))
        Thread.sleep(5)
        // Watching drama 7 again replaces its row and moves it to the front.
        dao.insertHistory(entry(7, "First", 3000L).apply { audio_type = 2 })

        val history = dao.queryHistory()
        // Drama 7 appears once even though it was inserted twice, and ahead of 8: the later insert
        // replaced its row, which now holds position 3000 and audio_type 2.
        assertEquals(listOf(7, 8), history.map { it.id })
        assertEquals(3000L, history[0].look_position)
        assertEquals(2, dao.queryItemHistory(7)!!.audio_type)
        // An id with no row gives null, not an empty entry.
        assertNull(dao.queryItemHistory(99))
    }

    @Test
    fun upgradeFromVersion2AddsTheOtherColumnsWhenAudioTypeIsAlreadyThere() {
        // A version 2 short.db whose look_history already has audio_type, but not vod_tag or vod_type.
        RuntimeEnvironment.getApplication().openOrCreateDatabase(DBConstant.DB_NAME, Context.MODE_PRIVATE, null).use {
            // The table is created by hand with the version 2 columns, audio_type included, and
            // the version is set to 2 before the helper first opens the file, so opening it runs
            // the upgrade from version 2.
            it.execSQL(
                "CREATE TABLE `look_history` (`id` INTEGER, `vod_name` TEXT, `theme` TEXT, `icon_type` INTEGER, " +
                    "`vod_pic` TEXT, `vod_isend` INTEGER, `vod_total` INTEGER, `vod_serial` INTEGER, " +
                    "`duration` INTEGER, `look_position` INTEGER, `collection_id` INTEGER, `collection_name` TEXT, " +
                    "`collection_order` INTEGER, `is_local` INTEGER, `view_count` INTEGER, " +
                    "`audio_type` INTEGER DEFAULT 1, `update_time` INTEGER)"
            )
            it.version = 2
        }
        val dao = openDao()

        // The insert succeeds and the values read back only if the upgrade added vod_tag and
        // vod_type without trying to add the existing audio_type a second time.
        dao.insertHistory(entry(7, "First", 1000L).apply { vod_tag = "Romance"; vod_type = 2 })

        val saved = dao.queryItemHistory(7)!!
        assertEquals("Romance", saved.vod_tag)
        assertEquals(2, saved.vod_type)
    }

    /**
     * DBHelper opens short.db through AppApplication.getInstance(): an AppApplication whose base context is the
     * test application stands in for the started app, and the helper of an earlier test is dropped.
     */
    private fun openDao(): LookHistoryDao {
        val app = AppApplication()
        // AppApplication is constructed directly and never attached, so its ContextWrapper base is
        // set by reflection; without a base, any context call made on the instance would have
        // nothing to delegate to.
        val base = ContextWrapper::class.java.getDeclaredField("mBase")
        base.isAccessible = true
        base.set(app, RuntimeEnvironment.getApplication())
        AppApplication.appApplication = app
        // Clearing the static instance makes getInstance build a new helper on the current test's
        // application instead of reusing one from an earlier test.
        DBHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        return LookHistoryDao.getInstance()
    }

    private fun entry(id: Int, name: String, position: Long) = LookHistoryEntry().apply {
        this.id = id
        vod_name = name
        look_position = position
    }
}
