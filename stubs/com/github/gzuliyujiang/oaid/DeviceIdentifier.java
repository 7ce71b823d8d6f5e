// Stand-in for the device-id library's DeviceIdentifier (com.github.gzuliyujiang.oaid): only the
// register call the app makes. The ids themselves come from DeviceID.
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public final class DeviceIdentifier {

    private DeviceIdentifier() {
    }

    /**
     * The real library starts reading the vendor's OAID service here. This platform has no such
     * service, so there is nothing to start and the OAID stays empty.
     */
    public static void register(Application application) {
    }
}
