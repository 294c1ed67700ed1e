// Stand-in for Facebook Audience Network's obfuscated com.facebook.ads.a.a (renamed a_2 here): the
// AdComponentViewParentApi built from an AdComponentView, holding that view.
package com.facebook.ads.a.a;

import com.facebook.ads.internal.api.AdComponentView;
import com.facebook.ads.internal.api.AdComponentViewParentApi;

public class a_2 implements AdComponentViewParentApi {
    public final AdComponentView view;

    public a_2(AdComponentView view) {
        this.view = view;
    }
}
