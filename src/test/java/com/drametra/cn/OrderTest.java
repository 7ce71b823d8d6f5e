/*
 * Tests buying membership on OrderActivity and the two WeChat callback activities. order() signs
 * in a new user, sets the aliPaySwitch preference, opens the order page from the mine tab's open
 * button and waits for its three product rows; start() builds the activity that a click recorded.
 * Results are read through the page's OrderViewModel LiveData (the pre-order number and the WeChat
 * order data), through toasts and dialogs, and through the server's user info and
 * CheckUserInfoUtils. The callback tests build WXPayEntryActivity and WXEntryActivity directly and
 * hand them SDK response objects, standing in for the app's return from WeChat.
 */
package com.drametra.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drametra.cn.page.main.MainActivity;
import com.drametra.cn.page.order.OrderActivity;
import com.drametra.cn.page.order.viewmodel.OrderViewModel;
import com.drametra.cn.utils.CheckUserInfoUtils;
import com.drametra.cn.utils.SharedPreferencesUtils;
import com.drametra.cn.utils.social.IShareCallBack;
import com.drametra.cn.utils.social.WechatUtils;
import com.drametra.cn.view.AutoPayDialog;
import com.drametra.cn.view.LoginDialog;
import com.drametra.cn.view.VipDialog;
import com.drametra.cn.wxapi.WXEntryActivity;
import com.drametra.cn.wxapi.WXPayEntryActivity;
import com.luck.picture.lib.tools.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Buying VIP, the WeChat callbacks. */
public class OrderTest extends AppTest {

    /**
     * Does not sign in, so orderPageEntriesAndARefusedPreOrder can see the signed-out path;
     * order() signs in before calling it.
     */
    private MainActivity main() {
        SPUtils.getInstance().put("privacy", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectedSelectFragment(2);
        waitUntil(() -> main.findViewById(R.id.txtOpen) != null);
        return main;
    }

    /** Signs in, taps "open" in the mine tab and waits for the product list of the order page. */
    private OrderActivity order() {
        login(newPhone());
        // stored by the launcher from the server's app config
        SharedPreferencesUtils.setParam("aliPaySwitch", true);
        MainActivity main = main();
        main.findViewById(R.id.txtOpen).performClick();
        OrderActivity page = start(main, OrderActivity.class);
        RecyclerView list = page.findViewById(R.id.recycleView);
        // The wait ends once the RecyclerView has three children; the tests address products by
        // child index 0 to 2.
        waitUntil(() -> list.getChildCount() == 3);
        return page;
    }

    private static <T extends Activity> T start(Activity from, Class<T> page) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private static TextView text(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * Returns the resource id Robolectric's shadow says the ImageView's drawable came from, so a
     * check mark compares as a mipmap id.
     */
    private static int image(Activity page, int id) {
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * ViewModelProvider on the page returns the same OrderViewModel instance the page uses, so
     * this reads the latest pre-order answer; a second purchase attempt shows up as a different
     * number.
     */
    private static String orderNo(OrderActivity page) {
        return new ViewModelProvider(page).get(OrderViewModel.class).createPreOrderData().getValue()
                .getJSONObject("data").getString("orderNo");
    }

    private static boolean serverSaysVip() {
        return post("/user/getUserInfo", new JSONObject()).getJSONObject("data").getBooleanValue("isVip");
    }

    @Test
    public void yearlyProductNeedsTheAgreementAndAlipayEndsUnpaid() {
        OrderActivity page = order();
        RecyclerView list = page.findViewById(R.id.recycleView);
        // Default state: row 0 is selected with the blue title, and WeChat is the checked payment
        // method.
        assertEquals("月度会员", text(list.getChildAt(0), R.id.txtTitle).getText().toString());
        assertEquals("￥168", text(list.getChildAt(1), R.id.txtPrice).getText().toString());
        assertEquals("0.08/天", text(list.getChildAt(2), R.id.txtDetail).getText().toString());
        assertEquals(Color.parseColor("#237EFF"), text(list.getChildAt(0), R.id.txtTitle).getCurrentTextColor());
        assertEquals(R.mipmap.icon_pay_check_true, image(page, R.id.checkboxWechat));

        // the auto-renewing year is paid by Alipay only, with its agreement
        list.getChildAt(1).findViewById(R.id.layout).performClick();
        // Selecting row 1 moves the blue title to it and turns row 0's title black.
        waitUntil(() -> text(list.getChildAt(1), R.id.txtTitle).getCurrentTextColor() == Color.parseColor("#237EFF"));
        assertEquals(Color.BLACK, text(list.getChildAt(0), R.id.txtTitle).getCurrentTextColor());
        page.findViewById(R.id.layoutPayAli).performClick();
        // With row 1 selected, the WeChat option is hidden and the agreement check row is shown.
        assertEquals(View.GONE, page.findViewById(R.id.layoutPayWechat).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_agreement_check).getVisibility());
        assertEquals(R.mipmap.icon_pay_check_true, image(page, R.id.checkboxAli));

        // Buying with the agreement unticked shows AutoPayDialog instead of placing the order.
        page.findViewById(R.id.txtBuyVipNow).performClick();
        AutoPayDialog dialog = (AutoPayDialog) latestDialog();
        assertTrue(dialog.isShowing());
        Spanned agreement = (Spanned) text(dialog.getWindow().getDecorView(), R.id.tv_sub_title).getText();
        ClickableSpan[] links = agreement.getSpans(0, agreement.length(), ClickableSpan.class);
        // The subtitle carries clickable spans; the second one starts the web page whose title
        // extra names the auto-renew agreement.
        links[1].onClick(null);
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals("自动续费协议", web.getStringExtra("title"));

        // Clears the recorded toasts so the wait below can only match one raised by this order.
        ShadowToast.reset();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        // The Alipay attempt ends with the payment-error toast and the loading dialog closed; the
        // order number is kept for the comparison below.
        waitUntil(() -> "支付异常，请联系客服".equals(toast()));
        assertFalse(latestDialog().isShowing());
        String first = orderNo(page);

        // ticked agreement: no dialog, straight to a new order
        page.findViewById(R.id.rl_agreement_check).performClick();
        ShadowToast.reset();
        page.findViewById(R.id.txtBuyVipNow).performClick();
        // latestDialog() may still be the dismissed AutoPayDialog, so the check only fails if an
        // AutoPayDialog is showing.
        assertFalse(latestDialog() instanceof AutoPayDialog && latestDialog().isShowing());
        waitUntil(() -> "支付异常，请联系客服".equals(toast()));
        assertNotEquals(first, orderNo(page));

        // Nothing was paid: the page stays open and both the server and the local check say the
        // user is not a member.
        assertFalse(page.isFinishing());
        assertFalse(serverSaysVip());
        assertFalse(CheckUserInfoUtils.checkUserVip());
    }

    @Test
    public void wechatOrderEndsUnpaidUntilItsPayResponseSaysPaid() {
        OrderActivity page = order();
        page.findViewById(R.id.txtBuyVipNow).performClick();
        // WeChat is the default method: the loading dialog shows, then closes once the WeChat
        // order data has arrived.
        assertTrue(latestDialog().isShowing());
        waitUntil(() -> !latestDialog().isShowing());
        JSONObject wechat = new ViewModelProvider(page).get(OrderViewModel.class).wechatPayOrderData().getValue();
        assertEquals("YOUR_WECHAT_APP_ID", wechat.getJSONObject("data").getString("appId"));
        // the worker thread that hands the request to WeChat ends
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getClass().getName().startsWith(OrderActivity.class.getName())));
        String orderNo = orderNo(page);

        PayResp cancelled = new PayResp();
        // -2 is the WeChat SDK's user-cancel code.
        cancelled.errCode = -2;
        // Built on its own, as WeChat would start it, and given the response directly; it finishes
        // and shows the failure toast while the order page stays open.
        WXPayEntryActivity callback = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        callback.onResp(cancelled);
        assertTrue(callback.isFinishing());
        assertEquals("支付失败", toast());
        assertFalse(page.isFinishing());
        assertFalse(serverSaysVip());

        // only the tests mark an order paid; WeChat then answers 0 and the page reloads the user
        server.orderPaid(orderNo);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        assertEquals("支付成功", toast());
        // Runs main-looper tasks due within the next 3 s of Robolectric's clock before waiting for
        // the order page to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil(page::isFinishing);
        assertTrue(CheckUserInfoUtils.checkUserVip());
    }

    @Test
    public void wechatAuthResponsesGoToWechatUtils() {
        List<String> seen = new ArrayList<>();
        // Records only the login and cancel calls; shareSuccess and Fail are left empty, so any
        // other outcome adds nothing to seen.
        WechatUtils.setShareCallBack(new IShareCallBack() {
            public void loginSuccess(String openid, String token, String nickname, String headImg, String unionid) {
                seen.add("login " + openid);
            }

            public void shareSuccess(String text) {
            }

            public void Fail(String msg) {
            }

            public void Cancel() {
                seen.add("cancel");
            }
        });
        // The SDK's OK, user-cancel and common-error codes, each delivered to a fresh
        // WXEntryActivity.
        int[] codes = {0, -2, -1};
        for (int code : codes) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = code;
            resp.code = "auth-code-" + code;
            WXEntryActivity callback = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            callback.onResp(resp);
            // Lets callbacks posted to the main looper run before the finish check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertTrue(callback.isFinishing());
        }
        // Clears the callback set through the static setter so later tests do not record into this
        // list.
        WechatUtils.setShareCallBack(null);
        // Two entries only: code -1 reached neither loginSuccess nor Cancel, and loginSuccess got
        // the response's auth code as its openid argument.
        assertEquals(List.of("login auth-code-0", "cancel"), seen);
    }

    @Test
    public void orderPageEntriesAndARefusedPreOrder() {
        MainActivity main = main();
        main.findViewById(R.id.txtOpen).performClick();
        // Signed out, the open button shows the login dialog and starts no activity.
        assertTrue(latestDialog() instanceof LoginDialog && latestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        VipDialog vip = new VipDialog(main);
        vip.show();
        // VipDialog's own open button closes it and starts OrderActivity.
        vip.findViewById(R.id.txtOpen).performClick();
        assertFalse(vip.isShowing());
        assertEquals(OrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        OrderActivity page = order();
        // On a signed-in order page, a token the server refuses makes the pre-order fail with the
        // login prompt and closes the loading dialog.
        SharedPreferencesUtils.setParam("token", "expired");
        page.findViewById(R.id.txtBuyVipNow).performClick();
        waitUntil(() -> "请先登录".equals(toast()));
        assertFalse(latestDialog().isShowing());

        // no network: the loading closes with the reason
        offline(() -> {
            page.findViewById(R.id.txtBuyVipNow).performClick();
            waitUntil(() -> toast().startsWith("网络连接失败"));
        });
        assertFalse(latestDialog().isShowing());
    }
}
