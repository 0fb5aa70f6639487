/*
 * Returns prefix followed by String.valueOf(path); a null path appends "null".
 */
package okio;

public final class gT4bN7dS_2 {
    public static String gT4bN7dS(String prefix, Path path) {
        return new StringBuilder(prefix).append(path).toString();
    }
}
