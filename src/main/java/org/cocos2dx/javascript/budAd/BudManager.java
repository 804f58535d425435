/*
 * Initializes the ad SDK once, hands out its manager, and carries ad events from Java back into
 * the game's JavaScript. sInit guards both paths: get throws until doInit has set it, and doInit
 * then sets up the banner and video helpers, which call get themselves. emitJs builds a
 * __BudCall.adCall call with three quoted string arguments and runs it on the GL thread.
 */
package org.cocos2dx.javascript.budAd;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class BudManager {
    /**
     * Set right after TTAdSdk.init and before any get call inside doInit, because get throws while
     * it is false.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    private static void doInit(Context context) {
        // Later calls do nothing, so repeated init calls neither reinitialize the SDK nor add a
        // second banner container.
        if (!sInit) {
            TTAdSdk.init(context,buildConfig(context));
            sInit = true;
            get().requestPermissionIfNecessary(context);
            BudBanner.init();
            BudVideo.init();
        }
    }

    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(true) //使用TextureView控件播放视频
                .appName("我是鸽手_android")
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .directDownloadNetworkType(4, 5, 3)
                .supportMultiProcess(false) //是否支持多进程，true支持
                .build();
    }
    public static void emitJs(String msgType, String ptype, String msg) {
        // Script evaluation is posted to the GL thread, where the JavaScript engine runs.
        AppActivity.app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String code = quote(msgType);
                String msgS = quote(msg);
                String type = quote(ptype);
                Log.e("ad", "__BudCall.adCall(" + code + "," + type + "," + msgS + ")");
                Cocos2dxJavascriptJavaBridge.evalString("__BudCall.adCall(" + code + "," + type + "," + msgS + ")");
            }
        });
    }

    // 转义后包成JS字符串字面量，防止内容破坏所执行的脚本
    private static String quote(String value) {
        // String.valueOf turns a null message into the text null, which is then quoted like any
        // other string; for example, a"b becomes "a\"b".
        String text = String.valueOf(value);
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r") + "\"";
    }

}
