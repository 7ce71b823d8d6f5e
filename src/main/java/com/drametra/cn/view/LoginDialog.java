/*
 * Shows a full-screen phone login dialog. It collects a phone number and an SMS code and hands
 * them to a caller-supplied OnClick listener; the dialog itself does no network work. The
 * constructor builds the view through data binding before wiring the click handlers, because every
 * handler reads from binding. The caller asks for a code through getPhoneCode and, once a code is
 * sent, calls updateSmsCode. That method starts a 60-second countdown on the get-code label, and
 * the label's selected state blocks new requests until the countdown reaches zero.
 */
package com.drametra.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.drametra.cn.R;
import com.drametra.cn.databinding.DialogLoginBinding;
import com.drametra.cn.page.web.WebViewActivity;
import com.drametra.cn.utils.HandlerUtils;
import com.drametra.cn.utils.SystemUtils;
import com.drametra.cn.utils.ToastUtils;

public class LoginDialog extends Dialog {

    private Context mContext;
    private View mContentView;
    private OnClick onClick;
    private DialogLoginBinding binding;

    public LoginDialog(Context context) {
        super(context);
        mContext = context;
        initView();
        onClick();
    }

    private void initView() {
        getWindow().setGravity(Gravity.CENTER);
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_login, null, false);
        getWindow().setBackgroundDrawableResource(R.color.color_80000000);
        // Sizing the content to the full screen width and height lets the semi-transparent window
        // background cover the whole screen behind the form.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(SystemUtils.getScreenWidth(mContext),
                SystemUtils.getScreenHeight(mContext));
        // Android requires requestWindowFeature to run before setContentView, so these two lines
        // must keep this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot(), params);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void onClick() {
        // 隐私协议
        binding.txtPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("title","隐私协议")
                        .putExtra("url","http://www.app-docs.example/doc/dingweiyszc.html"));
            }
        });
        // 用户服务协议
        binding.txtUserAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("title","用户协议")
                        .putExtra("url","http://www.app-docs.example/doc/dingweiyhxy.html"));
            }
        });
        // 获取验证码
        binding.txtGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the countdown runs the label is selected, and a tap sends nothing.
                if (binding.txtGetCode.isSelected()) return;
                // Only emptiness is checked here; any non-empty text is passed on as the phone
                // number.
                String phone = binding.editPhone.getText().toString();
                if (TextUtils.isEmpty(phone)){
                    Toast.makeText(mContext,"请输入手机号码",Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no listener set, the tap is silently ignored after validation.
                if (onClick != null)onClick.getPhoneCode(phone);
            }
        });
        // 登录&注册
        binding.txtLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are read only when the agreement checkbox is ticked; otherwise a
                // toast asks the user to accept the agreements first.
                if (binding.checkbox.isChecked()){
                    String phone = binding.editPhone.getText().toString();
                    String pwd = binding.editPwd.getText().toString();
                    if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)){
                        Toast.makeText(mContext,"请输入手机号码及验证码",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (onClick != null)onClick.loginByPhone(phone,pwd);
                }else {
                    ToastUtils.showShortToast("请勾选用户服务及用户隐私协议");
                }
            }
        });
        // 关闭弹窗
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

    /**
     * The handlers read this field at tap time, so the listener may be set or replaced any time
     * after construction.
     */
    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * 获取到验证码开始进行倒计时
     * */
    public void updateSmsCode(){
        // Selecting the label before the countdown starts makes taps during the countdown return
        // early.
        binding.txtGetCode.setSelected(true);
        updateCodeTime(60);
    }

    public interface OnClick{
        void getPhoneCode(String phone);
        void loginByPhone(String phone,String pwd);
    }

    //更新验证码,倒计时
    private void updateCodeTime(int time){
        updateCode(time);
        // Each step posts the next one 1000 ms later with time minus one, so a start of 60 makes
        // 61 updates (60 down to 0) over about 60 seconds, and nothing more is posted after 0.
        if (time>0)HandlerUtils.postUiMessageDelayed(1000L,()-> updateCodeTime(time - 1));
    }
    //更新验证码,倒计时
    private void updateCode(int time){
        binding.txtGetCode.setText(time + "秒后重发");
        // At zero the "0 seconds" text written just above is replaced with the get-code label, and
        // the label becomes tappable again.
        if (time<=0){
            binding.txtGetCode.setSelected(false);
            binding.txtGetCode.setText("获取验证码");
        }
    }
}
