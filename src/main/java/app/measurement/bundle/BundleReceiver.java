package app.measurement.bundle;

import android.os.IInterface;

/**
 * The bundle receiver interface ("com.google.android.gms.measurement.api.internal.IBundleReceiver").
 */
public interface BundleReceiver extends IInterface {
}
