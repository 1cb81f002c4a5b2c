/*
 * Checks the two-page onboarding list. It tests the first page's title, its button text and its
 * missing image. It then checks that the second page keeps its title, both button texts and its
 * image through a Parcel write and read.
 */
package it.qualebex.qualebex.dataModels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {

    @Test
    public void twoPagesTheSecondWithItsImageAlsoThroughAParcel() {
        List<OnBoarding> pages = OnBoarding.getOnBoardingItemList(RuntimeEnvironment.getApplication());
        assertEquals("Benvenuto nell’app\ndi notizie di Forli Continua", pages.get(0).getTitle() + " " + pages.get(0).getConfirmBtnText());
        assertNull(pages.get(0).getImage());
        Parcel parcel = Parcel.obtain();
        pages.get(1).writeToParcel(parcel, 0);
        // Resets to the start, or reading would begin after the written bytes.
        parcel.setDataPosition(0);
        OnBoarding second = OnBoarding.CREATOR.createFromParcel(parcel);
        assertEquals(pages.get(1).getTitle() + " Attiva le notifiche No, grazie", second.getTitle() + " " + second.getConfirmBtnText() + " " + second.getSkipBtnText());
        assertEquals(48, ((BitmapDrawable) second.getImage()).getBitmap().getWidth());
    }
}
