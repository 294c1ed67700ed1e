// Stand-in for Facebook Audience Network's com.facebook.ads.internal.api.AdComponentViewParentApi:
// the view side handed to an AdComponentViewApi when it is attached.
package com.facebook.ads.internal.api;

public interface AdComponentViewParentApi {
}
