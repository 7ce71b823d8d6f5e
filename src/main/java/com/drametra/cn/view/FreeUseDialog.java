/*
 * Full-screen notice showing a stored remainNum value followed by a fixed suffix; its only control
 * is a close button. The value is read once in initView, so the text does not follow later changes
 * to the stored value while this dialog exists.
 */
package com.drametra.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.drametra.cn.R;
import com.drametra.cn.databinding.DialogAccountFreeBinding;
import com.drametra.cn.utils.SharedPreferencesUtils;
import com.drametra.cn.utils.SystemUtils;

public class FreeUseDialog extends Dialog {
    private DialogAccountFreeBinding binding;
    private Context mContext;

    public FreeUseDialog(Context context) {
        super(context);
        mContext = context;
        initView();
        onClick();
    }

    private void initView() {
        getWindow().setGravity(Gravity.CENTER);
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_account_free, null, false);
        getWindow().setBackgroundDrawableResource(R.color.color_80000000);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SystemUtils.getScreenWidth(mContext), SystemUtils.getScreenHeight(mContext));
        // Placed before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot(), layoutParams);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // A missing key yields the default 0, so the text then begins with 0; a stored 30 shows as
        // 30 followed by the suffix.
        int remainNum = (int) SharedPreferencesUtils.getParam("remainNum", 0);
        binding.txtRemainNum.setText(remainNum + "分钟限时体验");
    }

    private void onClick() {
        binding.imgClose.setOnClickListener(view -> dismiss());
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }
}
