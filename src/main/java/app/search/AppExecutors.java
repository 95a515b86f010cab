/*
 * Supplies two executors: a fixed pool of three threads for disk work, and one that posts each
 * task to a Handler on the main looper. Callers can use them to run background work and UI updates
 * on separate threads.
 */
package app.search;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AppExecutors {
	
	private final Executor diskIO;
	private final Executor mainThread;

	private static Executor createDiskExecutor() {
		Executor executor = Executors.newFixedThreadPool(3);
		return executor;
	}

	public AppExecutors() {
		this(createDiskExecutor(), new MainThreadExecutor());
	}
	
	private AppExecutors(Executor diskIO, Executor mainThread) {
		this.diskIO = diskIO;
		this.mainThread = mainThread;
	}
	
	public final Executor getDiskIO() {
		return this.diskIO;
	}
	
	public final Executor getMainThread() {
		return this.mainThread;
	}
	
	private final static class MainThreadExecutor implements Executor {
		private final Handler handler = new Handler(Looper.getMainLooper());

		public MainThreadExecutor() {
		}

		@Override
		public void execute(Runnable command) {
			// Posting only queues the task, so it runs later on the main thread and not inline in
			// the caller.
			this.handler.post(command);
		}
	}
}
