/*
 * A banner variant that uses the SDK's plain banner ad instead of the express one, with the same
 * bottom-pinned container and the same onLoad and onRemove messages to the script. init must run
 * before playBanner. playBanner requests a 640x100 image banner, swaps its view into the container
 * and wires the dislike choice to removeBanner. Unlike BudBanner, a load error also calls
 * removeBanner with the error message, and no ad object is kept between loads.
 */
package org.cocos2dx.javascript.budAd;

import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;

import org.cocos2dx.javascript.AppActivity;

public class BudBannerOld {

    private static TTAdNative mTTAdNative;
    private static ViewManager mWindowManager;
    private static TTAdDislike mTTAdDislike;
    private static View mBannerView;
    private static RelativeLayout mBannerContainerLayout;
    private static FrameLayout viewGroup;

    /**
     * Posts container creation and loader setup to the UI thread, so both fields are set only once
     * that runnable has run.
     */
    public static void init() {
        AppActivity.app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                params.gravity = Gravity.BOTTOM | Gravity.CENTER;

                viewGroup = new FrameLayout(AppActivity.app);
                AppActivity.app.addContentView(viewGroup, params);
                mTTAdNative = BudManager.get().createAdNative(AppActivity.app);
            }
        });
    }

    public static void playBanner(String adId) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 100)
                .build();
        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load clears any banner already shown and reports the error message as
                // the removal reason.
                removeBanner(message);
            }
            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                // A null ad or view returns without touching the container or notifying the
                // script.
                if (ad == null) {
                    return;
                }
                View bannerView = ad.getBannerView();
                if (bannerView == null) {
                    return;
                }
                // The banner rotates every 60 seconds here, against 30 in the express variant.
                ad.setSlideIntervalTime(60 *1000);
                //添加到布局中
                AppActivity.app.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing before adding keeps a single banner in the container when
                        // playBanner is called repeatedly.
                        viewGroup.removeAllViews();
                        viewGroup.addView(bannerView);
                    }
                });
                BudManager.emitJs("onLoad", "banner", "");
                ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }
                    @Override
                    public void onAdShow(View view, int type) {

                    }
                });
                // Selecting an option on the dislike icon passes its text to removeBanner as the
                // reason.
                ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        removeBanner(value);
                    }
                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }


    /**
     * Empties the container on the UI thread and sends the given reason to the script through
     * emitJs.
     */
    public static void removeBanner(String reason) {
        AppActivity.app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewGroup.removeAllViews();
            }
        });
        BudManager.emitJs("onRemove", "banner", reason);
    }
}
