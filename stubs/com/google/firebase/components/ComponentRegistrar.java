// Stand-in for Firebase's ComponentRegistrar (com.google.firebase:firebase-components, not served):
// the components a library registers.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<di.Component<?>> getComponents();
}
