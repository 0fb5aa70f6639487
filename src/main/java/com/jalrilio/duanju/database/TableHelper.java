/*
 * Builds CREATE TABLE statements from annotations by reflection. createTablesByClasses skips
 * classes without @Table and hands the rest to createTable, which runs the SQL that
 * getCreateTableSql assembles from the fields marked @Column. Column types come from each field's
 * Java type, and @Unique adds a UNIQUE constraint. Because the statement uses IF NOT EXISTS,
 * running it against an existing table leaves that table's columns as they were, even when fields
 * were added to the class.
 */
package com.jalrilio.duanju.database;

import android.database.sqlite.SQLiteDatabase;

import com.jalrilio.duanju.database.local.annotation.Column;
import com.jalrilio.duanju.database.local.annotation.Table;
import com.jalrilio.duanju.database.local.annotation.Unique;

import java.lang.reflect.Field;

/**
 * 根据实体类上的 {@link Table} / {@link Column} / {@link Unique} 注解建表
 */
public final class TableHelper {

    private TableHelper() {
    }

    /**
     * 为每个带 {@link Table} 注解的类建表，表名取注解的 name
     */
    public static void createTablesByClasses(SQLiteDatabase db, Class<?>[] classes) {
        for (Class<?> clazz : classes) {
            Table table = clazz.getAnnotation(Table.class);
            if (table != null) {
                createTable(db, clazz, table.name());
            }
        }
    }

    /**
     * 按类中带 {@link Column} 注解的字段建表（表已存在时不做处理）
     */
    public static void createTable(SQLiteDatabase db, Class<?> clazz, String tableName) {
        // Any SQL error from execSQL is not caught here and reaches the caller.
        db.execSQL(getCreateTableSql(clazz, tableName));
    }

    /**
     * 例如 CREATE TABLE IF NOT EXISTS `download_status` (`url` TEXT, `episode_id` INTEGER UNIQUE, ...)
     */
    static String getCreateTableSql(Class<?> clazz, String tableName) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `")
                .append(tableName).append("` (");
        boolean first = true;
        // getDeclaredFields returns only this class's own fields, not inherited ones, in no order
        // Java promises, so column order may differ from source order.
        for (Field field : clazz.getDeclaredFields()) {
            Column column = field.getAnnotation(Column.class);
            if (column == null) {
                continue;
            }
            // A comma goes before every written column but the first, e.g. fields url and
            // episode_id give `url` TEXT, `episode_id` INTEGER.
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append('`').append(column.name()).append("` ").append(getColumnType(field.getType()));
            if (field.getAnnotation(Unique.class) != null) {
                sql.append(" UNIQUE");
            }
        }
        return sql.append(")").toString();
    }

    /**
     * 整数与布尔存为 INTEGER，浮点存为 REAL，byte[] 存为 BLOB，其余存为 TEXT
     */
    private static String getColumnType(Class<?> type) {
        // Primitive and boxed forms map alike. byte, char, String, enums and every other unlisted
        // type fall through to TEXT.
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class
                || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return "TEXT";
    }
}
