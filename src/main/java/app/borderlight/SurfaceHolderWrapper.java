/*
 * SurfaceHolder that passes calls through to a wrapped holder so it can stand in for that holder.
 * It differs in two ways: the constructor sets the wrapped holder's type to 3, and setKeepScreenOn
 * is dropped. Drawing goes through lockCanvas and unlockCanvasAndPost on the wrapped holder.
 */
package app.borderlight;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

public class SurfaceHolderWrapper implements SurfaceHolder {
    /**
     * This is the wrapped holder. The constructor and every forwarding method use it directly, so
     * a null here throws on first use.
     */
    public SurfaceHolder holder;

    public SurfaceHolderWrapper(SurfaceHolder _surfaceHolder) {
        SurfaceHolderWrapper.class.getCanonicalName();
        this.holder = _surfaceHolder;
        // The type is set in the constructor, so it is in place before any callback is added
        // through this wrapper.
        this.holder.setType(3);
    }

    @Override
    public void addCallback(Callback callback) {
        this.holder.addCallback(callback);
    }

    @Override
    public void removeCallback(Callback callback) {
        this.holder.removeCallback(callback);
    }

    @Override
    public boolean isCreating() {
        return this.holder.isCreating();
    }

    @Override
    public void setType(int type) {
        this.holder.setType(type);
    }

    @Override
    public void setFixedSize(int width, int height) {
        this.holder.setFixedSize(width, height);
    }

    @Override
    public void setSizeFromLayout() {
        this.holder.setSizeFromLayout();
    }

    @Override
    public void setFormat(int format) {
        this.holder.setFormat(format);
    }

    // Not forwarded to the wrapped holder.
    @Override
    public void setKeepScreenOn(boolean screenOn) {
    }

    /**
     * Each successful lock must be matched by unlockCanvasAndPost with the same canvas, and that
     * call is also forwarded to the wrapped holder.
     */
    @Override
    public Canvas lockCanvas() {
        return this.holder.lockCanvas();
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return this.holder.lockCanvas(dirty);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        this.holder.unlockCanvasAndPost(canvas);
    }

    @Override
    public Surface getSurface() {
        return this.holder.getSurface();
    }

    @Override
    public Rect getSurfaceFrame() {
        return this.holder.getSurfaceFrame();
    }
}
