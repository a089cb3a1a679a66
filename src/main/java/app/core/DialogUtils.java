/*
 * Builds and shows a two-button confirmation AlertDialog and reports the user's choice through
 * ConfirmListener.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

public final class DialogUtils {
    public interface ConfirmListener {
        void confirm();

        void cancel();
    }

    /** OK calls confirm() and Cancel calls cancel(); an empty message shows none. */
    public static void showConfirm(Activity activity, String title, String message, boolean cancelable,
                                   boolean canceledOnTouchOutside, final ConfirmListener listener) {
        // The listener must be non-null, since either button calls it; leaving by back press, or
        // by an outside touch when allowed, calls neither method.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(TextUtils.isEmpty(message) ? null : message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.confirm())
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.cancel())
                .create();
        // Set on the built dialog, as the Builder has no setter for outside touches.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }
}
