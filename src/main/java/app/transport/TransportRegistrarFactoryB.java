/*
 * Provides a Firebase ComponentFactory whose create passes the ComponentContainer to
 * TransportRegistrar.gT4bN7dS and returns that result as the component, keeping no state itself.
 */
package app.transport;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

/**
 * 组件工厂：委托 TransportRegistrar 创建组件
 */
public final class TransportRegistrarFactoryB implements ComponentFactory {

    public TransportRegistrarFactoryB() {
    }

    public TransportRegistrarFactoryB(int i) {
    }

    @Override
    public final Object create(ComponentContainer container) {
        return TransportRegistrar.gT4bN7dS(container);
    }
}
