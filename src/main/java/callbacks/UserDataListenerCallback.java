/*
 * Wraps a user-data reply into a UserModel for listener, using the id and token given at
 * construction rather than any in the reply; errors go to the same listener.
 */
package callbacks;

import com.android.volley.VolleyError;

import it.qualebex.qualebex.dataModels.UserModel;
import it.qualebex.network.rest.CoreResponseListener;

import org.json.JSONObject;

public class UserDataListenerCallback implements CoreResponseListener<JSONObject> {

    private final String id;
    private final String token;
    private final CoreResponseListener<UserModel> listener;

    public UserDataListenerCallback(String id, String token, CoreResponseListener<UserModel> listener) {
        this.id = id;
        this.token = token;
        this.listener = listener;
    }

    @Override public void onResponse(JSONObject reply) {
        // The whole reply becomes the profile.
        listener.onResponse(new UserModel(id, token, reply));
    }

    @Override public void onErrorResponse(VolleyError error) {
        listener.onErrorResponse(error);
    }
}
