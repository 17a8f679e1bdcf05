// Stand-in for the Audience Network ads SDK: the callbacks of a rewarded video ad.
package com.facebook.ads;

public interface RewardedVideoAdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
