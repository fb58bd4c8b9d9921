// Stand-in for a shrunk kotlinx.serialization internal, O5.t0_2 (the plugin-generated serial
// descriptor): only the field DeferredSwitchAction kind 2 reads, the generated serializer whose
// type parameters' serializers give the descriptor's type parameter descriptors.
package O5;

import kotlinx.serialization.internal.GeneratedSerializer;

public class t0_2 {
    public GeneratedSerializer<?> b;
}
