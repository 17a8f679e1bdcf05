// Stand-in for the Audience Network ads SDK: the ad a listener callback is about.
package com.facebook.ads;

public interface Ad {
}
