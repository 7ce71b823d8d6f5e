// Stand-in for the Baidu location SDK's BDAbstractLocationListener: LocationClient calls
// onReceiveLocation on the main thread for each fix; the other callbacks are never raised here.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    public void onReceiveLocString(String s) {
    }

    public void onConnectHotSpotMessage(String s, int i) {
    }

    public void onReceiveVdrLocation(BDLocation location) {
    }

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
