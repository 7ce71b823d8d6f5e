/*
 * Agreement dialog that is shown as soon as it is constructed. init sizes the window, inflates the
 * layout, and turns two bracketed titles in the agreement sentence into links that open
 * WebViewActivity, then shows the dialog. The confirm button calls OkListener.onOK and then
 * dismisses; the cancel icon only dismisses. Because the listener is read on click, setListerner
 * works even though the dialog is already visible.
 */
package com.drametra.cn.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.drametra.cn.R;
import com.drametra.cn.page.web.WebViewActivity;

import java.text.SimpleDateFormat;

/**
 * 自动续费协议
 */

public class AutoPayDialog  extends Dialog {
    private Context activity = null;
    TextView titleV;

    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat format = new SimpleDateFormat("MM-dd HH-mm-ss");

    public AutoPayDialog(Context context){
        super(context);
        this.activity = context;
        init();
    }

    /**
     * Called before any content is set, as requestWindowFeature requires.
     */
    private void initWindow(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(true);
        Window window = this.getWindow();//得到对话框
        window.getDecorView().setPadding(0, 0, 0, 0);
        window. setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        window.setBackgroundDrawableResource(R.drawable.bg_dialog);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        // The width is eight ninths of the display width in pixels, with integer division after
        // the multiply: 1080 px gives 1080 * 8 / 9 = 960.
        wl.width = activity.getResources().getDisplayMetrics().widthPixels * 8 / 9;
        window.setAttributes(wl);
    }

    private OkListener listener;

    public void setListerner(OkListener listener){
        this.listener = listener;
    }


    private void init() {
        initWindow();
        View inflate = View.inflate(activity, R.layout.dialog_auto_pay, null);
        titleV = inflate.findViewById(R.id.tv_sub_title);
        inflate.findViewById(R.id.iv_cancel).setOnClickListener(v -> dismiss());
        inflate.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (listener != null) {
                listener.onOK();
            }
            dismiss();
        });

        String agreement = "我已阅读并同意《会员购买协议》《自动续费协议》，确认开通该套餐。";
        SpannableString spanStr = new SpannableString(agreement);

        // Offsets count characters of the sentence: indices 7 to 14 are the first bracketed title
        // including both brackets, and the end index 15 is exclusive.
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                activity.startActivity(new Intent(activity, WebViewActivity.class)
                        .putExtra("title", "会员协议")
                        .putExtra("url",  "http://www.docs.example/doc/dingweihyxy.html"));
            }
        }, 7, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Starts where the first span ends and covers indices 15 to 22, the second bracketed
        // title; changing the sentence text means recounting both ranges.
        spanStr.setSpan(new ClickableSpan() {
             @Override
             public void onClick(View widget) {
                 activity.startActivity(new Intent(activity, WebViewActivity.class)
                         .putExtra("title", "自动续费协议")
                         .putExtra("url",  "http://www.docs.example/doc/dingweixfhyxy.html"));
             }
         }, 15, 23, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        titleV.setText(spanStr);
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        titleV.setMovementMethod(LinkMovementMethod.getInstance());

        setContentView(inflate);
        show();
    }

    public interface OkListener{
        void onOK();
    }
}
