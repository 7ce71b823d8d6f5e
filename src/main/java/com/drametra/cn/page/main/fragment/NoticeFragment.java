/*
 * Lists incoming friend notices with paging and pull-to-refresh. The user can accept or reject
 * each notice, and can send a friend request by phone after passing the login and VIP checks.
 * pageNum holds the next page to request. Refresh, a successful deal, login, a friend-request
 * reply and onResume reset it to 1, and each page that returns a data array advances it by one.
 * The list observer replaces the adapter contents for page 1 and appends for later pages, then
 * switches between the empty view and the list. Login and user-info handling follow the account
 * tab, using the same activity-scoped LoginViewModel.
 */
package com.drametra.cn.page.main.fragment;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ray.common.base.BaseFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.drametra.cn.MainApplication;
import com.drametra.cn.R;
import com.drametra.cn.databinding.FragmentNoticeBinding;
import com.drametra.cn.page.main.adapter.NoticeAdapter;
import com.drametra.cn.utils.CheckUserInfoUtils;
import com.drametra.cn.utils.SharedPreferencesUtils;
import com.drametra.cn.utils.ToastUtils;
import com.drametra.cn.view.AddFriendDialog;
import com.drametra.cn.view.LoginDialog;
import com.drametra.cn.view.VipDialog;
import com.drametra.cn.viewmodel.EntityViewModel;
import com.drametra.cn.viewmodel.FriendViewModel;
import com.drametra.cn.viewmodel.LoginViewModel;
import com.drametra.cn.viewmodel.NoticeViewModel;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseFragment<FragmentNoticeBinding> {
    LoginViewModel loginViewModel;
    NoticeViewModel noticeViewModel;
    private FriendViewModel friendViewModel;
    NoticeAdapter mAdapter;
    private EntityViewModel entityViewModel;
    private LoginDialog loginDialog;
    private String TAG = "NoticeFragment";
    private AddFriendDialog addFriendDialog;
    /**
     * Next page to fetch, starting at 1. It is read by load-more and by the list observer to
     * decide between replacing and appending.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void initView() {
        loginViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        noticeViewModel = new ViewModelProvider(requireActivity()).get(NoticeViewModel.class);
        friendViewModel = new ViewModelProvider(requireActivity()).get(FriendViewModel.class);
        entityViewModel = new ViewModelProvider(requireActivity()).get(EntityViewModel.class);
        init();
        vm();
        onclick();
    }

    private void init() {
        binding.recycleView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter = new NoticeAdapter(requireContext());
        // Both buttons call deal with the notice id and a flag: true to accept, false to reject.
        // The reply goes to dealData, which reloads from page 1.
        mAdapter.setOnItemClickListener(new NoticeAdapter.OnItemClickListener() {

            @Override
            public void reject(String id) {
                noticeViewModel.deal(id, false);
            }

            @Override
            public void agree(String id) {
                noticeViewModel.deal(id, true);
            }
        });
        binding.recycleView.setAdapter(mAdapter);

        binding.smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No increment happens here, because the list observer has already advanced
                // pageNum to the next unfetched page.
                noticeViewModel.getList(pageNum);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                noticeViewModel.getList(pageNum);
            }
        });
    }

    private void vm() {

        noticeViewModel.listData().observe(this, jsonObject -> {
            Long code = jsonObject.getLong("code");
            if (code == 0) {
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray != null) {
                        List<JSONObject> mList = jsonArray.toJavaList(JSONObject.class);
                        // Example: the first load runs with pageNum 1, replaces the list and moves
                        // pageNum to 2. Load-more then requests page 2, appends it and moves
                        // pageNum to 3.
                        if (pageNum == 1) {
                            mAdapter.setListAll(mList);
                        } else {
                            mAdapter.onLoadMoreData(mList);
                        }
                        // When data is null, pageNum stays the same, so the next load-more asks
                        // for the same page again.
                        pageNum++;
                    }
                } catch (Exception e) {
                }
                // Visibility is switched only on a successful reply. On failure, whatever was
                // showing stays.
                if (mAdapter.getmTList().size()>0) {
                    binding.llEmpty.setVisibility(View.GONE);
                    binding.smart.setVisibility(View.VISIBLE);
                }else{
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    binding.smart.setVisibility(View.GONE);
                }
            }
            // Both indicators are finished, whatever the code, because this observer cannot tell
            // whether a refresh or a load-more triggered the request.
            binding.smart.finishRefresh();
            binding.smart.finishLoadMore();
            dismissLoading();
        });

        // After accepting or rejecting, the list is fetched again from page 1 so the handled
        // notice shows its new state.
        noticeViewModel.dealData().observe(this, jsonObject -> {
            Long code = jsonObject.getLong("code");
            if (code == 0) {
                pageNum=1;
                noticeViewModel.getList(pageNum);
            }
        });

        // Besides storing the token and refreshing user info, a successful login reloads the
        // notices from page 1.
        loginViewModel.loginSuccessData().observe(this, jsonObject -> {
            if (loginDialog != null && loginDialog.isShowing()) {
                loginDialog.dismiss();
            }
            try {
                // the response carries the session token, so only the code is logged
                Log.d(TAG, "code: " + jsonObject.getLong("code"));
                Long code = jsonObject.getLong("code");
                if (code == 0) {
                    entityViewModel.entityRegister();
                    SharedPreferencesUtils.setParam("token", jsonObject.getJSONObject("data").getString("jwt"));
                    loginViewModel.refreshUserInfo();
                    pageNum=1;
                    noticeViewModel.getList(pageNum);
                }
            } catch (Exception e) {
            }
        });
        loginViewModel.smsSuccessData().observe(this, jsonObject -> {
            if (loginDialog != null && loginDialog.isShowing()) {
                loginDialog.updateSmsCode();
            }
        });

        // A successful reply stores data and remainNum. Unlike the account tab, a failure here
        // leaves the stored values unchanged.
        loginViewModel.userInfoData().observe(this, jsonObject -> {
            try {
                dismissLoading();
                Log.d(TAG, jsonObject.toString());
                Long code = jsonObject.getLong("code");
                if (code == 0) {
                    SharedPreferencesUtils.setParam("userInfo", jsonObject.getJSONObject("data").toJSONString());
                    SharedPreferencesUtils.setParam("remainNum", jsonObject.getJSONObject("data").getInteger("remainNum"));
                }
            } catch (Exception e) {
            }
        });
        // Success shows a confirmation and closes the add dialog, while failure shows the server's
        // msg. In both cases the notice list reloads from page 1.
        friendViewModel.addFriendByPhoneData().observe(this, jsonObject -> {
            try {
                Long code = jsonObject.getLong("code");
                if (code == 0) {
                    ToastUtils.showToast("已请求添加好友");
                    addFriendDialog.dismiss();
                } else {
                    ToastUtils.showToast(jsonObject.getString("msg"));
                }
                pageNum=1;
                noticeViewModel.getList(pageNum);
            } catch (Exception e) {
            }
        });
    }

    private void onclick() {
        // Guests are sent to the login dialog; logged-in users get the add-friend dialog.
        binding.tvMake.setOnClickListener(view -> {
            if (!MainApplication.getInstance().isLogin()) {
                showLoginDialog();
                return;
            }
            showAddFriendDialog();
        });
    }
    /**
     * Returns true only when the user may continue. A guest gets the login dialog and false, a
     * non-VIP gets the VIP dialog and false, and if the VIP check throws, the method returns true.
     */
    public boolean checkVip() {
        if (!MainApplication.getInstance().isLogin()) {
            showLoginDialog();
            return false;
        }
        try {
            if (!CheckUserInfoUtils.checkUserVip()) {
                new VipDialog(requireContext()).show();
                return false;
            }
            return true;
        } catch (Exception e) {
            return true;
        }
    }
    /**
     * The dialog is created once and reused. checkVip runs when the user submits, not when the
     * dialog opens, so the VIP check uses the state at the time of sending.
     */
    private void showAddFriendDialog() {
        if (addFriendDialog == null) {
            addFriendDialog = new AddFriendDialog(requireContext());
        }
        addFriendDialog.setOnClick(new AddFriendDialog.OnClick() {
            @Override
            public void onAddFriend(String content) {
                if(!checkVip()) return;
                friendViewModel.addFriendByPhone(content);
            }
        });
        addFriendDialog.show();
    }
    /**
     * Same pattern as on the account tab: the dialog is reused, its listener is set on every show,
     * and results come back through the shared LoginViewModel observers.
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
        // Guests see an empty list and the empty view with no request made. Logged-in users reload
        // from page 1 on every resume.
        if (!MainApplication.getInstance().isLogin()) {
            mAdapter.setListAll(new ArrayList<>());
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.smart.setVisibility(View.GONE);
        } else {
            pageNum = 1;
            noticeViewModel.getList(pageNum);
        }
    }
}
