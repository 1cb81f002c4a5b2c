/*
 * Same behaviour as UserDataListenerCallback, taking a ParsedResponse, which already is a
 * CoreResponseListener of UserModel.
 */
package callbacks;

import it.qualebex.qualebex.dataControllers.UserController;
import it.qualebex.qualebex.dataModels.UserModel;
import it.qualebex.network.CoreController;

public class UserDataParsedCallback extends UserDataListenerCallback {

    public UserDataParsedCallback(UserController controller, String id, String token, CoreController.ParsedResponse<UserModel> listener) {
        super(id, token, listener);
    }
}
