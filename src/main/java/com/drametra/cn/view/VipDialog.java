/*
 * Shows a centered membership-upgrade dialog with no title bar, sized to the screen. The open
 * button starts OrderActivity from the constructor's context and then dismisses. The close image
 * only dismisses. Unlike TimeSelectDialog, this dialog does not show itself, so the caller must
 * call show().
 */
package com.drametra.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.drametra.cn.R;
import com.drametra.cn.databinding.DialogVipBinding;
import com.drametra.cn.page.order.OrderActivity;
import com.drametra.cn.utils.SystemUtils;

/**
 * 升级会员
 */
public class VipDialog extends Dialog {
    private Context mContext;

    private DialogVipBinding binding;

    public VipDialog(Context context) {
        super(context);
        this.mContext=context;
        initView();
        onClick();
    }

    private void initView() {
        getWindow().setGravity(Gravity.CENTER);//可以设置显示的位置
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_vip, null, false);
        getWindow().setBackgroundDrawableResource(R.color.color_80000000); //设置窗口背景
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(SystemUtils.getScreenWidth(mContext),SystemUtils.getScreenHeight(mContext));
        // This must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        setContentView(binding.getRoot(), lp);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void onClick() {
        binding.txtOpen.setOnClickListener(v -> {
             // The order page is started from the context given to the constructor, and only then
             // is the dialog dismissed.
             mContext.startActivity(new Intent(mContext, OrderActivity.class));
             dismiss();
        });

        binding.imgClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
