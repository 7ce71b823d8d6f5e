/*
 * Shows a full-screen dialog with two share links, one for Android and one for iOS, each with a
 * copy button. The link texts are read from SharedPreferences once, when the dialog is
 * constructed. A copy tap puts the displayed text on the system clipboard as plain text, shows a
 * toast and closes the dialog. The close icon dismisses the dialog without copying anything.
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
import com.drametra.cn.databinding.DialogShareDownloadBinding;
import com.drametra.cn.utils.SharedPreferencesUtils;
import com.drametra.cn.utils.SystemUtils;
import com.drametra.cn.utils.ToastUtils;

public class ShareDownloadDialog extends Dialog {

    private Context mContext;
    private View mContentView;
    private DialogShareDownloadBinding binding;
    private ClipboardManager myClipboard;
    private ClipData myClip;

    public ShareDownloadDialog(Context context) {
        super(context);
        mContext = context;
        // The clipboard service is looked up once and reused by both copy buttons.
        myClipboard = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        initView();
        onClick();
    }

    private void initView() {
        getWindow().setGravity(Gravity.CENTER);
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_share_download, null, false);
        getWindow().setBackgroundDrawableResource(R.color.color_80000000);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(SystemUtils.getScreenWidth(mContext),
                SystemUtils.getScreenHeight(mContext));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The binding root fills the screen, so the dimmed background spans the display around the
        // layout's own content.
        setContentView(binding.getRoot(), params);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void onClick() {
        // The values are read only here; a link saved after this dialog was built appears only in
        // a newly created dialog, and a missing key shows as empty text.
        binding.txtAndroidPath.setText((String) SharedPreferencesUtils.getParam("shareLink",""));
        binding.txtIosPath.setText((String) SharedPreferencesUtils.getParam("shareIosLink",""));
        binding.txtAndroidPathCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy takes whatever the text view currently shows, not a fresh read from
                // preferences; myClip is overwritten on each tap.
                myClip = ClipData.newPlainText("text", binding.txtAndroidPath.getText().toString());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("已复制到剪切板");
                // Each copy closes the dialog, so only one link can be copied per showing.
                dismiss();
            }
        });
        binding.txtIosPathCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClip = ClipData.newPlainText("text", binding.txtIosPath.getText().toString());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("已复制到剪切板");
                dismiss();
            }
        });
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
