/*
 * Drives the home screen: a Baidu map that follows the device's own position, a list of friends,
 * and dialogs for login, VIP, adding, renaming and viewing friends. Location fixes arrive through
 * locationListener and are drawn by requestMyLocation. The newest fix is sent once per start or
 * resume by uploadLatestLocationInfo. Server replies come back through LiveData observers set up
 * in vm, which close dialogs, show toasts and chain further calls, such as login leading to entity
 * registration and then an upload. Choosing a friend stops the camera from following the device
 * and calls queryHistoryTrack, which places a marker at that friend's latest point from today's
 * track.
 */
package com.drametra.cn.page.main.fragment;

import android.Manifest;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.ray.common.base.BaseFragment;
import com.drametra.cn.MainApplication;
import com.drametra.cn.R;
import com.drametra.cn.databinding.FragmentHomeBinding;
import com.drametra.cn.logger.RcLogger;
import com.drametra.cn.page.main.MainActivity;
import com.drametra.cn.page.main.PermissionActivity;
import com.drametra.cn.page.main.adapter.FriendListAdapter;
import com.drametra.cn.utils.CheckUserInfoUtils;
import com.drametra.cn.utils.SharedPreferencesUtils;
import com.drametra.cn.utils.ToastUtils;
import com.drametra.cn.utils.baidu.service.Utils;
import com.drametra.cn.utils.permission.U_permissions;
import com.drametra.cn.view.AddFriendDialog;
import com.drametra.cn.view.AddFriendMaskDialog;
import com.drametra.cn.view.FriendListDialog;
import com.drametra.cn.view.GuideDialog;
import com.drametra.cn.view.LoginDialog;
import com.drametra.cn.view.VipDialog;
import com.drametra.cn.viewmodel.EntityViewModel;
import com.drametra.cn.viewmodel.FriendViewModel;
import com.drametra.cn.viewmodel.LocationPointAddViewModel;
import com.drametra.cn.viewmodel.LoginViewModel;
import com.drametra.cn.viewmodel.PublicApiViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * initView runs init, vm, onclick and initData in that order; init must come first because the
 * observers and click handlers use the view models, adapter and map it sets up.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> {
    private FriendViewModel friendViewModel;
    private BaiduMap mBaiduMap;
    private EntityViewModel entityViewModel;
    private LoginDialog loginDialog;
    private PublicApiViewModel publicApiViewModel;

    private LocationPointAddViewModel locationPointAddViewModel;

    private FriendListAdapter mAdapter;
    private FriendListDialog friendListDialog;
    private AddFriendDialog addFriendDialog;
    private AddFriendMaskDialog addFriendMaskDialog;

    /**
     * Page size for the history query; only page 1 is requested, so a friend's marker comes from
     * the last of at most this many points.
     */
    public final static int PAGE_SIZE = 5000;
    /**
     * Start and end of the track query window, in epoch seconds, fixed to the calendar day on
     * which the fragment was constructed.
     */
    private final long startTime;
    private final long endTime;
    private Notification notification = null;
    /**
     * Most recent fix from the location listener; it is null until the first fix arrives, and
     * uploads are skipped while it is null.
     */
    private BDLocation latestLocation;
    /**
     * When true, each fix recentres the map on the device; choosing a friend sets it false, and
     * only startLocation sets it back to true.
     */
    private boolean isLockLocation = true;

    LoginViewModel loginViewModel;

    /**
     * Builds the day window in local time. Example: constructed at 15:30, startTime is that day's
     * 00:00:00 and endTime its 23:59:59, 86399 seconds later, because dividing by 1000 drops the
     * 999 milliseconds.
     */
    public HomeFragment() {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        startTime = startCalendar.getTimeInMillis() / 1000;

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);
        endCalendar.set(Calendar.MILLISECOND, 999);
        endTime = endCalendar.getTimeInMillis() / 1000;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        init();
        vm();
        onclick();
        initData();

    }

    /**
     * Asks the listener to upload the next fix; it is cleared after one upload and set again by
     * initData and by onResume when logged in, so one point goes up per start or resume rather
     * than one per fix.
     */
    private boolean isNeedUploadLocation = true;

    private void initData() {
        // Location updates start only when both coarse and fine location permissions are already
        // granted; otherwise nothing is started here.
        if(U_permissions.hasPermission(requireActivity(),Manifest.permission.ACCESS_COARSE_LOCATION)&&
                U_permissions.hasPermission(requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION))
        {
            isNeedUploadLocation = true;
            startLocation();
        }
    }

    /**
     * Re-enables camera following and registers this fragment's listener with the application-wide
     * location client; it is public so code outside this class can restart tracking.
     */
    public void startLocation() {
        isLockLocation =true;
        MainApplication.getInstance().startLocation();
        MainApplication.getInstance().registerLocationListener(locationListener);
    }

    /**
     * View models come from the activity's ViewModelProvider, so they are shared with anything
     * else scoped to the same activity and outlive this fragment's view.
     */
    private void init() {
        loginViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        publicApiViewModel = new ViewModelProvider(requireActivity()).get(PublicApiViewModel.class);
        friendViewModel = new ViewModelProvider(requireActivity()).get(FriendViewModel.class);
        entityViewModel = new ViewModelProvider(requireActivity()).get(EntityViewModel.class);
        locationPointAddViewModel = new ViewModelProvider(requireActivity()).get(LocationPointAddViewModel.class);

        mBaiduMap = binding.bMapView.getMap();
        //设置地图类型为卫星地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);


        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        binding.bMapView.showZoomControls(false);//隐藏地图缩放控件

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter = new FriendListAdapter(requireContext());
        mAdapter.setOnItemClickListener((position, item) -> {

            isLockLocation =false;
            // Tapping a row turns off camera following before the check, then shows a track only
            // for VIP users or for the entry whose entity is demo; others get the VIP dialog.
            if (CheckUserInfoUtils.checkUserVip()||"demo".equals(item.getString("locationEntity"))) {
                showLoading();
                queryHistoryTrack(item.getString("locationEntity"),item.getString("username"));
            } else {
                new VipDialog(requireContext()).show();
            }
        });
        binding.recyclerView.setAdapter(mAdapter);

        //上报激活
        publicApiViewModel.reportActivate();

    }

    /**
     * 定位实现变量
     */
    private final BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {


        // The callbacks other than onReceiveLocation only call the base method and log what they
        // receive.
        @Override
        public void onReceiveLocString(String s) {
            super.onReceiveLocString(s);
            RcLogger.info("onReceiveLocString s="+s);

        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
            super.onConnectHotSpotMessage(s, i);
            RcLogger.info("onConnectHotSpotMessage s="+s+", i="+i);

        }

        @Override
        public void onReceiveVdrLocation(BDLocation bdLocation) {
            super.onReceiveVdrLocation(bdLocation);
            RcLogger.info("onReceiveVdrLocation bdLocation="+bdLocation);
        }

        // Every fix is stored and drawn; only the first fix after isNeedUploadLocation was set is
        // uploaded, and the flag is then cleared so later fixes are not sent.
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            RcLogger.info("onReceiveLocation location="+bdLocation);
            latestLocation = bdLocation;
            requestMyLocation(bdLocation);
            if (isNeedUploadLocation) {
                uploadLatestLocationInfo();
                isNeedUploadLocation = false;
            }
        }

        @Override
        public void onLocDiagnosticMessage(int i, int i1, String s) {
            super.onLocDiagnosticMessage(i, i1, s);
            RcLogger.info("onLocDiagnosticMessage i="+i+", i1="+i1+", s="+s);
        }
    };

    /**
     * 首次添加好友提示
     */
    public void showFirstAddFriendsView() {
        // Reads a stored flag that defaults to true and stores false before building the guide, so
        // once the flag is false, later calls do nothing.
        boolean isFirst = (boolean) SharedPreferencesUtils.getParam("first", true);
        if (isFirst) {
            SharedPreferencesUtils.setParam("first", false);
            try {
                // The guide is built on the UI thread so this method can be called from any
                // thread; an exception, including requireActivity failing when the fragment is
                // detached, is only logged.
                requireActivity().runOnUiThread(() -> {
                    GuideDialog guideDialog = new GuideDialog(requireActivity());
                    // The guide's click leads to login when the user is not logged in, otherwise
                    // straight to the add-friend dialog.
                    guideDialog.setOnClick(() -> {
                        if (!MainApplication.getInstance().isLogin()) {
                            showLoginDialog();
                            return;
                        }
                        showAddFriendDialog();
                    });
                });
            } catch (Exception e) {
                RcLogger.error("showFirstAddFriendsView: " + e.getMessage());
            }
        }
    }

    /**
     * 设置地图定位
     *
     * @param bdLocation 定位信息
     */
    public void requestMyLocation(BDLocation bdLocation) {
        // Does nothing when the fix or map is null or when following is off, so the view stays on
        // a chosen friend's marker.
        if (null != bdLocation && null != mBaiduMap&&isLockLocation) {
            // Feeds accuracy radius, direction and position to the my-location layer enabled in
            // init.
            MyLocationData myLocationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();

            mBaiduMap.setMyLocationData(myLocationData);

            // Recentres on the fix at zoom 24 every time, so while following is on the camera
            // jumps with each update.
            MapStatus.Builder builder = new MapStatus.Builder();
            //设置地图中心点以及缩放级别
            builder.target(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())).zoom(24.0f);
            //给地图设置状态
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));//修改地图状态

        }
    }

    /**
     * Observers use this fragment as lifecycle owner, so they deliver only while it is started and
     * are removed when it is destroyed; each treats code 0 as success and ignores any exception
     * thrown while reading the reply.
     */
    private void vm() {
        // Rename reply: the list and rename dialogs close whatever the outcome; on success the
        // friend list is reloaded from page 1.
        friendViewModel.addFriendRemarkData().observe(this, result -> {

            if (null != friendListDialog && friendListDialog.isShowing()) {
                friendListDialog.dismiss();
            }
            if (null != addFriendMaskDialog && addFriendMaskDialog.isShowing()) {
                addFriendMaskDialog.dismiss();
            }
            try {
                if (result.getLong("code") == 0) {
                    ToastUtils.showToast("修改成功");
                    friendViewModel.friendList(1);
                } else {
                    ToastUtils.showToast(result.getString("msg"));
                }
            } catch (Exception ignored) {

            }
        });
        // Login reply: the login dialog closes first; on success the order is register entity,
        // save the jwt as token, refresh user info, reload friends. The entity registration reply
        // in turn triggers a location upload.
        loginViewModel.loginSuccessData().observe(this, result -> {
            if (null != loginDialog && loginDialog.isShowing()) {
                loginDialog.dismiss();
            }
            try {
                if (result.getLong("code") == 0) {
                    entityViewModel.entityRegister();
                    SharedPreferencesUtils.setParam("token", result.getJSONObject("data").getString("jwt"));
                    //请求基本信息
                    loginViewModel.refreshUserInfo();
                    friendViewModel.friendList(1);
                }
            } catch (Exception ignored) {

            }

        });
        // Add-by-phone reply: closes the dialog, shows the server message on failure, and uploads
        // the latest location whatever the code.
        friendViewModel.addFriendByPhoneData().observe(this, result -> {

            if (null != addFriendDialog && addFriendDialog.isShowing()) {
                addFriendDialog.dismiss();
            }

            try {
                if (result.getLong("code") == 0) {
                    ToastUtils.showToast("已请求添加好友");

                } else {
                    ToastUtils.showToast(result.getString("msg"));
                }
            } catch (Exception ignored) {

            }
            uploadLatestLocationInfo();
        });
        // Friend list reply: replaces the adapter contents with the data array; a null array
        // leaves the current list unchanged.
        friendViewModel.friendListData().observe(this, result -> {
            try {
                if (result.getLong("code") == 0) {
                    JSONArray jsonArray = result.getJSONArray("data");
                    if(jsonArray!=null) {
                        List<JSONObject> jsonObjectList = jsonArray.toJavaList(JSONObject.class);
                        mAdapter.setListAll(jsonObjectList);

                    }
                }
            } catch (Exception ignored) {
            }
        });
        entityViewModel.friendLocationEntityData().observe(this, result -> {


        });
        // The registration reply triggers an upload regardless of its content; the upload itself
        // still needs a fix and a stored serviceId and entityName.
        entityViewModel.entityRegisterData().observe(this, result -> {
            uploadLatestLocationInfo();
        });

        // The SMS reply only updates the login dialog, and only if that dialog is still showing.
        loginViewModel.smsSuccessData().observe(this, result -> {
            if (loginDialog != null && loginDialog.isShowing()) {
                loginDialog.updateSmsCode();
            }
        });


    }


    /**
     * Sends latestLocation as a bd09ll point for the stored serviceId and entityName; it does
     * nothing when there is no fix or either value is empty, so the observers can call it at any
     * time.
     */
    private void uploadLatestLocationInfo() {


        if (null != latestLocation) {
            RcLogger.info("uploadLatestLocationInfo latestLocation="+latestLocation);
            String serviceId = (String) SharedPreferencesUtils.getParam("serviceId", "");
            String entityName = (String) SharedPreferencesUtils.getParam("entityName", "");
            if (!TextUtils.isEmpty(serviceId) && !TextUtils.isEmpty(entityName)) {

                // A timestamp of -1 is replaced with the current time in seconds; any other value
                // is passed on unchanged.
                long collectTime = latestLocation.getTimeStamp();
                if (collectTime == -1) {
                    //没有时间戳时使用当前时间
                    collectTime = System.currentTimeMillis() / 1000;
                }

                // Latitude and longitude are sent as decimal strings built by string
                // concatenation.
                locationPointAddViewModel.locationPointAdd(serviceId, entityName, latestLocation.getLatitude() + "", latestLocation.getLongitude() + "", collectTime, "bd09ll");

            }
        }

    }

    /**
     * Map-type rows toggle the matching check marks, text colours and map type, then hide the
     * chooser; the other buttons need login first, and the add-friend and friend-list buttons also
     * need the location permission check to pass.
     */
    private void onclick() {
        binding.imgMapType.setOnClickListener(v -> {
            binding.layoutMapType.setVisibility(View.VISIBLE);
        });
        binding.layoutStandardMap.setOnClickListener(v -> {
            binding.imgStandardCheckBox.setVisibility(View.VISIBLE);
            binding.imgStandardMapSelect.setVisibility(View.VISIBLE);
            binding.txtStandardMap.setTextColor(Color.parseColor("#ff237eff"));
            binding.imgSatelliteCheckBox.setVisibility(View.GONE);
            binding.imgSatelliteMapSelect.setVisibility(View.GONE);
            binding.txtSatelliteMap.setTextColor(Color.parseColor("#000000"));
            binding.layoutMapType.setVisibility(View.GONE);
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        });

        binding.layoutSatelliteMap.setOnClickListener(v -> {
            binding.imgStandardCheckBox.setVisibility(View.GONE);
            binding.imgStandardMapSelect.setVisibility(View.GONE);
            binding.txtStandardMap.setTextColor(Color.parseColor("#000000"));
            binding.imgSatelliteCheckBox.setVisibility(View.VISIBLE);
            binding.imgSatelliteMapSelect.setVisibility(View.VISIBLE);
            binding.txtSatelliteMap.setTextColor(Color.parseColor("#ff237eff"));
            binding.layoutMapType.setVisibility(View.GONE);
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        });

        // The permission screen is started from the activity with request code 10086, so its
        // result is delivered to the activity's onActivityResult, not this fragment's.
        binding.imgAuth.setOnClickListener(v -> {
            if (!MainApplication.getInstance().isLogin()) {
                showLoginDialog();
                return;
            }
            Intent intent = new Intent(requireActivity(), PermissionActivity.class);
            requireActivity().startActivityForResult(intent, 10086);

        });
        binding.imgAddFriend.setOnClickListener(v -> {
            if (!MainApplication.getInstance().isLogin()) {
                showLoginDialog();
                return;
            }
            // Without location permission a toast is shown and the activity's permission flow is
            // started; the cast requires the host activity to be MainActivity.
            if (checkLocationPermission()) {
                showAddFriendDialog();
            } else {

                ToastUtils.showToast("请先授权定位权限");
                ((MainActivity) requireActivity()).getStartPermissionActivityForResult();
            }

        });
        binding.imgVip.setOnClickListener(v -> {
            if (!MainApplication.getInstance().isLogin()) {
                showLoginDialog();
                return;
            }
            new VipDialog(requireContext()).show();
        });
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
    }


    /**
     * Delegates to Utils.contains with the permission_location key; the system permission state is
     * not queried here.
     */
    private boolean checkLocationPermission() {
        //位置权限
        return Utils.contains(requireActivity(), "permission_location");
    }


    /**
     * Returns true only for a logged-in VIP; otherwise it shows the login or VIP dialog and
     * returns false, and any exception from the VIP check also counts as false.
     */
    public boolean checkVip() {
        if(!MainApplication.getInstance().isLogin())
        {
            showLoginDialog();
            return false;
        }
        try {
            if (!CheckUserInfoUtils.checkUserVip()) {
                new VipDialog(requireContext()).show();
                return false;
            }
        } catch (Exception ignored) {
            return false;
        }
        return true;
    }

    /**
     * Dialogs are created once and reused; setOnClick is called on every show, replacing the
     * earlier handler so it captures the current position.
     */
    private void showAddFriendMaskDialog(final int position) {
        if (addFriendMaskDialog == null) {
            addFriendMaskDialog = new AddFriendMaskDialog(requireContext());
        }
        addFriendMaskDialog.setOnClick(remark -> {
           if(!checkVip())
           {
               return;
           }
            // The rename is sent only after checkVip passes; the reply is handled by the
            // addFriendRemarkData observer in vm.
            friendViewModel.addFriendRemark(position, remark);

        });
        addFriendMaskDialog.show();
    }

    private void showAddFriendDialog() {

        if (addFriendDialog == null) {
            addFriendDialog = new AddFriendDialog(requireContext());
        }
        addFriendDialog.setOnClick(phone -> {
            if(!checkVip())
            {
                return;
            }
            // The phone number is sent only after checkVip passes; the reply is handled by the
            // addFriendByPhoneData observer in vm.
            friendViewModel.addFriendByPhone(phone);
        });
        addFriendDialog.show();
    }

    private void showFriendListDialog() {
        if (friendListDialog == null) {
            friendListDialog = new FriendListDialog(requireContext());
        }
        friendListDialog.setOnClick(new FriendListDialog.OnClick() {
            @Override
            public void onCheckFriend(String locationEntity, String username) {
                // The demo entity skips the VIP check while every other entity needs checkVip; in
                // both cases following is turned off and loading shown before the query.
                if ("demo".equals(locationEntity)) {
                    isLockLocation =false;
                    friendListDialog.dismiss();
                    showLoading();
                    queryHistoryTrack(locationEntity, username);

                    return;
                }
                if(!checkVip())
                {
                    return;
                }
                isLockLocation =false;
                friendListDialog.dismiss();
                showLoading();
                queryHistoryTrack(locationEntity, username);

            }

            @Override
            public void onAdd() {
                showAddFriendDialog();
            }

            @Override
            public void onDel() {
                // After checkVip passes, the dialog closes and the friend list is reloaded from
                // page 1.
                if(!checkVip())
                {
                    return;
                }
                friendListDialog.dismiss();
                friendViewModel.friendList(1);
            }


            @Override
            public void edit(int position) {
                showAddFriendMaskDialog(position);
            }
        });
        friendListDialog.show();
        friendListDialog.initData();
    }

    /**
     * The login dialog's callbacks only forward to LoginViewModel; the results return through
     * loginSuccessData and smsSuccessData in vm.
     */
    private void showLoginDialog() {
        if (loginDialog == null) {
            loginDialog = new LoginDialog(requireContext());
        }
        loginDialog.setOnClick(new LoginDialog.OnClick() {
            @Override
            public void getPhoneCode(String phone) {
                loginViewModel.getPhoneCode(phone);
            }

            @Override
            public void loginByPhone(String phone, String smsCode) {
                loginViewModel.loginByPhone(requireContext(),phone, smsCode);
            }
        });
        loginDialog.show();
    }

    /**
     * 历史轨迹请求（Entity索引轨迹）
     */
    private void queryHistoryTrack(final String entityName, String username) {
        // The demo entity makes no network call: a marker is placed at a fixed coordinate,
        // labelled with the username minus its fixed prefix, and the map is centred there at zoom
        // 24.
        if ("demo".equals(entityName)) {
            dismissLoading();
            final TrackPoint trackPoint = new TrackPoint();
            trackPoint.setLocation(new com.baidu.trace.model.LatLng(39.887646,116.417348));
            // The marker icon is rendered from an inflated item layout, so the label text must be
            // set before BitmapDescriptorFactory.fromView captures the view.
            final View viewCache = LayoutInflater.from(requireActivity()).inflate(R.layout.item_home_map_maker, null, false);
            TextView tvName = viewCache.findViewById(R.id.tvName);
            tvName.setText(username.replace("手机用户-", ""));
            LatLng ll = new LatLng(trackPoint.getLocation().getLatitude(), trackPoint.getLocation().getLongitude());

            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(viewCache);

            MarkerOptions options = new MarkerOptions().position(ll).icon(bitmap);
            // Overlays are added, not replaced, so earlier friend markers stay until the map is
            // cleared, as onResume does when logged out.
            mBaiduMap.addOverlay(options);

            MapStatus.Builder builder = new MapStatus.Builder();
            //设置地图中心点以及缩放级别
            builder.target(new LatLng(trackPoint.getLocation().getLatitude(), trackPoint.getLocation().getLongitude())).zoom(24.0f);
            //给地图设置状态
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));//修改地图状态

            RcLogger.info("好友历史点查询最新=" + trackPoint.getCreateTime());
            return;
        }
        // Without a trace client or a stored serviceId, the loading indicator is dismissed and the
        // query is skipped, so the indicator shown by callers is not left on.
        if (MainApplication.getInstance().getTraceClient() == null
                || TextUtils.isEmpty((String) SharedPreferencesUtils.getParam("serviceId", ""))) {
            dismissLoading();
            return;
        }
        HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest();
        // The service id is stored as a string (checked above) and parsed here.
        historyTrackRequest.setServiceId(Long.parseLong((String) SharedPreferencesUtils.getParam("serviceId", "")));
        historyTrackRequest.setEntityName(entityName);
        historyTrackRequest.setStartTime(startTime);
        historyTrackRequest.setEndTime(endTime);
        historyTrackRequest.setPageIndex(1);
        historyTrackRequest.setPageSize(PAGE_SIZE);
        //查询
        MainApplication.getInstance().getTraceClient().queryHistoryTrack(historyTrackRequest,
                new OnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse response) {
                        // A status other than 0 shows the server message, and a total of 0 means
                        // no point today; otherwise the last point of the page is taken as the
                        // friend's latest position.
                        int total = response.getTotal();
                        if (response.getStatus() != 0) {
                            ToastUtils.showToast(response.getMessage());
                            RcLogger.info("查询历史失败=" + response.getMessage());
                        } else if (total == 0) {
                            RcLogger.info("查询实体=" + entityName + ", 未查询到最新定位信息");
                            ToastUtils.showToast("正在获取好友最新定位信息");
                        } else {

                            List<TrackPoint> points = response.getTrackPoints();
                            if (null != points) {
                                if (!points.isEmpty()) {
                                    // Example: with 120 points returned, index 119 is used for
                                    // both the marker and the map centre.
                                    final TrackPoint trackPoint = points.get(points.size() - 1);
                                    final View viewCache = LayoutInflater.from(requireActivity()).inflate(R.layout.item_home_map_maker, null, false);
                                    TextView tvName = viewCache.findViewById(R.id.tvName);
                                    tvName.setText(username.replace("手机用户-", ""));
                                    LatLng ll = new LatLng(trackPoint.getLocation().getLatitude(), trackPoint.getLocation().getLongitude());
                                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(viewCache);
                                    MarkerOptions options = new MarkerOptions().position(ll).icon(bitmap);
                                    mBaiduMap.addOverlay(options);

                                    MapStatus.Builder builder = new MapStatus.Builder();
                                    //设置地图中心点以及缩放级别
                                    builder.target(new LatLng(trackPoint.getLocation().getLatitude(), trackPoint.getLocation().getLongitude())).zoom(24.0f);
                                    //给地图设置状态
                                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));//修改地图状态

                                    RcLogger.info("好友历史点查询最新=" + trackPoint.getCreateTime());
                                }
                            }

                        }
                        // Loading is dismissed after every branch, and the other two callbacks
                        // dismiss it as well.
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
                });


    }


    /**
     * MapView lifecycle calls are forwarded here, in onPause and in onDestroy. When logged out,
     * the map overlays and friend list are cleared; when logged in, the list is reloaded and the
     * next fix is marked for upload.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.bMapView.onResume();
        if (!MainApplication.getInstance().isLogin()) {
            RcLogger.info("检测未登录");
            if (mBaiduMap != null) {
                mBaiduMap.clear();
            }
            mAdapter.setListAll(new ArrayList<>());
        } else {
            friendViewModel.friendList(1);
            isNeedUploadLocation = true;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        binding.bMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters from the application-level location client first so no further fixes reach
        // this fragment, then turns off the my-location layer before the MapView is destroyed.
        MainApplication.getInstance().unregisterLocationListener(locationListener);
        //在onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mBaiduMap.setMyLocationEnabled(false);//关闭定位图层
        binding.bMapView.onDestroy();

    }
}
