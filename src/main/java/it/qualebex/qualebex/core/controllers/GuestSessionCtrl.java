/*
 * Returns a random id made on the first call and kept in private preferences, so later calls get
 * the same id.
 */
package it.qualebex.qualebex.core.controllers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class GuestSessionCtrl {

    public static String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("guest_session", Context.MODE_PRIVATE);
        if (!preferences.contains("device_id")) {
            preferences.edit().putString("device_id", UUID.randomUUID().toString()).apply();
        }
        // apply() updates the in-memory preferences at once, so this read sees the id just stored.
        return preferences.getString("device_id", null);
    }
}
