/*
 * Client side of a binder interface. Each request parcel starts with the interface descriptor
 * token, and a synchronous transaction returns the reply after rethrowing any exception the remote
 * side wrote into it.
 */
package app.ads.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxyBase implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    
    public BinderProxyBase(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    public final Parcel createRequestParcel() {
        Parcel createRequestParcel = Parcel.obtain();
        createRequestParcel.writeInterfaceToken(this.descriptor);
        return createRequestParcel;
    }

    /**
     * Always recycles the request. On success the caller owns the returned reply and must recycle
     * it; a RuntimeException from readException recycles the reply before rethrowing.
     */
    public final Parcel transactAndRead(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this.binder;
    }
}
