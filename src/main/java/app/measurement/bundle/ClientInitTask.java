/*
 * Connects a measurement client to its service and makes one initialization call. It stores the
 * connected service on the client, builds a parcel from the dynamite module versions and optional
 * app credentials, and sends it with the wrapped context and the task's start time. Remote
 * failures go to the client's exception handler.
 */
package app.measurement.bundle;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamite.DynamiteModule;


public final class ClientInitTask extends MeasurementClient.ClientTask {
    public final Context context;

    public final MeasurementClient client;
    public final Bundle extras;
    public final String appId;
    public final String token;

    /**
     * Constructed through the client instance because ClientTask is an inner class of
     * MeasurementClient.
     */
    public ClientInitTask(MeasurementClient measurementClient, Context context, String str, String str2, Bundle bundle) {
        measurementClient.super(true);
        this.client = measurementClient;
        this.context = context;
        this.appId = str;
        this.token = str2;
        this.extras = bundle;
    }

    @Override
    public final void execute() {
        try {
            this.client.service = this.client.connect(this.context);
            // A null connection is logged and ends the task before anything is sent.
            if (this.client.service == null) {
                Log.w(this.client.tag, "Failed to connect to measurement client.");
                return;
            }
            String str = null;
            String str2 = null;
            String str3 = null;
            // All three strings stay null unless the app id and token pass the validity check.
            if (MeasurementClient.isValid(this.appId, this.token)) {
                str2 = this.appId;
                str3 = this.client.tag;
                str = this.token;
            }
            int firstModuleVersion = DynamiteModule.getLocalVersion(this.context, "com.google.android.gms.measurement.dynamite");
            int secondModuleVersion = DynamiteModule.getRemoteVersion(this.context, "com.google.android.gms.measurement.dynamite");
            boolean z = false;
            // True only when the remote module is older: local 5 and remote 3 give true and a
            // version field of 5.
            if (secondModuleVersion < firstModuleVersion) {
                z = true;
            }
            MeasurementBundleParcel bundleParcel = new MeasurementBundleParcel(13001L, (long) Math.max(firstModuleVersion, secondModuleVersion), z, str3, str2, str, this.extras);
            MeasurementService measurementService = this.client.service;
            IObjectWrapper bind = ObjectWrapper.wrap(this.context);
            long j = this.startTime;
            // The service returned by connect must be a MeasurementServiceProxy, since its request
            // parcel methods are called directly.
            MeasurementServiceProxy proxy = (MeasurementServiceProxy) measurementService;
            // After the descriptor token the order is wrapped context, bundle parcel, then start
            // time, sent as transaction code 1.
            Parcel createRequestParcel = proxy.createRequestParcel();
            ParcelUtil.writeInterface(createRequestParcel, bind);
            ParcelUtil.writeParcelable(createRequestParcel, bundleParcel);
            createRequestParcel.writeLong(j);
            proxy.transactAndRead(1, createRequestParcel);
        } catch (RemoteException e) {
            this.client.handleException(e, true, false);
        }
    }
}
