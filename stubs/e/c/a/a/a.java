// Stands for androidx.arch.core.executor.ArchTaskExecutor (minified name in the recovered code); d is
// its IO thread executor.
package e.c.a.a;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class a {
    public static final Executor d = ArchTaskExecutor.getIOThreadExecutor();
}
