package it.qualebex.qualebex.dataControllers;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;

import it.qualebex.qualebex.core.rest.APICtrl;
import it.qualebex.qualebex.dataControllers.UserController.EndPoint;
import it.qualebex.qualebex.dataModels.UserModel;
import it.qualebex.qualebex.ui.activities.SignActivity.SignUpType;
import it.qualebex.network.CoreController;
import it.qualebex.network.rest.CoreResponseListener;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A local API keeps what it is sent and gives every request the test's reply.
 */
@RunWith(RobolectricTestRunner.class)
public class UserControllerTest implements CoreController.ParsedResponse {

    private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    private final UserController controller = new UserController(new APICtrl(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + server.getAddress().getPort() + "/"));
    private volatile String reply = "{id: 1, token: t1, nome: Ada, ok: true}";
    private volatile String sent = "";
    private Object response;

    public UserControllerTest() throws Exception {
        server.createContext("/", exchange -> {
            sent += exchange.getRequestURI().getPath() + new String(exchange.getRequestBody().readAllBytes(), UTF_8).replace("\"", "");
            exchange.sendResponseHeaders(200, reply.length());
            exchange.getResponseBody().write(reply.getBytes(UTF_8));
            exchange.close();
        });
        server.start();
    }

    @Override public void onResponse(Object reply) {
        response = reply instanceof UserModel ? ((UserModel) reply).id + " " + ((UserModel) reply).token + " " + ((UserModel) reply).profile.optString("nome") : reply;
    }

    @Override public void onErrorResponse(VolleyError error) {
        response = error.getMessage();
    }

    private String answer(Runnable call, String... sentFields) throws InterruptedException {
        response = null;
        call.run();
        for (int i = 0; i < 500 && response == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        for (String field : sentFields) {
            assertTrue(sent, sent.contains(field));
        }
        return String.valueOf(response);
    }

    @Test
    public void signUpTypes() {
        String types = "";
        for (SignUpType type : SignUpType.values()) {
            types += controller.getSignUpType(type) + " ";
        }
        assertEquals("e_mail msisdn oauth_facebook oauth_google ", types);
    }

    @Test
    public void getUserDataForEitherListener() throws Exception {
        assertEquals("7 t7 Ada", answer(() -> controller.getUserData("7", "t7", this), "/user{id:7}"));
        assertEquals("8 t8 Ada", answer(() -> controller.getUserData("8", "t8", (CoreResponseListener<UserModel>) this), "/user{id:8}"));
    }

    @Test
    public void codesRecoveryAndDeletion() throws Exception {
        assertTrue(answer(() -> controller.start("ada@mail.it", EndPoint.RECOVER, "pw", this), "/recover{", "email:ada@mail.it", "package:com.example.app").contains("ok"));
        answer(() -> controller.check("bob@mail.it", EndPoint.AUTH, "123456", "pw2", this), "/authenticate/check{", "code:123456");
        answer(() -> controller.recoverPassword("eva@mail.it", "pw1", "pw2", "654321", this), "/token{", "token:t1", "password_check:pw2", "uuid:654321");
        assertEquals("1 t1 Ada", answer(() -> controller.deleteUser("ada@mail.it", "111111", "pw", this), "/delete{", "code:111111"));
    }

    @Test
    public void signInsLoadTheUser() throws Exception {
        assertEquals("1 t1 Ada", answer(() -> controller.signInWithEmailAndPassword("e_mail", "ada@mail.it", "pw", this), "type:e_mail", "/user{id:1}"));
        assertEquals("1 t1 Ada", answer(() -> controller.signInWithFacebook("fb", this), "type:oauth_facebook", "username:fb"));
        assertEquals("1 t1 Ada", answer(() -> controller.signInWithGoogle("g", this), "type:oauth_google"));
        reply = "{error: USER_NOT_REGISTERED}";
        assertEquals(UserController.USER_NOT_REGISTERED, answer(() -> controller.signInWithEmailAndPassword("e_mail", "x", "pw", this)));
    }

    @Test
    public void signUpsSignTheNewUserIn() throws Exception {
        assertEquals("1 t1 Ada", answer(() -> controller.signUp("Ada", "Rossi", "RSS", "ada@mail.it", "pw", "F", "Forli", "1", "2", "1990", "P1", this), "/signup{", "codice_fiscale:RSS", "codice_promo:P1", "/user{id:1}"));
        assertEquals("1 t1 Ada", answer(() -> controller.signupWithFacebook("fb", "Bob", "Bianchi", "M", "3", "4", "1980", "Cesena", null, this), "type:oauth_facebook", "nome:Bob", "cognome:Bianchi", "comune:Cesena"));
        assertEquals("1 t1 Ada", answer(() -> controller.signupWithGoogle("g", "Eva", "Verdi", "F", "5", "6", "1970", "Rimini", null, this), "type:oauth_google", "nome:Eva"));
    }
}
