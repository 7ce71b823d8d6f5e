/*
 * Shows a title bar and a WebView that loads the page named by the launching intent's "url" extra,
 * with the "title" extra as header text. The back icon goes through onBackPressed, like the system
 * back button.
 */
package com.drametra.cn.page.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;

import com.ray.common.base.BaseActivity;
import com.drametra.cn.R;
import com.drametra.cn.databinding.ActvityWebviewBinding;

public class WebViewActivity extends BaseActivity {

    private ActvityWebviewBinding binding;

    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.colorPrimary);
        binding  = DataBindingUtil.setContentView(this, R.layout.actvity_webview);
        // Stored before initView, which reads both extras from it.
        intent = getIntent();
        initView();
        onClick();
    }

    private void initView() {
        // The settings allow file access, DOM storage, automatic image loading and script-opened
        // windows, and are applied before any URL is loaded.
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);

        // Without a title extra, the layout's own text is kept.
        if(intent.getStringExtra("title") != null) {
            binding.txtTitle.setText(intent.getStringExtra("title"));
        }

        // Without a url extra, the WebView stays blank.
        if(intent.getStringExtra("url") != null) {
            binding.webView.loadUrl(intent.getStringExtra("url"));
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
