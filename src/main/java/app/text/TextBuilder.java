/*
 * Appends left, leftValue, right, rightValue to the caller's builder, which keeps them, and
 * returns its whole text.
 */
package app.text;

public final class TextBuilder {
    public static String joinParts(StringBuilder builder, String left, int leftValue, String right, int rightValue) {
        builder.append(left);
        builder.append(leftValue);
        builder.append(right);
        builder.append(rightValue);
        return builder.toString();
    }
}
