package com.drametra.cn.ad;

/**
 * Whether a closed splash ad goes on as a small "click eye" window. The flag is the only splash
 * data kept here, so clearing the static data turns it off.
 */
public class SplashClickEyeManager {
    private static final SplashClickEyeManager INSTANCE = new SplashClickEyeManager();

    private boolean supportSplashClickEye;

    public static SplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    public void setSupportSplashClickEye(boolean support) {
        supportSplashClickEye = support;
    }

    public boolean isSupportSplashClickEye() {
        return supportSplashClickEye;
    }

    public void clearSplashStaticData() {
        supportSplashClickEye = false;
    }
}
