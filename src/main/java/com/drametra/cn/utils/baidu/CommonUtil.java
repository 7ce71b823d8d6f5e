/*
 * Tests whether a coordinate is the (0,0) point, counting each axis as zero when it is within 1e-8
 * of zero.
 */
package com.drametra.cn.utils.baidu;

public class CommonUtil {

    /**
     * 经纬度是否为(0,0)点
     */
    public static boolean isZeroPoint(double latitude, double longitude) {
        return isEqualToZero(latitude) && isEqualToZero(longitude);
    }

    private static boolean isEqualToZero(double value) {
        return Math.abs(value) < 0.00000001;
    }
}
