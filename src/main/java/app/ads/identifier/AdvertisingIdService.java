package app.ads.identifier;

import android.os.IInterface;

/**
 * The advertising-id service interface ("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService").
 */
public interface AdvertisingIdService extends IInterface {
}
