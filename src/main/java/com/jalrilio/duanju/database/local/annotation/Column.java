/*
 * Names the database column for an entity field; TableHelper reads it at runtime by reflection
 * when building the table.
 */
package com.jalrilio.duanju.database.local.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据库列注解：标记在实体字段上，name 为列名，列类型由字段类型决定
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String name();
}
