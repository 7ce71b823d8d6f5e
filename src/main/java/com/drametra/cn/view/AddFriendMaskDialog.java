/*
 * Full-screen dialog for entering a friend remark, built like the add-friend dialog: a data-bound
 * layout, a close button, and an add button whose text goes to the OnClick listener. The
 * constructor inflates before wiring clicks. The listener is read at click time, so setOnClick may
 * come after construction.
 */
package com.drametra.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.drametra.cn.R;
import com.drametra.cn.databinding.DialogAddFriendMaskBinding;
import com.drametra.cn.utils.SystemUtils;
import com.drametra.cn.utils.ToastUtils;

public class AddFriendMaskDialog extends Dialog {
    private DialogAddFriendMaskBinding binding;
    private Context mContext;
    private AddFriendMaskDialog.OnClick onClick;

    public AddFriendMaskDialog(Context context) {
        super(context);
        mContext = context;
        initView();
        // Depends on the binding from initView; calling it first would dereference a null binding.
        onClick();
    }

    private void initView() {
        getWindow().setGravity(Gravity.CENTER);
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_add_friend_mask, null, false);
        getWindow().setBackgroundDrawableResource(R.color.color_80000000);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SystemUtils.getScreenWidth(mContext), SystemUtils.getScreenHeight(mContext));
        // Has to precede setContentView, since window features cannot be requested once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot(), layoutParams);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void onClick() {
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a null Editable is rejected; otherwise whatever text is present, of any
                // length, is passed on as the remark.
                if (binding.editPhone.getText() == null) {
                    ToastUtils.showToast("请输入备注内容");
                } else {
                    if (onClick != null)
                        onClick.onAddFriendMask(binding.editPhone.getText().toString());
                }
            }
        });

    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOnClick(AddFriendMaskDialog.OnClick onClick) {
        this.onClick = onClick;
    }

    // 添加监听
    public interface OnClick {
        void onAddFriendMask(String remark);
    }

}
