package app.measurement.bundle;

import android.os.IBinder;

import app.ads.binder.BinderProxyBase;

/**
 * Proxy side of the measurement service; every request it builds carries the service descriptor.
 */
public final class MeasurementServiceProxy extends BinderProxyBase implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // Must equal the descriptor the service's stub enforces, or each call is rejected with a
        // SecurityException.
        super(iBinder, "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
    }
}
