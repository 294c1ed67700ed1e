package app.measurement.bundle;

import android.os.IInterface;

/**
 * The measurement service interface ("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService").
 */
public interface MeasurementService extends IInterface {
}
