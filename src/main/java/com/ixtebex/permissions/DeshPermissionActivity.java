package com.ixtebex.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.clusterdev.malayalamkeyboard.R;

/**
 * Asks for one runtime permission over whatever is showing (the keyboard's editor included).
 * Refused, it explains why and asks again; refused for good, it points to the app's settings.
 */
public final class DeshPermissionActivity extends Activity {
    private static final String EXTRA_PERMISSION = "permission";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_DESCRIPTION = "description";
    private static final String EXTRA_SETTINGS_DESCRIPTION = "settings_description";
    private static final String EXTRA_REQUEST_CODE = "request_code";

    public static final class Launcher {
        private Launcher() {}

        /** With newTask the screen opens in a task of its own, as from the keyboard service. */
        public static void launch(Context context, String permission, String title, String description,
                String settingsDescription, int requestCode, boolean newTask) {
            Intent intent = new Intent(context, DeshPermissionActivity.class)
                    .putExtra(EXTRA_PERMISSION, permission)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_DESCRIPTION, description)
                    .putExtra(EXTRA_SETTINGS_DESCRIPTION, settingsDescription)
                    .putExtra(EXTRA_REQUEST_CODE, requestCode);
            if (newTask || !(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        /** The same launch, under the name the explainer's permission button calls. */
        public static void start(Context context, String permission, String title, String description,
                String settingsDescription, int requestCode, boolean newTask) {
            launch(context, permission, title, description, settingsDescription, requestCode, newTask);
        }
    }

    private String permission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permission = getIntent().getStringExtra(EXTRA_PERMISSION);
        if (permission == null || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            requestPermissions(new String[]{permission}, getIntent().getIntExtra(EXTRA_REQUEST_CODE, 1));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            finish();
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle(getIntent().getStringExtra(EXTRA_TITLE))
                .setNegativeButton(android.R.string.cancel, (d, which) -> finish())
                .setOnCancelListener(d -> finish());
        if (shouldShowRequestPermissionRationale(permission)) {
            dialog.setMessage(getIntent().getStringExtra(EXTRA_DESCRIPTION))
                    .setPositiveButton(android.R.string.ok,
                            (d, which) -> requestPermissions(new String[]{permission}, requestCode));
        } else {
            dialog.setMessage(getIntent().getStringExtra(EXTRA_SETTINGS_DESCRIPTION))
                    .setPositiveButton(R.string.voice_permission_open_settings, (d, which) -> {
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null)));
                        finish();
                    });
        }
        dialog.show();
    }
}
