/*
 * Holds one process-wide executor, built once when the class loads and shared by every caller
 * through the static field.
 */
package app.tasks;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundExecutors {
    public static final ExecutorService executor;

    static {
        NamedThreadFactory threadFactory = new NamedThreadFactory("GAC_Executor");
        // Core and maximum size are both 2 and the queue is unbounded, so tasks beyond two running
        // ones wait in the queue instead of adding threads.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(2, 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory);
        // Lets even the two core threads exit after 60 idle seconds.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = Executors.unconfigurableExecutorService(threadPoolExecutor);
    }
}
