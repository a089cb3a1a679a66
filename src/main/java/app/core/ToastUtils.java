/*
 * Shows short toasts with the context that init stores; App.onCreate calls init, so init precedes
 * any show.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void show(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
