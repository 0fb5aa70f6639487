/*
 * Persists download records in the download_status table through the shared DBHelper, matching
 * rows by their url. insertOrUpdateDownload writes a full row, and updateDownloadProgress and
 * updateDownloadStatus later patch selected columns of rows that already exist. Readers map each
 * row back through cursorToDownloadEntry. Every public method is synchronized on the single
 * instance from getInstance, so calls through this DAO run one at a time. Caught failures are
 * logged through MLog and turned into 0, false, null, an empty or partial list, or true from
 * isEmpty. Where getWritableDatabase runs outside the try block, its exception still reaches the
 * caller.
 */
package com.jalrilio.duanju.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrilio.duanju.database.table.DownloadEntry;
import com.jalrilio.duanju.other.MLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载状态数据访问对象
 * 用于管理下载状态的持久化存储
 */
public class DownloadDao {
    private static final String TAG = "DownloadDao";

    /**
     * Volatile so the double-checked read in getInstance sees a fully built DAO created on another
     * thread.
     */
    private static volatile DownloadDao instance;

    private DownloadDao() {
        // 私有构造函数
    }

    /**
     * 单例模式获取实例
     */
    public static DownloadDao getInstance() {
        if (instance == null) {
            synchronized (DownloadDao.class) {
                if (instance == null) {
                    instance = new DownloadDao();
                }
            }
        }
        return instance;
    }

    /**
     * 插入或更新下载状态
     * @param downloadEntry 下载实体对象
     * @return 插入的行ID
     */
    public synchronized long insertOrUpdateDownload(DownloadEntry downloadEntry) {
        // A missing entry or url returns 0 without touching the database. A caught exception also
        // returns 0, and insertWithOnConflict itself returns -1 on error, so callers should treat
        // only a positive row ID as success.
        if (downloadEntry == null || downloadEntry.getUrl() == null) {
            return 0;
        }

        try {
            DBHelper dbHelper = DBHelper.getInstance();
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            // 检查数据库实例是否为null，防止可能的空指针异常
            if (db == null) {
                MLog.errorTagged(TAG, "数据库实例为null");
                return 0;
            }

            // 更新时间
            downloadEntry.setUpdateTime(System.currentTimeMillis());

            // 构建要插入或更新的数据
            ContentValues values = new ContentValues();
            // Every column is written, including create_time copied as given, so the stored row
            // takes all its values from this entry. update_time was just stamped onto the caller's
            // own object as well.
            values.put("url", downloadEntry.getUrl());
            values.put("title", downloadEntry.getTitle());
            values.put("episode", downloadEntry.getEpisode());
            values.put("episode_id", downloadEntry.getEpisodeId());
            values.put("series_id", downloadEntry.getSeriesId());
            values.put("thumbnail_url", downloadEntry.getThumbnailUrl());
            values.put("data_info", downloadEntry.getDataInfo());
            values.put("status", downloadEntry.getStatus());
            values.put("progress", downloadEntry.getProgress());
            values.put("downloaded_bytes", downloadEntry.getDownloadedBytes());
            values.put("total_bytes", downloadEntry.getTotalBytes());
            values.put("error_message", downloadEntry.getErrorMessage());
            values.put("download_speed", downloadEntry.getDownloadSpeed());
            values.put("create_time", downloadEntry.getCreateTime());
            values.put("update_time", downloadEntry.getUpdateTime());

            // 使用INSERT OR REPLACE语法实现更新或插入
            long result = db.insertWithOnConflict(
                    "download_status",
                    null,
                    values,
                    SQLiteDatabase.CONFLICT_REPLACE
            );

            // CONFLICT_REPLACE deletes any existing row that clashes on a unique or primary key
            // constraint and then inserts this one, so the returned ID belongs to the new row.
            return result;
        } catch (Exception e) {
            MLog.errorTagged(TAG, "插入下载状态失败: " + downloadEntry.getUrl());
            return 0;
        }
    }

    /**
     * 根据URL查询下载状态
     * @param url 下载URL
     * @return 下载实体对象，如果不存在返回null
     */
    public synchronized DownloadEntry queryDownloadByUrl(String url) {
        if (url == null) {
            return null;
        }

        // The database is opened outside the try, so an exception from getWritableDatabase is not
        // caught here.
        DBHelper dbHelper = DBHelper.getInstance();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = null;

        try {
            // 查询SQL
            String sql = "SELECT * FROM download_status WHERE url=?";
            cursor = db.rawQuery(sql, new String[]{url});

            // Only the first matching row is used, and without ORDER BY the choice among several
            // rows with the same url is not fixed. Null is returned both for no match and for a
            // caught failure.
            if (cursor != null && cursor.moveToFirst()) {
                DownloadEntry entry = cursorToDownloadEntry(cursor);
                return entry;
            }
        } catch (Exception e) {
            MLog.errorTagged(TAG, "查询下载状态失败: " + url);
        } finally {
            // The finally block also runs on the early return inside the try, so the cursor is
            // closed on every path.
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * 根据状态查询下载列表
     * @param status 下载状态
     * @return 下载实体列表
     */
    public synchronized List<DownloadEntry> queryDownloadsByStatus(String status) {
        // Created first so that every exit, including a null status, returns a non-null list.
        List<DownloadEntry> downloads = new ArrayList<>();

        if (status == null) {
            return downloads;
        }

        DBHelper dbHelper = DBHelper.getInstance();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = null;

        try {
            // 查询SQL
            String sql = "SELECT * FROM download_status WHERE status=? ORDER BY update_time DESC";
            // Sorted newest first by update_time: rows stamped 2000 and 1000 come back in that
            // order.
            cursor = db.rawQuery(sql, new String[]{status});

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    DownloadEntry entry = cursorToDownloadEntry(cursor);
                    // A row that fails conversion comes back null and is skipped, so the list can
                    // hold fewer entries than the query matched.
                    if (entry != null) {
                        downloads.add(entry);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception sqlException) {
            MLog.errorTagged(TAG, "根据状态查询下载失败: " + status + "--" + sqlException);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return downloads;
    }

    /**
     * 查询所有下载记录
     * @return 所有下载记录列表
     */
    public synchronized List<DownloadEntry> queryAllDownloads() {
        List<DownloadEntry> downloads = new ArrayList<>();

        Cursor cursor = null;

        // Unlike most methods here, the database is opened inside the try, so an open failure is
        // logged and yields an empty list.
        try {
            DBHelper dbHelper = DBHelper.getInstance();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db == null) {
                return downloads;
            }

            // 查询SQL
            String sql = "SELECT * FROM download_status ORDER BY update_time DESC";
            cursor = db.rawQuery(sql, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    DownloadEntry entry = cursorToDownloadEntry(cursor);
                    if (entry != null) {
                        downloads.add(entry);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            MLog.errorTagged(TAG, "查询所有下载记录失败" + e);
            // 查询失败时返回已读取的记录
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return downloads;
    }

    /**
     * 更新下载进度
     * @param url 下载URL
     * @param progress 进度
     * @param downloadedBytes 已下载字节数
     * @param status 状态
     * @param speed 下载速度
     * @return 更新是否成功
     */
    public synchronized boolean updateDownloadProgress(String url, float progress, long downloadedBytes, String status, String speed) {
        if (url == null) {
            return false;
        }

        DBHelper dbHelper = DBHelper.getInstance();
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Only progress, byte count, status, speed and update_time change; total_bytes, title and
        // the other columns keep their stored values. No row is created when the url is absent, so
        // the download must first be written with insertOrUpdateDownload.
        ContentValues values = new ContentValues();
        values.put("progress", progress);
        values.put("downloaded_bytes", downloadedBytes);
        values.put("status", status);
        values.put("download_speed", speed);
        values.put("update_time", System.currentTimeMillis());

        try {
            int rowsAffected = db.update(
                    "download_status",
                    values,
                    "url=?",
                    new String[]{url}
            );

            // True when at least one row matched the url; false for no match or a caught error.
            return rowsAffected > 0;
        } catch (Exception e) {
            MLog.errorTagged(TAG, "更新下载进度失败: " + url+e);
            return false;
        }
    }

    /**
     * 更新下载状态
     * @param url 下载URL
     * @param status 新状态
     * @param errorMessage 错误信息
     * @return 更新是否成功
     */
    public synchronized boolean updateDownloadStatus(String url, String status, String errorMessage) {
        if (url == null) {
            return false;
        }

        DBHelper dbHelper = DBHelper.getInstance();
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Only status, error_message and update_time change. A null errorMessage stores NULL,
        // which clears an earlier message.
        ContentValues values = new ContentValues();
        values.put("status", status);
        values.put("error_message", errorMessage);
        values.put("update_time", System.currentTimeMillis());

        try {
            int rowsAffected = db.update(
                    "download_status",
                    values,
                    "url=?",
                    new String[]{url}
            );

            return rowsAffected > 0;
        } catch (Exception e) {
            MLog.errorTagged(TAG, "更新下载状态失败: " + url+e);
            return false;
        }
    }

    /**
     * 删除下载记录
     * @param url 下载URL
     * @return 删除是否成功
     */
    public synchronized boolean deleteDownload(String url) {
        if (url == null) {
            return false;
        }

        DBHelper dbHelper = DBHelper.getInstance();
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        try {
            int rowsAffected = db.delete(
                    "download_status",
                    "url=?",
                    new String[]{url}
            );

            // True when at least one row with this url was deleted.
            return rowsAffected > 0;
        } catch (Exception e) {
            MLog.errorTagged(TAG, "删除下载记录失败: " + url+e);
            return false;
        }
    }

    /**
     * 清空所有下载记录
     */
    public synchronized void clearAllDownloads() {
        DBHelper dbHelper = DBHelper.getInstance();
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        try {
            // A null where clause removes every row, while the table itself stays.
            db.delete("download_status", null, null);
        } catch (Exception e) {
            MLog.errorTagged(TAG, "清空下载记录失败"+e);
        }
    }

    /**
     * 将Cursor转换为DownloadEntry对象
     * @param cursor 数据库查询结果
     * @return DownloadEntry对象
     */
    private DownloadEntry cursorToDownloadEntry(Cursor cursor) {
        try {
            DownloadEntry entry = new DownloadEntry();
            // Columns are looked up by name, so the SELECT * column order does not matter.
            // getColumnIndexOrThrow throws when a column is missing, which lands in the catch and
            // makes the method return null.
            entry.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
            entry.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
            entry.setEpisode(cursor.getInt(cursor.getColumnIndexOrThrow("episode")));
            entry.setEpisodeId(cursor.getInt(cursor.getColumnIndexOrThrow("episode_id")));
            entry.setSeriesId(cursor.getString(cursor.getColumnIndexOrThrow("series_id")));
            entry.setThumbnailUrl(cursor.getString(cursor.getColumnIndexOrThrow("thumbnail_url")));
            entry.setDataInfo(cursor.getString(cursor.getColumnIndexOrThrow("data_info")));
            entry.setStatus(cursor.getString(cursor.getColumnIndexOrThrow("status")));
            entry.setProgress(cursor.getFloat(cursor.getColumnIndexOrThrow("progress")));
            entry.setDownloadedBytes(cursor.getLong(cursor.getColumnIndexOrThrow("downloaded_bytes")));
            entry.setTotalBytes(cursor.getLong(cursor.getColumnIndexOrThrow("total_bytes")));
            entry.setErrorMessage(cursor.getString(cursor.getColumnIndexOrThrow("error_message")));
            entry.setDownloadSpeed(cursor.getString(cursor.getColumnIndexOrThrow("download_speed")));
            entry.setCreateTime(cursor.getLong(cursor.getColumnIndexOrThrow("create_time")));
            entry.setUpdateTime(cursor.getLong(cursor.getColumnIndexOrThrow("update_time")));
            return entry;
        } catch (Exception e) {
            MLog.errorTagged(TAG, "转换Cursor失败"+e);
            return null;
        }
    }

    /**
     * 检查数据库是否为空
     * @return true 如果数据库为空，false 否则
     */
    public synchronized boolean isEmpty() {
        // As in the update methods, opening the database happens before the try.
        DBHelper dbHelper = DBHelper.getInstance();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = null;

        try {
            // 查询SQL
            String sql = "SELECT COUNT(*) FROM download_status";
            cursor = db.rawQuery(sql, null);

            // COUNT(*) yields exactly one row even for an empty table, so the count is read from
            // column 0. A count of 3, for example, returns false.
            if (cursor != null && cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                return count == 0;
            }
        } catch (Exception e) {
            MLog.errorTagged(TAG,  "检查数据库是否为空失败"+e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Reached only when the query fails or returns no row, so an error is reported as an empty
        // table.
        return true;
    }
}
