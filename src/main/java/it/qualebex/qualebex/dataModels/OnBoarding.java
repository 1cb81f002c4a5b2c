/*
 * Describes one onboarding page: a title, a description, confirm and skip labels and an optional
 * image. It also supplies the fixed list of pages the app shows. Pages travel as Parcelables, with
 * the four strings written in order followed by the image as a Bitmap. The context kept by the
 * first constructor is not parceled, so a page rebuilt from a Parcel holds a null context.
 */
package it.qualebex.qualebex.dataModels;

import strings.StringConcat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import it.qualebex.qualebex.R;

import java.util.ArrayList;

public class OnBoarding implements Parcelable {

    public static final Creator<OnBoarding> CREATOR = new Creator<OnBoarding>() {
        @Override
        public OnBoarding createFromParcel(Parcel in) {
            return new OnBoarding(in);
        }

        @Override
        public OnBoarding[] newArray(int size) {
            return new OnBoarding[size];
        }
    };

    private final String title;
    private final String description;

    private final String confirmBtnText;
    private final String skipBtnText;

    private Drawable image;
    private Context context;

    /**
     * Arguments go in the order title, description, confirm label, skip label, image; image may be
     * null when a page has no picture.
     */
    public OnBoarding(Context context, String title, String description, String confirmBtnText, String skipBtnText, @Nullable Drawable image) {
        this.title = title;
        this.description = description;
        this.confirmBtnText = confirmBtnText;
        this.skipBtnText = skipBtnText;
        this.image = image;
        this.context = context;
    }

    /**
     * Returns two pages in display order. The first is a welcome page whose title is joined from
     * three pieces and which has no image. The second is a notification page whose drawable is
     * loaded from resources through the given context.
     */
    public static ArrayList<OnBoarding> getOnBoardingItemList(Context context) {

        ArrayList<OnBoarding> onBoardingItems = new ArrayList<>();

        onBoardingItems.add(new OnBoarding(context, StringConcat.concat("Benvenuto nell’app\ndi notizie di ", "f".toUpperCase(), "orli"), "Leggi le ultime notizie dalla tua città e dal tuo quartiere, scopri nuovi eventi e contribuisci con le tue segnalazioni", "Continua", "La tua città in diretta", null));
        onBoardingItems.add(new OnBoarding(context, "Resta al passo con le notizie in tempo reale della tua zona e della tua città", "Attiva le notifiche. Puoi modificare questa impostazione in un secondo momento nelle impostazioni del tuo dispositivo", "Attiva le notifiche", "No, grazie", ContextCompat.getDrawable(context, R.drawable.onboarding_notification)));

        return onBoardingItems;
    }

    public OnBoarding(Parcel in) {
        title = in.readString();
        description = in.readString();
        confirmBtnText = in.readString();
        skipBtnText = in.readString();

        // A non-null Bitmap is wrapped with the system Resources, not the app's, and a null Bitmap
        // leaves the page with no image.
        Bitmap bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        image = bitmap != null ? new BitmapDrawable(Resources.getSystem(), bitmap) : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getConfirmBtnText() {
        return confirmBtnText;
    }

    public String getDescription() {
        return description;
    }

    public Drawable getImage() {
        return image;
    }

    public String getSkipBtnText() {
        return skipBtnText;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(confirmBtnText);
        dest.writeString(skipBtnText);
        // Only a BitmapDrawable keeps its picture through parceling; any other Drawable subclass,
        // like a null image, is written as null and read back as no image.
        dest.writeParcelable(image instanceof BitmapDrawable ? ((BitmapDrawable) image).getBitmap() : null, flags);
    }
}
