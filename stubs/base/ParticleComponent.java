// Stand-in for androidx.arch.core.executor.TaskExecutor under the shrunk name app.task2.TaskHub extends
// (a merged base with a kind number): only the constructor TaskHub calls.
package base;

public abstract class ParticleComponent {
    public final int kind;

    public ParticleComponent(int kind) {
        this.kind = kind;
    }
}
