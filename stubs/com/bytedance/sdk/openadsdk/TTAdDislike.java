/*
 * Stand-in for the ad SDK: there is no ad service here. A tap on a banner stands for the user's
 * dislike of it.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);
        void onCancel();
    }
}
