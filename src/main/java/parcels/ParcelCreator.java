/*
 * Unchecked Parcelable.Creator picked by a code: code 2 reads Author objects and makes Author
 * arrays, and any other code gives null from both methods.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import it.qualebex.qualebex.core.models.content.details.Author;

@SuppressWarnings("rawtypes")
public class ParcelCreator implements Parcelable.Creator {

    private final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override public Object createFromParcel(Parcel in) {
        return type == 2 ? new Author(in) : null;
    }

    @Override public Object[] newArray(int size) {
        return type == 2 ? new Author[size] : null;
    }
}
