/*
 * Runs each runnable on the shared TaskHub state's executor when mode is 0, and for any other mode
 * runs it at once on the calling thread.
 */
package app.task2;

import java.util.concurrent.Executor;

public final class DelegatingExecutor implements Executor {
    public final int mode;

    public DelegatingExecutor(int tipo) {
        this.mode = tipo;
    }

    @Override
    public final void execute(Runnable run) {
        switch (mode) {
            case 0:
                TaskHub.getInstance().state.executor.execute(run);
                break;
            default:
                run.run();
                break;
        }
    }
}
