package com.google.android.gms.internal.play_billing;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import kotlinx.coroutines.CancellableContinuation;

import playstore.PlayStoreErrors;
import playstore.PlayStoreResult;

/**
 * Stands for the install analytics' install-referrer listener, which R8 merged under this name:
 * once the referrer client (a) is connected it reads the referrer, caches the Play Store result
 * (or the error that stands for it) and resumes the waiting coroutine (b) with it.
 */
public final class o_2 implements InstallReferrerStateListener {
    public InstallReferrerClient a;
    public CancellableContinuation<? super PlayStoreResult> b;

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        PlayStoreResult result;
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                ReferrerDetails details = a.getInstallReferrer();
                result = new PlayStoreResult(details.getInstallReferrer(), details.getReferrerClickTimestampSeconds(),
                        details.getInstallBeginTimestampSeconds(), null);
            } catch (Exception e) {
                result = PlayStoreErrors.resultForError("GET_INSTALL_REFERRER_ERROR");
            }
        } else {
            result = PlayStoreErrors.resultForError(errorName(responseCode));
        }
        if (result != null) {
            PlayStoreErrors.cacheResult(result);
        }
        a.endConnection();
        PlayStoreErrors.resume(b, result);
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        PlayStoreErrors.resume(b, PlayStoreErrors.resultForError("SERVICE_DISCONNECTED"));
    }

    private static String errorName(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                return "SERVICE_UNAVAILABLE";
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                return "FEATURE_NOT_SUPPORTED";
            case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
                return "DEVELOPER_ERROR";
            case InstallReferrerClient.InstallReferrerResponse.PERMISSION_ERROR:
                return "PERMISSION_ERROR";
            default:
                return "SERVICE_DISCONNECTED";
        }
    }
}
