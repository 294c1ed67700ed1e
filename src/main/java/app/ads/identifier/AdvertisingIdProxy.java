/*
 * Binder client for the advertising identifier interface, fixing the descriptor that every request
 * written through the base class carries.
 */
package app.ads.identifier;

import android.os.IBinder;

import app.ads.binder.BinderProxyBase;

public final class AdvertisingIdProxy extends BinderProxyBase implements AdvertisingIdService {
    public AdvertisingIdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }
}
