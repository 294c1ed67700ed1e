package app.measurement.bundle;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel helpers for binder calls: a parcelable is written after an int flag (0 for null, 1 for
 * present), an interface as its binder.
 */
public final class ParcelUtil {
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // Mirrors writeParcelable: the presence flag is read first, and 0 means null.
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // Flag 0 writes it as a plain value, not as a return value.
        parcelable.writeToParcel(parcel, 0);
    }

    public static void writeInterface(Parcel parcel, IInterface iInterface) {
        // A null interface is written as a null binder and reads back as null.
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }
}
