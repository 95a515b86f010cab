/*
 * Creates threads from the default executor factory, wrapping each task in a ThreadRunnable with 0
 * and giving every thread the same name.
 */
package app.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import app.gms.n_2;

public class NamedThreadFactory implements ThreadFactory {

    private final ThreadFactory defaultFactory;
    private final String threadName;

    public NamedThreadFactory(String name) {
        this.defaultFactory = Executors.defaultThreadFactory();
        n_2.i(name, "Name must not be null");
        this.threadName = name;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread th = defaultFactory.newThread(new ThreadRunnable(r, 0));
        // Every thread from one factory gets this same name, so names do not tell them apart.
        th.setName(threadName);
        return th;
    }

}
