/*
 * Runs as a sticky service that, on each start command, covers the display with a full-screen lock
 * overlay and an edge-lighting overlay, choosing window types and keyguard flags by API level and
 * by whether the device is secure. onCreate must run first, because it binds LockPrefs to the
 * "LOCKSCREEN" preferences file that onStartCommand reads. onStartCommand tears down any earlier
 * lock window, builds lockParams and inflates the layout. It then attaches the window through
 * setupLockScreenView, either at once or later through LockCallback, and replaces the
 * edge-lighting view. onConfigurationChanged resizes both windows after rotation, and the static
 * helpers let other classes read and write the service's drag and layout state.
 */
package com.drabelio.lockscreen;

import core.data.store.prefs.LockPrefs;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import edge.lighting.EdgeLightingView;
import edge.lighting.KeyguardHelper;
import lock.edge.lighting.ServiceAnimatorListener;
import lock.edge.lighting.LockTouchListener;
import lock.edge.lighting.LockCallback;
import lock.edge.lighting.ViewTouchListener;
import lock.edge.lighting.DelayedTask;
import lock.edge.lighting.SlideAnimationListener;
import lock.shimmer.effect.ShimmerStarter;
import lock.shimmer.effect.ShimmerCallback;
import lock.shimmer.effect.ShimmerHelper;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

import com.romainpiel.shimmer.ShimmerTextView;

import java.util.Calendar;

import lanrotra.edgelighting.R;

/**
 * Hosts two overlay windows: the lock screen (lockScreenView with lockParams) and the edge
 * lighting view (edgeLightingView with createLayoutParams). Nothing is shown unless the "ISLOCK"
 * flag in LockPrefs.sharedPreferences is true.
 */
public class ISOFT_LockscreenViewService extends Service {
    public String encodedBitmap;
    public WindowManager.LayoutParams lockParams;
    public ImageView lockImage;
    public Bitmap lockBitmap;
    public TextView timeText;
    public TextView dateText;
    public SharedPreferences preferences;
    public View lockScreenView = null;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;

    public ValueAnimator progressAnimator;
    public EdgeLightingView edgeLightingView;
    /**
     * Fades from full opacity to 0.1; onStartCommand sets its timing and fill-after, and it is not
     * started within this class.
     */
    public AlphaAnimation fadeAnimation = new AlphaAnimation(1, (float) 0.1);
    public AnimatorListenerAdapter animatorListener = new ServiceAnimatorListener(this);

    public RelativeLayout backgroundInLayout = null;
    public ImageView backgroundImage = null;
    public Context context = null;
    public int screenWidth = 0;
    public int halfScreenWidth = 0;
    public RelativeLayout foregroundLayout = null;
    public LayoutInflater inflater = null;
    public boolean keyguardLocked = false;
    public boolean overlayFlag = false;
    public float dragX = 0;
    public ISOFT_LockScreenView lockView;
    /**
     * Created anew on every onStartCommand call, so earlier handlers are dropped.
     */
    public ServiceHandler handler = null;
    public ShimmerTextView shimmerText = null;

    public RelativeLayout backgroundStatusDummy = null;
    public RelativeLayout foregroundStatusDummy = null;

    public View.OnTouchListener touchListener = new LockTouchListener(this);

    public class ServiceHandler extends Handler {
        public ServiceHandler(ServiceAnimatorListener listener) {
        }

        /**
         * Forwards the current dragX, not anything carried in the message, through applyDragOffset
         * to onDragOffset.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            applyDragOffset(ISOFT_LockscreenViewService.this, dragX);
        }
    }

    /**
     * The result is also stored in the layoutParams field, so onConfigurationChanged's two
     * branches end up sharing the same object after an edge-lighting update. The flags make the
     * window neither touchable nor focusable, so touches pass through to whatever lies below it.
     */
    public final WindowManager.LayoutParams createLayoutParams() {
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                .LayoutParams.MATCH_PARENT, WindowManager
                .LayoutParams.TYPE_SYSTEM_OVERLAY, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

        // With gravity TOP|LEFT, a positive x shifts the window right by the navigation bar height
        // when the display is rotated 270 degrees.
        if (isReverseLandscape(context)) {
            layoutParams.x = getNavigationBarHeight(context);
        }

        // isAppRun becomes true only if the lookup of this package's own info does not throw; any
        // exception leaves it false.
        boolean isAppRun = false;
        try {
            context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            isAppRun = true;
        } catch (Exception e) {
        }
        // Below API 26, the window type is raised to TYPE_SYSTEM_ERROR only while the keyguard is
        // in restricted input mode; otherwise it stays TYPE_SYSTEM_OVERLAY.
        if (isAppRun && Build.VERSION.SDK_INT < 26) {
            KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            boolean isLockScreen = myKM.inKeyguardRestrictedInputMode();
            if (isLockScreen) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            }
        }
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = (WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        // The real display size overrides MATCH_PARENT, so the overlay also covers the system
        // bars. For example, a 1080x2340 display yields a 1080x2340 window.
        int[] screenSize = getScreenSize(context);
        layoutParams.width = screenSize[0];
        layoutParams.height = screenSize[1];
        return layoutParams;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int[] screenSize;
        // Runs only once lockView and windowManager are both set; the edge-lighting branch below
        // is independent of it.
        if (lockView != null && windowManager != null) {
            lockView.invalidate();
            if (layoutParams == null) {
                layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                        .LayoutParams.MATCH_PARENT, WindowManager
                        .LayoutParams.TYPE_SYSTEM_OVERLAY, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

                if (isReverseLandscape(context)) {
                    layoutParams.x = getNavigationBarHeight(context);
                }
                if (Build.VERSION.SDK_INT >= 26) {
                    layoutParams.type = (WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                }
                screenSize = getScreenSize(context);
                layoutParams.width = screenSize[0];
                layoutParams.height = screenSize[1];
            } else {

                screenSize = getScreenSize(context);
                layoutParams.width = screenSize[0];
                layoutParams.height = screenSize[1];

                // x is reset to 0 outside reverse landscape so that an offset left from a previous
                // 270-degree rotation does not persist.
                if (isReverseLandscape(context)) {
                    layoutParams.x = getNavigationBarHeight(context);
                } else {
                    layoutParams.x = 0;
                }
            }
            windowManager.updateViewLayout(lockView, layoutParams);
        }
        screenSize = getScreenSize(context);
        if (edgeLightingView != null && windowManager != null) {
            // Fresh params are built on each change and then sized again with the screenSize read
            // just above.
            WindowManager.LayoutParams layoutParams = createLayoutParams();
            layoutParams.width = screenSize[0];
            layoutParams.height = screenSize[1];

            if (isReverseLandscape(context)) {
                layoutParams.x = getNavigationBarHeight(context);
            } else {
                layoutParams.x = 0;
            }
            windowManager.updateViewLayout(edgeLightingView, layoutParams);
        }
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // The value returned by super is ignored; the method always returns START_STICKY, so the
        // system restarts the service after killing it.
        super.onStartCommand(intent, (int) START_STICKY, startId);
        handler = new ServiceHandler(null);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Makes sure the ISLOCK key exists, defaulting to false. onCreate sets
        // LockPrefs.sharedPreferences before the first start arrives.
        if (LockPrefs.sharedPreferences == null || !LockPrefs.sharedPreferences.contains("ISLOCK")) {
            final SharedPreferences.Editor edit = LockPrefs.sharedPreferences.edit();
            edit.putBoolean("ISLOCK", false);
            edit.commit();
        }
        if (LockPrefs.sharedPreferences.getBoolean("ISLOCK", false)) {
            // Removes and forgets any lock window from an earlier start, so repeated start
            // commands never stack two copies of the view.
            if (this.windowManager != null) {
                if (lockScreenView != null && lockScreenView.getParent() != null) {
                    this.windowManager.removeView(lockScreenView);
                }
                this.windowManager = null;
                lockParams = null;
                inflater = null;
                lockScreenView = null;
            }
            // On a secure device, the branches below omit FLAG_DISMISS_KEYGUARD and
            // FLAG_SHOW_WHEN_LOCKED. On a device without a secure lock, both flags are set, and
            // the window type falls back to TYPE_PHONE below API 26.
            keyguardLocked = KeyguardHelper.getInstance(context).isDeviceSecure();
            if (keyguardLocked) {
                if (Build.VERSION.SDK_INT >= 26) {
                    lockParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                            .LayoutParams.MATCH_PARENT, WindowManager
                            .LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                } else {
                    lockParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                            .LayoutParams.MATCH_PARENT, WindowManager
                            .LayoutParams.TYPE_SYSTEM_ERROR, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                }
            } else if (Build.VERSION.SDK_INT >= 26) {
                lockParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                        .LayoutParams.MATCH_PARENT, WindowManager
                        .LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            } else {
                lockParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                        .LayoutParams.MATCH_PARENT, WindowManager
                        .LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            }

            // Adds one more flag to those chosen in the constructors above.
            if (Build.VERSION.SDK_INT < 21 || (keyguardLocked && overlayFlag)) {
                lockParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            } else {
                lockParams.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            }
            if (this.windowManager == null) {
                // Because the block above cleared windowManager, a new instance is always fetched
                // here whenever a previous lock window existed.
                this.windowManager = (WindowManager) context.getSystemService(WINDOW_SERVICE);
            }
            if (inflater == null) {
                inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            if (lockScreenView == null) {
                lockScreenView = inflater.inflate(R.layout.isoft_view_locokscreen, null);
            }
            // Without overlay permission on API 26 and later, adding the window would fail, so
            // setup is left to LockCallback once KeyguardHelper's secure-state subject answers.
            if (Build.VERSION.SDK_INT >= 26 && !Settings.canDrawOverlays(context)) {
                final PublishSubject<Boolean> secureState = KeyguardHelper.getInstance(context).getSecureState();
                secureState.observeOn(AndroidSchedulers.mainThread()).subscribe(new LockCallback(this));
            } else {
                setupLockScreenView();
            }
            // A new 0-to-1 animator is created on every start and handed to the new
            // EdgeLightingView.
            progressAnimator = ValueAnimator.ofFloat(0, 1);
            fadeAnimation.setDuration(300);
            fadeAnimation.setStartOffset(50);
            fadeAnimation.setFillAfter(true);
            // The old edge-lighting view must be removed before a new one is added; otherwise each
            // start command would leave one more overlay attached.
            removeEdgeLightingView();
            if (windowManager != null && context != null) {
                Log.i("onConfigurationChanged", "setEdgeLightingView: ");
                edgeLightingView = new EdgeLightingView(context, animatorListener, progressAnimator, true);
                // If addView throws, the exception is swallowed and edgeLightingView still holds
                // the new view, even though that view is not attached.
                try {
                    windowManager.addView(edgeLightingView, createLayoutParams());
                } catch (Exception ex) {
                }
            }
        }
        return START_STICKY;
    }

    public final void onDragOffset(final float offset) {
    }

    /**
     * Adds lockScreenView to the window and binds its children. It does nothing unless
     * windowManager, lockScreenView and lockParams are all set and the view is not added yet,
     * because WindowManager rejects adding the same view twice.
     */
    public final void setupLockScreenView() {
        if (this.windowManager != null && lockScreenView != null && lockParams != null && lockScreenView.getParent() == null) {
            // Both the whole view and foregroundLayout get touch listeners, and each listener
            // receives this service.
            lockScreenView.setOnTouchListener(new ViewTouchListener(this));
            windowManager.addView(lockScreenView, lockParams);

            this.backgroundInLayout = lockScreenView.findViewById(R.id.lockscreen_background_in_layout);
            this.backgroundImage = lockScreenView.findViewById(R.id.lockscreen_background_image);

            this.foregroundLayout = lockScreenView.findViewById(R.id.lockscreen_forground_layout);
            this.shimmerText = lockScreenView.findViewById(R.id.shimmer_tv);
            timeText = lockScreenView.findViewById(R.id.txt_time);
            dateText = lockScreenView.findViewById(R.id.txt_date);


            // A main-looper handler runs DelayedTask after 10 ms and passes the handler in, so the
            // task can post to the same handler again.
            final Handler handler = new Handler(getMainLooper());
            handler.postDelayed(new DelayedTask(this, handler), 10);
            ShimmerHelper shimmerHelper = new ShimmerHelper();
            ObjectAnimator animator = shimmerHelper.animator;
            // start the shimmer unless it is already running; wait for the view's setup if needed
            if (!(animator != null && animator.isRunning())) {
                Runnable startTask = new ShimmerStarter(shimmerHelper, shimmerText);
                // When the ShimmerTextView has not finished its own setup, the start is deferred
                // through ShimmerCallback; once setup is done, it starts at once.
                if (!shimmerText.isSetUp()) {
                    shimmerText.setAnimationSetupCallback(new ShimmerCallback(shimmerHelper, startTask));
                } else {
                    startTask.run();
                }
            }

            // The date is written once, when the view is set up, as the full month name, a
            // two-digit day and the full weekday name, following the device locale.
            final String format = DateFormat.format("MMMM dd, EEEE", Calendar.getInstance().getTime()).toString();
            dateText.setText(format);


            lockImage = lockScreenView.findViewById(R.id.lock_img);
            // The "bmp" default preference holds a Base64 image (flag 0 means DEFAULT). When the
            // key is absent, the ImageView keeps whatever its layout defines.
            this.encodedBitmap = PreferenceManager.getDefaultSharedPreferences(this).getString("bmp", null);
            if (this.encodedBitmap != null) {
                final byte[] decode = Base64.decode(this.encodedBitmap, 0);
                this.lockBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                lockImage.setImageBitmap(this.lockBitmap);
            }
            foregroundLayout.setOnTouchListener(touchListener);


            backgroundStatusDummy = lockScreenView.findViewById(R.id.lockscreen_background_status_dummy);
            foregroundStatusDummy = lockScreenView.findViewById(R.id.lockscreen_forground_status_dummy);
            // A secure device gets an opaque lock-colored background with the background image
            // showing; otherwise the background is transparent and the image is removed from
            // layout.
            if (keyguardLocked) {
                backgroundInLayout.setBackgroundColor(getResources().getColor(R.color.lock_background_color));
                backgroundImage.setVisibility(View.VISIBLE);
            } else {
                backgroundInLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                backgroundImage.setVisibility(View.GONE);
            }
            // For example, a 1080-pixel-wide screen gives halfScreenWidth 540, and the background
            // image is moved to x = -540, half off the left edge.
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            halfScreenWidth = screenWidth / 2;
            backgroundImage.setX(-1 * halfScreenWidth);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int statusBarHeight = 0;
                KeyguardHelper keyguardHelper = KeyguardHelper.getInstance(context);
                // getIdentifier returns 0 when the platform lacks the dimen, so statusBarHeight
                // stays 0 and both dummies collapse to zero height.
                int resourceId = keyguardHelper.mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = keyguardHelper.mContext.getResources().getDimensionPixelSize(resourceId);
                }

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) foregroundStatusDummy.getLayoutParams();
                params.height = statusBarHeight;
                foregroundStatusDummy.setLayoutParams(params);
                // This local animation shadows the fadeAnimation field. With equal start and end
                // values, zero duration and fill-after, it keeps the foreground dummy at half
                // opacity.
                AlphaAnimation fadeAnimation = new AlphaAnimation((float) 0.5, (float) 0.5);
                fadeAnimation.setDuration(0);
                fadeAnimation.setFillAfter(true);
                foregroundStatusDummy.startAnimation(fadeAnimation);

                params = (RelativeLayout.LayoutParams) backgroundStatusDummy.getLayoutParams();
                params.height = statusBarHeight;
                backgroundStatusDummy.setLayoutParams(params);

            }
        }

    }

    public final void removeEdgeLightingView() {
        // edgeLightingView is cleared only when removeView succeeds; if removeView throws, the
        // stack trace is printed and the reference is kept.
        if (edgeLightingView != null && this.windowManager != null) {
            try {
                windowManager.removeView(edgeLightingView);
                edgeLightingView.setVisibility(View.GONE);
                edgeLightingView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Mode 0 is Context.MODE_PRIVATE. onStartCommand depends on this static being set here
        // first.
        LockPrefs.sharedPreferences = context.getSharedPreferences("LOCKSCREEN", 0);
    }

    @Override
    public void onDestroy() {
        // The edge-lighting window is removed first, then the lock window through the static
        // helper, which clears windowManager.
        removeEdgeLightingView();
        removeLockView(this);
    }

    public static void hideEdgeLighting(final ISOFT_LockscreenViewService service) {
        service.removeEdgeLightingView();
    }

    /**
     * The value comes from the framework resource config_showNavigationBar. When that resource
     * does not exist, the method returns false without reading a boolean.
     */
    public static boolean hasNavigationBar(final Resources resources) {
        final int identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return identifier > 0 && resources.getBoolean(identifier);
    }

    /**
     * Returns 0 when the dimen is missing or the device reports no navigation bar, so callers can
     * add the result to x unconditionally.
     */
    public static int getNavigationBarHeight(final Context context) {
        final Resources resources = context.getResources();
        final int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (identifier > 0 && hasNavigationBar(resources)) {
            return resources.getDimensionPixelSize(identifier);
        }
        return 0;
    }

    public static boolean isReverseLandscape(final Context context) {
        // Needs all three conditions: a navigation bar, API 25 or later, and display rotation
        // ROTATION_270.
        return hasNavigationBar(context.getResources()) && Build.VERSION.SDK_INT > 24 && ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation() == Surface.ROTATION_270;
    }

    public static int[] getScreenSize(final Context context) {
        final int[] array = new int[2];
        final Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        final Point point = new Point();
        // From API 17, getRealSize includes system decoration areas; older releases fall back to
        // getSize, which excludes them. The array holds the width at index 0 and the height at
        // index 1.
        if (Build.VERSION.SDK_INT >= 17) {
            defaultDisplay.getRealSize(point);
        } else {
            defaultDisplay.getSize(point);
        }
        array[0] = point.x;
        array[1] = point.y;
        return array;
    }

    public static float getDragX(final ISOFT_LockscreenViewService me) {
        return me.dragX;
    }

    public static boolean removeLockView(final ISOFT_LockscreenViewService me) {
        // The removal happens only while the view is attached. It then clears lockScreenView and
        // windowManager, and returns whether a view was removed.
        if (me.windowManager != null && me.lockScreenView != null && me.lockScreenView.isAttachedToWindow()) {
            me.windowManager.removeView(me.lockScreenView);
            me.lockScreenView = null;
            me.windowManager = null;
            return true;
        } else {
            return false;
        }
    }

    public static void applyDragOffset(final ISOFT_LockscreenViewService service, final float offset) {
        service.onDragOffset(offset);
    }

    public static RelativeLayout getForegroundLayout(final ISOFT_LockscreenViewService service) {
        return service.foregroundLayout;
    }

    /**
     * Stores x as the service's drag position and returns the same value, so a caller can use the
     * call inside an expression.
     */
    public static float setDragX(final ISOFT_LockscreenViewService service, final float x) {
        service.dragX = x;
        return x;
    }

    /**
     * Delegates to setupLockScreenView, so it does nothing when the view is already attached or
     * any of its prerequisites is null.
     */
    public static void refreshLockScreen(final ISOFT_LockscreenViewService service) {
        service.setupLockScreenView();
    }

    public static int getHalfScreenWidth(final ISOFT_LockscreenViewService service) {
        return service.halfScreenWidth;
    }

    public static ServiceHandler getHandler(final ISOFT_LockscreenViewService service) {
        return service.handler;
    }

    public static ImageView getBackgroundImage(final ISOFT_LockscreenViewService service) {
        return service.backgroundImage;
    }

    public static void slideInLayout(final ISOFT_LockscreenViewService service, final float x) {
        // A drop point left of the screen midpoint moves foregroundLayout to x = 0; the loop walks
        // x from halfScreenWidth down to 0 and ends at 0. For example, with half width 540 and x =
        // 300, the layout finishes at 0.
        if (x < service.halfScreenWidth) {
            for (int i = service.halfScreenWidth; i >= 0; --i) {
                service.foregroundLayout.setX(i);
            }
        } else {
            // At or beyond the midpoint, edge lighting is removed and the layout slides right by
            // halfScreenWidth over 300 ms. SlideAnimationListener receives the animation's
            // callbacks.
            final TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, (float) service.halfScreenWidth, 0.0f, 0.0f);
            translateAnimation.setDuration(300);
            service.removeEdgeLightingView();
            translateAnimation.setAnimationListener(new SlideAnimationListener(service));
            service.foregroundLayout.startAnimation(translateAnimation);
        }
    }
}
