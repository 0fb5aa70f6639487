package androidx.media3.extractor.mp4;

/** Helper functions for concatenating Strings. */
public final class wE1nU7yM {
    public static String gT4bN7dS(String first, String second, int number) {
        // A null string appears as "null". For example, "a", "b" and -3 give "ab-3".
        return first + second + number;
    }
}
