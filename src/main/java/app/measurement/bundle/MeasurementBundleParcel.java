/*
 * Immutable value carrying two longs, a flag, three strings and a bundle across binder in
 * safe-parcel format; MeasurementBundleCreator reads it back.
 */
package app.measurement.bundle;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class MeasurementBundleParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MeasurementBundleParcel> CREATOR = new MeasurementBundleCreator();
    public final long timeMillis;
    public final long elapsedMillis;
    public final boolean enabled;
    public final String packageName;
    public final String appId;
    public final String token;
    public final Bundle extras;

    public MeasurementBundleParcel(long j, long j2, boolean z, String str, String str2, String str3, Bundle bundle) {
        this.timeMillis = j;
        this.elapsedMillis = j2;
        this.enabled = z;
        this.packageName = str;
        this.appId = str2;
        this.token = str3;
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Reserves a length header and returns its position, so finishObjectHeader can write the
        // object size after all fields.
        int h = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, timeMillis);
        SafeParcelWriter.writeLong(parcel, 2, elapsedMillis);
        SafeParcelWriter.writeBoolean(parcel, 3, enabled);
        // Field ids 1 to 7 must match the creator's switch. With writeNull false, a null string or
        // bundle writes no field, so the reader leaves it null.
        SafeParcelWriter.writeString(parcel, 4, packageName, false);
        SafeParcelWriter.writeString(parcel, 5, appId, false);
        SafeParcelWriter.writeString(parcel, 6, token, false);
        SafeParcelWriter.writeBundle(parcel, 7, extras, false);
        SafeParcelWriter.finishObjectHeader(parcel, h);
    }
}
