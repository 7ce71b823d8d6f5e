/*
 * Drives the account tab. It shows login and membership state, opens the login dialog for guests,
 * and sends menu taps either to other screens or to LoginViewModel calls. Both view models come
 * from the activity's ViewModelProvider, so results of login, logout, account cancellation and
 * user-info requests reach the observers registered in vm(). Those observers write token, userInfo
 * and remainNum through SharedPreferencesUtils and then call setUserInfo, which redraws the header
 * from the stored userInfo JSON, MainApplication's login flag and the VIP check. On resume, a
 * logged-in user's local info is reloaded through the view model.
 */
package com.drametra.cn.page.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.ray.common.base.BaseFragment;
import com.ray.common.util.DateUtils;
import com.ray.common.widget.CornerTransform;
import com.drametra.cn.MainApplication;
import com.drametra.cn.R;
import com.drametra.cn.databinding.FragmentMineBinding;
import com.drametra.cn.page.about.AboutUsActivity;
import com.drametra.cn.page.feedback.FeedbackActivity;
import com.drametra.cn.page.order.OrderActivity;
import com.drametra.cn.page.web.WebViewActivity;
import com.drametra.cn.utils.CheckUserInfoUtils;
import com.drametra.cn.utils.SharedPreferencesUtils;
import com.drametra.cn.utils.SystemUtils;
import com.drametra.cn.utils.ToastUtils;
import com.drametra.cn.view.CancelAccountDialog;
import com.drametra.cn.view.LoginDialog;
import com.drametra.cn.view.ShareDownloadDialog;
import com.drametra.cn.viewmodel.EntityViewModel;
import com.drametra.cn.viewmodel.LoginViewModel;

public class MineFragment extends BaseFragment<FragmentMineBinding> {
    /**
     * Activity-scoped and shared with sibling fragments that ask the same provider, so a login
     * started from another tab's dialog also fires this fragment's observers.
     */
    LoginViewModel loginViewModel;
    private EntityViewModel entityViewModel;
    /**
     * Created lazily by showLoginDialog and then reused, so it stays null until a guest first taps
     * a gated entry; the observers check for null before touching it.
     */
    private LoginDialog loginDialog;
    private final String TAG = "MineFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // requireActivity() rather than this fragment is the owner, so these instances outlive the
        // fragment's view and are the same ones NoticeFragment gets.
        loginViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        entityViewModel=new ViewModelProvider(requireActivity()).get(EntityViewModel.class);
        // Order matters: both view models must be assigned before vm() subscribes to them, and the
        // binding must exist before onclick() attaches listeners.
        init();
        vm();
        onclick();
    }

    private void init() {

    }

    private void vm() {
        // The dialog is dismissed on any result, success or not. On code 0 the entity is
        // registered, the jwt from data is stored as the token, and a user-info refresh is
        // requested, whose reply arrives at the userInfoData observer below.
        loginViewModel.loginSuccessData().observe(this, jsonObject -> {
            if (loginDialog != null && loginDialog.isShowing()) {
                loginDialog.dismiss();
            }
            try {
                // the response carries the session token, so only the code is logged
                Log.d(TAG, "code: " + jsonObject.getLong("code"));
                // getLong yields a Long. If the response has no code, the comparison with 0
                // unboxes null and throws, and the empty catch then skips the token write
                // entirely.
                Long code = jsonObject.getLong("code");
                if (code == 0) {
                    entityViewModel.entityRegister();
                    SharedPreferencesUtils.setParam("token", jsonObject.getJSONObject("data").getString("jwt"));
                    loginViewModel.refreshUserInfo();
                }
            } catch (Exception e) {
            }
        });
        // SMS results are forwarded only while the login dialog is on screen; otherwise they are
        // dropped.
        loginViewModel.smsSuccessData().observe(this, jsonObject -> {
            if (loginDialog != null && loginDialog.isShowing()) {
                loginDialog.updateSmsCode();
            }
        });
        // On code 0 the stored user info, remaining count and token are cleared. setUserInfo runs
        // either way, so the header is redrawn from whatever is still stored.
        loginViewModel.logoutData().observe(this, jsonObject -> {
            try {
                Log.d(TAG, jsonObject.toString());
                Long code = jsonObject.getLong("code");
                if (code == 0) {
                    SharedPreferencesUtils.setParam("userInfo", "");
                    SharedPreferencesUtils.setParam("remainNum", 0);
                    SharedPreferencesUtils.setParam("token", "");
                }
                setUserInfo();
            } catch (Exception e) {
            }
        });
        // Same clearing as logout on success. A non-zero code instead shows the server's msg text
        // as a toast and leaves the stored values alone.
        loginViewModel.cancelAccountData().observe(this, jsonObject -> {
            try {
                Log.d(TAG, jsonObject.toString());
                Long code = jsonObject.getLong("code");
                if (code == 0) {
                    SharedPreferencesUtils.setParam("userInfo", "");
                    SharedPreferencesUtils.setParam("remainNum", 0);
                    SharedPreferencesUtils.setParam("token", "");
                } else {
                    ToastUtils.showToast(jsonObject.getString("msg"));
                }
                setUserInfo();
            } catch (Exception e) {
            }
        });
        // dismissLoading runs first, so the spinner closes even if later parsing throws.
        loginViewModel.userInfoData().observe(this, jsonObject -> {
            try {
                dismissLoading();
                Log.d(TAG, jsonObject.toString());
                Long code = jsonObject.getLong("code");
                if (code == 0) {
                    // The whole data object is stored as a JSON string, which setUserInfo later
                    // parses back. remainNum is stored separately as an integer.
                    SharedPreferencesUtils.setParam("userInfo", jsonObject.getJSONObject("data").toJSONString());
                    SharedPreferencesUtils.setParam("remainNum", jsonObject.getJSONObject("data").getInteger("remainNum"));
                } else {
                    // Any non-zero code wipes every stored preference, including the token.
                    // remainNum is then written back as 0.
                    SharedPreferencesUtils.clearAll(requireContext());
                    SharedPreferencesUtils.setParam("remainNum", 0);
                }
                setUserInfo();
            } catch (Exception e) {
            }
        });
    }

    private void onclick() {
        binding.imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The avatar and the name act only for guests; for a logged-in user these taps do
                // nothing.
                if (!MainApplication.getInstance().isLogin()) {
                    showLoginDialog();
                }
            }
        });
        binding.txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MainApplication.getInstance().isLogin()) {
                    showLoginDialog();
                }
            }
        });
        binding.layoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareDownloadDialog(requireContext()).show();
            }
        });
        binding.layoutTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In-app pages open in WebViewActivity, which takes the page title and address as
                // the "title" and "url" extras.
                startActivity(new Intent(requireContext(), WebViewActivity.class)
                        .putExtra("title", "使用教程")
                        .putExtra("url", "http://www.tutorial-docs.example/doc/azxdwsysc.html"));
            }
        });
        binding.layoutService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is handed to the system as an ACTION_VIEW intent, so whichever
                // installed app resolves the URI handles it, not this app.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true"));
                startActivity(intent);
            }
        });
        binding.layoutUserAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireContext(), WebViewActivity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("url", "http://www.agreement-docs.example/doc/dingweiyhxy.html"));
            }
        });
        binding.layoutFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireContext(), FeedbackActivity.class));
            }
        });
        binding.layoutPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireContext(), WebViewActivity.class)
                        .putExtra("title", "隐私协议")
                        .putExtra("url", "http://www.agreement-docs.example/doc/dingweiyszc.html"));
            }
        });
        binding.layoutAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireContext(), AboutUsActivity.class));
            }
        });
        binding.layoutCancelAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests get no response here. On confirm, cancelAccount is called and its reply
                // is handled by the cancelAccountData observer.
                if (!MainApplication.getInstance().isLogin()) return;
                new CancelAccountDialog(requireContext()).setOnClick(new CancelAccountDialog.onClick() {
                    @Override
                    public void onConfirm() {
                        loginViewModel.cancelAccount();
                    }
                });
            }
        });
        binding.layoutLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a guest the logout entry opens the login dialog instead, and the return
                // keeps logout from being called.
                if (!MainApplication.getInstance().isLogin()) {
                    showLoginDialog();
                    return;
                }
                loginViewModel.logout();
            }
        });
        binding.txtOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests must log in first; logged-in users go to the order screen.
                if (!MainApplication.getInstance().isLogin()) {
                    showLoginDialog();
                } else {
                    startActivity(new Intent(requireContext(), OrderActivity.class));
                }
            }
        });
    }

    /**
     * Guest branch: shows the login prompt and the default membership texts, and hides the ID, the
     * VIP badge and the extra functions block.
     */
    private void setUserInfo() {
        if (!MainApplication.getInstance().isLogin()) {
            binding.txtName.setText("马上登录");
            binding.txtID.setVisibility(View.GONE);

            binding.txtOpen.setVisibility(View.VISIBLE);
            binding.txtTip.setText("开通会员");
            binding.txtTime.setText("开通后享受会员专属特权");
            binding.imageVip.setVisibility(View.GONE);
            CornerTransform transformation = new CornerTransform(requireContext(), SystemUtils.dp2px(requireContext(), 35.0F));
            transformation.setNeedCorner(true, true, true, true);


            binding.layoutOtherFunc.setVisibility(View.GONE);
        } else {
            try {
                // Parses the JSON stored by the userInfoData observer. A parse failure or a
                // missing field such as nickname throws into the empty catch, which can leave the
                // views only partly updated.
                JSONObject jsonObject = JSONObject.parseObject(SharedPreferencesUtils.getParam("userInfo", "").toString());
                CornerTransform transformation = new CornerTransform(requireContext(), SystemUtils.dp2px(requireContext(), 35.0F));
                transformation.setNeedCorner(true, true, true, true);

                binding.txtName.setVisibility(View.VISIBLE);
                binding.txtID.setVisibility(View.VISIBLE);
                // A fixed prefix is removed from the nickname, so a nickname made of that prefix
                // followed by digits shows only the digits.
                binding.txtName.setText(jsonObject.getString("nickname").replace("手机用户-", ""));
                binding.txtID.setText("ID:" + jsonObject.getString("userId"));
                binding.txtOpen.setVisibility(View.VISIBLE);
                // VIP status comes from CheckUserInfoUtils, not from this JSON. For a VIP the
                // expiry line formats the memberExpireTime timestamp as a year-month-day date.
                if (!CheckUserInfoUtils.checkUserVip()) {
                    binding.imageVip.setVisibility(View.GONE);
                } else {
                    binding.imageVip.setVisibility(View.VISIBLE);
                    binding.txtTip.setText("您已开通会员");
                    binding.txtTime.setText("会员时间："+DateUtils.stampToDateYMD(jsonObject.getLong("memberExpireTime")));
                }
                // Checked after the VIP branch, so it overrides the tip text and hides the open
                // button. getBooleanValue gives false when the key is absent, so users without the
                // flag skip this.
                if (jsonObject.getBooleanValue("isForeverVip")) {
                    binding.imageVip.setVisibility(View.VISIBLE);
                    binding.txtOpen.setVisibility(View.GONE);
                    binding.txtTip.setText("您已是永久会员");
                }

                binding.layoutOtherFunc.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The dialog instance is reused, but its listener is set again on every show. Code requests
     * and phone logins both go to the shared LoginViewModel, and their replies come back through
     * smsSuccessData and loginSuccessData.
     */
    private void showLoginDialog() {
        if (loginDialog == null) {
            loginDialog = new LoginDialog(requireContext());
        }
        loginDialog.setOnClick(new LoginDialog.OnClick() {
            @Override
            public void getPhoneCode(String content) {
                loginViewModel.getPhoneCode(content);
            }

            @Override
            public void loginByPhone(String phone, String smsCode) {
                loginViewModel.loginByPhone(requireContext(), phone, smsCode);
            }
        });
        loginDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logged-in users trigger a reload, so the header can pick up changes made while
        // another screen was in front.
        if (MainApplication.getInstance().isLogin()) {
            loginViewModel.loadLocalUserInfo();
        }
    }
}
