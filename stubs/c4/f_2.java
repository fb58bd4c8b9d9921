// Stand-in for Firebase Remote Config's fetch handler internals (a library internal under its shrunk name; not served as such). Named only by
// packs.ui.ResultCallback.then, a merged-lambda case that nothing constructs; it keeps the members that case calls.
package c4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Executor;

public class f_2 {
    public Executor c = Runnable::run;
    public Store d = new Store();
    public Store e = new Store();

    /** A config store whose read completes at once. */
    public static class Store {
        public Task<Object> b() {
            return Tasks.forResult(null);
        }
    }
}
