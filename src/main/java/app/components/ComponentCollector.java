/*
 * Rebuilds a registrar's component list. A component that has a name gets its factory wrapped in a
 * NamedComponentFactory built from that name, and its other settings are copied unchanged. A
 * component with a null name is added as it is. The output keeps the registrar's order.
 */
package app.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import di.Component;
import di.Dependency;

import work.NamedComponentFactory;

public final class ComponentCollector {
    public final List<Component<?>> collectComponents(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (Component<?> component : componentRegistrar.getComponents()) {
            String simpleName = component.name;
            if (simpleName != null) {
                NamedComponentFactory namedComponentFactory = new NamedComponentFactory(simpleName, component);
                int type = component.type;
                Set publishedEvents = component.publishedEvents;
                Set providedInterfaces = component.providedInterfaces;
                Set<Dependency> dependencies = component.dependencies;
                int instantiation = component.instantiation;
                // A fresh Component replaces the loop variable, so the registrar's own component
                // is not modified. The constructor takes its arguments in a different order from
                // the reads above, so keep each value in its matching position.
                component = new Component<>(simpleName, providedInterfaces, dependencies, instantiation, type, namedComponentFactory, publishedEvents);
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
