/*
 * Stand-in for the cocos2d-x engine's bridge into the script: there is no script engine here, so
 * the script text is not evaluated, only logged under the tag TAG.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJsBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
