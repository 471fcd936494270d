// Stand-in for the Baidu mobile statistics SDK's StatService (SDK not served, service not rebuilt): events go to the log.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

    public static void onEvent(Context context, String eventId, String label) {
        Log.i("StatService", "event " + eventId + " " + label);
    }
}
