// Stand-in for the Baidu location SDK's LocationClientOption: the coordinate type asked for and the
// scan span (least ms between repeated fixes).
package com.baidu.location;

public class LocationClientOption {

    String coorType;
    int scanSpan;

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
