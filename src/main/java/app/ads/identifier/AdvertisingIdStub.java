/*
 * Server-side base for the advertising identifier interface, with a helper that turns any binder
 * into a usable interface instance.
 */
package app.ads.identifier;

import android.os.IBinder;
import android.os.IInterface;

import app.ads.binder.BinderStub;

public abstract class AdvertisingIdStub extends BinderStub implements AdvertisingIdService {
    public AdvertisingIdStub() {
        super("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    public static AdvertisingIdService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }
        // A same-process binder returns its own object here, so calls skip parceling; remote
        // binders get a proxy, and null input yields null.
        IInterface localInterface = obj.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (localInterface instanceof AdvertisingIdService) {
            return (AdvertisingIdService) localInterface;
        }
        return new AdvertisingIdProxy(obj);
    }
}
