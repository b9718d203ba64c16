package com.android.installreferrer.api;

/** Stand-in for the install-referrer library's connection listener (see InstallReferrerClient). */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
