package server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's account server: users in memory; no e-mails, code checks or oauth.
 */
public class ApiServer {

    public final String url;
    private final Map<String, JSONObject> users = new ConcurrentHashMap<>();

    public ApiServer() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] reply;
            try {
                reply = answer(exchange.getRequestURI().getPath().substring(1), new JSONObject(new String(exchange.getRequestBody().readAllBytes(), UTF_8))).toString().getBytes(UTF_8);
            } catch (JSONException e) {
                throw new IOException(e);
            }
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private JSONObject answer(String route, JSONObject call) throws JSONException {
        if (route.equals("token")) {
            return new JSONObject().put("token", UUID.randomUUID().toString());
        }
        String id = call.optString("id", call.optString("email", call.optString("username")));
        if (route.equals("signup")) {
            users.put(id, call.put("id", id));
        }
        JSONObject user = users.get(id);
        if (user == null) {
            return new JSONObject().put("error", "USER_NOT_REGISTERED");
        }
        if (route.equals("signin") && !call.optString("password").equals(user.optString("password"))) {
            return new JSONObject().put("error", "INVALID_FIELDS");
        }
        if (route.equals("recover_password")) {
            user.put("password", call.optString("password"));
        } else if (route.equals("delete")) {
            users.remove(id);
        }
        return user.put("token", UUID.randomUUID().toString());
    }
}
