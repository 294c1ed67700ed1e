/*
 * Full-screen view that animates a glowing border around the display. applyPreferences loads
 * settings into fields, then sets the duration and repeat count of the supplied ValueAnimator and
 * starts it. On each frame, lighting type 1 rebuilds a moving linear gradient; other types recolor
 * the stroke of a border drawable set as the background. onDraw then strokes rounded rectangles
 * with the current paint. Flags set through the setters apply only at the next applyPreferences,
 * restartAnimation or frame, so callers set them before applying preferences.
 */
package edge.lighting;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import edge.prefs.EdgePrefs;
import lanrotra.edgelighting.R;

public class EdgeLightingView extends View implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Shared by every instance and reallocated on each mixed-color frame of the border-stroke
     * mode.
     */
    public static float[] hueBuffer;
    public int alphaColor;
    public ValueAnimator animator;
    public AnimatorListenerAdapter animatorListener;
    public final GradientDrawable border;
    public float cornerRadius;
    public int[] defaultColors;
    public float[] defaultPositions;
    public int durationMillis;
    public LinearGradient gradient;
    public int[] gradientColors;
    public int lightingColor;

    public int lightingColor2;
    public int lightingType;
    public Context mContext;
    public boolean mixedColor;
    public Paint paint;
    public boolean playingMusic;
    public EdgePrefs settings;
    public int speedMillis;
    public int strokeThickness;
    public float thickness;
    public boolean testMusic;
    /**
     * The constructor resets this to false before reading preferences, so the contact color
     * applies only after setIsCommingContact(true) and another applyPreferences.
     */
    public boolean contactMode = true;
    public boolean incoming = false;

    public EdgeLightingView(Context context, AnimatorListenerAdapter animatorListenerAdapter, ValueAnimator valueAnimator, boolean endless) {
        super(context, null);
        mContext = context;
        settings = new EdgePrefs(mContext);
        // Fallback gradient colors for when ColorUtils rejects an alpha value; the four stop
        // positions are used for every gradient.
        this.defaultColors = new int[]{-256, -16711936, -16776961, -1};
        this.defaultPositions = new float[]{0.0f, 0.4f, 0.8f, 1.0f};
        this.playingMusic = false;
        this.testMusic = false;
        this.incoming = false;
        this.contactMode = false;
        this.animator = valueAnimator;
        this.animatorListener = animatorListenerAdapter;
        this.paint = new Paint();
        this.border = (GradientDrawable) getResources().getDrawable(R.drawable.background_border);
        // Presets the measured size to the display size (from API 17 the real size, including
        // system decoration areas); onDraw sizes its rectangles from the measured dimensions.
        Display defaultDisplay = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            defaultDisplay.getRealSize(point);
        } else {
            defaultDisplay.getSize(point);
        }
        setMeasuredDimension(point.x, point.y);
        // This view handles every frame, and the caller's listener receives the lifecycle events
        // of the same animator.
        this.animator.addUpdateListener(this);
        this.animator.addListener(this.animatorListener);
        this.paint.setColor(-16777216);
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        // Runs while both music flags are false, so this first read always uses the edge-lighting
        // keys.
        applyPreferences(endless);
    }


    public final void applyPreferences(boolean endless) {
        setVisibility(View.VISIBLE);
        // Music mode reads the music keys. mixedColor defaults to true here but to false in the
        // edge branch, and durationMillis keeps its previous value.
        if(testMusic || playingMusic){

            this.lightingColor = this.mContext.getSharedPreferences("EdgeLightingPrefrences", 0).getInt("key_current_music_color", -16776961);
            this.lightingColor2 = this.mContext.getSharedPreferences("EdgeLightingPrefrences", 0).getInt("key_current_music_color_2", -16776961);
            this.alphaColor = this.settings.prefs.getInt("key_current_music_opacity", 255);
            this.speedMillis = this.settings.prefs.getInt("key_current_music_speed", 300);
            this.mixedColor = this.settings.prefs.getBoolean("key_edge_mix_color", true);
            this.cornerRadius = (float) this.settings.prefs.getInt("key_current_music_round_radius", 10);
            this.lightingType = this.settings.prefs.getInt("key_current_music_type", 2);
            // Only type 1 uses the stored thickness; other types show the border drawable's stroke
            // and keep thickness at 1.
            if (this.lightingType == 1) {
                this.thickness = (float) this.settings.prefs.getInt("key_current_music_thick", 20);
            } else {
                this.thickness = 1.0f;
            }
        }else {
            this.lightingColor = contactMode
                    ? this.settings.prefs.getInt("key_current_edge_contact_color", -16776961)
                    : this.settings.prefs.getInt("key_current_edge_color", -65536);
            this.lightingColor2 = this.settings.prefs.getInt("key_current_edge_color_2", -16776961);
            this.alphaColor = this.settings.prefs.getInt("key_current_edge_alpha_color", 200);
            this.speedMillis = this.mContext.getSharedPreferences("EdgeLightingPrefrences", 0).getInt("key_current_edge_speed", 500);
            // Total run length for a non-endless animation; restartAnimation divides it by the
            // cycle length to get the repeat count.
            this.durationMillis = 10000;
            this.mixedColor = this.settings.isMixColorEnabled();
            this.cornerRadius = (float) this.settings.prefs.getInt("key_edge_radius_round", 10);
            this.lightingType = this.settings.prefs.getInt("key_current_edge_lighting_type", 1);
            if (this.lightingType == 1) {

                this.thickness = (float) this.settings.getThickness();
            } else {
                this.thickness = 1.0f;
            }

        }



        // The stored radius is scaled by six, so the default 10 becomes 60, which onDraw also uses
        // to count rings.
        this.cornerRadius *= 6.0f;
        // Endless runs use a very large total instead of infinite repeat: 60000000 / 1500 gives
        // 40000 repeats.
        if (endless) {
            setTime(60000000);
        } else {
            restartAnimation();
        }
        this.animator.start();
    }

    public void setIsComming(boolean incoming) {
        this.incoming = incoming;
    }

    public void setIsCommingContact(boolean contactMode) {
        this.contactMode = contactMode;
    }

    /**
     * Changes the animator's cycle duration and repeat count without calling start.
     */
    public void setSpeed(int speed) {
        this.speedMillis = speed;
        restartAnimation();
    }


    public void setMixedColor(boolean mixedColorEnabled) {
        this.mixedColor = mixedColorEnabled;
        invalidate();
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Type 1 needs a float-valued animator, since the animated value is cast to Float.
        if (this.lightingType == 1) {
            int width = getWidth();
            int height = getHeight();
            // Truncates to three decimals (0.12345 becomes 123, then 0.123), then scales width and
            // height by it to shift the gradient start.
            float parseFloat = ((float) ((int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 1000.0f))) / 1000.0f;
            float f = ((float) width) * parseFloat;
            float f2 = ((float) height) * parseFloat;
            // ColorUtils throws IllegalArgumentException for alpha outside 0 to 255, which falls
            // back to the default colors. Mixed mode puts the second color, at alpha 160, at the
            // 0.8 stop.
            if (mixedColor) {
                try {
                    this.gradientColors = new int[]{ColorUtils.setAlphaComponent(this.lightingColor, this.alphaColor), ColorUtils.setAlphaComponent(this.lightingColor, this.alphaColor), ColorUtils.setAlphaComponent(this.lightingColor2, 160), ColorUtils.setAlphaComponent(this.lightingColor, this.alphaColor)};
                } catch (IllegalArgumentException unused) {
                    this.gradientColors = this.defaultColors;
                }
            } else {
                Log.i("onDraw", "onDraw: onAnimationUpdate  " + alphaColor);
                // Without mixing, the 0.8 stop uses a constant color at alpha 130 instead of the
                // second color.
                try {

                    this.gradientColors = new int[]{ColorUtils.setAlphaComponent(this.lightingColor, this.alphaColor), ColorUtils.setAlphaComponent(this.lightingColor, this.alphaColor), ColorUtils.setAlphaComponent(-16777216, 130), ColorUtils.setAlphaComponent(this.lightingColor, this.alphaColor)};
                } catch (IllegalArgumentException unused2) {
                    this.gradientColors = this.defaultColors;
                }
            }
            // The gradient spans one view size diagonally from the shifted start, and REPEAT tiles
            // it, so the colors sweep along the border as the value changes.
            this.gradient = new LinearGradient(f, f2, f + ((float) width), f2 + ((float) height), this.gradientColors, this.defaultPositions, Shader.TileMode.REPEAT);
        } else {
            // Calculate animated color and border for LightingType 2
            int baseColor;
            // Stroke width is re-read from preferences on every frame, from the music key while
            // either music flag is set.
            if (this.testMusic || this.playingMusic) {
                this.strokeThickness = this.settings.prefs.getInt("key_current_music_thick", 20);
            } else {
                this.strokeThickness = this.settings.getThickness();
            }
            if (this.mixedColor) {
                // Hue sweeps 0 to 300 degrees over each cycle at full saturation and value;
                // fraction 0.5 gives hue 150.
                hueBuffer = new float[3];
                hueBuffer[0] = valueAnimator.getAnimatedFraction() * 300.0f;
                hueBuffer[1] = 1.0f;
                hueBuffer[2] = 1.0f;
                baseColor = Color.HSVToColor(hueBuffer);
            } else {
                // Blends each channel linearly from the lighting color at fraction 0 to the
                // black_75 color at 1; a red of 200 moving toward 0 gives 150 at fraction 0.25.
                int targetColor = ContextCompat.getColor(this.mContext, R.color.black_75);
                float fraction = valueAnimator.getAnimatedFraction();
                float inverse = 1.0f - fraction;
                baseColor = Color.rgb((int) ((((float) Color.red(targetColor)) * fraction) + (((float) Color.red(this.lightingColor)) * inverse)), (int) ((((float) Color.green(targetColor)) * fraction) + (((float) Color.green(this.lightingColor)) * inverse)), (int) ((inverse * ((float) Color.blue(this.lightingColor))) + (fraction * ((float) Color.blue(targetColor)))));
            }
            GradientDrawable gradientDrawable = this.border;
            int i = this.strokeThickness;
            // An out-of-range alpha leaves the computed color fully opaque.
            try {
                baseColor = ColorUtils.setAlphaComponent(baseColor, this.alphaColor);
            } catch (IllegalArgumentException unused4) {
            }
            gradientDrawable.setStroke(i, baseColor);
            // Shape 0 is a rectangle; setting the drawable as background is what displays this
            // mode's stroke.
            this.border.setShape(0);
            setBackground(this.border);
        }
        invalidate();
    }

    public final void restartAnimation() {
        Log.i("onDraw", "onDraw: qqbb" + durationMillis);
        int i = this.lightingType;
        // The cycle length is the distance of the speed from 2000 ms for type 1, or from 1000 ms
        // otherwise; type 1 at speed 500 gives 1500 ms.
        int abs = Math.abs(i == 1 ? 2000 - speedMillis : 1000 - speedMillis);
        Log.i("onDraw", "onDraw: absss"+abs);

        // A zero speed, zero cycle or zero thickness leaves the animator unchanged.
        if (this.speedMillis != 0 && abs != 0) {
            if (this.thickness != 0.0f) {
                // The repeat count is the total duration divided by the cycle, at least 1; 10000 /
                // 1500 gives 6.
                int i2 = this.durationMillis / abs;
                if (i2 <= 0) {
                    i2 = 1;
                }
                this.animator.setDuration((long) abs);
                int i3 = i2;
                // Music playback or an incoming event repeats forever; a music test repeats five
                // times. Both override the computed count.
                if (this.playingMusic || this.incoming) {
                    i3 = -1;
                } else if (this.testMusic) {
                    i3 = 5;
                }
                this.animator.setRepeatCount(i3);
                Log.i("onDraw", "onDraw: bb" + i3);

                invalidate();
            }
        }
    }

    public void setPlayMusic(boolean playingMusic) {
        this.playingMusic = playingMusic;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelling stops frame updates once the view leaves the window, and the view is hidden.
        if (this.animator != null) {
            this.animator.cancel();
            setVisibility(View.GONE);
        }
        super.onDetachedFromWindow();
    }

    public void setTime(int totalDuration) {
        this.durationMillis = totalDuration;
        restartAnimation();
    }




    /**
     * onDraw uses this for stroke width and ring spacing; the border-stroke mode reads its width
     * from preferences on each frame instead.
     */
    public void setStrokeWidth(float newThickness) {
        this.thickness = newThickness;
        invalidate();
    }

    public void setAlphaColor(int newColor) {
        this.alphaColor = newColor;
        invalidate();
    }

    public void setTestMusic(boolean testMusic) {
        this.testMusic = testMusic;
    }


    /**
     * The gradient or border color picks this up on the next animation frame, since only frames
     * rebuild colors.
     */
    public void setLightingColor(int newLightingColor) {
        this.lightingColor = newLightingColor;
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.i("onDraw", "onDraw: edge");
        // Type 1 draws the outer rectangle 1.5 times as thick with the gradient, then removes the
        // shader so the rings use the paint's plain color.
        if (this.lightingType == 1) {
            this.paint.setStrokeWidth(this.thickness * 1.5f);
            this.paint.setShader(this.gradient);
        }
        RectF rectF = new RectF();
        rectF.set(0.0f, 0.0f, (float) getMeasuredWidth(), (float) getMeasuredHeight());
        canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, this.paint);
        if (this.lightingType == 1) {
            this.paint.setStrokeWidth(this.thickness);
            this.paint.setShader(null);
        }
        // Rings step outward by half the thickness, one per 1.5 radius units. Radius 60 and
        // thickness 20 draw 39 rings, offset 10 to 390 pixels past the bounds.
        float f = this.thickness / 2.0f;
        int i = (int) (this.cornerRadius / 1.5f);
        for (int i2 = 1; i2 < i; i2++) {
            float f2 = ((float) i2) * f;
            canvas.drawRoundRect(new RectF(-f2, -f2, f2 + ((float) getMeasuredWidth()), f2 + ((float) getMeasuredHeight())), this.cornerRadius, this.cornerRadius, this.paint);
        }
    }
}
