/*
 * Stand-in for the ad SDK: there is no ad service here. A classic banner is a placeholder view;
 * tapping it sends the dislike callback the first option. Nothing rotates.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTBannerAd {
    private final View view;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTBannerAd(View view) {
        this.view = view;
        view.setOnClickListener(v -> {
            if (dislikeCallback != null) {
                dislikeCallback.onSelected(0, TTAdNative.DISLIKE_OPTION);
            }
        });
    }

    public View getBannerView() {
        return view;
    }

    public void setSlideIntervalTime(int intervalMillis) {
    }

    public void setBannerInteractionListener(AdInteractionListener listener) {
    }

    public void setShowDislikeIcon(TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
    }
}
