/*
 * Sends the same fields as a Facebook sign-up, including the access token as username and the
 * empty password. Only the sign-in callback differs, so the request carries the Google sign-up
 * type instead.
 */
package callbacks;

import it.qualebex.qualebex.dataControllers.UserController;
import it.qualebex.qualebex.dataModels.UserModel;
import it.qualebex.network.CoreController;

public class GoogleSignUpTokenCallback extends FacebookSignUpTokenCallback {

    public GoogleSignUpTokenCallback(UserController controller, String accessToken, String cognome, String sesso, String giorno, String mese, String anno, String comune, String nome, String codicePromo, CoreController.ParsedResponse<UserModel> listener) {
        super(controller, accessToken, cognome, sesso, giorno, mese, anno, comune, nome, codicePromo, listener);
    }

    /**
     * Replaces the Facebook choice, and SignUpTokenCallback calls this once per token.
     */
    @Override protected EmailSignInCallback signIn(UserModel[] userModel) {
        return new GoogleSignInCallback(controller, listener, userModel, listener);
    }
}
