// Stand-in for Facebook Audience Network's com.facebook.ads.AdIconView (a native ad's icon); an
// ad component view with no API attached, so it lays out as a plain FrameLayout.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.ads.internal.api.AdComponentView;

public class AdIconView extends AdComponentView {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
