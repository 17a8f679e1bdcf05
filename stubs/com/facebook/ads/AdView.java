// Stand-in for the Audience Network ads SDK: a banner. Here an empty View of the banner's height that shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    /**
     * Loads nothing and calls no listener, unlike Audience Network, which fetches and shows a
     * banner.
     */
    public void loadAd() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                Math.round(adSize.heightDp * getResources().getDisplayMetrics().density));
    }
}
