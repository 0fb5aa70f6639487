/*
 * Returns (a + b - c) % modulus, keeping Java's sign rule: a=1, b=0, c=3, modulus 5 gives -2.
 */
package app.math;

public final class ModuloMath {
    public static int modularOffset(int a, int b, int c, int modulus) {
        return (a + b - c) % modulus;
    }
}
