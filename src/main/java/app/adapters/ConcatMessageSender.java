/*
 * Joins first and second in that order, then passes label and the joined text to sink.b.
 */
package app.adapters;

import com.inmobi.media.p9;

public final class ConcatMessageSender {
    public static void sendConcatenated(String first, String second, p9 sink, String label) {
        StringBuilder builder = new StringBuilder(first).append(second);
        sink.b(label, builder.toString());
    }
}
