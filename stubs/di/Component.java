// Stand-in for Firebase's Component (com.google.firebase.components.Component, not served), under the
// name app.components.ComponentCollector uses: a component's name, interfaces, dependencies and factory.
package di;

import java.util.Set;

import components.ComponentFactory;

public final class Component<T> {
    public final String name;
    public final Set providedInterfaces;
    public final Set<Dependency> dependencies;
    public final int instantiation;
    public final int type;
    public final ComponentFactory factory;
    public final Set publishedEvents;

    public Component(String name, Set providedInterfaces, Set<Dependency> dependencies, int instantiation,
                     int type, ComponentFactory factory, Set publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
