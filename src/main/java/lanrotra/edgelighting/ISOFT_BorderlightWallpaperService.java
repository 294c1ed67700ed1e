/*
 * Runs a live wallpaper that paints a rotating sweep-gradient border over a solid background. Each
 * engine reads sizes, speed and colours from the package-named preferences when it is built, and
 * registers a change listener. onSurfaceChanged records the surface size, then builds the shader
 * and the outline path, both of which depend on it. drawFrame paints one frame and, while the
 * wallpaper is visible, posts itself again every 40 ms. On each frame the stroke width is chosen
 * by the keyguard state, and the outline is rebuilt whenever that width changes.
 */
package lanrotra.edgelighting;

import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.borderlight.PrefChangeListener;
import app.wallpaper.PrefReader;

/**
 * Live wallpaper that draws a turning three-colour border, with rounded corners and an optional
 * notch, over background colour 4. Everything is read from the preferences file named after the
 * package, under package-prefixed keys.
 */
public class ISOFT_BorderlightWallpaperService extends WallpaperService {
    /**
     * Set from the .blur preference each time an engine is created, and shared by every engine of
     * this service.
     */
    public int blur;

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine(this);
    }

    /**
     * Opens the system's live-wallpaper preview for this service.
     */
    public void applyWallpaper(Context context) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, ISOFT_BorderlightWallpaperService.class));
        context.startActivity(intent);
    }

    public static class WallpaperEngine extends WallpaperService.Engine {
        public final ISOFT_BorderlightWallpaperService service;
        public final SharedPreferences prefs;
        public final PrefChangeListener prefListener;
        /**
         * Bound to the looper of the thread that creates the engine, so refreshRunnable, and every
         * frame it draws, runs on that thread.
         */
        public final Handler handler = new Handler();
        public final Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                drawFrame();
            }
        };
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Matrix matrix = new Matrix();
        /**
         * Border path in surface coordinates. It is replaced by onUnhandledChange whenever the
         * size or the stroke width changes.
         */
        public Path outline = new Path();
        public SurfaceHolder holder;
        /**
         * outlineSize is the stroke width the outline was last built for. It starts at 0, so the
         * first drawFrame after onSurfaceChanged, with a size of 20, rebuilds the path with a 10
         * px inset.
         */
        public int width, height, outlineSize;
        /**
         * Shader rotation in degrees, kept in [0, 360) by drawFrame.
         */
        public float angle;
        /**
         * drawFrame posts another frame only while this is true, so clearing it ends the animation
         * loop.
         */
        public boolean visible;

        public int borderSize, borderSizeLockscreen, cycleSpeed;
        public int color1, color2, color3, color4;
        public int imageVisibilityLocked, imageVisibilityUnlocked, desaturationLocked, desaturationUnlocked;

        public WallpaperEngine(ISOFT_BorderlightWallpaperService service) {
            service.super();
            this.service = service;
            this.prefs = service.getSharedPreferences(service.getPackageName(), 0);
            // The same defaults as PrefChangeListener, so a first change does not alter the look.
            borderSize = readInt(".bordersize", 20);
            borderSizeLockscreen = readInt(".bordersizelockscreen", 20);
            cycleSpeed = readInt(".cyclespeed", 10);
            // Colour keys are built with the package prefix here rather than through readInt. The
            // default of color1 has alpha 0, so it is transparent.
            color1 = prefs.getInt(service.getPackageName() + ".color.1", Color.parseColor("#00000000"));
            color2 = prefs.getInt(service.getPackageName() + ".color.2", Color.parseColor("#ff7373"));
            color3 = prefs.getInt(service.getPackageName() + ".color.3", Color.parseColor("#4141d8"));
            color4 = prefs.getInt(service.getPackageName() + ".color.4", Color.parseColor("#ff4cff"));
            service.blur = readInt(".blur", 0);
            // STROKE makes drawPath paint only a band of the stroke width along the outline.
            paint.setStyle(Paint.Style.STROKE);
            prefListener = new PrefChangeListener(this);
            // SharedPreferences holds its listeners only weakly, so the prefListener field is what
            // keeps the listener alive until onDestroy unregisters it.
            prefs.registerOnSharedPreferenceChangeListener(prefListener);
        }

        public int readInt(String key, int def) {
            return PrefReader.getPackagePrefInt(service, new StringBuilder(), key, prefs, def);
        }

        public static void applyColors(WallpaperEngine engine) {
            // Repeating color1 at the end closes the colour wheel without a seam at 0°. With null
            // positions the four stops fall at 0, 1/3, 2/3 and 1. The centre needs width and
            // height, which is why onSurfaceChanged sets them first.
            engine.paint.setShader(new SweepGradient(engine.width / 2f, engine.height / 2f,
                    new int[]{engine.color1, engine.color2, engine.color3, engine.color1}, null));
        }

        /**
         * These static accessors give code outside the engine its handler, frame runnable and
         * preferences.
         */
        public static Handler getHandler(WallpaperEngine engine) {
            return engine.handler;
        }

        public static Runnable getRefreshRunnable(WallpaperEngine engine) {
            return engine.refreshRunnable;
        }

        public static SharedPreferences getPrefs(WallpaperEngine engine) {
            return engine.prefs;
        }

        /**
         * Re-reads corners and notch and rebuilds the border outline along the middle of a
         * border of outlineSize.
         */
        public static void onUnhandledChange(WallpaperEngine engine) {
            // The stroke is centred on the path, so insetting by half the width keeps the whole
            // band on screen: outlineSize 20 puts the path 10 px from each edge.
            float inset = engine.outlineSize / 2f;
            float l = inset, t = inset, r = engine.width - inset, b = engine.height - inset;
            float rt = engine.readInt(".radiustop", 60), rb = engine.readInt(".radiusbottom", 60);
            Path p = new Path();
            // The path starts on the left edge, rt below the top. The arc then sweeps 90° from
            // 180° to the top edge.
            p.moveTo(l, t + rt);
            p.arcTo(new RectF(l, t, l + 2 * rt, t + 2 * rt), 180, 90);
            if (engine.prefs.getBoolean(engine.service.getPackageName() + ".enablenotch", false)) {
                float nw = engine.readInt(".notchwidth", 300), nh = engine.readInt(".notchheight", 70);
                float nrt = engine.readInt(".notchradiustop", 20), nrb = engine.readInt(".notchradiusbottom", 40);
                // 0 cuts the lower notch corners straight, 100 makes them square.
                float k = 1 - engine.readInt(".notchfullnessbottom", 50) / 100f;
                // The notch is centred between l and r. For example, width 1080 with a 10 px inset
                // and nw 300 gives x0 390, x1 690, and y = 10 + 70 = 80.
                float x0 = (l + r - nw) / 2, x1 = x0 + nw, y = t + nh;
                // The top edge stops nrt short of the notch, and the quadratic curve turns down
                // into its left side.
                p.lineTo(x0 - nrt, t);
                p.quadTo(x0, t, x0, t + nrt);
                p.lineTo(x0, y - nrb);
                p.cubicTo(x0, y - nrb * k, x0 + nrb * k, y, x0 + nrb, y);
                p.lineTo(x1 - nrb, y);
                p.cubicTo(x1 - nrb * k, y, x1, y - nrb * k, x1, y - nrb);
                p.lineTo(x1, t + nrt);
                p.quadTo(x1, t, x1 + nrt, t);
            }
            // With or without a notch, the top edge continues to rt before the right edge, then
            // the arc turns from 270° to 360° down the right side.
            p.lineTo(r - rt, t);
            p.arcTo(new RectF(r - 2 * rt, t, r, t + 2 * rt), 270, 90);
            p.lineTo(r, b - rb);
            // The bottom corners use rb: the right corner sweeps 0° to 90°, the left corner 90° to
            // 180°, and close joins back to the start.
            p.arcTo(new RectF(r - 2 * rb, b - 2 * rb, r, b), 0, 90);
            p.lineTo(l + rb, b);
            p.arcTo(new RectF(l, b - 2 * rb, l + 2 * rb, b), 90, 90);
            p.close();
            // The path is built in a local and swapped in whole, so drawFrame always draws a
            // complete outline.
            engine.outline = p;
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int w, int h) {
            super.onSurfaceChanged(surfaceHolder, format, w, h);
            holder = surfaceHolder;
            width = w;
            height = h;
            applyColors(this);
            // Runs after width and height are set, because the outline's right and bottom edges
            // come from them.
            onUnhandledChange(this);
            drawFrame();
        }

        @Override
        public void onVisibilityChanged(boolean isVisible) {
            visible = isVisible;
            // On becoming visible this restarts the frame loop. On becoming hidden it draws once
            // and, with visible now false, schedules nothing more.
            drawFrame();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            visible = false;
            holder = null;
            // The holder is gone, so any pending frame is dropped.
            handler.removeCallbacks(refreshRunnable);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            handler.removeCallbacks(refreshRunnable);
            prefs.unregisterOnSharedPreferenceChangeListener(prefListener);
        }

        /**
         * Draws one frame and, while visible, schedules the next one with the colours turned on by
         * a quarter of cycleSpeed degrees.
         */
        public void drawFrame() {
            // Removing the pending frame first means calls from onSurfaceChanged or
            // onVisibilityChanged never start a second loop beside the running one.
            handler.removeCallbacks(refreshRunnable);
            // lockCanvas can return null when the surface is not ready. In that case the frame is
            // skipped, but the loop still continues while the wallpaper is visible.
            Canvas canvas = holder == null ? null : holder.lockCanvas();
            if (canvas != null) {
                KeyguardManager keyguard = (KeyguardManager) service.getSystemService(Context.KEYGUARD_SERVICE);
                int size = keyguard.isKeyguardLocked() ? borderSizeLockscreen : borderSize;
                // The outline is rebuilt only when the width switches, for example when the
                // keyguard goes away and borderSizeLockscreen gives way to borderSize.
                if (size != outlineSize) {
                    outlineSize = size;
                    onUnhandledChange(this);
                }
                paint.setStrokeWidth(size);
                matrix.setRotate(angle, width / 2f, height / 2f);
                if (paint.getShader() != null) {
                    paint.getShader().setLocalMatrix(matrix);
                }
                // Filling with color4 each frame covers the previous frame before the border is
                // drawn again.
                canvas.drawColor(color4);
                canvas.drawPath(outline, paint);
                holder.unlockCanvasAndPost(canvas);
            }
            if (visible) {
                // cycleSpeed 10 turns the colours 2.5° every 40 ms, so a full turn takes 144
                // frames, or 5.76 s.
                angle = (angle + cycleSpeed / 4f) % 360;
                handler.postDelayed(refreshRunnable, 40);
            }
        }
    }
}
