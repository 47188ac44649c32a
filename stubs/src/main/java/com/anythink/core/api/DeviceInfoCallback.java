// Stand-in for the TopOn SDK's device-info callback (not served by the registries): the one-method
// callback that ATSDK.testModeDeviceInfo answers with a JSON text.
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String deviceInfo);
}
