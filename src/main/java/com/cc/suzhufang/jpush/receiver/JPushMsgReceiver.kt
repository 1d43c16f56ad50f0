package com.cc.suzhufang.jpush.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * Log tag string shared by the receiver code in this file.
 */
private const val TAG = "MyJPushMessageReceiver"

/**
 * Receives the push messages broadcast by JPush and only logs them.
 */
class JPushMsgReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras
        val message = extras?.keySet()?.joinToString { key -> key + "=" + extras.get(key) }
        Log.d(TAG, "onReceive: " + intent.action + " " + message)
    }
}
