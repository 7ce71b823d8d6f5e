/*
 * Shows a centered dialog asking the user to accept or decline, with links that open the privacy
 * policy and user agreement in WebViewActivity. Like a confirmation dialog, it cannot be closed by
 * the back key or an outside tap. Confirm and cancel each notify the optional OnClick listener
 * first and then dismiss. The two links only start the web page and leave the dialog showing, so
 * the user still has to choose when they come back.
 */
package com.drametra.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.drametra.cn.R;
import com.drametra.cn.page.web.WebViewActivity;

public class PrivacyDialog extends Dialog {

    private Context mContext;
    private View mContentView;
    private OnClick onClick;

    public PrivacyDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        getWindow().setGravity(Gravity.CENTER);
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_privacy, null, false);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mContentView, params);
        // Back presses and outside taps are both disabled, so closing the dialog always goes
        // through confirm or cancel and reaches the listener.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView txtCancel = mContentView.findViewById(R.id.txtCancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing listener still lets the button close the dialog.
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
        // The dialog stays up while the document page is opened on top of it.
        mContentView.findViewById(R.id.txtPrivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WebViewActivity receives the page title and address through the "title" and
                // "url" extras.
                mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("title","隐私协议")
                        .putExtra("url","http://www.app-docs.example/doc/dingweiyszc.html"));
            }
        });
        mContentView.findViewById(R.id.txtUserAgree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("title","用户协议")
                        .putExtra("url","http://www.app-docs.example/doc/dingweiyhxy.html"));
            }
        });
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
