/*
 * Shows a selected friend's recorded track, or a list of that friend's stay places, for a chosen
 * time window. It uses the Baidu map view for drawing and the Baidu trace client for queries.
 * Click handlers open the friend list, add-friend, remark, login and VIP dialogs, and every
 * handler first checks login and the location permission. LiveData observers registered in init
 * handle server replies; a refreshed friend list sets currentEntityName, which both queries use
 * together with startTime and endTime. Stay points become addresses one at a time, through a chain
 * between handlerNextPoint and the geocoder callback, before StayListDialog is shown.
 */
package com.drametra.cn.page.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.analysis.DrivingBehaviorResponse;
import com.baidu.trace.api.analysis.OnAnalysisListener;
import com.baidu.trace.api.analysis.StayPoint;
import com.baidu.trace.api.analysis.StayPointRequest;
import com.baidu.trace.api.analysis.StayPointResponse;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.Point;
import com.baidu.trace.model.SortType;
import com.ray.common.base.BaseFragment;
import com.ray.common.util.DateUtils;
import com.ray.common.util.DensityUtil;
import com.drametra.cn.MainApplication;
import com.drametra.cn.R;
import com.drametra.cn.databinding.FragmentTrackBinding;
import com.drametra.cn.logger.RcLogger;
import com.drametra.cn.page.main.MainActivity;
import com.drametra.cn.utils.CheckUserInfoUtils;
import com.drametra.cn.utils.SharedPreferencesUtils;
import com.drametra.cn.utils.TimeUtils;
import com.drametra.cn.utils.ToastUtils;
import com.drametra.cn.utils.baidu.BitmapUtil;
import com.drametra.cn.utils.baidu.CommonUtil;
import com.drametra.cn.utils.baidu.MapUtil;
import com.drametra.cn.utils.baidu.service.Utils;
import com.drametra.cn.view.AddFriendDialog;
import com.drametra.cn.view.AddFriendMaskDialog;
import com.drametra.cn.view.FriendListDialog;
import com.drametra.cn.view.LoginDialog;
import com.drametra.cn.view.StayListDialog;
import com.drametra.cn.view.TimePop;
import com.drametra.cn.view.VipDialog;
import com.drametra.cn.viewmodel.EntityViewModel;
import com.drametra.cn.viewmodel.FriendViewModel;
import com.drametra.cn.viewmodel.LoginViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Implements TraceAnimationListener, but its three animation callbacks only write log lines.
 */
public class TrackFragment extends BaseFragment<FragmentTrackBinding> implements TraceAnimationListener {

    /**
     * Sixteen fixed points. getTraceLocation returns them in array order for the no-argument
     * initTraceOptions.
     */
    private static final LatLng[] latlngs = {new LatLng(40.055826, 116.307917), new LatLng(40.155916, 116.408455),
            new LatLng(40.255967, 116.508549), new LatLng(40.356014, 116.608574),
            new LatLng(40.45644, 116.708485), new LatLng(40.556816, 116.808352),
            new LatLng(40.657997, 116.907725), new LatLng(40.758022, 116.907693),
            new LatLng(40.758029, 116.80759), new LatLng(40.657913, 116.707119),
            new LatLng(40.55785, 116.606945), new LatLng(40.457756, 116.506915),
            new LatLng(40.357225, 116.407164), new LatLng(40.256134, 116.407546),
            new LatLng(40.155879, 116.307636), new LatLng(40.055826, 116.307697)};
    private EntityViewModel entityViewModel;
    private FriendViewModel friendViewModel;
    private FriendListDialog friendListDialog;
    private AddFriendDialog addFriendDialog;
    private AddFriendMaskDialog addFriendMaskDialog;
    private StayListDialog stayListDialog;
    private LoginDialog loginDialog;
    /**
     * Page size of the single history request in queryHistoryTrack. Only page 1 is asked for, so
     * no points past this count are ever requested here.
     */
    public static final int PAGE_SIZE = 5000;
    /**
     * The query window is held in Unix seconds, not milliseconds. The constructor sets it to the
     * current day and the time popup replaces both values. Multiply by 1000 before passing a value
     * to DateUtils for display.
     */
    private long startTime;
    private long endTime;
    private BaiduMap mBaiDuMap;
    /**
     * Trace entity of the selected friend. Empty means no friend is chosen, and both query buttons
     * then only show a toast; "demo" switches both queries to fixed sample data.
     */
    private String currentEntityName = "";
    private LBSTraceClient mTraceClient;
    /**
     * One geocoder serves the whole fragment. showStayListDialog replaces its listener on each
     * use, and onDestroy destroys it.
     */
    private final GeoCoder mCoder = GeoCoder.newInstance();
    LoginViewModel loginViewModel;
    /**
     * Singleton that initView binds to this map view; the history track is drawn through it.
     */
    private MapUtil mapUtil = null;

    /**
     * Map-coordinate points of the last drawn history. Each successful query rebuilds the list,
     * converting trace coordinates and dropping points that CommonUtil.isZeroPoint flags.
     */
    private final List<LatLng> trackPoints = new ArrayList<>();

    /**
     * Queue of stay points still waiting for reverse geocoding. handlerNextPoint takes and removes
     * the head point on each step, so the queue is empty once the dialog is shown.
     */
    private final List<Point> stayPoints = new ArrayList<>();
    /**
     * Receives stay-point replies from queryStayPoint. On an error status or zero points it closes
     * the loading, clears the map overlays and shows a toast. Otherwise it replaces the queue with
     * the reply's points and starts the geocoding chain, which closes the loading when it ends.
     */
    private final OnAnalysisListener mAnalysisListener = new OnAnalysisListener() {

        @Override
        public void onStayPointCallback(StayPointResponse stayPointResponse) {
            if (stayPointResponse.getStatus() != 0) {
                dismissLoading();
                removeTrace();
                ToastUtils.showToast(stayPointResponse.getMessage());
                return;
            }
            if (stayPointResponse.getStayPointNum() == 0) {
                dismissLoading();
                removeTrace();
                ToastUtils.showToast("正在收集好友当天的路线信息");
                return;
            }
            stayPoints.clear();
            stayPoints.addAll(stayPointResponse.getStayPoints());
            // The reversal makes the dialog list the points in the opposite order from the service
            // reply.
            Collections.reverse(stayPoints);
            RcLogger.info("记录停留点数=" + stayPoints.size());
            showStayListDialog();
        }

        @Override
        public void onDrivingBehaviorCallback(DrivingBehaviorResponse drivingBehaviorResponse) {
            // Only closes the loading; the reply is otherwise ignored.
            dismissLoading();
        }
    };

    /**
     * Sets the default window to the current local day in whole seconds. If midnight is M ms,
     * startTime is M / 1000. endTime is the 23:59:59.999 timestamp divided by 1000, and integer
     * division drops the 999 ms, leaving 23:59:59.
     */
    public TrackFragment() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        startTime = today.getTimeInMillis() / 1000;

        today.set(Calendar.HOUR_OF_DAY, 23);
        today.set(Calendar.MINUTE, 59);
        today.set(Calendar.SECOND, 59);
        today.set(Calendar.MILLISECOND, 999);
        endTime = today.getTimeInMillis() / 1000;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the base class builds the view, and runs again each time the view is
        // re-created.
        BitmapUtil.init();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_track;
    }

    @Override
    protected void initView() {
        // These view models come from the activity's provider, so they are shared with anything
        // else in the same activity and outlive this fragment's view.
        entityViewModel = new ViewModelProvider(requireActivity()).get(EntityViewModel.class);
        friendViewModel = new ViewModelProvider(requireActivity()).get(FriendViewModel.class);
        loginViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        // 普通地图
        mBaiDuMap = binding.bMapView.getMap();
        mBaiDuMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiDuMap.setMyLocationEnabled(true);
        binding.bMapView.showZoomControls(false);
        // MapUtil must be bound to this map view before any query result is drawn through it.
        mapUtil = MapUtil.getInstance();
        mapUtil.init(binding.bMapView);

        // Observers are registered before the click listeners, so every reply to a click-started
        // action already has a handler.
        init();
        onclick();
    }

    /**
     * Registers five LiveData observers with this fragment as lifecycle owner. They receive values
     * only while the fragment is at least started, and they are removed when it is destroyed.
     */
    private void init() {
        // 添加好友备注
        friendViewModel.addFriendRemarkData().observe(this, object -> {
            // A saved remark closes both the friend list and the remark dialog. The null checks
            // cover dialogs that were never opened.
            if (friendListDialog != null && friendListDialog.isShowing()) {
                friendListDialog.dismiss();
            }
            if (addFriendMaskDialog != null && addFriendMaskDialog.isShowing()) {
                addFriendMaskDialog.dismiss();
            }
        });

        // 手机号加好友成功返回
        friendViewModel.addFriendByPhoneData().observe(this, object -> {
            if (addFriendDialog != null && addFriendDialog.isShowing()) {
                addFriendDialog.dismiss();
            }
            // The dialog is already closed at this point. Any exception while reading the reply is
            // ignored, so a malformed reply changes nothing else.
            try {
                long code = object.getLong("code");
                if (code == 0) {
                    ToastUtils.showToast("已请求添加好友");
                    //  刷新好友列表
                    friendViewModel.friendList(1);
                } else {
                    ToastUtils.showToast(object.getString("msg"));
                }
            } catch (Exception ignored) {
            }
        });

        //  好友列表返回
        friendViewModel.friendListData().observe(this, object -> {
            // Each successful reply with at least one friend selects the first friend, with the
            // phone-user prefix removed from the shown name. This includes refreshes from
            // onResume, so an earlier choice from FriendListDialog does not survive them. A null
            // or empty data array leaves the selection as it was.
            if (object.getLong("code") == 0) {
                try {
                    JSONArray jsonArray = object.getJSONArray("data");
                    if (jsonArray == null) return;
                    List<JSONObject> data = jsonArray.toJavaList(JSONObject.class);
                    if (!data.isEmpty()) {
                        //  默认选择第一个好友
                        JSONObject friend = data.get(0);
                        currentEntityName = friend.getString("locationEntity");
                        binding.tvName.setText(friend.getString("username").replace("手机用户-", ""));
                        binding.tvPhone.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {
                }
            }
        });

        // An SMS-code reply only updates the login dialog if it is open; otherwise nothing
        // happens.
        loginViewModel.smsSuccessData().observe(this, object -> {
            try {
                if (loginDialog != null && loginDialog.isShowing())
                    loginDialog.updateSmsCode();
            } catch (Exception ignored) {
            }
        });
        // On code 0 the entity is registered, the token from data.jwt is saved, and then user info
        // and the friend list are reloaded. Any other code, or an exception while reading the
        // reply, only closes the dialog.
        loginViewModel.loginSuccessData().observe(this, object -> {
            if (loginDialog != null && loginDialog.isShowing()) {
                loginDialog.dismiss();
            }
            try {
                long code = object.getLong("code");
                if (code == 0) {
                    entityViewModel.entityRegister();
                    SharedPreferencesUtils.setParam("token", object.getJSONObject("data").getString("jwt"));
                    // 更新用户信息
                    loginViewModel.refreshUserInfo();
                    // 刷新好友列表
                    friendViewModel.friendList(1);
                }
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * The dialog is created once and reused, and its listener is set again on every show. Sending
     * a request is VIP-gated, and the addFriendByPhoneData observer handles the reply.
     */
    private void showAddFriendDialog() {
        if (addFriendDialog == null)
            addFriendDialog = new AddFriendDialog(requireContext());
        addFriendDialog.setOnClick(new AddFriendDialog.OnClick() {
            @Override
            public void onAddFriend(String phone) {
                if (!checkVip()) return;
                friendViewModel.addFriendByPhone(phone);
            }
        });
        addFriendDialog.show();
    }

    /**
     * Each listener checks login first, showing the login dialog if needed. It then checks the
     * location permission and asks MainActivity to request it when missing.
     */
    private void onclick() {
        // 添加好友
        binding.txtAddFriend.setOnClickListener(v -> {
            if (!MainApplication.getInstance().isLogin()) {
                showLoginDialog();
                return;
            }
            if (checkLocationPermission()) {
                showAddFriendDialog();
            } else {
                ToastUtils.showToast("请先授权定位权限");
                ((MainActivity) requireActivity()).getStartPermissionActivityForResult();
            }
        });
        // 查询历史轨迹
        binding.viewTracks.setOnClickListener(v -> {
            if (!MainApplication.getInstance().isLogin()) {
                showLoginDialog();
                return;
            }
            // The demo entity is handled before the VIP check, so the sample track shows without
            // VIP. The client is created before the query because queryHistoryTrack returns early
            // without one.
            if (checkLocationPermission()) {
                if ("demo".equals(currentEntityName)) {
                    initLocationSdk();
                    showLoading();
                    queryHistoryTrack(currentEntityName);
                    return;
                }
                if (!checkVip()) return;
                if (TextUtils.isEmpty(currentEntityName)) {
                    ToastUtils.showToast("请先添加好友");
                } else {
                    initLocationSdk();
                    showLoading();
                    queryHistoryTrack(currentEntityName);
                }
            } else {
                ToastUtils.showToast("请先授权定位权限");
                ((MainActivity) requireActivity()).getStartPermissionActivityForResult();
            }
        });
        // 查询行程线路
        binding.viewRoute.setOnClickListener(v -> {
            if (!MainApplication.getInstance().isLogin()) {
                showLoginDialog();
                return;
            }
            if (checkLocationPermission()) {
                if ("demo".equals(currentEntityName)) {
                    initLocationSdk();
                    showLoading();
                    queryStayPoint(currentEntityName);
                    return;
                }
                if (!checkVip()) return;
                if (TextUtils.isEmpty(currentEntityName)) {
                    ToastUtils.showToast("请先添加好友");
                } else {
                    initLocationSdk();
                    showLoading();
                    queryStayPoint(currentEntityName);
                }
            } else {
                ToastUtils.showToast("请先授权定位权限");
                ((MainActivity) requireActivity()).getStartPermissionActivityForResult();
            }
        });

        // 好友列表选择
        binding.imgFriendList.setOnClickListener(v -> {
            if (!MainApplication.getInstance().isLogin()) {
                showLoginDialog();
                return;
            }
            if (checkLocationPermission()) {
                showFriendListDialog();
            } else {
                ToastUtils.showToast("请先授权定位权限");
                ((MainActivity) requireActivity()).getStartPermissionActivityForResult();
            }
        });

        // 显示默认时间
        binding.tvStartTime.setText(DateUtils.stampToDateYMD_HM(startTime * 1000));
        binding.tvEndTime.setText(DateUtils.stampToDateYMD_HM(endTime * 1000));

        // 显示选择时间
        binding.tvStartTime.setOnClickListener(v -> {
            if (!MainApplication.getInstance().isLogin()) {
                showLoginDialog();
                return;
            }
            if (checkLocationPermission()) {
                showTimePop();
            } else {
                ToastUtils.showToast("请先授权定位权限");
                ((MainActivity) requireActivity()).getStartPermissionActivityForResult();
            }
        });
        // 显示选择时间
        binding.tvEndTime.setOnClickListener(v -> {
            if (!MainApplication.getInstance().isLogin()) {
                showLoginDialog();
                return;
            }
            if (checkLocationPermission()) {
                showTimePop();
            } else {
                ToastUtils.showToast("请先授权定位权限");
                ((MainActivity) requireActivity()).getStartPermissionActivityForResult();
            }
        });
    }

    /**
     * 获取日期时间
     */
    private void showTimePop() {
        // The popup opens at the current startTime. onOK is empty; only onCallbackTimeFormat
        // applies a choice, converting both formatted strings to seconds with TimeUtils.getSecond
        // and rewriting the labels. Nothing already drawn is queried again; the new window applies
        // from the next query.
        TimePop timePop = new TimePop(requireActivity(), startTime, new TimePop.OkListener() {
            @Override
            public void onOK(long startTime) {

            }

            @Override
            public void onCallbackTimeFormat(String startTime, String endTime) {
                TrackFragment.this.startTime = TimeUtils.getSecond(startTime);
                TrackFragment.this.endTime = TimeUtils.getSecond(endTime);
                binding.tvStartTime.setText(DateUtils.stampToDateYMD_HM(TrackFragment.this.startTime * 1000));
                binding.tvEndTime.setText(DateUtils.stampToDateYMD_HM(TrackFragment.this.endTime * 1000));
            }
        });
        // Shown below the top bar, 12 dp lower, converted to pixels for the current density.
        timePop.showAsDropDown(binding.top, 0, DensityUtil.dip2px(requireActivity(), 12));
    }

    // 显示好友列表
    private void showFriendListDialog() {
        // The dialog is reused. Its listener is set again before each show, and initData runs
        // after show to load the list.
        if (friendListDialog == null)
            friendListDialog = new FriendListDialog(requireContext());
        friendListDialog.setOnClick(new FriendListDialog.OnClick() {
            @Override
            public void onCheckFriend(String entityName, String name) {
                friendListDialog.dismiss();
                // Choosing a friend only changes the entity and the shown name. Nothing is queried
                // until a track or route button is pressed.
                currentEntityName = entityName;
                binding.tvName.setText(name);
                binding.tvPhone.setVisibility(View.GONE);
            }

            @Override
            public void onAdd() {
                if (!checkVip()) return;
                showAddFriendDialog();
            }

            @Override
            public void onDel() {
                // After a deletion the list reloads, and the reply selects the first friend again.
                friendListDialog.dismiss();
                friendViewModel.friendList(1);
            }

            @Override
            public void edit(int friendId) {
                showAddFriendMaskDialog(friendId);
            }
        });
        friendListDialog.show();
        friendListDialog.initData();
    }

    /**
     * The listener is replaced on every call, so the captured friendId belongs to the latest edit
     * even though the dialog is reused.
     */
    private void showAddFriendMaskDialog(int friendId) {
        if (addFriendMaskDialog == null)
            addFriendMaskDialog = new AddFriendMaskDialog(requireContext());
        addFriendMaskDialog.setOnClick(new AddFriendMaskDialog.OnClick() {
            @Override
            public void onAddFriendMask(String remark) {
                if (!checkVip()) return;
                friendViewModel.addFriendRemark(friendId, remark);
            }
        });
        addFriendMaskDialog.show();
    }

    //  每日停留点展示
    private final List<JSONObject> results = new ArrayList<>();

    /**
     * Starts the address chain: it sets the geocoder listener, clears results and calls
     * handlerNextPoint once. Each reverse-geocode reply calls handlerNextPoint again, so one
     * request is in flight at a time and results keeps the queue's order. For example, three
     * queued points give three requests in turn; the empty queue then shows the dialog with three
     * entries.
     */
    private void showStayListDialog() {
        mCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // 正地理编码
                dismissLoading();
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // 反地理编码
                //获取反向地理信息
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    String formatAddress = result.getAddress();
                    String descAddress = result.getSematicDescription();
                    // Writes into the last entry of results, which handlerNextPoint appended for
                    // the request just answered. This relies on the reply arriving after that
                    // append.
                    JSONObject resultObject = results.get(results.size() - 1);
                    resultObject.put("address", formatAddress + descAddress);
                    RcLogger.info("解析到地址=" + formatAddress);
                } else {
                    //解析失败
                    dismissLoading();
                    // A failed lookup leaves that entry with only a time, and the chain still
                    // continues. The loading closes early here, but the dialog still appears once
                    // the queue is empty.
                    ToastUtils.showToast("正在收集好友当天的路线信息");
                    RcLogger.info("当前时间暂时还没有该好友的路线");
                }
                handlerNextPoint();
            }
        });
        if (stayListDialog == null) {
            stayListDialog = new StayListDialog(requireContext());
        }
        results.clear();
        handlerNextPoint();
    }

    /**
     * Forwards phone and SMS code to LoginViewModel. The replies arrive through the smsSuccessData
     * and loginSuccessData observers registered in init.
     */
    private void showLoginDialog() {
        if (loginDialog == null)
            loginDialog = new LoginDialog(requireContext());
        loginDialog.setOnClick(new LoginDialog.OnClick() {
            @Override
            public void getPhoneCode(String phone) {
                loginViewModel.getPhoneCode(phone);
            }

            @Override
            public void loginByPhone(String phone, String smsCode) {
                loginViewModel.loginByPhone(requireContext(), phone, smsCode);
            }
        });
        loginDialog.show();
    }

    /**
     * 查询停留点
     */
    private void queryStayPoint(String entityName) {
        // The demo branch needs no trace client. It builds two entries stamped 60 and 50 minutes
        // before now, each with a fixed address, and shows them at once.
        if ("demo".equals(entityName)) {
            dismissLoading();
            if (stayListDialog == null)
                stayListDialog = new StayListDialog(requireContext());
            results.clear();
            JSONObject json = new JSONObject();
            String demoTime = DateUtils.stampToDateMD_HM(System.currentTimeMillis() - 60 * 60 * 1000);
            json.put("time", demoTime);
            json.put("address", "北京市东城区天坛路甲1号天坛公园昭亨门");
            results.add(json);
            JSONObject json1 = new JSONObject();
            String demoTime1 = DateUtils.stampToDateMD_HM(System.currentTimeMillis() - 50 * 60 * 1000);
            json1.put("time", demoTime1);
            json1.put("address", "北京市东城区天坛路甲1号天坛公园西天门");
            results.add(json1);
            stayListDialog.show(results);
            return;
        }

        // Without a client or a stored service id, the loading closes and nothing is queried.
        if (mTraceClient == null || TextUtils.isEmpty((String) SharedPreferencesUtils.getParam("serviceId", ""))) {
            dismissLoading();
            return;
        }
        // 初始化请求
        StayPointRequest request = new StayPointRequest();
        // 设置轨迹服务ID
        request.setServiceId(Long.parseLong((String) SharedPreferencesUtils.getParam("serviceId", "")));
        // 设置终端名称
        request.setEntityName(entityName);
        // 设置开始时间
        request.setStartTime(startTime);
        // 设置结束时间
        request.setEndTime(endTime);
        // 设置停留半径
        request.setStayRadius(20);
        // 设置停留时间
        request.setStayTime(100);
        // 停留点查询
        mTraceClient.queryStayPoint(request, mAnalysisListener);
    }

    /**
     * 清空轨迹覆盖物
     */
    private void clearOverlays(List<Marker> overlays) {
        // Removes each marker from the map and then empties the list; a null list does nothing.
        if (overlays == null) {
            return;
        }
        for (Marker overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /**
     * 查询历史轨迹
     */
    private void queryHistoryTrack(String entityName) {
        // The demo branch puts four fixed points through the same zero-point filter and conversion
        // as a real reply, without needing the trace client.
        if ("demo".equals(entityName)) {
            dismissLoading();
            List<TrackPoint> trackPoints = new ArrayList<>();
            TrackPoint trackPoint1 = new TrackPoint();
            trackPoint1.setLocation(new com.baidu.trace.model.LatLng(39.880878, 116.419756));
            trackPoints.add(trackPoint1);

            TrackPoint trackPoint2 = new TrackPoint();
            trackPoint2.setLocation(new com.baidu.trace.model.LatLng(39.886909, 116.419356));
            trackPoints.add(trackPoint2);

            TrackPoint trackPoint3 = new TrackPoint();
            trackPoint3.setLocation(new com.baidu.trace.model.LatLng(39.888598, 116.414271));
            trackPoints.add(trackPoint3);

            TrackPoint trackPoint4 = new TrackPoint();
            trackPoint4.setLocation(new com.baidu.trace.model.LatLng(39.887408, 116.407480));
            trackPoints.add(trackPoint4);

            // The local list shadows the field of the same name, so the field is reached as
            // this.trackPoints.
            this.trackPoints.clear();
            for (TrackPoint trackPoint : trackPoints) {
                if (!CommonUtil.isZeroPoint(trackPoint.getLocation().getLatitude(), trackPoint.getLocation().getLongitude())) {
                    this.trackPoints.add(MapUtil.convertTrace2Map(trackPoint.getLocation()));
                }
            }
            mapUtil.drawHistoryTrack(this.trackPoints, SortType.asc);
            return;
        }

        // Same preconditions as queryStayPoint. The stored service id must also parse as a long
        // for setServiceId below.
        if (mTraceClient == null || TextUtils.isEmpty((String) SharedPreferencesUtils.getParam("serviceId", ""))) {
            dismissLoading();
            return;
        }
        // 初始化历史轨迹请求实例
        HistoryTrackRequest request = new HistoryTrackRequest();
        // 设置轨迹服务ID
        request.setServiceId(Long.parseLong((String) SharedPreferencesUtils.getParam("serviceId", "")));
        // 设置终端名称
        request.setEntityName(entityName);
        // 设置开始时间
        request.setStartTime(startTime);
        // 设置结束时间
        request.setEndTime(endTime);
        // 设置分页索引
        request.setPageIndex(1);
        // 设置分页大小
        request.setPageSize(PAGE_SIZE);

        // Handles the history reply. An error status or a total of zero clears the map overlays
        // and shows a toast; otherwise the trackPoints field is rebuilt and drawn in ascending
        // order. The loading is closed in all three cases, and the distance and latest-point
        // callbacks also just close it.
        OnTrackListener mTrackListener = new OnTrackListener() {
            /**
             * 历史轨迹查询回调
             * @param historyTrackResponse 历史轨迹响应
             */
            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                // total is read before the status check, but it only decides the outcome when the
                // status is 0.
                int total = historyTrackResponse.getTotal();
                if (historyTrackResponse.getStatus() != 0) {
                    removeTrace();
                    ToastUtils.showToast(historyTrackResponse.getMessage());
                    RcLogger.info("查询历史失败=" + historyTrackResponse.getMessage());
                } else if (total == 0) {
                    removeTrace();
                    RcLogger.info("entityName=" + entityName + ", 未查询到轨迹信息");
                    ToastUtils.showToast("正在收集好友当天的轨迹信息");
                } else {
                    TrackFragment.this.trackPoints.clear();
                    List<TrackPoint> trackPoints = historyTrackResponse.getTrackPoints();
                    // A null point list leaves the field empty, and drawHistoryTrack still
                    // receives that empty list.
                    if (trackPoints != null) {
                        for (TrackPoint trackPoint : trackPoints) {
                            if (!CommonUtil.isZeroPoint(trackPoint.getLocation().getLatitude(), trackPoint.getLocation().getLongitude())) {
                                TrackFragment.this.trackPoints.add(MapUtil.convertTrace2Map(trackPoint.getLocation()));
                            }
                        }
                    }
                    RcLogger.info("查询历史成功, size=" + historyTrackResponse.getSize() + " total=" + historyTrackResponse.getTotal());
                    mapUtil.drawHistoryTrack(TrackFragment.this.trackPoints, SortType.asc);
                }
                dismissLoading();
            }

            @Override
            public void onDistanceCallback(DistanceResponse response) {
                super.onDistanceCallback(response);
                dismissLoading();
            }

            @Override
            public void onLatestPointCallback(LatestPointResponse response) {
                super.onLatestPointCallback(response);
                dismissLoading();
            }
        };

        // 查询历史轨迹
        mTraceClient.queryHistoryTrack(request, mTrackListener);
    }

    /**
     * Builds an animated trace overlay over the given points: 10000 animation time, ease-in curve,
     * width 10. The colour is ARGB 0xAA0000FF, which is blue with alpha 0xAA (170 of 255).
     */
    private TraceOptions initTraceOptions(List<LatLng> point) {
        TraceOptions options = new TraceOptions();
        options.animationTime(10000); // 轨迹动画时长
        options.animate(true); // 是否支持动画
        options.animationType(TraceOptions.TraceAnimateType.TraceOverlayAnimationEasingCurveEaseIn); // 轨迹动画类型
        options.color(0xAA0000FF); // 轨迹道路颜色
        options.width(10); // 轨迹道路宽度
        options.points(point); // 轨迹道路点
        return options;
    }

    /**
     * Same options as the other overload, but over a fresh copy of the fixed latlngs points.
     */
    private TraceOptions initTraceOptions() {
        TraceOptions options = new TraceOptions();
        options.animationTime(10000); // 轨迹动画时长
        options.animate(true); // 是否支持动画
        options.animationType(TraceOptions.TraceAnimateType.TraceOverlayAnimationEasingCurveEaseIn); // 轨迹动画类型
        options.color(0xAA0000FF); // 轨迹道路颜色
        options.width(10); // 轨迹道路宽度
        options.points(getTraceLocation()); // 轨迹道路点
        return options;
    }

    /**
     * BaiduMap.clear removes every overlay on the map, not only the history track.
     */
    private void removeTrace() {
        mBaiDuMap.clear();
    }

    /**
     * 起点 -> 终点
     */
    private List<LatLng> getTraceLocation() {
        // Builds a new list on each call, so a caller can change it without touching the static
        // array.
        List<LatLng> latLngList = new ArrayList<>();
        for (int i = 0; i < latlngs.length; i++) {
            latLngList.add(latlngs[i]);
        }
        return latLngList;
    }

    @Override
    public void onTraceAnimationUpdate(int duration) {
        Log.i("TAG==", "onTraceAnimationUpdate: " + duration);
    }

    @Override
    public void onTraceUpdatePosition(LatLng latlng) {
        Log.i("TAG==", "onTraceUpdatePosition: " + latlng.toString());
    }

    @Override
    public void onTraceAnimationFinish() {
        Log.i("TAG==", "onTraceAnimationFinish: ");
    }

    /**
     * 初始化轨迹服务客户端
     */
    public void initLocationSdk() {
        // Created lazily on first query and kept afterwards; a construction failure is only
        // printed, and both queries then close the loading and return early on null.
        try {
            // 初始化轨迹服务客户端
            if (mTraceClient == null) {
                mTraceClient = new LBSTraceClient(MainApplication.getInstance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The map view must get the fragment's resume and pause calls. When logged out, every map
     * overlay is cleared; when logged in, the friend list reloads, and its reply selects the first
     * friend again.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.bMapView.onResume();
        if (!MainApplication.getInstance().isLogin()) {
            RcLogger.info("not login");
            if (binding.bMapView.getMap() != null) {
                binding.bMapView.getMap().clear();
            }
        } else {
            //  刷新好友列表
            friendViewModel.friendList(1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.bMapView.onPause();
    }

    /**
     * The map is cleared before bMapView.onDestroy while the view is still usable, and the
     * geocoder is destroyed last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        removeTrace();
        binding.bMapView.onDestroy();
        mCoder.destroy();
    }

    /**
     * Returns true only for a logged-in VIP user. A logged-out user gets the login dialog and
     * false. A non-VIP user gets a VipDialog and false. An exception from the check gives false
     * with no dialog.
     */
    public boolean checkVip() {
        if (!MainApplication.getInstance().isLogin()) {
            showLoginDialog();
            return false;
        }
        boolean enable = true;
        try {
            if (!CheckUserInfoUtils.checkUserVip()) {
                new VipDialog(requireContext()).show();
                enable = false;
            }
        } catch (Exception e) {
            enable = false;
        }
        return enable;
    }

    /**
     * One step of the chain. If a point is queued, its start time (seconds times 1000, formatted
     * by stampToDateMD_HM) goes into a new entry. A reverse-geocode request with radius 500 is
     * sent, the entry is appended and the point is dropped from the queue. When the queue is
     * empty, the loading closes and all entries are shown; showStayListDialog creates
     * stayListDialog before the first step.
     */
    private void handlerNextPoint() {
        if (!stayPoints.isEmpty()) {
            // The queue is typed as Point but is filled with the reply's stay points, and the cast
            // gives access to getStartTime.
            StayPoint stayPoint = (StayPoint) stayPoints.get(0);
            JSONObject json = new JSONObject();
            // 停留开始时间
            String time = DateUtils.stampToDateMD_HM(stayPoint.getStartTime() * 1000);
            json.put("time", time);
            mCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(new LatLng(stayPoint.getLocation().latitude, stayPoint.getLocation().longitude))
                    .newVersion(1)
                    // POI召回半径
                    .radius(500));
            results.add(json);
            stayPoints.remove(0);
        } else {
            dismissLoading();
            stayListDialog.show(results);
        }
    }

    /**
     * The permission state comes from Utils.contains with the key "permission_location". Every
     * click handler treats false as not granted.
     */
    private boolean checkLocationPermission() {
        return Utils.contains(requireActivity(), "permission_location");
    }
}
