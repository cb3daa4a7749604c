// Stand-in for Huawei Mobile Services' availability check (com.huawei.hms:base, served only from
// Huawei's own repository). No HMS core is installed here: the check always reports the services
// as missing (1, the same code as ConnectionResult.SERVICE_MISSING), which is not user-resolvable.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return 1;
    }

    public boolean isUserResolvableError(int errorCode) {
        return false;
    }
}
