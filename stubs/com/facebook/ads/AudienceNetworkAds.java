// Stand-in for the Audience Network ads SDK: nothing to set up; the stand-in ads serve themselves.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
