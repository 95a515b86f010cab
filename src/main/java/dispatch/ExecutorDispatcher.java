/*
 * Hands unfinished tasks to an Executor, wrapped in a NotifyTask, for as long as a callback is
 * present. The lock guards reads of the callback, and both are exposed to the package through the
 * static accessors.
 */
package dispatch;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class ExecutorDispatcher implements Dispatcher {
    @NotNull
    private final Object lock = new Object();
    private final Executor executor;
    private ApiResult callback;

    public ExecutorDispatcher(@NotNull Executor executor, @Nullable ApiResult callback) {
        this.executor = executor;
        this.callback = callback;
    }

    static ApiResult getCallback(ExecutorDispatcher dispatcher) {
        return dispatcher.callback;
    }

    static Object getLock(ExecutorDispatcher dispatcher) {
        return dispatcher.lock;
    }

    // Only tasks that are neither cancelled nor done are handed to the executor, and only while a callback is set.
    @Override
    public final void enqueue(@NotNull Task result) {
        if (!result.isCancelled() && !result.isDone()) {
            Object object = lock;
            synchronized (object) {
                // The callback is read under the lock, but the lock is released before execute, so
                // the executor call itself never runs while holding it.
                if (callback == null) return;
            }
            executor.execute(new NotifyTask(this, result));
            return;
        }
    }
}
