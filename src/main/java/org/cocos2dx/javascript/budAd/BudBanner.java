/*
 * Shows one express banner ad in a full-width container pinned to the bottom of the activity, and
 * reports loads and removals to the script through BudManager.emitJs. init must run first: it
 * builds the container and ad loader on the UI thread and sizes the requested banner to the screen
 * width in dp. playBanner loads a new ad, swaps it in and renders it, while removeBanner, also
 * reached from the dislike callback, empties the container. Static fields hold the container, the
 * loader and the current ad across calls.
 */
package org.cocos2dx.javascript.budAd;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;

public class BudBanner {

    private static TTAdNative mTTAdNative;
    private static ViewManager mWindowManager;
    private static TTAdDislike mTTAdDislike;
    private static View mBannerView;
    private static RelativeLayout mBannerContainerLayout;
    private static FrameLayout viewGroup;

    /**
     * Requested banner size in dp; init overwrites the width, and the height stays 60.
     */
    private static float expressViewWidth = 360;
    private static float expressViewHeight = 60;
    /**
     * The ad currently on screen, kept so that the next successful load can destroy it.
     */
    private static TTNativeExpressAd mTTAd;

    public static void init() {
        // View creation and addContentView are posted to the UI thread, so viewGroup and
        // mTTAdNative may still be null when init returns.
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
        DisplayMetrics metrics = new DisplayMetrics();
        AppActivity.app.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Converts pixels to dp; for example, 1080 px at density 3.0 gives 360.
        expressViewWidth = metrics.widthPixels / metrics.density;
        System.out.println("banner宽度" + expressViewWidth + ":" + expressViewHeight);
    }

    public static void playBanner(String adId) {
        // Asks for a single ad sized to the screen-wide dp width that init computed.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(640, 320)
                .build();
        System.out.println("加载banner前" + adId);
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result leaves the banner already on screen in place.
                if (list == null || list.size() == 0) {
                    return;
                }
                // Each successful load destroys the kept ad and replaces it.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = list.get(0);
                View bannerView = mTTAd.getExpressAdView();
                if (bannerView == null) {
                    return;
                }
                // Asks the ad to rotate creatives every 30 seconds.
                mTTAd.setSlideIntervalTime(30 * 1000);
                //添加到布局中
                AppActivity.app.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewGroup.removeAllViews();
                        viewGroup.addView(bannerView);
                    }
                });
                mTTAd.render();
                // onLoad is sent right after render is requested, not after rendering succeeds.
                BudManager.emitJs("onLoad", "banner", "");
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {

                    }

                    @Override
                    public void onAdShow(View view, int i) {

                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {

                    }
                });
                mTTAd.setDislikeCallback(AppActivity.app, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int i, String s) {
                        // The dislike reason string is passed to the script as the removal reason.
                        removeBanner(s);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }


    /**
     * Only detaches the view; the ad object in mTTAd stays until the next successful load destroys
     * it.
     */
    public static void removeBanner(String reason) {
        AppActivity.app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewGroup.removeAllViews();
            }
        });
        BudManager.emitJs("onRemove", "banner", reason);
        System.out.println("移除banner");
    }
}
