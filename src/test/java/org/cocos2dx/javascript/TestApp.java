package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.budAd.BudManager;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Starts the program for a test, and reads what it sent to the script. */
public class TestApp {

    /** Starts AppActivity as Android does, with the ads not yet initialized. */
    public static AppActivity start() throws ReflectiveOperationException {
        resetAds();
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Tests share one sandbox, where BudManager's init flag would keep its value. */
    public static void resetAds() throws ReflectiveOperationException {
        java.lang.reflect.Field init = BudManager.class.getDeclaredField("sInit");
        init.setAccessible(true);
        init.setBoolean(null, false);
    }

    /** Runs the main looper, then returns every script text sent so far. */
    public static List<String> script() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            texts.add(item.msg);
        }
        return texts;
    }
}
