/*
 * Drives the banner, old banner, video and manager entry points that the script calls, against the
 * ad SDK stub. It checks both the views added under the activity's content and the
 * __BudCall.adCall texts sent to the script, read through TestApp.script. Each test starts a fresh
 * AppActivity, so the ads are initialized anew.
 */
package org.cocos2dx.javascript.budAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TestApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BudAdTest {
    private static final String LOAD = "__BudCall.adCall(\"onLoad\",\"banner\",\"\")";

    /**
     * The text sent when a banner goes away, with the removal reason as the third argument.
     */
    private static String remove(String reason) {
        return "__BudCall.adCall(\"onRemove\",\"banner\",\"" + reason + "\")";
    }

    private static String video(String type, String msg) {
        return "__BudCall.adCall(\"" + type + "\",\"video\",\"" + msg + "\")";
    }

    /** The content's child at index: 0 is the game's view, then the banner containers. */
    private static ViewGroup container(AppActivity activity, int index) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Cast without a check: index 1 is the container BudManager.init adds, and index 2 the one
        // BudBannerOld.init adds.
        return (ViewGroup) content.getChildAt(index);
    }

    @Test
    public void bannerShowsTheLatestAdAndATapRemovesIt() throws Exception {
        // Two plays report two loads but leave one child, the second ad's view, whose text is its
        // code id. A tap selects the dislike option, which removes the view and reports the
        // removal.
        ViewGroup banners = container(TestApp.start(), 1);

        BudBanner.playBanner("first");
        BudBanner.playBanner("second");
        assertEquals(List.of(LOAD, LOAD), TestApp.script());
        assertEquals(1, banners.getChildCount());
        assertEquals("second", ((TextView) banners.getChildAt(0)).getText().toString());

        banners.getChildAt(0).performClick();
        assertEquals(0, banners.getChildCount());
        assertEquals(remove("Not interested"), TestApp.script().get(2));
    }

    @Test
    public void removeBannerEmptiesTheContainer() throws Exception {
        ViewGroup banners = container(TestApp.start(), 1);

        // Removing with nothing shown still reports the reason, and that report comes before the
        // later load's.
        BudBanner.removeBanner("none shown");
        BudBanner.playBanner("first");
        BudBanner.removeBanner("closed");

        assertEquals(0, banners.getChildCount());
        assertEquals(List.of(remove("none shown"), LOAD, remove("closed")), TestApp.script());
    }

    @Test
    public void oldBannerShowsRemovesAndReportsLoadErrors() throws Exception {
        AppActivity activity = TestApp.start();
        // After this init the old banners' container sits at content index 2.
        BudBannerOld.init();
        ViewGroup banners = container(activity, 2);

        BudBannerOld.playBanner("first");
        assertEquals(1, banners.getChildCount());
        banners.getChildAt(0).performClick();
        assertEquals(0, banners.getChildCount());
        BudBannerOld.playBanner("second");
        BudBannerOld.removeBanner("closed");
        assertEquals(0, banners.getChildCount());
        // An empty code id makes the load fail, and the failure reaches the script as a removal
        // carrying the load error's message.
        BudBannerOld.playBanner("");

        assertEquals(List.of(LOAD, remove("Not interested"), LOAD, remove("closed"),
                remove("The ad slot has no code id")), TestApp.script());
    }

    @Test
    public void videoPlaysOncePerLoad() throws Exception {
        TestApp.start();

        // Playing before any load sends nothing. One load allows one play, whose show, completion,
        // reward and close each send a text. A second play sends nothing, and an empty code id
        // sends ad_error with the error message.
        BudVideo.playVideo("before load");
        BudVideo.loadAd("reward");
        BudVideo.playVideo("watch");
        BudVideo.playVideo("again");
        BudVideo.loadAd("");

        assertEquals(List.of(video("ad_ready", ""), video("ad_show", ""), video("ad_complete", ""),
                video("ad_award_succ", ""), video("ad_close", ""),
                video("ad_error", "The ad slot has no code id")), TestApp.script());
    }

    @Test
    public void managerThrowsBeforeInitAndInitializesOnce() throws Exception {
        // With the flag cleared, get throws. After the start, a second init adds no further
        // container, so content keeps just the game's view and one banner container.
        TestApp.resetAds();
        assertThrows(RuntimeException.class, BudManager::get);

        AppActivity activity = TestApp.start();
        BudManager.init(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void emitJsQuotesWhatItSends() throws Exception {
        TestApp.start();

        // Each argument is sent quoted: quotes and backslashes are escaped and a newline becomes
        // backslash-n. A null argument turns into the word null inside quotes.
        BudManager.emitJs("a\"b", "c\\d", "e\nf");
        BudManager.emitJs("onLoad", "banner", null);

        assertEquals(List.of("__BudCall.adCall(\"a\\\"b\",\"c\\\\d\",\"e\\nf\")",
                "__BudCall.adCall(\"onLoad\",\"banner\",\"null\")"), TestApp.script());
    }
}
