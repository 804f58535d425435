package org.cocos2dx.javascript;

import android.os.Bundle;

import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.javascript.budAd.BudManager;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The program's start: keeps itself for the script's static calls, then starts the analytics and
 * the ads.
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        Umeng.appContex = getApplicationContext();
        UMConfigure.init(this, Umeng.appkey, Umeng.channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        Umeng.isInit = true;
        BudManager.init(this);
    }
}
