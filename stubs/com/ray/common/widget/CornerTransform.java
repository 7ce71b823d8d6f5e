// Stand-in for the rounded-corner image transformation of the maker's common library (com.ray.common).
// The app only builds and configures it (it hands it to no image loader), so it keeps the radius and
// which corners are rounded.
package com.ray.common.widget;

import android.content.Context;

public class CornerTransform {

    private final float radius;
    private boolean leftTop = true, rightTop = true, leftBottom = true, rightBottom = true;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }
}
