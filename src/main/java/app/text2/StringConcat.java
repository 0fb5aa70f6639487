/*
 * Appends two strings to a caller's builder and returns the builder's whole contents.
 */
package app.text2;

public final class StringConcat {
    public static String concat(final StringBuilder sb, final String left, final String right) {
        sb.append(left);
        sb.append(right);
        // The result includes any text already in sb, and a null string appends as "null".
        return sb.toString();
    }
}
