/*
 * Forwards analytics events from the script side to MobclickAgent, first turning an optional JSON
 * object string of attributes into a string map. Both methods read the shared appContex, which
 * must be set before either is called.
 */
package org.cocos2dx.javascript;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Umeng {
    public static boolean isInit = false;
    public static String appkey = "";
    public static String channel = "";
    public static Context appContex;

    /**
     * An empty eventMap sends a bare event; otherwise each top-level value is stringified, so
     * {"lv":3,"ok":true} becomes lv→"3" and ok→"true". Malformed JSON throws JSONException before
     * anything is sent.
     */
    public static void eventCount(String eventId, String eventMap) throws JSONException{
        if(eventMap.length() > 0){
            JSONObject jsonObject = new JSONObject(eventMap);
            Map<String, String> map= new HashMap<String,String>();
            Iterator<String> iter = jsonObject.keys();
            while(iter.hasNext()){
                String key = iter.next();
                String value = jsonObject.get(key).toString();
                map.put(key, value);
            }
            MobclickAgent.onEvent(appContex, eventId, map);
        }else{
            MobclickAgent.onEvent(appContex, eventId);
        }
        
    }
    /**
     * Unlike eventCount, an empty eventMap sends nothing at all; count is passed as the event's
     * numeric value.
     */
    public static void eventValue(String eventId, String eventMap, int count) throws JSONException{
        if(eventMap.length() > 0){
            JSONObject jsonObject = new JSONObject(eventMap);
            Map<String, String> map= new HashMap<String,String>();
            Iterator<String> iter = jsonObject.keys();
            while(iter.hasNext()){
                String key = iter.next();
                String value = jsonObject.get(key).toString();
                map.put(key, value);
            }
            MobclickAgent.onEventValue(appContex, eventId, map, count);
        }
    }
}
