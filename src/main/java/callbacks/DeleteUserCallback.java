/*
 * Turns the JSON reply of a user deletion into a UserModel for a plain Volley listener, and passes
 * request errors straight to a separate error listener.
 */
package callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import it.qualebex.qualebex.dataControllers.UserController;
import it.qualebex.qualebex.dataModels.UserModel;
import it.qualebex.network.rest.CoreResponseListener;

import org.json.JSONObject;

public class DeleteUserCallback implements CoreResponseListener<JSONObject> {

    private final UserController controller;
    private final Response.Listener<UserModel> listener;
    private final Response.ErrorListener errorListener;

    public DeleteUserCallback(UserController controller, Response.Listener<UserModel> listener, Response.ErrorListener errorListener) {
        this.controller = controller;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override public void onResponse(JSONObject removed) {
        // The id is read from the reply, but the token is the controller's current one, because
        // the reply is never read for a token.
        listener.onResponse(new UserModel(removed.optString("id"), controller.getToken(), removed));
    }

    @Override public void onErrorResponse(VolleyError error) {
        errorListener.onErrorResponse(error);
    }
}
