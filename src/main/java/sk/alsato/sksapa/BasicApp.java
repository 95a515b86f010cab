/*
 * Tracks whether the app has an activity in the foreground and which activity is resumed, and sets
 * up shared app state at startup. A resume marks the app foreground at once. A pause only
 * schedules a check 500 ms later on the handler, so moving between two activities does not clear
 * the flag. onCreate creates the AppExecutors holder, registers the app for its own lifecycle
 * callbacks and loads saved preferences. Each activity stop closes the DatabaseManager instance.
 */
package sk.alsato.sksapa;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import app.base.DatabaseManager;
import app.dialogs.AppPreferences;
import app.search.AppExecutors;

public final class BasicApp extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set in the constructor, so it is non-null once the framework has created the app, even
     * before onCreate runs.
     */
    public static BasicApp instance;
    public static final Companion Companion = new Companion();

    public static BasicApp getInstance() {
        return instance;
    }

    private AppExecutors appState;
    private Activity currentActivity;
    /**
     * Window in which a resume cancels the pending background check. Example: a pause at 0 ms
     * followed by a resume at 200 ms keeps the app in the foreground.
     */
    private final long delayMillis = 500L;
    private final Handler handler = new Handler();
    private boolean inForeground;
    private boolean paused = true;
    private Runnable pendingBackgroundTask;

    public BasicApp() {
        instance = this;
    }

    // Runs after the pause delay; the app counts as backgrounded if no activity resumed meanwhile.
    private static final void onBackgroundTimeout(BasicApp app) {
        if (app.inForeground && app.paused) {
            app.inForeground = false;
        }
    }

    public final Activity getCurrentActivity() {
        return this.currentActivity;
    }

    public final AppExecutors getAppState() {
        return this.appState;
    }

    public final boolean isInForeground() {
        return this.inForeground;
    }

    @Override
    public void onActivityCreated(Activity p0, Bundle p1) {
    }

    @Override
    public void onActivityDestroyed(Activity p0) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        this.paused = true;
        // Cancels the check from an earlier pause, so only the newest pause has one scheduled.
        Runnable pendingTask = this.pendingBackgroundTask;
        if (pendingTask != null) {
            Handler handler = this.handler;
            handler.removeCallbacks(pendingTask);
        }

        BasicApp app = this;
        Runnable backgroundTask = () -> {
            onBackgroundTimeout(app);
        };
        this.pendingBackgroundTask = backgroundTask;
        Handler handler = this.handler;
        handler.postDelayed(backgroundTask, this.delayMillis);
        // Between a pause and the next resume, getCurrentActivity returns null.
        this.currentActivity = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.paused = false;
        this.inForeground = true;

        // Removing the pending check here is what stops a quick pause and resume from clearing
        // inForeground.
        Runnable pendingTask = this.pendingBackgroundTask;
        if (pendingTask != null) {
            Handler handler = this.handler;
            handler.removeCallbacks(pendingTask);
        }

        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity p0, Bundle p1) {
    }

    @Override
    public void onActivityStarted(Activity p0) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Runs on every activity stop, including the old activity's stop when switching between
        // activities, so the database instance is closed that often.
        DatabaseManager.Companion.closeInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before callbacks are registered, so getAppState is filled by the time any
        // activity callback runs.
        this.appState = new AppExecutors();
        this.registerActivityLifecycleCallbacks(this);
        AppPreferences preferences = AppPreferences.INSTANCE;
        Context baseContext = this.getBaseContext();
        preferences.loadPreferences(baseContext);
    }

    public static final class Companion {
        private Companion() {
        }

        public final BasicApp getInstance() {
            BasicApp app = BasicApp.instance;
            return app;
        }
    }
}
