/*
 * A FrameLayout base whose window, measure, visibility, focus and layout-params callbacks are
 * routed through one optional delegate. Until a delegate is attached, every overridden callback
 * falls back to the FrameLayout implementation. Attaching hands the delegate this view together
 * with a parent API object, so the delegate can reach back into the view. A view accepts only one
 * attach.
 */
package com.facebook.ads.internal.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Keep;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.a.a.a_2;

/**
 * Base view for ad components. Once an AdComponentViewApi is attached through
 * attachAdComponentViewApi(), the view callbacks below are delegated to it.
 */
@Keep
public abstract class AdComponentView extends FrameLayout {
  /**
   * Built during construction with this view and passed to the delegate in
   * attachAdComponentViewApi.
   */
  public final AdComponentViewParentApi mAdComponentViewParentApi = new a_2(this);
  public AdComponentViewApi mAdComponentViewApi;

  public AdComponentView(Context context) {
    super(context);
  }

  public AdComponentView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AdComponentView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public AdComponentView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
  }

  /**
   * The provider's getter is called twice. The field is set only after onAttachedToView returns,
   * so callbacks fired during that call still reach super, and a throw leaves the view unattached.
   */
  public void attachAdComponentViewApi(AdComponentViewApiProvider adComponentViewApiProvider) {
    // A second attach throws, even with a different provider.
    if (mAdComponentViewApi != null) {
      throw new IllegalStateException("AdComponentViewApi can't be attached more then once.");
    }

    adComponentViewApiProvider
        .getAdComponentViewApi()
        .onAttachedToView(this, mAdComponentViewParentApi);
    mAdComponentViewApi = adComponentViewApiProvider.getAdComponentViewApi();
  }

  @Override
  @SuppressLint("MissingSuperCall")
  public void onAttachedToWindow() {
    // With a delegate present, super is skipped, which is why the MissingSuperCall lint check is
    // suppressed.
    if (mAdComponentViewApi != null) {
      mAdComponentViewApi.onAttachedToWindow();
    } else {
      super.onAttachedToWindow();
    }
  }

  @Override
  @SuppressLint("MissingSuperCall")
  public void onDetachedFromWindow() {
    if (mAdComponentViewApi != null) {
      mAdComponentViewApi.onDetachedFromWindow();
    } else {
      super.onDetachedFromWindow();
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Android requires onMeasure to set a measured dimension, so once delegated, that duty falls
    // to the delegate's onMeasure.
    if (mAdComponentViewApi != null) {
      mAdComponentViewApi.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  @Override
  public void onVisibilityChanged(View changedView, int visibility) {
    if (mAdComponentViewApi != null) {
      mAdComponentViewApi.onVisibilityChanged(changedView, visibility);
    } else {
      super.onVisibilityChanged(changedView, visibility);
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    if (mAdComponentViewApi != null) {
      mAdComponentViewApi.onWindowFocusChanged(hasWindowFocus);
    } else {
      super.onWindowFocusChanged(hasWindowFocus);
    }
  }

  @Override
  public void setLayoutParams(ViewGroup.LayoutParams params) {
    // Layout params set during inflation, before any attach, go to super as normal.
    if (mAdComponentViewApi != null) {
      mAdComponentViewApi.setLayoutParams(params);
    } else {
      super.setLayoutParams(params);
    }
  }
}
