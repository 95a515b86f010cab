/*
 * LaunchAction that starts its intent for a result with request code 2 on the held activity. A
 * null intent makes run do nothing.
 */
package app.gms;

import android.content.Intent;

import app.gms.api.HostActivity;

final class IntentLaunchAction extends LaunchAction {
    final Intent intent;
    final HostActivity activity;

    IntentLaunchAction(Intent intent, HostActivity activity, int callbackKey) {
        super();
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.intent != null) {
            this.activity.startActivityForResult(this.intent, 2);
        }

    }
}
