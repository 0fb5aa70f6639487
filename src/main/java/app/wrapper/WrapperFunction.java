/*
 * Function that casts its input to String and returns a_2.xQ3aF6mZ's result; non-String input
 * throws ClassCastException.
 */
package app.wrapper;

import com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2;

import java.util.function.Function;

public final class WrapperFunction implements Function {
    public WrapperFunction() {
    }

    @Override
    public final Object apply(Object input) {
        return a_2.xQ3aF6mZ((String) input);
    }

    public WrapperFunction(int i) {
    }
}
