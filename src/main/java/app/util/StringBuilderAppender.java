/*
 * Appends a, b, c and d in that order to the caller's builder, returning nothing.
 */
package app.util;

/**
 * StringBuilder 拼接辅助类
 */
public final class StringBuilderAppender {

    public static void appendAll(StringBuilder builder, String a, int b, String c, int d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
