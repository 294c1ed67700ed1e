// Stand-in for Facebook Audience Network's com.facebook.ads.internal.api.AdComponentViewApiProvider.
package com.facebook.ads.internal.api;

public interface AdComponentViewApiProvider {
    AdComponentViewApi getAdComponentViewApi();
}
