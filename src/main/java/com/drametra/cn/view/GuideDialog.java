/*
 * Full-screen guide dialog that shows itself at the end of initView, which the constructor runs.
 * Its add button calls onAddFriend on the listener, if one is set, and then dismisses; the close
 * button only dismisses. Since construction already shows the dialog, setOnClick can only come
 * afterwards. It still works because the field is read on each click.
 */
package com.drametra.cn.view;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.drametra.cn.R;
import com.drametra.cn.databinding.DialogGuideBinding;
import com.drametra.cn.utils.SystemUtils;

public class GuideDialog extends Dialog {
    private DialogGuideBinding binding;
    private Context mContext;
    private View mContentView;
    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    private ClipboardManager myClipboard;
    private ClipData myClip;

    public GuideDialog(Context context) {
        super(context);
        mContext = context;
        myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        initView();
    }

    private void initView() {
        getWindow().setGravity(Gravity.CENTER);
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_guide, null, false);
        getWindow().setBackgroundDrawableResource(R.color.color_80000000);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SystemUtils.getScreenWidth(mContext), SystemUtils.getScreenHeight(mContext));
        // Kept ahead of setContentView, since Android refuses window features once content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot(), layoutParams);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Click handlers are attached before show so both buttons react from the start; the
        // binding they use was just set above.
        onClick();
        show();
    }

    private void onClick() {
        binding.txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null)
                    onClick.onAddFriend();
                // Dismisses even without a listener, so the add button always closes the dialog.
                dismiss();
            }
        });

        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface OnClick {
        void onAddFriend();
    }
}
