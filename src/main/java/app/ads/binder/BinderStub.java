package app.ads.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base for binder stubs: attaches itself under its interface descriptor, checks the descriptor of
 * each incoming call and hands the call to dispatchTransaction.
 */
public class BinderStub extends Binder implements IInterface {
    /**
     * Registers this object as the local implementation for descriptor, so queryLocalInterface in
     * the same process returns it.
     */
    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    /**
     * Codes above the user range go to Binder's own handling; the others must carry this
     * interface's token and are then handed to dispatchTransaction.
     */
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION belong to the system. If Binder does not handle one,
        // it still falls through to dispatchTransaction.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException when the caller's token differs from this descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    /**
     * Returns false for a code the subclass does not handle.
     */
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Subclasses override this and return true for each code they handle.
        return false;
    }
}
