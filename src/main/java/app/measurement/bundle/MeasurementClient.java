package app.measurement.bundle;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Client of the measurement service, which lives in the measurement dynamite module; its tasks
 * (ClientTask) talk to the connected service.
 */
public class MeasurementClient {
    public final String tag;
    public MeasurementService service;

    public MeasurementClient(String tag) {
        this.tag = tag;
    }

    /**
     * True when both the app id and the token are given.
     */
    public static boolean isValid(String appId, String token) {
        // Only null fails; empty strings count as given.
        return appId != null && token != null;
    }

    /**
     * Loads the measurement module and binds its service; null when the module can't be loaded
     * (as without Play services).
     */
    public MeasurementService connect(Context context) {
        try {
            // The loaded module's binder is wrapped in a proxy, so every call carries the service
            // descriptor.
            return new MeasurementServiceProxy(DynamiteModule.load(context, DynamiteModule.PREFER_HIGHEST_OR_LOCAL_VERSION, "com.google.android.gms.measurement.dynamite")
                    .instantiate("com.google.android.gms.measurement.internal.AppMeasurementDynamiteService"));
        } catch (DynamiteModule.LoadingException e) {
            // Counted as a startup failure, so it is logged as no data being collected.
            handleException(e, true, false);
            return null;
        }
    }

    /**
     * A failure during startup means no data will be collected; any later one loses that call's
     * data.
     */
    public void handleException(Exception e, boolean startup, boolean report) {
        if (startup) {
            Log.w(tag, "Data collection startup failed. No data will be collected.", e);
            return;
        }
        Log.w(tag, "Error with data collection. Data lost.", e);
    }

    /**
     * One call to the service; startTime is when the task was made.
     */
    public abstract class ClientTask {
        public final long startTime;

        public ClientTask(boolean report) {
            // Wall-clock time, so it shifts if the device clock is changed.
            this.startTime = System.currentTimeMillis();
        }

        public abstract void execute();
    }

    /**
     * Receives a bundle sent back by the service and keeps it.
     */
    public static class BundleCallback extends BundleReceiverStub {
        public Bundle bundle;

        public void onBundle(Bundle bundle) {
            // Keeps only the latest bundle; an earlier one is overwritten.
            this.bundle = bundle;
        }
    }
}
