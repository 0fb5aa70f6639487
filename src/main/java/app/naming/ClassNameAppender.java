/*
 * Appends suffix to the runtime class name of number, e.g. java.lang.Integer.
 */
package app.naming;

public final class ClassNameAppender {
    public static String appendClassName(Number number, String suffix) {
        return number.getClass().getName().concat(suffix);
    }
}
