/*
 * Replaces the analytics SDK's MobclickAgent with a shadow that records each event it receives,
 * then drives Umeng's static event methods after a fresh start. The @Before clears the record and
 * then starts the app, so each test's list holds only that test's events.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UmengTest.ShadowMobclickAgent.class)
public class UmengTest {

    /** Shows what reached the SDK. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        /**
         * Static, so it outlives a single test, which is why start clears it. Each map is copied
         * into a TreeMap so its keys print sorted, and the expected strings don't depend on the
         * map's own order.
         */
        static final List<String> sent = new ArrayList<>();
        /**
         * The context of the last recorded call, compared with the application context below.
         */
        static Context context;

        @Implementation
        protected static void onEvent(Context context, String eventId) {
            ShadowMobclickAgent.context = context;
            sent.add(eventId);
        }

        @Implementation
        protected static void onEvent(Context context, String eventId, Map<String, String> map) {
            ShadowMobclickAgent.context = context;
            sent.add(eventId + " " + new TreeMap<>(map));
        }

        @Implementation
        protected static void onEventValue(Context context, String eventId, Map<String, String> map, int count) {
            ShadowMobclickAgent.context = context;
            sent.add(eventId + " " + new TreeMap<>(map) + " " + count);
        }
    }

    private AppActivity activity;

    @Before
    public void start() throws Exception {
        ShadowMobclickAgent.sent.clear();
        activity = TestApp.start();
    }

    @Test
    public void eventCountSendsTheEventWithItsAttributes() throws Exception {
        // An empty string sends the bare event. A JSON object becomes the map, with the number 3
        // arriving as the text 3. A JSON array is not an object, so that call throws JSONException
        // and records nothing, as the two-item list below shows.
        Umeng.eventCount("win", "");
        Umeng.eventCount("win", "{\"lv\":3,\"name\":\"a\"}");
        assertThrows(JSONException.class, () -> Umeng.eventCount("win", "[1]"));

        assertEquals(List.of("win", "win {lv=3, name=a}"), ShadowMobclickAgent.sent);
        assertSame(activity.getApplicationContext(), ShadowMobclickAgent.context);
    }

    @Test
    public void eventValueSendsOnlyWithAttributes() throws Exception {
        // With empty attributes eventValue sends nothing at all, so only the second call, with its
        // count 5, is recorded.
        Umeng.eventValue("coins", "", 5);
        Umeng.eventValue("coins", "{\"lv\":3}", 5);

        assertEquals(List.of("coins {lv=3} 5"), ShadowMobclickAgent.sent);
    }
}
