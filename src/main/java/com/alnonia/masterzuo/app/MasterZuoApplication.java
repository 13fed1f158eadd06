package com.alnonia.masterzuo.app;

import abs.kit.KitSystem;
import abs.sqlite.Sqlite;
import abs.view.Toast;

import android.app.Application;
import android.preference.PreferenceManager;

import com.alnonia.masterzuo.abs.GlideApp;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.UserManager;

/**
 * Sets up what the screens take for granted, in this order: the package name (part of some
 * Messenger tokens), the abs runtime (KitSystem, the SQLite tables, toasts), the server choice, the
 * user manager (it builds its client at once) and the image loader.
 */
public class MasterZuoApplication extends Application {

    public static String sPackageName;

    @Override
    public void onCreate() {
        super.onCreate();
        sPackageName = getPackageName();

        KitSystem.init(this);
        // Before any generated table class is loaded: their static blocks check their tables.
        Sqlite.init(this);
        Toast.init(this);

        // The hidden staging switch is kept in the "isStaging" preference.
        ApiManager.networkIsStaging = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isStaging", false);
        UserManager.init(this);

        initPush();
        initAnalytics();
        // Image loader: Glide with the app module OSGlide (GlideApp / GlideRequests).
        GlideApp.get(this);
    }

    /**
     * Push service (JPush): there is no push server for this build, so nothing is registered.
     * UserManager still sets and clears the alias through the JPush interface.
     */
    private void initPush() {
    }

    /**
     * Analytics (GrowingIO): not part of this build; the VdsAgent calls in the click handlers
     * report nowhere.
     */
    private void initAnalytics() {
    }
}
