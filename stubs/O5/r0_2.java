// Stand-in for a shrunk kotlinx.serialization internal, O5.r0_2: the helper that turns a list of
// descriptors into an array (DeferredSwitchAction kind 2); a null or empty list gives an empty array.
package O5;

import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;

public class r0_2 {
    public static SerialDescriptor[] b(List<? extends SerialDescriptor> descriptors) {
        if (descriptors == null) return new SerialDescriptor[0];
        return descriptors.toArray(new SerialDescriptor[0]);
    }
}
