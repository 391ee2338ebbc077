package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the Alipay SDK's background executor (not served): one cached thread pool. */
public final class AsyncExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private AsyncExecutor() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
