/*
 * Shows the installed app version on the about page and wires the back arrow. onCreate inflates
 * the layout through data binding first, because initView and onClick both read views from that
 * binding.
 */
package com.drametra.cn.page.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ray.common.base.BaseActivity;
import com.drametra.cn.R;
import com.drametra.cn.databinding.ActivityAboutUsBinding;

/**
 * Shows the app's name and version, with the filing and copyright lines of its layout.
 */
public class AboutUsActivity extends BaseActivity {

    private ActivityAboutUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        initView();
        onClick();
    }

    private void initView() {
        try {
            // The version is read from this package's own PackageInfo with flags 0. A versionName
            // of "1.2.0" gives the label "版本号：V1.2.0". If the lookup throws NameNotFoundException,
            // the label keeps the text the layout gives it.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.txtVersion.setText("版本号：V" + versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    private void onClick() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
