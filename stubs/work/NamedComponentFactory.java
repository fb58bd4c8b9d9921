// Stand-in for Firebase's naming component factory wrapper (a shrunk internal of firebase-components,
// not served), under the name app.components.ComponentCollector uses: it creates through the wrapped
// component's factory.
package work;

import components.ComponentContainer;
import components.ComponentFactory;
import di.Component;

public final class NamedComponentFactory implements ComponentFactory {
    private final String name;
    private final Component<?> component;

    public NamedComponentFactory(String name, Component<?> component) {
        this.name = name;
        this.component = component;
    }

    @Override
    public Object create(ComponentContainer container) {
        return component.factory.create(container);
    }
}
