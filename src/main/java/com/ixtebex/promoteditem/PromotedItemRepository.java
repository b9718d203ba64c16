package com.ixtebex.promoteditem;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * What choosing a promoted item needs: the package manager to look up installed apps, the type the
 * promoted_items JSON is read as, and the preferences that hold the items the user dismissed.
 * The service makes the one instance with init.
 */
public final class PromotedItemRepository {
    private static PromotedItemRepository instance;
    public final PackageManager packageManager;
    public final SharedPreferences prefs;
    public final Type itemListType = new TypeToken<ArrayList<PromotedItem>>() {}.getType();

    public PromotedItemRepository(Context context) {
        this.packageManager = context.getPackageManager();
        this.prefs = context.getSharedPreferences("promoted_items", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new PromotedItemRepository(context.getApplicationContext());
    }

    public static PromotedItemRepository getInstance() {
        return instance;
    }

    public static boolean isAppInstalled(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
