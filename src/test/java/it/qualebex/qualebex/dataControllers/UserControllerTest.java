/*
 * Runs UserController's account calls against a local HTTP server that keeps users in memory. All
 * steps share one test and depend on each other: the user signed up first is signed in, has its
 * password changed, is deleted, and then can no longer sign in. The test instance itself is the
 * result listener, the upload delegate and, through () -> this, the lifecycle owner.
 */
package it.qualebex.qualebex.dataControllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.android.volley.VolleyError;

import it.qualebex.qualebex.core.rest.APICtrl;
import it.qualebex.qualebex.dataControllers.UserController.EndPoint;
import it.qualebex.qualebex.dataModels.UserModel;
import it.qualebex.network.CoreController;

import java.util.HashMap;
import java.util.Map;

import net.gotev.uploadservice.observer.request.RequestObserverDelegate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class UserControllerTest extends Lifecycle implements CoreController.ParsedResponse, RequestObserverDelegate {

    private Object response;

    @Override public void onResponse(Object reply) {
        JSONObject profile = reply instanceof UserModel ? ((UserModel) reply).profile : null;
        // A UserModel is reduced to "id nome cognome type", and any other reply is kept as it is.
        response = profile == null ? reply : ((UserModel) reply).id + " " + profile.optString("nome") + " " + profile.optString("cognome") + " " + profile.optString("type");
    }

    @Override public void onErrorResponse(VolleyError error) {
        response = error.getMessage();
    }

    @Override public void onSuccess(String serverResponse) {
        response = serverResponse;
    }

    @Override public void onError(Exception exception) {
        response = exception;
    }

    @Override public void addObserver(LifecycleObserver observer) {
    }

    @Override public void removeObserver(LifecycleObserver observer) {
    }

    @Override public State getCurrentState() {
        // Always RESUMED, so the upload's success is delivered rather than dropped.
        return State.RESUMED;
    }

    /**
     * Volley posts results to the main looper, which Robolectric runs only when idled. So this
     * pumps it up to 500 times with 10 ms sleeps, about 5 s in all, and a timeout returns "null".
     */
    private String answer(Runnable call) throws InterruptedException {
        response = null;
        call.run();
        for (int i = 0; i < 500 && response == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return String.valueOf(response);
    }

    @Test
    public void accountCallsOnTheServerStandIn() throws Exception {
        UserController controller = new UserController(new APICtrl(RuntimeEnvironment.getApplication(), new ApiServer().url));
        assertEquals("ada@mail.it Ada Rossi e_mail", answer(() -> controller.signUp("Ada", "Rossi", "RSS", "ada@mail.it", "pw", "F", "Forli", "1", "2", "1990", "P1", this)));
        assertEquals("fb Bob Bianchi oauth_facebook", answer(() -> controller.signupWithFacebook("fb", "Bob", "Bianchi", "M", "3", "4", "1980", "Cesena", null, this)));
        // A HashMap copy, because SignUpUploadTokenCallback takes a HashMap and Map.of gives an
        // immutable map.
        assertTrue(answer(() -> controller.signUpAndUpload(() -> this, new HashMap<>(Map.of("email", "eva@mail.it")), this)).contains("eva@mail.it"));
        assertEquals("ada@mail.it Ada Rossi e_mail", answer(() -> controller.signInWithEmailAndPassword("e_mail", "ada@mail.it", "pw", this)));
        assertEquals("fb Bob Bianchi oauth_facebook", answer(() -> controller.getUserData("fb", "t", this)));
        assertTrue(answer(() -> controller.start("ada@mail.it", EndPoint.RECOVER, "pw", this)).contains("Rossi"));
        assertTrue(answer(() -> controller.check("ada@mail.it", EndPoint.AUTH, "123456", "pw", this)).contains("Rossi"));
        // The reply is the stored user, so it shows the new password pw2 that the later steps use.
        assertTrue(answer(() -> controller.recoverPassword("ada@mail.it", "pw2", "pw2", "654321", this)).contains("pw2"));
        assertEquals("ada@mail.it Ada Rossi e_mail", answer(() -> controller.deleteUser("ada@mail.it", "111111", "pw2", this)));
        // The user was deleted just above, so the server's error text reaches onErrorResponse as
        // the message.
        assertEquals(UserController.USER_NOT_REGISTERED, answer(() -> controller.signInWithEmailAndPassword("e_mail", "ada@mail.it", "pw2", this)));
    }
}
