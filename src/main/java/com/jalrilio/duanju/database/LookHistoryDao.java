/*
 * Keeps one watch-history row per drama id in the SQLite table named by LookHistoryEntry, opened
 * through DBHelper. insertHistory stamps the time and saves the row by id. queryItemHistory and
 * queryHistory read rows back through cursorToEntry, and deleteHistory removes rows by id. Each
 * public method is synchronized on the single instance, so calls run one at a time. Each method
 * also catches any exception and logs it with TAG instead of throwing, so a failure shows up only
 * as null, an empty or partial list, or a missing change.
 */
package com.jalrilio.duanju.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrilio.duanju.database.table.LookHistoryEntry;
import com.jalrilio.duanju.other.MLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 观看历史数据访问对象：每部剧（id）一条记录，记住看到的集数与进度
 */
public class LookHistoryDao {
    private static final String TAG = "LookHistoryDao";

    /**
     * volatile so that a thread reading a non-null instance without the lock in getInstance also
     * sees the object fully built.
     */
    private static volatile LookHistoryDao instance;

    private LookHistoryDao() {
    }

    /**
     * 单例模式获取实例
     */
    public static LookHistoryDao getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (LookHistoryDao.class) {
                if (instance == null) {
                    instance = new LookHistoryDao();
                }
            }
        }
        return instance;
    }

    /**
     * 保存观看历史：同一部剧已有记录时覆盖它，否则新增；update_time 记为当前时间
     * @param entry 观看历史
     */
    public synchronized void insertHistory(LookHistoryEntry entry) {
        // A null entry is ignored without any log.
        if (entry == null) {
            return;
        }
        try {
            SQLiteDatabase db = DBHelper.getInstance().getWritableDatabase();
            // The stamp is set on the caller's entry before the values are built, so the row and
            // the object agree, and queryHistory's newest-first order puts this drama at the top.
            entry.setUpdate_time(System.currentTimeMillis());
            ContentValues values = toContentValues(entry);
            // Update first and insert only when no row matched the id. Saving drama 42 a second
            // time rewrites its one row, e.g. with a new look_position, instead of adding a second
            // row.
            int rows = db.update(LookHistoryEntry.TABLE_NAME, values, LookHistoryEntry.ID + "=?",
                    new String[]{String.valueOf(entry.getId())});
            if (rows == 0) {
                db.insert(LookHistoryEntry.TABLE_NAME, null, values);
            }
        } catch (Exception e) {
            MLog.errorTagged(TAG, "保存观看历史失败: " + entry.getId() + "--" + e);
        }
    }

    /**
     * 查询某部剧的观看历史
     * @param vodId 剧 id
     * @return 观看历史，没有时返回 null
     */
    public synchronized LookHistoryEntry queryItemHistory(int vodId) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = DBHelper.getInstance().getWritableDatabase();
            cursor = db.rawQuery("SELECT * FROM " + LookHistoryEntry.TABLE_NAME + " WHERE "
                    + LookHistoryEntry.ID + "=?", new String[]{String.valueOf(vodId)});
            // Only the first matching row is read; with no row, or after an error, control reaches
            // the final return null.
            if (cursor.moveToFirst()) {
                return cursorToEntry(cursor);
            }
        } catch (Exception e) {
            MLog.errorTagged(TAG, "查询观看历史失败: " + vodId + "--" + e);
        } finally {
            // Closed in finally, so the cursor is released on the return path and after an error
            // alike.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 查询全部观看历史，最近看的在前
     * @return 观看历史列表
     */
    public synchronized List<LookHistoryEntry> queryHistory() {
        // Created before the try and returned even after an error, so callers get an empty or
        // partly filled list, never null.
        List<LookHistoryEntry> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = DBHelper.getInstance().getWritableDatabase();
            // UPDATE_TIME DESC puts the most recently saved entry first.
            cursor = db.rawQuery("SELECT * FROM " + LookHistoryEntry.TABLE_NAME + " ORDER BY "
                    + LookHistoryEntry.UPDATE_TIME + " DESC", null);
            while (cursor.moveToNext()) {
                list.add(cursorToEntry(cursor));
            }
        } catch (Exception e) {
            MLog.errorTagged(TAG, "查询观看历史列表失败" + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 删除若干部剧的观看历史
     * @param vodIds 剧 id 列表
     */
    public synchronized void deleteHistory(List<Integer> vodIds) {
        try {
            SQLiteDatabase db = DBHelper.getInstance().getWritableDatabase();
            // Each id is deleted by its own statement with no transaction. If one fails, earlier
            // deletions stay and later ids are skipped. An empty list deletes nothing, and an id
            // with no row changes nothing.
            for (Integer vodId : vodIds) {
                db.delete(LookHistoryEntry.TABLE_NAME, LookHistoryEntry.ID + "=?",
                        new String[]{String.valueOf(vodId)});
            }
        } catch (Exception e) {
            MLog.errorTagged(TAG, "删除观看历史失败: " + vodIds + "--" + e);
        }
    }

    /**
     * Every column is put, update_time included, so the update in insertHistory rewrites all of
     * the row's fields, not only the changed ones.
     */
    private static ContentValues toContentValues(LookHistoryEntry entry) {
        ContentValues values = new ContentValues();
        values.put(LookHistoryEntry.ID, entry.getId());
        values.put(LookHistoryEntry.VOD_NAME, entry.getVod_name());
        values.put(LookHistoryEntry.THEME, entry.getTheme());
        values.put(LookHistoryEntry.ICON_TYPE, entry.getIcon_type());
        values.put(LookHistoryEntry.VOD_PIC, entry.getVod_pic());
        values.put(LookHistoryEntry.VOD_ISEND, entry.getVod_isend());
        values.put(LookHistoryEntry.VOD_TOTAL, entry.getVod_total());
        values.put(LookHistoryEntry.VOD_SERIAL, entry.getVod_serial());
        values.put(LookHistoryEntry.DURATION, entry.getDuration());
        values.put(LookHistoryEntry.LOOK_POSITION, entry.getLook_position());
        values.put(LookHistoryEntry.COLLECTION_ID, entry.getCollection_id());
        values.put(LookHistoryEntry.COLLECTION_NAME, entry.getCollection_name());
        values.put(LookHistoryEntry.COLLECTION_ORDER, entry.getCollection_order());
        values.put(LookHistoryEntry.IS_LOCAL, entry.getIs_local());
        values.put(LookHistoryEntry.VIEW_COUNT, entry.getView_count());
        values.put(LookHistoryEntry.AUDIO_TYPE, entry.getAudio_type());
        values.put(LookHistoryEntry.VOD_TAG, entry.getVod_tag());
        values.put(LookHistoryEntry.VOD_TYPE, entry.getVod_type());
        values.put(LookHistoryEntry.UPDATE_TIME, entry.getUpdate_time());
        return values;
    }

    /**
     * getColumnIndexOrThrow throws when a column is missing from the result; the callers' catch
     * blocks log that and return null or the rows read so far.
     */
    private static LookHistoryEntry cursorToEntry(Cursor cursor) {
        LookHistoryEntry entry = new LookHistoryEntry();
        entry.setId(cursor.getInt(cursor.getColumnIndexOrThrow(LookHistoryEntry.ID)));
        entry.setVod_name(cursor.getString(cursor.getColumnIndexOrThrow(LookHistoryEntry.VOD_NAME)));
        entry.setTheme(cursor.getString(cursor.getColumnIndexOrThrow(LookHistoryEntry.THEME)));
        entry.setIcon_type(cursor.getInt(cursor.getColumnIndexOrThrow(LookHistoryEntry.ICON_TYPE)));
        entry.setVod_pic(cursor.getString(cursor.getColumnIndexOrThrow(LookHistoryEntry.VOD_PIC)));
        entry.setVod_isend(cursor.getInt(cursor.getColumnIndexOrThrow(LookHistoryEntry.VOD_ISEND)));
        entry.setVod_total(cursor.getInt(cursor.getColumnIndexOrThrow(LookHistoryEntry.VOD_TOTAL)));
        entry.setVod_serial(cursor.getInt(cursor.getColumnIndexOrThrow(LookHistoryEntry.VOD_SERIAL)));
        entry.setDuration(cursor.getLong(cursor.getColumnIndexOrThrow(LookHistoryEntry.DURATION)));
        entry.setLook_position(cursor.getLong(cursor.getColumnIndexOrThrow(LookHistoryEntry.LOOK_POSITION)));
        entry.setCollection_id(cursor.getInt(cursor.getColumnIndexOrThrow(LookHistoryEntry.COLLECTION_ID)));
        entry.setCollection_name(cursor.getString(cursor.getColumnIndexOrThrow(LookHistoryEntry.COLLECTION_NAME)));
        entry.setCollection_order(cursor.getInt(cursor.getColumnIndexOrThrow(LookHistoryEntry.COLLECTION_ORDER)));
        entry.setIs_local(cursor.getInt(cursor.getColumnIndexOrThrow(LookHistoryEntry.IS_LOCAL)));
        entry.setView_count(cursor.getInt(cursor.getColumnIndexOrThrow(LookHistoryEntry.VIEW_COUNT)));
        entry.setAudio_type(cursor.getInt(cursor.getColumnIndexOrThrow(LookHistoryEntry.AUDIO_TYPE)));
        entry.setVod_tag(cursor.getString(cursor.getColumnIndexOrThrow(LookHistoryEntry.VOD_TAG)));
        entry.setVod_type(cursor.getInt(cursor.getColumnIndexOrThrow(LookHistoryEntry.VOD_TYPE)));
        entry.setUpdate_time(cursor.getLong(cursor.getColumnIndexOrThrow(LookHistoryEntry.UPDATE_TIME)));
        return entry;
    }
}
