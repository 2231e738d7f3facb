/*
 * Every instance reads the same default SharedPreferences, so a value saved through one is seen
 * through any other.
 */
package com.zalvitec.iptv.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default shared preferences: the login session (checksum, FIRSTNAME, USERID, logged).
 */
public class DefaultPreferences {

    SharedPreferences sharedPreferences;

    public DefaultPreferences(Context mContext) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    public void SavePreferences(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk later, so an immediate
        // read already sees the new value.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void SavePreferencesBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public String getValueString(String key) {
        // A missing key gives "", and a missing "logged" flag gives false in CheckLoging.
        return sharedPreferences.getString(key, "");
    }

    public boolean CheckLoging() {
        return sharedPreferences.getBoolean("logged", false);
    }
}
