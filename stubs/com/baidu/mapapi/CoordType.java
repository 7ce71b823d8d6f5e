// Stand-in for the Baidu map SDK's CoordType: the coordinate type the app says it uses (the stand-ins
// convert nothing).
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
