// Stand-in for the Baidu map SDK's BitmapDescriptor: a marker icon, either a drawable resource (decoded
// when first drawn, with the drawing view's resources) or a bitmap rendered from a view (kept too, so its
// content can be read back).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

public class BitmapDescriptor {

    private final int resourceId;
    private final View view;
    private Bitmap bitmap;

    BitmapDescriptor(int resourceId, View view, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.view = view;
        this.bitmap = bitmap;
    }

    /** The resource of fromResource, 0 for fromView. */
    public int getResourceId() {
        return resourceId;
    }

    /** The view of fromView, null for fromResource. */
    public View getView() {
        return view;
    }

    public Bitmap getBitmap(Context context) {
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        }
        return bitmap;
    }
}
