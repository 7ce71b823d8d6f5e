// Stand-in for the activity stack of the maker's common library (com.ray.common); it keeps the
// activities handed to it without holding them alive.
package com.ray.common.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.removeIf(ref -> ref.get() == null);
        activities.add(new WeakReference<>(activity));
    }
}
