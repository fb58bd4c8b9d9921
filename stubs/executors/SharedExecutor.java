// Stand-in for Firebase's direct executor, under the name the app's merged classes use: only what they name.
package executors;

import java.util.concurrent.Executor;

public enum SharedExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
