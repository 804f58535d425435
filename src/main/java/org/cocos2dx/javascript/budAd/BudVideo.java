/*
 * Loads and shows rewarded video ads and reports each stage to the script through
 * BudManager.emitJs with the type "video". init creates the loader, loadAd fetches an ad, stores
 * it in mttRewardVideoAd and announces ad_ready, and playVideo shows whatever ad is stored. The
 * stored ad stays available until that ad closes, errors or is skipped, after which the script
 * must call loadAd again. Download progress only sets a flag.
 */
package org.cocos2dx.javascript.budAd;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;

public class BudVideo {

    private static TTAdNative mTTAdNative;
    private static TTRewardVideoAd mttRewardVideoAd;
    private static boolean mHasShowDownloadActive = false;
    /**
     * Must run after the SDK is initialized, since BudManager.get throws otherwise;
     * BudManager.doInit calls it in that order.
     */
    public static void init() {
        mTTAdNative = BudManager.get().createAdNative(AppActivity.app);
    }

    /**
     * rewarded is the ad slot code id; the request asks for portrait orientation and a 1080x1920
     * image size.
     */
    public static void loadAd(String rewarded) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(rewarded)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID("")//用户id,必传参数
                .setOrientation(1)//必填参数，期望视频的播放方向：竖屏
                .setMediaExtra("")
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // Load failures reach the script as ad_error with the SDK message, the same event
                // that playback errors send with an empty message.
                BudManager.emitJs("ad_error", "video", message);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，会有效减少视频加载失败的概率。
            @Override
            public void onRewardVideoCached() {
                Log.e("__BudCall", "onCached");
            }

            //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // A new load replaces any stored ad, even one that has not been shown yet.
                mttRewardVideoAd = ad;
                BudManager.emitJs("ad_ready", "video", "");
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        BudManager.emitJs("ad_show", "video", "");
                        Log.e("******Bud******", "ad_show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Clearing this ad, unless a newer one was loaded, on close, video error
                        // and skip makes playVideo do nothing until the next loadAd succeeds.
                        if (mttRewardVideoAd == ad) {
                            mttRewardVideoAd = null;
                        }
                        // ad_close is sent after the reference is cleared, so a script handler
                        // that calls playVideo right away finds nothing to show.
                        BudManager.emitJs("ad_close", "video", "");
                        Log.e("******Bud******", "ad_close");
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        BudManager.emitJs("ad_complete", "video", "");
                        Log.e("******Bud******", "ad_complete");
                    }

                    @Override
                    public void onVideoError() {
                        // Only this ad's own reference is cleared, so a newer ad loaded in the
                        // meantime survives.
                        if (mttRewardVideoAd == ad) {
                            mttRewardVideoAd = null;
                        }
                        BudManager.emitJs("ad_error", "video", "");
                        Log.e("******Bud******", "ad_error");
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // The amount and name are not passed on. The script receives
                        // ad_award_succ, or ad_award_fail when the reward is not valid.
                        String result = rewardVerify ? "ad_award_succ" : "ad_award_fail";
                        BudManager.emitJs(result, "video", "");
                        Log.e("******Bud******", result);
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (mttRewardVideoAd == ad) {
                            mttRewardVideoAd = null;
                        }
                        // A skip reports ad_award_fail, the same message as an invalid reward, and
                        // drops the ad as a close does.
                        BudManager.emitJs("ad_award_fail", "video", "");
                        Log.e("******Bud******", "ad_award_fail");
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // mHasShowDownloadActive turns true on the first progress report and
                        // returns to false only when the download goes idle.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }
                });
            }
        });
    }
    /**
     * message is only logged. The stored ad is checked here and again on the UI thread, where a
     * close, error or skip may have cleared it in between.
     */
    public static void playVideo(String message) {
        Log.e("__BudCall", message);
        if (mttRewardVideoAd != null) {
            //该方法直接展示广告
            AppActivity.app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mttRewardVideoAd != null) {
                        mttRewardVideoAd.showRewardVideoAd(AppActivity.app);
                    }
                }
            });
        }
    }
}
