/*
 * Sends form fields as a JSON POST on a Volley queue and reports one outcome per call to a
 * combined listener. A reply that carries "error" counts as a failure even when the HTTP request
 * succeeded.
 */
package it.qualebex.network;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import it.qualebex.network.rest.CoreResponseListener;

import java.util.Map;

import org.json.JSONObject;

public class CoreController {

    public interface ParsedResponse<T> extends CoreResponseListener<T> {
    }

    private final RequestQueue queue;
    private final String baseUrl;

    public CoreController(RequestQueue queue, String baseUrl) {
        this.queue = queue;
        this.baseUrl = baseUrl;
    }

    protected void post(String route, Map<String, String> fields, CoreResponseListener<JSONObject> listener) {
        // The route is appended with no separator, so baseUrl needs a trailing slash.
        queue.add(new JsonObjectRequest(Request.Method.POST, baseUrl + route, new JSONObject(fields), reply -> {
            if (reply.has("error")) {
                // The error text becomes the VolleyError message.
                listener.onErrorResponse(new VolleyError(reply.optString("error")));
            } else {
                listener.onResponse(reply);
            }
        }, listener));
    }
}
