/*
 * Stand-in for the cocos2d-x engine's activity: there is no renderer and no GL thread here. The
 * game's view is a plain solid view, and the GL thread's tasks run in order on the main looper.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View gameView = new View(this);
        gameView.setBackgroundColor(Color.BLACK);
        setContentView(gameView);
    }

    public void runOnGLThread(Runnable task) {
        new Handler(getMainLooper()).post(task);
    }
}
