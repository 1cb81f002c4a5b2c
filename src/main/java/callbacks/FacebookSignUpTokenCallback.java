/*
 * Sign-up through a Facebook access token. The token goes where the e-mail goes, so it is sent as
 * "username", with an empty codice fiscale, an empty password and this install's device id.
 */
package callbacks;

import it.qualebex.qualebex.core.controllers.GuestSessionCtrl;
import it.qualebex.qualebex.dataControllers.UserController;
import it.qualebex.qualebex.dataModels.UserModel;
import it.qualebex.network.CoreController;

public class FacebookSignUpTokenCallback extends SignUpTokenCallback {

    public FacebookSignUpTokenCallback(UserController controller, String accessToken, String cognome, String sesso, String giorno, String mese, String anno, String comune, String nome, String codicePromo, CoreController.ParsedResponse<UserModel> listener) {
        super(controller, GuestSessionCtrl.getDeviceId(controller.context), nome, cognome, "", accessToken, "", sesso, comune, giorno, mese, anno, codicePromo, listener, new UserModel[1]);
    }

    /**
     * Called each time the token arrives, and listener serves as both the result and the error
     * listener.
     */
    @Override protected EmailSignInCallback signIn(UserModel[] userModel) {
        return new FacebookSignInCallback(controller, listener, userModel, listener);
    }
}
