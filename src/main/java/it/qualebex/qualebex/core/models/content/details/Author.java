/*
 * Builds an article author from a JSON content object plus its attribute list. When no author can
 * be matched, it falls back to a generic staff name and the magazine avatar. The JSON constructor
 * fills the fields. writeToParcel and the Parcel constructor carry name, pictureUrl and
 * magazineUrl, in that order, across process boundaries.
 */
package it.qualebex.qualebex.core.models.content.details;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelCreator;

import org.json.JSONObject;

public class Author implements Parcelable {

    public static final String TODAY_MAGAZINE_URL = "https://media.example/~shared/images/v2015/avatars/portal.png";
    public static final String MAGAZINE_URL = "https://media.example/~shared/images/v2015/avatars/" + "LocalMagazine".toLowerCase() + ".png";

    public static final Creator<Author> CREATOR = new ParcelCreator(2);

    public String id;
    public final String name;
    public final String pictureUrl;
    public String magazineUrl;
    public String authorUrl;

    /**
     * Reads back the three strings in the exact order writeToParcel writes them; id and authorUrl
     * are not parceled and stay null here.
     */
    public Author(Parcel in) {
        name = in.readString();
        pictureUrl = in.readString();
        magazineUrl = in.readString();
    }

    public Author(String baseUrl, JSONObject content, Attributes attributes) {

        String authorShortName = "";
        // Any base URL containing the portal host picks the portal avatar; every other host uses
        // the generic magazine avatar.
        String defaultMagazineUrl = baseUrl.contains("https://www.portal.example") ? TODAY_MAGAZINE_URL : MAGAZINE_URL;
        JSONObject user = content.optJSONObject("user");

        // A user object wins outright, and magazineUrl stays null on this path.
        if (user != null) {
            id = user.optString("id", "");
            name = user.optString("title", "");
            pictureUrl = user.optString("image", "");
            authorUrl = user.optString("uri", "");
        } else {

            if (attributes.hasName("Autore")) {
                authorShortName = attributes.getStringByName("Autore");
            }

            user = content.optJSONObject("author");

            // The author object is used only when its title equals the Autore attribute ignoring
            // case, e.g. "Sport Desk" matches "sport desk". Each branch gives the final fields
            // name and pictureUrl exactly one value, as Java requires.
            if (user != null && user.optString("title", "").toLowerCase().equals(authorShortName.toLowerCase())) {
                name = user.optString("title", "");
                pictureUrl = user.optString("image", "");
                magazineUrl = defaultMagazineUrl;
                authorUrl = user.optString("uri", "");
            } else {
                // No matching author: show the editorial staff with the magazine avatar
                name = authorShortName.isEmpty() ? "Redazione" : authorShortName;
                pictureUrl = defaultMagazineUrl;
            }
        }

    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(pictureUrl);
        dest.writeString(magazineUrl);
    }

    public String getAuthorUrl() {
        return authorUrl;
    }

    public String getId() {
        return id;
    }

    public String getMagazineUrl() {
        return magazineUrl;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
