package it.qualebex.qualebex.core.models.content.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthorTest {

    private static final String PORTAL = "https://www.portal.example/news";
    private static final String OTHER = "https://local.example/news";

    private static Author author(String baseUrl, String json) throws Exception {
        JSONObject content = new JSONObject(json);
        return new Author(baseUrl, content, new Attributes(content.getJSONArray("attributes")));
    }

    @Test
    public void userComesFirst() throws Exception {
        Author author = author(OTHER, "{'user': {'id': '7', 'title': 'Ada', 'image': 'a.png', 'uri': '/ada'}, 'author': {'title': 'Bob'}, 'attributes': [{'name': 'Autore', 'value': 'Bob'}]}");
        assertEquals("7", author.getId());
        assertEquals("Ada", author.getName());
        assertEquals("a.png", author.getPictureUrl());
        assertEquals("/ada", author.getAuthorUrl());
        assertNull(author.getMagazineUrl());
    }

    @Test
    public void matchingAuthorGetsTheMagazineAvatarOfItsBaseUrl() throws Exception {
        String json = "{'author': {'title': 'Mario Rossi', 'image': 'm.png', 'uri': '/mario'}, 'attributes': [{'name': 'Tag', 'value': 'x'}, {'name': 'Autore', 'value': 'MARIO rossi'}]}";
        Author author = author(PORTAL, json);
        assertEquals("Mario Rossi", author.getName());
        assertEquals("m.png", author.getPictureUrl());
        assertEquals("/mario", author.getAuthorUrl());
        assertEquals(Author.TODAY_MAGAZINE_URL, author.getMagazineUrl());
        assertEquals("https://media.example/~shared/images/v2015/avatars/localmagazine.png", author(OTHER, json).getMagazineUrl());
    }

    @Test
    public void withoutAMatchTheStaffSignsWithTheMagazineAvatar() throws Exception {
        Author staff = author(OTHER, "{'author': {'title': 'Mario Rossi'}, 'attributes': []}");
        assertEquals("Redazione", staff.getName());
        assertEquals(Author.MAGAZINE_URL, staff.getPictureUrl());
        assertNull(staff.getMagazineUrl());

        Author named = author(PORTAL, "{'author': {'title': 'Mario Rossi'}, 'attributes': [{'name': 'Autore', 'value': 'Luca Bianchi'}]}");
        assertEquals("Luca Bianchi", named.getName());
        assertEquals(Author.TODAY_MAGAZINE_URL, named.getPictureUrl());
    }

    @Test
    public void parcelRoundTripKeepsNamePictureAndMagazine() throws Exception {
        Author author = author(PORTAL, "{'author': {'title': 'Ada', 'image': 'a.png'}, 'attributes': [{'name': 'Autore', 'value': 'ada'}]}");
        Parcel parcel = Parcel.obtain();
        author.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Author copy = Author.CREATOR.createFromParcel(parcel);
        assertEquals("Ada", copy.getName());
        assertEquals("a.png", copy.getPictureUrl());
        assertEquals(Author.TODAY_MAGAZINE_URL, copy.getMagazineUrl());
        assertNull(copy.getId());
        assertEquals(3, Author.CREATOR.newArray(3).length);
        parcel.recycle();
    }
}
