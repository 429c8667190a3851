// Stands for androidx.room.TransactionExecutor (minified name in the recovered code; room-runtime's
// is not public): runs its tasks one at a time, in order, on the given executor.
package e.u;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class m_2 implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public m_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.offer(() -> {
            try {
                command.run();
            } finally {
                next();
            }
        });
        if (active == null) {
            next();
        }
    }

    private synchronized void next() {
        if ((active = tasks.poll()) != null) {
            executor.execute(active);
        }
    }
}
