/*
 * Shows an in-app message for incoming data. While the app is in the foreground with a toolbar on
 * screen, it shows an indefinite Snackbar; otherwise it posts a system notification.
 * showAppNotification builds a MainActivity intent carrying a dataType extra and tries
 * showSnackbar first. It calls postNotification only when showSnackbar returns false. Both paths
 * open MainActivity through the same intent.
 */
package app.search;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.material.snackbar.Snackbar;

import sk.alsato.sksapa.BasicApp;
import sk.alsato.sksapa.R;
import sk.alsato.sksapa.controller.MainActivity;

public abstract class NotificationHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
        
        /**
         * On API 26 and later a notification needs an existing channel. The channel is created
         * only when none with this id is registered, so repeated calls don't recreate it.
         */
        private final void createNotificationChannel(final Context context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final String name = context.getString(R.string.app_name);
                final String description = context.getString(R.string.app_name);
                final NotificationChannel channel = new NotificationChannel("sksapaChannel", name, NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription(description);
                final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                if (notificationManager.getNotificationChannel("sksapaChannel") == null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
        }
        
        private final void postNotification(final Context context, final Intent intent, final String content, final String title, final String tag, final int id) {
            // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task, clearing any
            // activities already in it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The notification id doubles as the request code, and UPDATE_CURRENT makes a later
            // call with the same id replace the extras of the earlier pending intent.
            final PendingIntent activity = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            this.createNotificationChannel(context);
            // The second setContentTitle call overrides the first, so the shown title is the title
            // argument rather than the app name.
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "sksapaChannel").setSmallIcon(2131165389).setContentTitle(context.getString(R.string.app_name)).setContentText(content).setContentTitle(title).setAutoCancel(true).setContentIntent(activity).setPriority(NotificationCompat.PRIORITY_DEFAULT);
            final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            // Notifying again with the same tag and id replaces the earlier notification instead
            // of adding another one.
            notificationManager.notify(tag, id, builder.build());
        }
        
        /**
         * Returns true only when the snackbar was shown. It returns false for a null or
         * non-BasicApp application, an app in the background, no current activity, or no toolbar
         * view, and the caller then falls back to a notification.
         */
        private final boolean showSnackbar(final Application application, final Intent intent, final String content, final String title) {
            if (application != null && application instanceof BasicApp) {
                final BasicApp basicApp = (BasicApp)application;
                if (basicApp.isInForeground()) {
                    if (basicApp.getCurrentActivity() == null) {
                        return false;
                    }
                    final Activity currentActivity = basicApp.getCurrentActivity();
                    final View toolbar = currentActivity.findViewById(R.id.toolbar);
                    if (toolbar == null) {
                        return false;
                    }
                    final SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(title != null ? title : currentActivity.getString(R.string.app_name));
                    // The span covers only the text appended so far, so the title is bold and the
                    // content after the newline stays normal.
                    builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append("\n");
                    builder.append(content != null ? content : "");
                    final Snackbar snackbar = Snackbar.make(toolbar, builder, Snackbar.LENGTH_INDEFINITE);
                    final View view = snackbar.getView();
                    final TextView snackbarView = view.findViewById(R.id.snackbar_text);
                    // Multi-line text lets both the title line and the content line show.
                    if (snackbarView != null) {
                        snackbarView.setSingleLine(false);
                    }
                    if (snackbarView != null) {
                        snackbarView.setTextColor(Color.WHITE);
                    }
                    if (snackbarView != null) {
                        snackbarView.setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View it) {
                                // A tap reuses the same intent with hideSplash, CLEAR_TOP and
                                // NEW_TASK; NEW_TASK is needed to start an activity from the
                                // application context.
                                intent.putExtra("hideSplash", true);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                basicApp.getApplicationContext().startActivity(intent);
                            }
                        });
                    }
                    // An indefinite snackbar stays visible until this X action dismisses it.
                    snackbar.setAction("X", it -> snackbar.dismiss());
                    snackbar.setActionTextColor(Color.GRAY);
                    snackbar.show();
                    return true;
                }
            }
            return false;
        }
        
        public final void showAppNotification(final Application application, final Context context, final String text, final String title, final String dataType) {
            final Intent intent = new Intent(context, (Class)MainActivity.class);
            String s = dataType;
            // A missing dataType is sent as "0".
            if (dataType == null) {
                s = "0";
            }
            intent.putExtra("dataType", s);
            // The notification path gets the null defaults below; the snackbar applies the same
            // defaults to text and title itself.
            if (!this.showSnackbar(application, intent, text, title)) {
                String string = text;
                if (text == null) {
                    string = "";
                }
                String string2 = title;
                if (title == null) {
                    string2 = context.getString(R.string.app_name);
                }
                this.postNotification(context, intent, string, string2, "KOMORA_NOACTIVITY", 11000);
            }
        }
    }
}
