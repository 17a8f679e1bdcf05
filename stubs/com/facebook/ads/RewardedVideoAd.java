// Stand-in for the Audience Network ads SDK: a rewarded video that shows nothing. A load answers
// onAdLoaded later on the main looper; show() answers completed then closed later on the main
// looper and uses the ad up, so isAdLoaded() is false until the next load.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {

    public static class RewardedVideoLoadAdConfig {
        private RewardedVideoAdListener listener;

        private RewardedVideoLoadAdConfig() {
        }

        public RewardedVideoLoadAdConfig withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return this;
        }
    }

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public RewardedVideoLoadAdConfig buildLoadAdConfig() {
        return new RewardedVideoLoadAdConfig();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        listener = config.listener;
        loadAd();
    }

    /** Loads again for the listener of the last load. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRewardedVideoCompleted();
                listener.onRewardedVideoClosed();
            }
        });
        return true;
    }

    /** The ad can no longer load or show, and its listener hears nothing more. */
    public void destroy() {
        loaded = false;
        listener = null;
    }
}
