/*
 * Checks which name, picture and magazine URL an Author picks from a content JSON. Each case goes
 * through a Parcel round trip, so writing and reading must agree.
 */
package it.qualebex.qualebex.core.models.content.details;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthorTest {

    private static final String PORTAL = "https://www.portal.example/";

    private static String author(String baseUrl, String json) throws Exception {
        // Keys and values are unquoted, which org.json's lenient parser accepts.
        JSONObject content = new JSONObject(json);
        Parcel parcel = Parcel.obtain();
        new Author(baseUrl, content, new Attributes(content.getJSONArray("attributes"))).writeToParcel(parcel, 0);
        // Resets to position 0, or createFromParcel would start reading past the written data.
        parcel.setDataPosition(0);
        Author author = Author.CREATOR.createFromParcel(parcel);
        return author.getName() + " " + author.getPictureUrl() + " " + author.getMagazineUrl();
    }

    @Test
    public void userThenMatchingAuthorThenAttributeOrStaff() throws Exception {
        // A user object wins even when the "Autore" attribute matches the author.
        assertEquals("Ada a.png null", author(PORTAL, "{user: {title: Ada, image: a.png}, author: {title: Bob}, attributes: [{name: Autore, value: Bob}]}"));
        // The attribute matches the author title ignoring case, as "BOB" does "Bob".
        assertEquals("Bob b.png " + Author.TODAY_MAGAZINE_URL, author(PORTAL, "{author: {title: Bob, image: b.png}, attributes: [{name: Tag, value: x}, {name: Autore, value: BOB}]}"));
        assertEquals("Eva " + Author.TODAY_MAGAZINE_URL + " null", author(PORTAL, "{author: {title: Bob}, attributes: [{name: Autore, value: Eva}]}"));
        // With no user, no author, no attributes and a base URL other than PORTAL, the result is
        // "Redazione" with MAGAZINE_URL.
        assertEquals("Redazione " + Author.MAGAZINE_URL + " null", author("https://local.example/", "{attributes: []}"));
    }
}
