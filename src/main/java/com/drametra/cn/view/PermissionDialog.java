/*
 * Shows a centered confirmation dialog with cancel and confirm buttons. Back presses and outside
 * taps are disabled, so the user has to pick one of the two buttons. Each button first notifies
 * the optional OnClick listener and then dismisses the dialog. setTitle fills the title and
 * content text at any time after construction.
 */
package com.drametra.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.drametra.cn.R;

public class PermissionDialog extends Dialog {

    private final Context mContext;
    private View mContentView;
    private OnClick onClick;

    public PermissionDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        getWindow().setGravity(Gravity.CENTER);
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_permission, null, false);
        // The transparent window background leaves only the inflated layout visible around its
        // wrap-content bounds.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView, params);
        setCanceledOnTouchOutside(false);
        // Together with the line above, this leaves the two buttons as the only way to close the
        // dialog.
        setCancelable(false);
        TextView txtCancel = mContentView.findViewById(R.id.txtCancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the dialog as showing.
                if (onClick != null)onClick.onCancel();
                dismiss();
            }
        });
        TextView txtConfirm = mContentView.findViewById(R.id.txtConfirm);
        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null)onClick.onConfirm();
                dismiss();
            }
        });
    }

    /**
     * The content view is inflated in the constructor, so the text can be set before or after
     * show().
     */
    public void setTitle(String title,String content){
        TextView txtTitle = mContentView.findViewById(R.id.title);
        TextView txtContent = mContentView.findViewById(R.id.content);
        txtTitle.setText(title);
        txtContent.setText(content);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick{
        void onConfirm();
        void onCancel();
    }
}
