/*
 * Final holder of a user's id, token and the JSON object whose fields make up the profile.
 */
package it.qualebex.qualebex.dataModels;

import org.json.JSONObject;

public class UserModel {

    public final String id;
    public final String token;
    public final JSONObject profile;

    public UserModel(String id, String token, JSONObject profile) {
        this.id = id;
        this.token = token;
        this.profile = profile;
    }
}
