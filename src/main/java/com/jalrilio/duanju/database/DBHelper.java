package com.jalrilio.duanju.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalrilio.duanju.app.AppApplication;
import com.jalrilio.duanju.database.table.DownloadEntry;

/**
 * SQLiteOpenHelper 子类，用于管理数据库的创建与版本更新
 */
public class DBHelper extends SQLiteOpenHelper {

    private static volatile DBHelper instance;

    /**
     * This is created lazily once from AppApplication.Companion.getInstance(), so first use must come after that
     * field is set.
     */
    public static DBHelper getInstance() {

        if (instance == null) {
            synchronized (DBHelper.class) {
                if (instance == null) {
                    instance = new DBHelper(AppApplication.Companion.getInstance());
                }
            }
        }

        return instance;
    }

    private DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    private DBHelper(Context context) {
        this(context, DBConstant.DB_NAME, null, DBConstant.DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This runs only for a new database file, which gets every table in DB_CLASSES at the
        // current version.
        TableHelper.createTablesByClasses(db, DBConstant.DB_CLASSES);
    }

    /**
     * Steps are cumulative and must stay in ascending order. A version 1 database runs both
     * blocks; a version 2 database runs only the second.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 版本升级处理
        if (oldVersion < 2) {
            // 从版本1升级到版本2，添加download_status表
            TableHelper.createTable(db, DownloadEntry.class, "download_status");
        }

        if (oldVersion < 3) {
            // 从版本2升级到版本3，为look_history表添加audio_type、vod_tag、vod_type字段
            try {
                // Old rows get audio_type 1, vod_type 0 and a null vod_tag. An exception in one
                // ALTER does not skip the others, and the upgrade still completes.
                db.execSQL("ALTER TABLE `look_history` ADD COLUMN audio_type INTEGER DEFAULT 1;");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                db.execSQL("ALTER TABLE `look_history` ADD COLUMN vod_tag TEXT;");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                db.execSQL("ALTER TABLE `look_history` ADD COLUMN vod_type INTEGER DEFAULT 0;");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
