/*
 * Shows an alert dialog for a failed ServiceResult and reports whether the error was handled.
 * Callers use the shared helper instance. showError turns an optional string resource into text
 * and passes it to showErrorWithMessage through showErrorWithMessageDefaults, which fills the
 * omitted arguments from a bit mask. showErrorWithMessage picks the message from the status code,
 * the state and the caller's defaults, and can attach an OK action that runs onDialogDismissed.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import androidx.navigation.NavController;

import app.net.HttpClient;
import app.net.ServiceResult;

import app.search.FragmentNavigator;

import sk.alsato.sksapa.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ErrorDialog {
    /**
     * Single shared helper, built through the marker constructor, which ignores its argument.
     */
    public static final ErrorDialogHelper helper = new ErrorDialogHelper(null);

    public static final class ErrorDialogHelper {
        private ErrorDialogHelper() {
        }

        /**
         * Runs when OK is tapped on a dialog built with retryOnDismiss. A non-null NavController
         * takes priority and navigates up. Otherwise the fragment back stack is popped if it holds
         * entries, and the activity is finished when the stack is empty. The casts rely on
         * showErrorWithMessage attaching this action only for a FragmentActivity.
         */
        private static final void onDialogDismissed(NavController retryAction, Activity activity, DialogInterface dialog, int which) {
            if (retryAction != null) {
                retryAction.navigateUp();
                return;
            }
            FragmentNavigator fragmentNavigator = FragmentNavigator.INSTANCE;
            if (fragmentNavigator.getBackStackCount((FragmentActivity) activity) > 0) {
                fragmentNavigator.popBackStack((FragmentActivity) activity);
            } else {
                ((FragmentActivity) activity).finish();
            }
        }

        // Applies the default values for the arguments flagged in mask
        public static boolean showErrorDefaults(ErrorDialogHelper errorDialogHelper, ServiceResult serviceResult, Activity activity, Integer defaultErrorMessageId, boolean retryOnDismiss, boolean showAuthError, int mask, Object marker) {
            // Bit 8 marks the fourth argument and bit 16 the fifth; a set bit replaces the passed
            // value with false.
            if ((mask & 8) != 0) {
                retryOnDismiss = false;
            }
            if ((mask & 16) != 0) {
                showAuthError = false;
            }
            return errorDialogHelper.showError(serviceResult, activity, defaultErrorMessageId, retryOnDismiss, showAuthError);
        }

        // Applies the default values for the arguments flagged in mask
        public static boolean showErrorWithMessageDefaults(ErrorDialogHelper errorDialogHelper, ServiceResult serviceResult, Activity activity, String defaultErrorMessage, boolean retryOnDismiss, boolean showAuthError, Integer defaultErrorMessageId, NavController retryAction, int mask, Object marker) {
            if ((mask & 8) != 0) {
                retryOnDismiss = false;
            }
            if ((mask & 16) != 0) {
                showAuthError = false;
            }
            // Bits 32 and 64 mark the sixth and seventh arguments, so mask 96 (32 + 64), which
            // showError sends, discards both the message id and the NavController.
            if ((mask & 32) != 0) {
                defaultErrorMessageId = null;
            }
            if ((mask & 64) != 0) {
                retryAction = null;
            }
            return errorDialogHelper.showErrorWithMessage(serviceResult, activity, defaultErrorMessage, retryOnDismiss, showAuthError, defaultErrorMessageId, retryAction);
        }

        /**
         * Because mask 96 then nulls defaultErrorMessageId and retryAction, calls made here never
         * reach the -101 resource branch. A -101 status falls through to the resolved text
         * instead, and OK never navigates through a NavController.
         */
        public final boolean showError(ServiceResult result, Activity activity, Integer defaultErrorMessageId, boolean retryOnDismiss, boolean showAuthError) {
            String str;
            if (defaultErrorMessageId == null) {
                str = "";
            } else {
                str = activity.getString(defaultErrorMessageId.intValue());
            }
            return showErrorWithMessageDefaults(this, result, activity, str, retryOnDismiss, showAuthError, null, null, 96, null);
        }

        /**
         * Returns true when result is an error and was handled, even if showing the dialog failed.
         * Returns false when activity is null, result is not an error, no message can be chosen,
         * or building the dialog throws.
         */
        public final boolean showErrorWithMessage(ServiceResult result, Activity activity, String defaultErrorMessage, boolean retryOnDismiss, boolean showAuthError, Integer defaultErrorMessageId, NavController retryAction) {
            boolean shown = false;
            if (activity == null) {
                return false;
            }
            if (result.isError()) {
                AlertDialog.Builder message;
                // Failures while preparing the dialog report that nothing was shown
                try {
                    message = new AlertDialog.Builder(activity);
                    if (retryOnDismiss && (activity instanceof FragmentActivity)) {
                        message.setNeutralButton("OK", (dialog, which) -> onDialogDismissed(retryAction, activity, dialog, which));
                    } else {
                        message.setNeutralButton("OK", null);
                    }
                    boolean messageEmpty = true;
                    // A 401 status with showAuthError false always gets the login-data-not-valid
                    // text; with showAuthError true it goes through the same checks as any other
                    // status.
                    if (result.getStatusCode() != 401 || showAuthError) {
                        // For status -100 the network text is set only when no connection is
                        // found; with a connection the dialog is still shown, without a message.
                        if (result.getStatusCode() == -100) {
                            try {
                                if (!HttpClient.HttpUtils.isNetworkConnected(activity)) {
                                    message.setMessage(R.string.ReadDataResult_Error);
                                }
                            } catch (Exception ignored) {
                                // A failure while setting the message still reports the error as
                                // handled, although no dialog is shown.
                                return true;
                            }
                        } else if (defaultErrorMessageId != null && result.getStatusCode() == -101) {
                            try {
                                message.setMessage(defaultErrorMessageId.intValue());
                            } catch (Exception ignored) {
                                return true;
                            }
                        } else if (result.getState() == -103) {
                            try {
                                message.setMessage(result.getErrorText());
                            } catch (Exception ignored) {
                                return true;
                            }
                        } else {
                            // Example: status 500 with a state other than -103 and
                            // defaultErrorMessage "" returns false with no dialog. A null
                            // defaultErrorMessage throws here, and the outer catch also returns
                            // false.
                            if (defaultErrorMessage.length() != 0) {
                                messageEmpty = false;
                            }
                            if (messageEmpty) {
                                return false;
                            }
                            try {
                                message.setMessage(defaultErrorMessage);
                            } catch (Exception ignored) {
                                return true;
                            }
                        }
                    } else {
                        try {
                            message.setMessage(R.string.Login_DataNotValid);
                        } catch (Exception ignored) {
                            return true;
                        }
                    }
                } catch (Exception ignored) {
                    return false;
                }
                try {
                    message.show();
                } catch (Exception ignored) {
                    // The error counts as handled even if the dialog could not be shown
                }
                return true;
            }
            return shown;
        }

        public ErrorDialogHelper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
