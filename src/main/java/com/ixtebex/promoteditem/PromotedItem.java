package com.ixtebex.promoteditem;

import android.content.pm.PackageManager;
import android.view.inputmethod.EditorInfo;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * An app or link the top bar can promote, as listed in the remote config value promoted_items.
 * Lists left out of the JSON count as empty.
 */
public final class PromotedItem {
    @SerializedName("id")
    public String id;
    @SerializedName("min_version")
    public int minVersion;
    @SerializedName("max_version")
    public int maxVersion = Integer.MAX_VALUE;
    @SerializedName("show_to_premium")
    public boolean showToPremium;
    @SerializedName("active")
    public boolean active;
    @SerializedName("hide_if_installed")
    public boolean hideIfInstalled;
    @SerializedName("package_name")
    public String packageName;
    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("analytics_label")
    public String analyticsLabel;
    /** Apps in whose fields the item shows; empty for every app. */
    @SerializedName("editor_packages")
    public List<String> editorPackages;
    /** Apps that must all be installed. */
    @SerializedName("required_packages")
    public List<String> requiredPackages;
    /** Apps any one of which, installed, keeps the item out. */
    @SerializedName("excluded_packages")
    public List<String> excludedPackages;

    public int getMinVersion() {
        return minVersion;
    }

    public int getMaxVersion() {
        return maxVersion;
    }

    public boolean isShownToPremium() {
        return showToPremium;
    }

    public boolean isActive() {
        return active;
    }

    public boolean hideIfInstalled() {
        return hideIfInstalled;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getAnalyticsLabel() {
        return analyticsLabel;
    }

    /** The id analytics events about the item carry. */
    public String getTrackingId() {
        return id;
    }

    /** An app that is not installed yet: a tap gets it from the store instead of opening it. */
    public boolean needsDownload() {
        return packageName != null && !PromotedItemRepository.isAppInstalled(
                PromotedItemRepository.getInstance().packageManager, packageName);
    }

    public boolean matchesEditor(EditorInfo editorInfo) {
        List<String> packages = orEmpty(editorPackages);
        return packages.isEmpty() || packages.contains(editorInfo.packageName);
    }

    public boolean meetsRequirements(PackageManager packageManager) {
        for (String required : orEmpty(requiredPackages)) {
            if (!PromotedItemRepository.isAppInstalled(packageManager, required)) {
                return false;
            }
        }
        return true;
    }

    public boolean isExcluded(PackageManager packageManager) {
        for (String excluded : orEmpty(excludedPackages)) {
            if (PromotedItemRepository.isAppInstalled(packageManager, excluded)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> orEmpty(List<String> list) {
        return list == null ? Collections.emptyList() : list;
    }

    /** The key the item is stored under once the user has dismissed it. */
    @Override
    public String toString() {
        return "promoted_item_" + id;
    }
}
