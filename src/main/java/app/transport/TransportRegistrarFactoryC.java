/*
 * Provides a Firebase ComponentFactory whose create passes the ComponentContainer to
 * TransportRegistrar.xQ3aF6mZ and returns that result as the component, keeping no state itself.
 */
package app.transport;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

/**
 * 组件工厂：委托 TransportRegistrar 创建组件
 */
public final class TransportRegistrarFactoryC implements ComponentFactory {

    public TransportRegistrarFactoryC() {
    }

    public TransportRegistrarFactoryC(int i) {
    }

    @Override
    public final Object create(ComponentContainer container) {
        return TransportRegistrar.xQ3aF6mZ(container);
    }
}
