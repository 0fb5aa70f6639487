/*
 * ComponentFactory that passes the given ComponentContainer to the static AbtRegistrar.gT4bN7dS
 * and returns its result unchanged; it holds no state.
 */
package app.firebase;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AbtComponentFactory implements ComponentFactory {
    public AbtComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        return AbtRegistrar.gT4bN7dS(container);
    }

    public AbtComponentFactory(int i) {
    }
}
