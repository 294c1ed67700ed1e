/*
 * Rebuilds a MeasurementBundleParcel from a safe-parcel stream. It reads tagged fields up to the
 * object's end position, using the same field ids that the parcel class writes.
 */
package app.measurement.bundle;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MeasurementBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int b = SafeParcelReader.validateObjectHeader(parcel);
        long j = 0;
        long j2 = 0;
        boolean z = false;
        String str = null;
        String str2 = null;
        String str3 = null;
        Bundle bundle = null;
        // Each header's low 16 bits hold the field id. Fields may arrive in any order, and ids
        // that are never read keep their defaults of 0, false or null.
        while (parcel.dataPosition() < b) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    j = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 2:
                    j2 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 3:
                    z = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    str3 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, readInt);
                    break;
                // Unknown ids are skipped by their encoded size, so a writer that adds extra
                // fields still parses.
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Fails if reading did not stop exactly at the header's end position.
        SafeParcelReader.ensureAtEnd(parcel, b);
        return new MeasurementBundleParcel(j, j2, z, str, str2, str3, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MeasurementBundleParcel[i];
    }
}
