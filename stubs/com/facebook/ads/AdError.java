// Stand-in for the Audience Network ads SDK: why an ad failed. The stand-in ads never fail.
package com.facebook.ads;

public class AdError {

    private AdError() {
    }
}
