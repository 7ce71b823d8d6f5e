// Stand-in for the maker's common library (com.ray.common) base Application. The app's
// MainApplication extends it and calls nothing of it but Application's own members.
package com.ray.common.base;

import android.app.Application;

public class BaseApplication extends Application {
}
