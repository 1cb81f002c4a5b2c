/*
 * Once a token arrives, posts a password recovery with a fixed package name and version plus the
 * controller's sdk version; the reply goes unchanged to listener.
 */
package callbacks;

import it.qualebex.qualebex.core.rest.APICtrl;
import it.qualebex.qualebex.dataControllers.UserController;
import it.qualebex.network.rest.CoreResponseListener;

import org.json.JSONObject;

public class RecoverPasswordTokenCallback implements TokenCallback {

    private final TokenCallback request;

    public RecoverPasswordTokenCallback(UserController controller, String deviceId, String email, String password, String uuid, String passwordCheck, CoreResponseListener<JSONObject> listener) {
        // The constructor takes uuid before passwordCheck while APICtrl takes passwordCheck first,
        // so this call swaps them.
        request = token -> ((APICtrl) controller.rest).recoverPassword(token, "com.example.app", controller.sdkVersion, "7.5.2", deviceId, email, password, passwordCheck, uuid, listener);
    }

    @Override public void onToken(String token) {
        request.onToken(token);
    }
}
