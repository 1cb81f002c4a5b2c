package it.qualebex.qualebex.dataModels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {

    @Test
    public void twoPagesOnlyTheSecondWithItsImage() {
        ArrayList<OnBoarding> pages = OnBoarding.getOnBoardingItemList(RuntimeEnvironment.getApplication());
        assertEquals(2, pages.size());
        assertEquals("Benvenuto nell’app\ndi notizie di Forli", pages.get(0).getTitle());
        assertEquals("Continua", pages.get(0).getConfirmBtnText());
        assertEquals("La tua città in diretta", pages.get(0).getSkipBtnText());
        assertNull(pages.get(0).getImage());
        assertEquals("Attiva le notifiche", pages.get(1).getConfirmBtnText());
        assertEquals("No, grazie", pages.get(1).getSkipBtnText());
        assertTrue(pages.get(1).getImage() instanceof BitmapDrawable);
    }

    @Test
    public void parcelRoundTripKeepsTextsAndBitmap() {
        OnBoarding page = OnBoarding.getOnBoardingItemList(RuntimeEnvironment.getApplication()).get(1);
        Parcel parcel = Parcel.obtain();
        page.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        OnBoarding copy = OnBoarding.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(page.getTitle(), copy.getTitle());
        assertEquals(page.getDescription(), copy.getDescription());
        assertEquals(page.getConfirmBtnText(), copy.getConfirmBtnText());
        assertEquals(page.getSkipBtnText(), copy.getSkipBtnText());
        Bitmap bitmap = ((BitmapDrawable) copy.getImage()).getBitmap();
        assertEquals(((BitmapDrawable) page.getImage()).getBitmap().getWidth(), bitmap.getWidth());
    }
}
