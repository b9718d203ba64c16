package actions;

import app.module.AppModule;

import com.clusterdev.malayalamkeyboard.R;

import kotlin.jvm.functions.Function0;

/**
 * Gives a daily upload (upload.Uploader) the address it posts to; kind 2 is the raw-analytics
 * user properties, on the server raw_analytics_base_url names.
 */
public final class UploadAction implements Function0 {
    public final int kind;

    public UploadAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return AppModule.getAppContext().getString(R.string.raw_analytics_base_url) + "/v4/user_properties";
    }
}
