/*
 * Receives a bundle over binder and hands it to the subclass's bundle callback.
 */
package app.measurement.bundle;

import android.os.Bundle;
import android.os.Parcel;

import app.ads.binder.BinderStub;

public abstract class BundleReceiverStub extends BinderStub implements BundleReceiver {
    public BundleReceiverStub() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Only transaction code 1 is handled; returning false leaves other codes unhandled.
        if (i != 1) {
            return false;
        }
        // The subclass must also be a BundleCallback, because the next line casts this to it.
        Bundle bundle = ParcelUtil.readParcelable(parcel, Bundle.CREATOR);
        ((MeasurementClient.BundleCallback) this).onBundle(bundle);
        // Marks the reply exception-free so the caller's readException returns normally.
        parcel2.writeNoException();
        return true;
    }
}
