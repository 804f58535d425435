/*
 * Starts AppActivity through TestApp.start, which first clears the ads' init flag, then checks
 * each global the start should set: the activity itself, Umeng's context and init flag, and the
 * ads.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.cocos2dx.javascript.budAd.BudManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startSetsUpAnalyticsAndAds() throws Exception {
        AppActivity activity = TestApp.start();

        assertSame(activity, AppActivity.app);
        assertSame(activity.getApplicationContext(), Umeng.appContex);
        assertTrue(Umeng.isInit);
        // BudManager.get throws a RuntimeException before init, as BudAdTest shows, so returning
        // normally here shows the start initialized the ads.
        BudManager.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The game's view, then the banner container.
        assertEquals(2, content.getChildCount());
    }
}
