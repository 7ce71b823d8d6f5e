/*
 * Full-screen add-friend dialog. The constructor inflates a data-bound layout and then wires the
 * close and add buttons. The add button hands an 11-character phone entry to the OnClick set
 * through setOnClick. The listener is read at click time, so it can be set after construction;
 * without one, a valid entry does nothing.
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
import com.drametra.cn.databinding.DialogAddFriendBinding;
import com.drametra.cn.utils.SystemUtils;
import com.drametra.cn.utils.ToastUtils;

public class AddFriendDialog extends Dialog {
    private DialogAddFriendBinding binding;
    private Context mContext;
    private AddFriendDialog.OnClick onClick;

    public AddFriendDialog(Context context) {
        super(context);
        mContext = context;
        initView();
        // Must follow initView, because the listeners are attached to views of the binding that
        // initView creates.
        onClick();
    }

    private void initView() {
        getWindow().setGravity(Gravity.CENTER);
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_add_friend, null, false);
        getWindow().setBackgroundDrawableResource(R.color.color_80000000);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SystemUtils.getScreenWidth(mContext), SystemUtils.getScreenHeight(mContext));
        // Android only accepts window features before content is set, so this has to stay ahead of
        // setContentView.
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
                // Only the length is checked: an 11-character entry is forwarded, while a 10- or
                // 12-character one, or a null Editable, only shows the toast.
                if (binding.editPhone.getText() == null || binding.editPhone.getText().toString().length() != 11) {
                    ToastUtils.showToast("请输入正确的手机号");
                } else {
                    if (onClick != null)
                        onClick.onAddFriend(binding.editPhone.getText().toString());
                }
            }
        });

    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOnClick(AddFriendDialog.OnClick onClick) {
        this.onClick = onClick;
    }

    // 添加监听
    public interface OnClick {
        void onAddFriend(String phone);
    }

}
