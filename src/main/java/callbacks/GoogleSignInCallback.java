/*
 * Email sign-in handling with authType fixed to the controller's Google sign-up type; everything
 * after the reply, including the user data fetch, runs as in EmailSignInCallback.
 */
package callbacks;

import com.android.volley.Response;

import it.qualebex.qualebex.dataControllers.UserController;
import it.qualebex.qualebex.dataModels.UserModel;
import it.qualebex.qualebex.ui.activities.SignActivity;
import it.qualebex.network.CoreController;

public class GoogleSignInCallback extends EmailSignInCallback {

    public GoogleSignInCallback(UserController controller, CoreController.ParsedResponse<UserModel> listener, UserModel[] userModel, Response.ErrorListener errorListener) {
        super(controller, listener, userModel, controller.getSignUpType(SignActivity.SignUpType.GOOGLE), errorListener);
    }
}
