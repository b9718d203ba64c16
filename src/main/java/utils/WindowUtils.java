package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** Window set-up shared by the app's small screens. */
public final class WindowUtils {
    private WindowUtils() {}

    /** Draws the screen edge to edge, with light or dark status and navigation bar icons. */
    public static void configure(Activity activity, boolean lightStatusBar, boolean lightNavigationBar) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        WindowInsetsControllerCompat controller =
                new WindowInsetsControllerCompat(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(lightStatusBar);
        controller.setAppearanceLightNavigationBars(lightNavigationBar);
    }

    /** Pads the root by the system bars, so an edge-to-edge screen's content stays clear of them. */
    public static void applyRootInsets(View root) {
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
    }

    /** Hands the system bars' left, top, right and bottom insets to onInsets whenever they change. */
    public static void setOnApplyWindowInsets(View root,
            Function4<? super Integer, ? super Integer, ? super Integer, ? super Integer, Unit> onInsets) {
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            onInsets.invoke(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
    }

    /** Opens the package's page in the store app, or in the browser where there is no store app. */
    public static void openPlayStore(Context context, String packageName) {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (store.resolveActivity(context.getPackageManager()) == null) {
            store.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        context.startActivity(store);
    }
}
