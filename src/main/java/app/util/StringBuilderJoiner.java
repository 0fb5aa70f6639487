/*
 * Appends prefix, number and suffix to the caller's builder, then returns its whole contents,
 * including anything appended earlier.
 */
package app.util;

/**
 * StringBuilder 拼接辅助类
 */
public final class StringBuilderJoiner {

    public static String appendAndJoin(StringBuilder builder, String prefix, int number, String suffix) {
        builder.append(prefix).append(number).append(suffix);
        return builder.toString();
    }
}
