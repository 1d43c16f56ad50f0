/*
 * Stand-in for JPush (cn.jpush.android), which is not served here.
 * The service the app declares for the push connection; with no push service here it offers
 * nothing to bind to.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
