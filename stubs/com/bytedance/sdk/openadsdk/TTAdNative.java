/*
 * Stand-in for the ad SDK: there is no ad service here. A load with an empty code id answers onError;
 * any other answers at once with one ad made for the slot. A banner is one solid shape of the
 * slot's accepted size with the code id as its word.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    static final String DISLIKE_OPTION = "Not interested";
    static final int NO_CODE_ID = 1;
    static final String NO_CODE_ID_MESSAGE = "The ad slot has no code id";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * This stub makes the ad locally and calls the listener before the load call returns, unlike
     * the real SDK, which fetches ads over the network and answers later.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (isEmpty(slot.codeId)) {
            listener.onError(NO_CODE_ID, NO_CODE_ID_MESSAGE);
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        View view = banner(slot, Math.round(slot.expressWidth * density),
                Math.round(slot.expressHeight * density), Color.rgb(0, 90, 160));
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(view)));
    }

    public void loadBannerAd(AdSlot slot, BannerAdListener listener) {
        if (isEmpty(slot.codeId)) {
            listener.onError(NO_CODE_ID, NO_CODE_ID_MESSAGE);
            return;
        }
        listener.onBannerAdLoad(new TTBannerAd(
                banner(slot, slot.imageWidth, slot.imageHeight, Color.rgb(0, 120, 60))));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (isEmpty(slot.codeId)) {
            listener.onError(NO_CODE_ID, NO_CODE_ID_MESSAGE);
            return;
        }
        // Here the cached callback follows at once, while the real SDK sends it only after the
        // video has downloaded.
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.codeId));
        listener.onRewardVideoCached();
    }

    private static boolean isEmpty(String codeId) {
        return codeId == null || codeId.isEmpty();
    }

    private View banner(AdSlot slot, int width, int height, int color) {
        TextView view = new TextView(context);
        view.setText(slot.codeId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface BannerAdListener {
        void onError(int code, String message);
        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoCached();
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }
}
