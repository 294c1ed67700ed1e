// Stand-in for Facebook Audience Network's com.facebook.ads.MediaView (a native ad's image or
// video); an ad component view with no API attached, so it lays out as a plain FrameLayout.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.ads.internal.api.AdComponentView;

public class MediaView extends AdComponentView {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
