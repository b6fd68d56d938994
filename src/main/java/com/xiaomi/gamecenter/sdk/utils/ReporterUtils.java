// Stand-in for the report server: logs each event code.
package com.xiaomi.gamecenter.sdk.utils;

import android.util.Log;

/**
 * Eager single instance returned by every getInstance call.
 */
public final class ReporterUtils {
    private static final ReporterUtils INSTANCE = new ReporterUtils();

    public static ReporterUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Logs the code as decimal text under the ReporterUtils tag.
     */
    public void xmsdkReport(int event) {
        Log.i("ReporterUtils", String.valueOf(event));
    }
}
