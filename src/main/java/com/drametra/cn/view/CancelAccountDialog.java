/*
 * Confirmation dialog that shows itself from its constructor. initView inflates a plain layout 300
 * dp wide, shows it, and then attaches click handlers. Cancel only dismisses; confirm calls
 * onConfirm on the listener, if one was set through setOnClick, and then dismisses.
 */
package com.drametra.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.drametra.cn.R;
import com.drametra.cn.utils.SystemUtils;

public class CancelAccountDialog extends Dialog {
    private TextView txtConfirm, txtCancel;
    private Context mContext;
    private View mContentView;
    private onClick onClick;

    public CancelAccountDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        getWindow().setGravity(Gravity.CENTER);
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_cancel_account, null, false);
        txtConfirm = mContentView.findViewById(R.id.txtConfirm);
        txtCancel = mContentView.findViewById(R.id.txtCancel);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // The width is converted from 300 dp by SystemUtils.dp2px, while the height wraps the
        // content.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SystemUtils.dp2px(mContext, 300f), WindowManager.LayoutParams.WRAP_CONTENT);
        // Must run before setContentView; Android rejects window feature requests once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView, layoutParams);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        show();

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at click time, so a setOnClick call made after
                // construction, while the dialog is already showing, still takes effect.
                if (onClick != null){
                    onClick.onConfirm();
                }
                dismiss();
            }
        });

    }

    public void setOnClick(onClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface onClick {
        void onConfirm();
    }
}
