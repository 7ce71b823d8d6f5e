/*
 * Runs the membership purchase screen: it loads a product list, lets the user pick a product and a
 * payment channel (WeChat or Alipay), creates a pre-order, then starts the matching payment SDK.
 * The two channels report back differently: WeChat through the "payResult" LiveEventBus event,
 * Alipay through a message posted to mHandler from a worker thread. A successful payment on either
 * channel ends in waitingUserInfo. That shows a loading state, refreshes the user info after a
 * delay, stores it in SharedPreferences and leaves the screen. choiceProduct, payType and isRead
 * are shared state set by clicks and read when the buy button is pressed.
 */
package com.drametra.cn.page.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ray.common.base.BaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.drametra.cn.R;
import com.drametra.cn.bean.WXPayEvent;
import com.drametra.cn.databinding.ActivityOrderBinding;
import com.drametra.cn.page.order.adapter.ProductAdapter;
import com.drametra.cn.page.order.viewmodel.OrderViewModel;
import com.drametra.cn.page.web.WebViewActivity;
import com.drametra.cn.utils.SharedPreferencesUtils;
import com.drametra.cn.utils.ToastUtils;
import com.drametra.cn.view.AutoPayDialog;
import com.drametra.cn.viewmodel.LoginViewModel;

import java.util.List;

public class OrderActivity extends BaseActivity {
    private String TAG = "OrderActivity";

    ActivityOrderBinding binding;
    /**
     * Both constants are only message "what" codes for mHandler. SDK_PAY_FLAG carries the Alipay
     * result string from the worker thread, and SDK_PAY_RESULT is the delayed trigger that
     * refreshes user info. The 8000 here is unrelated to the "resultStatus={8000}" text the
     * handler matches.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_PAY_RESULT = 8000;

    /**
     * Written by the two pay-row clicks and forced to 1 by checkIsSubPrice for purchaseType 3
     * products. Read by setPayType for the icons and by the pre-order observer to pick which order
     * call to make.
     */
    private int payType = 0; // 0 微信 1 支付宝
    private IWXAPI wechatApi;
    OrderViewModel viewModel;
    LoginViewModel loginViewModel;
    ProductAdapter productAdapter;

    /**
     * The product whose productId is sent to createPreOrder. It is set to the first item when the
     * list loads and replaced on each product click.
     */
    private JSONObject choiceProduct = null;
    private  JSONObject seniorProduct=null;
    /**
     * Starts false and is flipped by the agreement checkbox or its row. When a purchaseType 3
     * product is bought while this is false, the buy click opens AutoPayDialog instead of paying
     * directly.
     */
    private boolean isRead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化微信
        wechatApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");

        //设置沉浸式状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_order);
        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // Observers are attached and the views (including productAdapter) are built before the
        // product request is sent, so the list response finds an adapter ready to fill.
        observeViewModels();
        initView();
        viewModel.getAppProductListV3(1, 3);
    }


    /**
     * 初始化VIEW
     */
    private void initView() {
        setRecycleView();
        onClick();
        setPayType();
        // The stored flag defaults to false, so the Alipay row stays visible only when the
        // preference was explicitly saved as true.
        boolean aliPaySwitch = (Boolean) SharedPreferencesUtils.getParam("aliPaySwitch", false);
        if (!aliPaySwitch) {
            binding.layoutPayAli.setVisibility(View.GONE);
        }

        // WeChat payment result path: a null event or any non-zero code counts as failure. Code 0
        // starts the same delayed user-info refresh that a completed Alipay payment uses.
        LiveEventBus.get("payResult", WXPayEvent.class).observe(this, wxPayEvent -> {
            if (wxPayEvent == null || wxPayEvent.getCode() != 0) {
                ToastUtils.showToast("支付失败");
                return;
            }

            ToastUtils.showToast("支付成功");
            waitingUserInfo();
        });
    }

    /**
     * 确定支付
     */
    private void confirmPay() {
        try {
            // The loading dialog opened here is closed by the pre-order observer on error, or by
            // the WeChat/Alipay order observers once their response arrives. The product id is
            // sent as text, e.g. productId 42 becomes "42".
            showLoading();
            viewModel.createPreOrder("" + choiceProduct.getLong("productId"));
        } catch (Exception ignored) {
        }
    }

    /**
     * 点击方法
     */
    private void onClick() {
        // 微信选中
        binding.layoutPayWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkIsSubPrice may set payType back to 1 when the selected product has
                // purchaseType 3, so tapping WeChat then has no effect. setPayType runs afterwards
                // to paint whichever choice survived.
                payType = 0;
                checkIsSubPrice(productAdapter.getSelectPosition());
                setPayType();
            }
        });

        // 支付宝选中
        binding.layoutPayAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                checkIsSubPrice(productAdapter.getSelectPosition());
                setPayType();
            }
        });

        // 返回
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 确认支付
        binding.txtBuyVipNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only purchaseType 3 products need the agreement check. All other products go
                // straight to confirmPay.
                if (choiceProduct.getIntValue("purchaseType")==3){
                    //包年用户协议弹窗
                    if (!isRead){
                        // Payment is deferred to the dialog's listener, so nothing is ordered
                        // unless that listener is invoked.
                        new AutoPayDialog(OrderActivity.this).setListerner(() -> OrderActivity.this.confirmPay());
                    }else{
                        OrderActivity.this.confirmPay();
                    }
                }else{
                    OrderActivity.this.confirmPay();
                }

            }
        });

        /**
         * 打开用户协议
         */
        binding.layoutUserAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderActivity.this, WebViewActivity.class)
                        .putExtra("title", "会员协议")
                        .putExtra("url", "http://www.docs.example/doc/dingweihyxy.html"));
            }
        });
    }

    /**
     * 设置选中支付方式样式
     */
    private void setPayType() {
        // Only the values 0 and 1 change the icons; any other payType leaves them as they were.
        if (payType == 0) { //微信
            binding.checkboxWechat.setImageResource(R.mipmap.icon_pay_check_true);
            binding.checkboxAli.setImageResource(R.mipmap.icon_pay_check_false);
        } else if (payType == 1) { //支付宝
            binding.checkboxWechat.setImageResource(R.mipmap.icon_pay_check_false);
            binding.checkboxAli.setImageResource(R.mipmap.icon_pay_check_true);
        }
    }

    /***
     * 初始化 商品列表 Recycleview
     */
    private void setRecycleView() {
        productAdapter = new ProductAdapter(this);
        // Products scroll sideways in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.recycleView.setLayoutManager(linearLayoutManager);
        binding.recycleView.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void vipLevel(int vip, int position, JSONObject object) {
                // The clicked item becomes the product to buy. Its position drives the
                // payment-option and agreement layout for that item.
                choiceProduct = object;
                checkIsSubPrice(position);
                setPayType();
            }
        });

    }

    /**
     * 校验是不是包年会员
     * @param position
     */
    private void checkIsSubPrice(int position){
        // The item is looked up by position in the adapter's list, and a null entry leaves the
        // payment rows and agreement text untouched.
        JSONObject productsBean= productAdapter.getmTList().get(position);
        if (productsBean!=null){
            int purchaseType = productsBean.getIntValue("purchaseType");
            // purchaseType 3 hides WeChat, forces Alipay (payType 1) and shows the agreement row.
            // Any other type shows WeChat again and hides the agreement row, without resetting
            // payType.
            if (purchaseType==3){
                binding.checkboxWechat.setImageResource(R.mipmap.icon_pay_check_false);
                binding.checkboxAli.setImageResource(R.mipmap.icon_pay_check_true);
                payType=1;
                binding.layoutPayWechat.setVisibility(View.GONE);
                binding.rlAgreementCheck.setVisibility(View.VISIBLE);
            }else{
                binding.layoutPayWechat.setVisibility(View.VISIBLE);
                binding.rlAgreementCheck.setVisibility(View.GONE);
            }

            SpannableString ss = new SpannableString("已阅读并同意《会员购买协议》和《自动续费协议》");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    startActivity(new Intent(OrderActivity.this, WebViewActivity.class)
                            .putExtra("title", "会员协议")
                            .putExtra("url", "http://www.docs.example/doc/dingweihyxy.html"));
                }
            };
            // Spans are character ranges with an exclusive end. In the 23-character text, indices
            // 6 to 13 are the first bracketed title "《会员购买协议》", index 14 is "和", and 15 to 22 are
            // "《自动续费协议》". So 6..14 and 15..23 each cover exactly one title.
            ss.setSpan(clickableSpan,6,14, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ClickableSpan clickableSpan1=new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    startActivity(new Intent(OrderActivity.this, WebViewActivity.class)
                            .putExtra("title", "自动续费协议")
                            .putExtra("url", "http://www.docs.example/doc/dingweixfhyxy.html"));
                }
            };
            ss.setSpan(clickableSpan1,15,23, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            binding.tvRead.setText(ss);
            // LinkMovementMethod is what lets taps on the ClickableSpans reach their onClick
            // handlers.
            binding.tvRead.setMovementMethod(LinkMovementMethod.getInstance());

            // The checkbox and its surrounding row toggle the same flag and then set the checkbox
            // from it, so the box always mirrors isRead. Each call to this method re-registers
            // both listeners, replacing the previous ones.
            binding.agreementCheck.setOnClickListener(v -> {
                isRead=!isRead;
                binding.agreementCheck.setChecked(isRead);
            });

            binding.rlAgreementCheck.setOnClickListener(v -> {
                isRead=!isRead;
                binding.agreementCheck.setChecked(isRead);
            });
        }

    }

    /**
     * 订阅ViewModel
     */
    private void observeViewModels() {
        // 商品响应
        viewModel.appProductListV3Data().observe(this, response -> {
            try {
                Log.d(TAG, response.toString());
                // Only code 0 fills the list. Any other code, or any exception while parsing, is
                // swallowed and the list stays as it was.
                if (response.getLong("code") == 0) {
                    List<JSONObject> list = response.getJSONArray("data").toJavaList(JSONObject.class);
                    // If the adapter does not exist yet it is built here; otherwise old items are
                    // cleared before the new list is set.
                    if (productAdapter == null) {
                        setRecycleView();
                    } else {
                        productAdapter.clearAll();
                    }
                    productAdapter.setListAll(list);
                    // The first product is preselected both for buying and for the adapter's
                    // highlight. An empty list leaves choiceProduct unchanged.
                    if (list.size() > 0) {
                        choiceProduct = list.get(0);
                        productAdapter.setProductId(list.get(0).getLong("productId"));
                    }

                    // Applies the payment-option and agreement layout for position 0, matching the
                    // preselected first product.
                    checkIsSubPrice(0);
                    setPayType();
                }
            } catch (Exception ignored) {

            }
        });

        // 生成前置订单
        viewModel.createPreOrderData().observe(this, response -> {
            try {
                Log.d(TAG, response.toString());
                if (response.getLong("code") == 0) {
                    // The pre-order number is passed to the order call for the channel chosen when
                    // the response arrives, not when the buy button was pressed.
                    String orderNo = response.getJSONObject("data").getString("orderNo");
                    if (payType == 0) {// 微信支付
                        viewModel.wechatPayOrder(orderNo);
                    } else if (payType == 1) {// 支付宝
                        viewModel.alipayPayOrder(orderNo);
                    }
                } else {
                    // On a server error the loading dialog is closed here, because no payment call
                    // follows to close it.
                    if (loadingDialog != null) loadingDialog.dismiss();
                    ToastUtils.showToast(response.getString("msg"));
                }
            } catch (Exception e) {
                if (loadingDialog != null) loadingDialog.dismiss();
            }
        });

        // 微信订单响应
        viewModel.wechatPayOrderData().observe(this, response -> {
            try {
                // The dialog is closed as soon as the order response arrives, before the WeChat
                // app is opened.
                if (loadingDialog != null) loadingDialog.dismiss();
                Log.d(TAG, response.toString());
                if (response.getLong("code") == 0) {
                    // 发起微信支付
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            // Gives this worker thread a Looper, so anything built on it that
                            // needs one (a Handler or a Toast) can be created. The loop runs what
                            // is queued by then and ends, and so does the thread.
                            Looper.prepare();
                            // Each signed field is copied from the server response into the WeChat
                            // request as-is. The payment outcome comes back later through the
                            // "payResult" event, not from sendReq.
                            JSONObject data = response.getJSONObject("data");
                            PayReq req = new PayReq();
                            req.appId = data.getString("appId");
                            req.nonceStr = data.getString("nonceStr");
                            req.packageValue = data.getString("packageValue");
                            req.prepayId  = data.getString("prepayId");
                            req.timeStamp  = data.getString("timeStamp");
                            req.partnerId  = data.getString("partnerId");
                            req.sign  = data.getString("sign");
                            wechatApi.sendReq(req);
                            Looper.myLooper().quitSafely();
                            Looper.loop();
                        }
                    };
                    thread.start();

                } else {
                    ToastUtils.showToast(response.getString("msg"));
                }
            } catch (Exception e) {
                if (loadingDialog != null) loadingDialog.dismiss();
            }
        });


        // 支付宝订单响应
        viewModel.alipayPayOrderData().observe(this, response -> {
            try {
                // Same pattern as the WeChat observer: the dialog is closed first, and an error
                // code only shows the server message.
                if (loadingDialog != null) loadingDialog.dismiss();
                Log.d(TAG, response.toString());
                if (response.getLong("code") == 0) {

                    // 发起支付宝支付
                    JSONObject data = response.getJSONObject("data");
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // PayTask.pay blocks until the Alipay flow ends, which is why it runs
                            // on its own thread. The raw result string is handed back to mHandler
                            // as an SDK_PAY_FLAG message.
                            PayTask alipay = new PayTask(OrderActivity.this);
                            String result = alipay.pay(data.getString("body"), true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    ToastUtils.showToast(response.getString("msg"));
                }
            } catch (Exception e) {
                if (loadingDialog != null) loadingDialog.dismiss();
            }
        });

        // 刷新用户信息
        loginViewModel.userInfoData().observe(this, response -> {
            // Closes the loading state that waitingUserInfo opened, whether or not the refresh
            // succeeded.
            if (loadingDialog != null) loadingDialog.dismiss();
            try {
                if (response.getLong("code") == 0) {
                    // The full user JSON and its remainNum are saved before leaving the screen, so
                    // other screens can read the updated membership data.
                    SharedPreferencesUtils.setParam("userInfo", response.getJSONObject("data").toJSONString());
                    // 用户剩余服务次数
                    SharedPreferencesUtils.setParam("remainNum", response.getJSONObject("data").getInteger("remainNum"));

                    onBackPressed();
                } else {
                    ToastUtils.showToast(response.getString("msg"));
                }
            } catch (Exception ignored) {}
        });
    }

    /**
     * 处理支付宝支付结果及延迟刷新用户信息
     */
    private Handler mHandler = new Handler() {
        // Runs on the thread where mHandler was created. It turns Alipay results into toasts and
        // runs the delayed user-info refresh.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    try {
                        // The result is matched as text, so e.g. a string containing
                        // "resultStatus={9000}" counts as completed and starts waitingUserInfo.
                        // 8000 closes the screen without a refresh, and unmatched text or a null
                        // result shows the generic support message.
                        if (msg.obj.toString().contains("resultStatus={9000}")) {
                            ToastUtils.showToast("支付完成");
                            waitingUserInfo();
                        } else if (msg.obj.toString().contains("resultStatus={8000}")) {
                            ToastUtils.showToast("支付等待中");
                            onBackPressed();
                        } else if (msg.obj.toString().contains("resultStatus={4000}")) {
                            ToastUtils.showToast("系统异常");
                        } else if (msg.obj.toString().contains("resultStatus={6001}")) {
                            ToastUtils.showToast("用户中途取消");
                        } else if (msg.obj.toString().contains("resultStatus={6002}")) {
                            ToastUtils.showToast("网络连接出错");
                        } else {
                            ToastUtils.showToast("支付异常，请联系客服");
                        }
                    } catch (Exception e) {
                        ToastUtils.showToast("支付异常，请联系客服");
                    }

                    break;
                case SDK_PAY_RESULT:
                    // Reached only through waitingUserInfo's delayed message. Its answer is
                    // handled by the userInfoData observer, which saves the data and closes the
                    // screen.
                    loginViewModel.refreshUserInfo();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 等待用户信息刷新
     */
    private void waitingUserInfo() {
        // The refresh is sent 3000 ms later rather than immediately. The loading state stays up
        // until the userInfoData observer dismisses it.
        showLoading(false);
        mHandler.sendEmptyMessageDelayed(SDK_PAY_RESULT, 3000);
    }

    /**
     * onResume, onStop and onPause add nothing beyond the base class behavior.
     */
    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
