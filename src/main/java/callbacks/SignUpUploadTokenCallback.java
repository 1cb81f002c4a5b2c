/*
 * Defers a form-based sign-up until a token arrives. The body keys are added after the standard
 * fields, so they replace any field with the same name. Success reaches delegate only while owner
 * is not destroyed.
 */
package callbacks;

import androidx.lifecycle.LifecycleOwner;

import it.qualebex.qualebex.core.rest.APICtrl;
import it.qualebex.qualebex.dataControllers.UserController;

import java.util.HashMap;

import net.gotev.uploadservice.observer.request.RequestObserverDelegate;

public class SignUpUploadTokenCallback implements TokenCallback {

    private final TokenCallback request;

    public SignUpUploadTokenCallback(UserController controller, LifecycleOwner owner, String deviceId, HashMap<String, String> body, RequestObserverDelegate delegate) {
        request = token -> ((APICtrl) controller.rest).signUpUpload(owner, token, "com.example.app", controller.sdkVersion, "7.5.2", deviceId, body, delegate);
    }

    @Override public void onToken(String token) {
        request.onToken(token);
    }
}
