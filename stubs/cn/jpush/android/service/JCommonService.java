/** Stand-in for JPush (cn.jiguang.sdk:jpush, not served here): the long-running service an app declares for the push channel; it holds no connection here. */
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
