/*
 * Turns sign-in, sign-up, password recovery and account deletion requests into calls on the REST
 * layer inherited from UICtrl, cast to APICtrl. Each request that needs a device id reads it from
 * GuestSessionCtrl with the context captured in the constructor, and sends it with the package
 * name, the SDK level and the app version string. Two patterns appear. start, check, deleteUser
 * and the sign-in methods take a token synchronously from getToken() and call APICtrl at once.
 * recoverPassword and the sign-up methods instead hand every argument to a callback object passed
 * to getToken.
 */
package it.qualebex.qualebex.dataControllers;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import callbacks.DeleteUserCallback;
import callbacks.EmailSignInCallback;
import callbacks.FacebookSignInCallback;
import callbacks.FacebookSignUpTokenCallback;
import callbacks.GoogleSignInCallback;
import callbacks.GoogleSignUpTokenCallback;
import callbacks.RecoverPasswordTokenCallback;
import callbacks.SignUpTokenCallback;
import callbacks.SignUpUploadTokenCallback;
import callbacks.UserDataListenerCallback;
import callbacks.UserDataParsedCallback;

import it.qualebex.qualebex.core.controllers.GuestSessionCtrl;
import it.qualebex.qualebex.core.controllers.UICtrl;
import it.qualebex.qualebex.core.rest.APICtrl;
import it.qualebex.qualebex.dataModels.UserModel;
import it.qualebex.qualebex.ui.activities.SignActivity;
import it.qualebex.network.CoreController;
import it.qualebex.network.rest.CoreResponseListener;
import it.qualebex.network.uielements.VolleyUi;

import java.util.HashMap;

import net.gotev.uploadservice.observer.request.RequestObserverDelegate;

import org.json.JSONObject;

public class UserController extends UICtrl {

    /**
     * Maps each endpoint to the path segment sent by start and check; getValue reads it through a
     * static accessor, so passing null throws NullPointerException.
     */
    public enum EndPoint {
        AUTH("authenticate"),
        RECOVER("recover");

        private final String value;

        EndPoint(String value) {
            this.value = value;
        }

        public static String getValue(EndPoint item) {
            return item.value;
        }
    }

    /**
     * Status codes whose values equal their own constant names, e.g. INVALID_FIELDS holds
     * "INVALID_FIELDS".
     */
    public static String USER_NOT_REGISTERED = "USER_NOT_REGISTERED";
    public static String USER_ALREADY_REGISTERED_BY_OAUTH = "USER_ALREADY_REGISTERED_BY_OAUTH";
    public static String USER_ALREADY_REGISTERED = "USER_ALREADY_REGISTERED";
    public static String INVALID_FIELDS = "INVALID_FIELDS";

    /**
     * Captured once per instance as the decimal API level, e.g. "33" on a device running API 33,
     * and sent with every direct APICtrl request.
     */
    public final String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
    public final Context context;

    /**
     * Translates the sign-up type into the server's type string, and any constant without a case
     * gets an empty string. The Facebook and Google values match the authType literals used by
     * signInWithFacebook and signInWithGoogle.
     */
    public String getSignUpType(SignActivity.SignUpType signUpType) {

        String type;

        switch (signUpType) {
            case EMAIL:
                type = "e_mail";
                break;
            case MSISDN:
                type = "msisdn";
                break;
            case FACEBOOK:
                type = "oauth_facebook";
                break;
            case GOOGLE:
                type = "oauth_google";
                break;
            default:
                type = "";
                break;
        }

        return type;
    }

    /**
     * Both overloads request the same user record and differ only in the callback wrapping the
     * listener; the id and token go to that wrapper, and only the id goes to the request.
     */
    public void getUserData(@NonNull String id, @NonNull String token, @NonNull CoreResponseListener<UserModel> listener) {
        ((APICtrl) rest).getUserData(id, new UserDataListenerCallback(id, token, listener));
    }

    public void getUserData(@NonNull String id, @NonNull String token, CoreController.ParsedResponse<UserModel> listener) {
        ((APICtrl) rest).getUserData(id, new UserDataParsedCallback(this, id, token, listener));
    }

    /**
     * The callback takes uuid before passwordCheck, unlike this method's parameter order, so keep
     * that order if either signature changes.
     */
    public void recoverPassword(@NonNull String email, @NonNull String password, @NonNull String passwordCheck, String uuid, CoreResponseListener<JSONObject> listener) {
        String deviceId = GuestSessionCtrl.getDeviceId(context);
        getToken(new RecoverPasswordTokenCallback(this, deviceId, email, password, uuid, passwordCheck, listener));
    }

    /**
     * Uses the token returned synchronously by getToken() and sends the endpoint's path segment,
     * e.g. AUTH becomes "authenticate".
     */
    public void start(@NonNull String email, @NonNull EndPoint endPoint, @NonNull String password, CoreResponseListener<JSONObject> listener) {
        String deviceId = GuestSessionCtrl.getDeviceId(context);
        ((APICtrl) rest).start(getToken(), EndPoint.getValue(endPoint), "com.example.app", sdkVersion, "7.5.2", deviceId, email, password, listener);
    }

    public void check(@NonNull String email, @NonNull EndPoint endPoint, @NonNull String code, String password, CoreResponseListener<JSONObject> listener) {
        String deviceId = GuestSessionCtrl.getDeviceId(context);
        ((APICtrl) rest).check(getToken(), EndPoint.getValue(endPoint), "com.example.app", sdkVersion, "7.5.2", deviceId, "check", email, code, password, listener);
    }

    /**
     * The same listener fills both listener parameters of DeleteUserCallback.
     */
    public void deleteUser(@NonNull String email, @NonNull String code, @NonNull String password, CoreController.ParsedResponse<UserModel> listener) {
        String deviceId = GuestSessionCtrl.getDeviceId(context);
        ((APICtrl) rest).deleteUser(getToken(), "com.example.app", sdkVersion, "7.5.2", deviceId, email, code, password, new DeleteUserCallback(this, listener, listener));
    }

    public void signInWithEmailAndPassword(@NonNull String authType, @NonNull String email, @NonNull String password, CoreController.ParsedResponse<UserModel> listener) {
        String deviceId = GuestSessionCtrl.getDeviceId(context);
        // A holder array handed to the callback; this variant allocates two slots where the OAuth
        // sign-ins allocate one.
        UserModel[] userModel = new UserModel[2];
        ((APICtrl) rest).signIn(getToken(), "com.example.app", sdkVersion, "7.5.2", deviceId, authType, email, password, new EmailSignInCallback(this, listener, userModel, authType, listener));
    }

    /**
     * The access token goes in the slot the email variant uses for the email, with an empty
     * password and the fixed type "oauth_facebook".
     */
    public void signInWithFacebook(@NonNull String accessToken, CoreController.ParsedResponse<UserModel> listener) {
        String deviceId = GuestSessionCtrl.getDeviceId(context);
        UserModel[] userModel = new UserModel[1];
        ((APICtrl) rest).signIn(getToken(), "com.example.app", sdkVersion, "7.5.2", deviceId, "oauth_facebook", accessToken, "", new FacebookSignInCallback(this, listener, userModel, listener));
    }

    /**
     * Same shape as signInWithFacebook, with the fixed type "oauth_google".
     */
    public void signInWithGoogle(@NonNull String accessToken, CoreController.ParsedResponse<UserModel> listener) {
        String deviceId = GuestSessionCtrl.getDeviceId(context);
        UserModel[] userModel = new UserModel[1];
        ((APICtrl) rest).signIn(getToken(), "com.example.app", sdkVersion, "7.5.2", deviceId, "oauth_google", accessToken, "", new GoogleSignInCallback(this, listener, userModel, listener));
    }

    /**
     * Reads the device id and builds a one-slot holder, then defers everything to a token
     * callback; codiceFiscale and codicePromo are the only unannotated parameters.
     */
    public void signUp(@NonNull String nome, @NonNull String cognome, String codiceFiscale, @NonNull String email, @NonNull String password, @NonNull String sesso, @NonNull String comune, @NonNull String giornoNascita, @NonNull String meseNascita, @NonNull String annoNascita, String codicePromo, CoreController.ParsedResponse<UserModel> listener) {
        String deviceId = GuestSessionCtrl.getDeviceId(context);
        UserModel[] userModel = new UserModel[1];
        getToken(new SignUpTokenCallback(this, deviceId, nome, cognome, codiceFiscale, email, password, sesso, comune, giornoNascita, meseNascita, annoNascita, codicePromo, listener, userModel));
    }

    public void signupWithFacebook(@NonNull String fbAccessToken, @NonNull String nome, @NonNull String cognome, @NonNull String sesso, @NonNull String giornoNascita, @NonNull String meseNascita, @NonNull String annoNascita, @NonNull String comune, @Nullable String codicePromo, CoreController.ParsedResponse<UserModel> listener) {
        // nome is forwarded after comune, following the callback constructor's order rather than
        // this method's; no device id is read in this flow.
        getToken(new FacebookSignUpTokenCallback(this, fbAccessToken, cognome, sesso, giornoNascita, meseNascita, annoNascita, comune, nome, codicePromo, listener));
    }

    public void signupWithGoogle(@NonNull String accessToken, @NonNull String nome, @NonNull String cognome, @NonNull String sesso, @NonNull String giornoNascita, @NonNull String meseNascita, @NonNull String annoNascita, @NonNull String comune, @Nullable String codicePromo, CoreController.ParsedResponse<UserModel> listener) {
        // Arguments go in the same order as in signupWithFacebook, with nome after comune.
        getToken(new GoogleSignUpTokenCallback(this, accessToken, cognome, sesso, giornoNascita, meseNascita, annoNascita, comune, nome, codicePromo, listener));
    }

    public UserController(VolleyUi rest) {
        super(rest);
        // The context comes from the VolleyUi passed in, and every device-id lookup in this class
        // depends on it.
        context = rest.getContext();
    }

    public void signUpAndUpload(LifecycleOwner owner, HashMap<String, String> body, RequestObserverDelegate delegate) {
        String deviceId = GuestSessionCtrl.getDeviceId(context);

        // Forwards the form body and the upload observer delegate, together with the lifecycle
        // owner and device id, to the token callback.
        getToken(new SignUpUploadTokenCallback(this, owner, deviceId, body, delegate));
    }
}
