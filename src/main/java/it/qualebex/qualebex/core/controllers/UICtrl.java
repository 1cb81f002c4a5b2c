/*
 * Fetches a fresh token for this device id from the "token" route and caches it. getToken() with
 * no argument returns the cached value, which is null before any success.
 */
package it.qualebex.qualebex.core.controllers;

import callbacks.TokenCallback;

import com.android.volley.VolleyError;

import it.qualebex.qualebex.core.rest.APICtrl;
import it.qualebex.network.rest.CoreResponseListener;
import it.qualebex.network.uielements.VolleyUi;

import org.json.JSONObject;

public class UICtrl {

    public final VolleyUi rest;
    private String token;

    public UICtrl(VolleyUi rest) {
        this.rest = rest;
    }

    public String getToken() {
        return token;
    }

    public void getToken(TokenCallback callback) {
        ((APICtrl) rest).getToken(GuestSessionCtrl.getDeviceId(rest.getContext()), new CoreResponseListener<JSONObject>() {
            @Override public void onResponse(JSONObject reply) {
                token = reply.optString("token");
                callback.onToken(token);
            }

            @Override public void onErrorResponse(VolleyError error) {
                // A failed fetch still calls back, with the last cached token, which is null if
                // none ever arrived.
                callback.onToken(token);
            }
        });
    }
}
