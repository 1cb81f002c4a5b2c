/*
 * Handles the reply of a sign-in or sign-up. It builds a UserModel from the reply's id and token
 * and stores it in the caller's one-slot array. It then asks the controller for the full user
 * data, and that result reaches the ParsedResponse listener. Errors from this first request go
 * only to the error listener.
 */
package callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import it.qualebex.qualebex.dataControllers.UserController;
import it.qualebex.qualebex.dataModels.UserModel;
import it.qualebex.network.CoreController;
import it.qualebex.network.rest.CoreResponseListener;

import org.json.JSONObject;

public class EmailSignInCallback implements CoreResponseListener<JSONObject> {

    private final UserController controller;
    private final CoreController.ParsedResponse<UserModel> listener;
    private final UserModel[] userModel;
    /**
     * Public so that SignUpTokenCallback can send it as the request's "type" field.
     */
    public final String authType;
    private final Response.ErrorListener errorListener;

    public EmailSignInCallback(UserController controller, CoreController.ParsedResponse<UserModel> listener, UserModel[] userModel, String authType, Response.ErrorListener errorListener) {
        this.controller = controller;
        this.listener = listener;
        this.userModel = userModel;
        this.authType = authType;
        this.errorListener = errorListener;
    }

    @Override public void onResponse(JSONObject reply) {
        // Slot 0 must exist, and the caller can read the model from the same array after the
        // reply.
        userModel[0] = new UserModel(reply.optString("id"), reply.optString("token"), reply);
        controller.getUserData(userModel[0].id, userModel[0].token, listener);
    }

    @Override public void onErrorResponse(VolleyError error) {
        errorListener.onErrorResponse(error);
    }
}
