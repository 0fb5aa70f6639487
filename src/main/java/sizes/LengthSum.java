/*
 * Returns the length of text plus both ints; null text throws NullPointerException.
 */
package sizes;

public final class LengthSum {
    
    public static int sum(String text, int first, int second) {
        return text.length() + first + second;
    }
    
}
