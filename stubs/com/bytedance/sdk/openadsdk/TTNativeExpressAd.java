/*
 * Stand-in for the ad SDK: there is no ad service here. An express banner is a placeholder view;
 * tapping it sends the dislike callback the first option until the ad is destroyed. Nothing renders
 * or rotates.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public class TTNativeExpressAd {
    private final View view;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(View view) {
        this.view = view;
        view.setOnClickListener(v -> {
            if (dislikeCallback != null) {
                dislikeCallback.onSelected(0, TTAdNative.DISLIKE_OPTION);
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void setSlideIntervalTime(int intervalMillis) {
    }

    public void render() {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
    }

    public void destroy() {
        dislikeCallback = null;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String message, int code);
        void onRenderSuccess(View view, float width, float height);
    }
}
