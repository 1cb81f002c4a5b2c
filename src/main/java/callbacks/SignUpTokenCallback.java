/*
 * Holds a sign-up until a token arrives, then posts it. The reply goes to an EmailSignInCallback,
 * which stores the new UserModel in userModel[0] and fetches the full user data for listener.
 * Subclasses change only the sign-in callback, and with it the "type" that is sent.
 */
package callbacks;

import it.qualebex.qualebex.core.rest.APICtrl;
import it.qualebex.qualebex.dataControllers.UserController;
import it.qualebex.qualebex.dataModels.UserModel;
import it.qualebex.qualebex.ui.activities.SignActivity;
import it.qualebex.network.CoreController;

public class SignUpTokenCallback implements TokenCallback {

    protected final UserController controller;
    protected final CoreController.ParsedResponse<UserModel> listener;
    private final TokenCallback request;

    public SignUpTokenCallback(UserController controller, String deviceId, String nome, String cognome, String codiceFiscale, String email, String password, String sesso, String comune, String giorno, String mese, String anno, String codicePromo, CoreController.ParsedResponse<UserModel> listener, UserModel[] userModel) {
        this.controller = controller;
        this.listener = listener;
        request = token -> {
            // Built per token rather than in the constructor, so a subclass override runs after
            // its own constructor has finished; its authType fills the "type" field.
            EmailSignInCallback signIn = signIn(userModel);
            ((APICtrl) controller.rest).signUp(token, "com.example.app", controller.sdkVersion, "7.5.2", deviceId, signIn.authType, email, password, nome, cognome, codiceFiscale, sesso, comune, giorno, mese, anno, codicePromo, signIn);
        };
    }

    protected EmailSignInCallback signIn(UserModel[] userModel) {
        // listener also receives sign-up errors, because a ParsedResponse is an error listener
        // too.
        return new EmailSignInCallback(controller, listener, userModel, controller.getSignUpType(SignActivity.SignUpType.EMAIL), listener);
    }

    @Override public void onToken(String token) {
        request.onToken(token);
    }
}
