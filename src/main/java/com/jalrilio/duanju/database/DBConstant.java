/*
 * Constants for the local SQLite database: its file name, the schema version handed to the open
 * helper, and the entity classes whose tables are built when the database is first created.
 */
package com.jalrilio.duanju.database;

import com.jalrilio.duanju.database.table.DownloadEntry;
import com.jalrilio.duanju.database.table.LookHistoryEntry;

public interface DBConstant {

    /**
     * 数据库名字
     */
    String DB_NAME = "short.db";

    /**
     * 数据库版本号
     */
    int DB_VERSION = 3;
    /**
     * 收藏数据库版本号
     */
    int DB_VERSION_COLLECT = 1;

    /**
     * 收藏表
     */
    Class<?>[] DB_COLLECT_CLASSES = new Class<?>[]{
    };

    /**
     * 数据库表
     */
    Class<?>[] DB_CLASSES = new Class<?>[]{
            LookHistoryEntry.class,
            DownloadEntry.class
    };
}
