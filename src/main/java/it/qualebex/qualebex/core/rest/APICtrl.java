/*
 * Names each server call and builds its fields. Most calls share token, package, sdk, version and
 * device id, then add their own pairs. All of them go through CoreController.post, so replies with
 * an "error" key arrive as errors. The token they need comes from UICtrl.getToken, which the
 * TokenCallback classes wait on before calling here.
 */
package it.qualebex.qualebex.core.rest;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.VolleyError;

import it.qualebex.network.rest.CoreResponseListener;
import it.qualebex.network.uielements.VolleyUi;

import java.util.HashMap;
import java.util.Map;

import net.gotev.uploadservice.observer.request.RequestObserverDelegate;

import org.json.JSONObject;

public class APICtrl extends VolleyUi {

    public APICtrl(Context context, String baseUrl) {
        super(context, baseUrl);
    }

    /**
     * Reads pairs as key then value, so an odd count throws ArrayIndexOutOfBoundsException at the
     * last key. Later keys replace earlier ones: "email","a","password","b" gives email=a and
     * password=b, and repeating a base key such as "token" overwrites it.
     */
    private static Map<String, String> fields(String token, String packageName, String sdk, String version, String deviceId, String... pairs) {
        Map<String, String> fields = new HashMap<>();
        fields.put("token", token);
        fields.put("package", packageName);
        fields.put("sdk", sdk);
        fields.put("version", version);
        fields.put("device_id", deviceId);
        for (int i = 0; i < pairs.length; i += 2) {
            fields.put(pairs[i], pairs[i + 1]);
        }
        return fields;
    }

    public void getToken(String deviceId, CoreResponseListener<JSONObject> listener) {
        // Map.of throws NullPointerException if deviceId is null.
        post("token", Map.of("device_id", deviceId), listener);
    }

    public void getUserData(String id, CoreResponseListener<JSONObject> listener) {
        // Map.of rejects null, so id must not be null.
        post("user", Map.of("id", id), listener);
    }

    public void start(String token, String endPoint, String packageName, String sdk, String version, String deviceId, String email, String password, CoreResponseListener<JSONObject> listener) {
        post(endPoint, fields(token, packageName, sdk, version, deviceId, "email", email, "password", password), listener);
    }

    public void check(String token, String endPoint, String packageName, String sdk, String version, String deviceId, String action, String email, String code, String password, CoreResponseListener<JSONObject> listener) {
        // The action becomes a sub-route: endPoint "x" with action "y" posts to "x/y".
        post(endPoint + "/" + action, fields(token, packageName, sdk, version, deviceId, "email", email, "code", code, "password", password), listener);
    }

    public void deleteUser(String token, String packageName, String sdk, String version, String deviceId, String email, String code, String password, CoreResponseListener<JSONObject> listener) {
        post("delete", fields(token, packageName, sdk, version, deviceId, "email", email, "code", code, "password", password), listener);
    }

    public void signIn(String token, String packageName, String sdk, String version, String deviceId, String type, String username, String password, CoreResponseListener<JSONObject> listener) {
        post("signin", fields(token, packageName, sdk, version, deviceId, "type", type, "username", username, "password", password), listener);
    }

    public void signUp(String token, String packageName, String sdk, String version, String deviceId, String type, String username, String password, String nome, String cognome, String codiceFiscale, String sesso, String comune, String giorno, String mese, String anno, String codicePromo, CoreResponseListener<JSONObject> listener) {
        // Posts to the same "signup" route as signUpUpload, but with fixed named fields instead of
        // a free form.
        post("signup", fields(token, packageName, sdk, version, deviceId, "type", type, "username", username, "password", password, "nome", nome, "cognome", cognome, "codice_fiscale", codiceFiscale, "sesso", sesso, "comune", comune, "giorno", giorno, "mese", mese, "anno", anno, "codice_promo", codicePromo), listener);
    }

    public void recoverPassword(String token, String packageName, String sdk, String version, String deviceId, String email, String password, String passwordCheck, String uuid, CoreResponseListener<JSONObject> listener) {
        post("recover_password", fields(token, packageName, sdk, version, deviceId, "email", email, "password", password, "password_check", passwordCheck, "uuid", uuid), listener);
    }

    public void signUpUpload(LifecycleOwner owner, String token, String packageName, String sdk, String version, String deviceId, Map<String, String> form, RequestObserverDelegate delegate) {
        Map<String, String> fields = fields(token, packageName, sdk, version, deviceId);
        // Added last, so form entries override the base fields with the same key.
        fields.putAll(form);
        post("signup", fields, new CoreResponseListener<JSONObject>() {
            @Override public void onResponse(JSONObject reply) {
                // Success is dropped once owner's lifecycle is DESTROYED, while errors are always
                // delivered.
                if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    delegate.onSuccess(reply.toString());
                }
            }

            @Override public void onErrorResponse(VolleyError error) {
                // VolleyError is an Exception, so it is passed to the delegate as it is.
                delegate.onError(error);
            }
        });
    }
}
