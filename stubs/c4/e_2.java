// Stand-in for Firebase Remote Config's activate continuation (a library internal under its shrunk name; not served as such). Named only by
// packs.ui.ResultCallback.then, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package c4;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.List;

public class e_2 implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final Task<?> first;
    private final Task<?> second;

    public e_2(f_2 config, Task<?> first, Task<?> second) {
        this.first = first;
        this.second = second;
    }

    /** True when both reads succeeded. */
    @Override
    public Task<Boolean> then(Task<List<Task<?>>> all) {
        return Tasks.forResult(first.isSuccessful() && second.isSuccessful());
    }
}
