/*
 * Marks an entity class with its table name, which TableHelper.createTablesByClasses reads at
 * runtime to create the table.
 */
package com.jalrilio.duanju.database.local.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据库表注解：标记在实体类上，name 为表名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    String name();
}
