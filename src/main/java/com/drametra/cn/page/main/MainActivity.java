/*
 * Hosts a four-page pager switched by a bottom navigation bar and shows a location-permission
 * banner on the first two tabs. It also links view model results to stored preferences and to
 * location tracing in the application. Every tab change, by tap or through selectedSelectFragment,
 * passes through onNavigationItemSelected, which moves the pager and updates the banner. The
 * banner and the location button both read the "permission_location" flag that PermissionActivity
 * stores. The button opens that activity while the flag is missing, and location resumes in the
 * home page once it returns RESULT_OK. While the application reports gathering as started, back
 * presses are consumed, and home or recent-apps presses show a toast.
 */
package com.drametra.cn.page.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ray.common.base.BaseActivity;
import com.ray.common.util.ActivityManager;
import com.drametra.cn.MainApplication;
import com.drametra.cn.R;
import com.drametra.cn.databinding.ActivityMainBinding;
import com.drametra.cn.logger.RcLogger;
import com.drametra.cn.page.main.fragment.HomeFragment;
import com.drametra.cn.page.main.fragment.MineFragment;
import com.drametra.cn.page.main.fragment.NoticeFragment;
import com.drametra.cn.page.main.fragment.TrackFragment;
import com.drametra.cn.utils.CheckUserInfoUtils;
import com.drametra.cn.utils.SharedPreferencesUtils;
import com.drametra.cn.utils.ToastUtils;
import com.drametra.cn.utils.baidu.service.Utils;
import com.drametra.cn.view.FreeUseDialog;
import com.drametra.cn.viewmodel.EntityViewModel;
import com.drametra.cn.viewmodel.FriendViewModel;
import com.drametra.cn.viewmodel.LoginViewModel;

public class MainActivity extends BaseActivity implements
        BottomNavigationView.OnNavigationItemSelectedListener,
        BottomNavigationView.OnNavigationItemReselectedListener {

    /**
     * Created up front so createFragment and the location calls have instances. After a recreate,
     * onCreate replaces them with the restored pages, and a null from a missing tag is refilled
     * lazily in createFragment.
     */
    HomeFragment homeFragment=new HomeFragment();
    TrackFragment trackFragment=new TrackFragment();
    NoticeFragment noticeFragment=new NoticeFragment();
    MineFragment mineFragment=new MineFragment();

    private FriendViewModel friendViewModel;
    private LoginViewModel loginViewModel;
    private EntityViewModel entityViewModel;
    private ActivityMainBinding binding;
    FreeUseDialog freeUseDialog;
    /**
     * Set in onCreate to the most recently created instance; getInstance returns null until some
     * onCreate has run.
     */
    private static MainActivity mainActivity;
    public static MainActivity getInstance() {
        return mainActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ActivityManager.getInstance().addActivity(this);
        mainActivity=this;
        // After a recreate the pager gets back its saved pages (tags "f0" to "f3") without calling
        // createFragment, so the fields are pointed at them.
        if (savedInstanceState != null) {
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("f0");
            trackFragment = (TrackFragment) getSupportFragmentManager().findFragmentByTag("f1");
            noticeFragment = (NoticeFragment) getSupportFragmentManager().findFragmentByTag("f2");
            mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("f3");
        }
        // The binding must exist before init, vm and onclick, since all three reach views through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        init();
        // vm must run before onclick and initEvent, because both call view models that vm assigns;
        // in the other order those fields would still be null.
        vm();
        onclick();
        initEvent();
    }

    private void initEvent() {
        // Registration runs only for a logged-in user, and the observer set up in vm turns its
        // result into location tracing.
        if (MainApplication.getInstance().isLogin()){
            //注册鹰眼服务
            entityViewModel.entityRegister();
        }
    }

    private void init() {
        binding.mainBottomNavigationView.setOnNavigationItemSelectedListener(this);
        binding.mainBottomNavigationView.setOnNavigationItemReselectedListener(this);
        //默认进入面像分析
        onNavigationItemSelected( binding.mainBottomNavigationView.getMenu().findItem(R.id.action_facial_analysis));
        // Positions match the tab order used in onNavigationItemSelected: 0 home, 1 track, 2
        // notice and 3 mine.
        binding.fragmentHome.setAdapter(new FragmentStateAdapter(MainActivity.this) {
           @Override
           public Fragment createFragment(int position) {
               switch (position) {
                   case 0:
                       if (homeFragment == null) {
                           homeFragment = new HomeFragment();
                       }
                       return homeFragment;
                   case 1:
                       if (trackFragment == null) {
                           trackFragment = new TrackFragment();
                       }
                       return trackFragment;
                   case 2:
                       if (noticeFragment == null) {
                           noticeFragment = new NoticeFragment();
                       }
                       return noticeFragment;
                   case 3:
                       if (mineFragment == null) {
                           mineFragment = new MineFragment();
                       }
                       return mineFragment;
               }
               // Reached only for a position outside 0 to 3, which an item count of 4 rules out;
               // home is the fallback.
               if (homeFragment == null) {
                   homeFragment = new HomeFragment();
               }
               return homeFragment;
            }
           @Override
           public int getItemCount() {
               return 4;
           }
       });
        // A limit of 4 covers every other page from any current one, so built pages stay attached
        // and the fields keep pointing at live fragments.
        binding.fragmentHome.setOffscreenPageLimit(4);
        // Swiping is off, so pages change only through the bottom navigation.
        binding.fragmentHome.setUserInputEnabled(false);
    }


    private void onclick() {
        // Clearing the defaults lets icons keep their own colors, while text follows the
        // bottom_nav_color state list.
        binding.mainBottomNavigationView.setItemBackground(null);
        binding.mainBottomNavigationView.setItemIconTintList(null);
        binding.mainBottomNavigationView.setItemTextColor(null);
        ColorStateList colorStateList = getColorStateList(R.color.bottom_nav_color);
        binding.mainBottomNavigationView.setItemTextColor(colorStateList);
        binding.imageLocation.setOnClickListener(v -> {
            // Selecting the first tab runs the navigation listener, so the home page is showing
            // before permissions are requested or location resumes.
            selectedSelectFragment(0);
            //继续定位
            if (!Utils.contains(this,"permission_location")){
                getStartPermissionActivityForResult();
            }else {
                homeFragment.startLocation();
                homeFragment.showFirstAddFriendsView();

            }
        });

        //        判断是否登录了
        if (!MainApplication.getInstance().isLogin()){
            Log.d("MainActivity","not login");
        }else {
            // The refresh feeds userInfoData, observed in vm, which may show the free-use dialog.
            loginViewModel.refreshUserInfo();
        }
        final IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Registered once per create and unregistered in onDestroy. Not exported keeps other apps
        // from sending to it, while system broadcasts such as this action still arrive.
        registerReceiver(mHomeAndLockReceiver, intentFilter,Context.RECEIVER_NOT_EXPORTED);

    }

    //是否开启了定位权限
    @SuppressLint("ResourceType")
    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, because the permission flag can change while another screen
        // such as PermissionActivity is on top.
        checkLocationBannerTips();
    }



    /**
     * Takes the tab id from the caller instead of the view. The banner shows only on the first two
     * tabs and only while "permission_location" is not stored; picking the mine tab, for example,
     * hides it whatever the flag says.
     */
    private void checkLocationBannerTips(int type) {
        //and 关闭了定位权限
        if ((type == R.id.action_facial_analysis|| type==R.id.action_professional_opinions)&&!Utils.contains(this,"permission_location")){
            binding.permissionView.setVisibility(View.VISIBLE);
        }else {
            binding.permissionView.setVisibility(View.GONE);
        }
    }
    /**
     * Same rule as the overload above, but it reads the tab from the bar's current selection; used
     * on resume and after PermissionActivity returns.
     */
    private void checkLocationBannerTips() {

            //and 关闭了定位权限
        if ((binding.mainBottomNavigationView.getSelectedItemId() == R.id.action_facial_analysis|| binding.mainBottomNavigationView.getSelectedItemId()==R.id.action_professional_opinions)&&!Utils.contains(this,"permission_location")){
            binding.permissionView.setVisibility(View.VISIBLE);
        }else {
            binding.permissionView.setVisibility(View.GONE);
        }
    }


    /**
     * Reselecting does nothing, and with this listener set a reselect does not run
     * onNavigationItemSelected again.
     */
    @Override
    public void onNavigationItemReselected(@NonNull MenuItem item) {
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        /**
         * 状态切换：ViewPage2和bottomNavigation
         * ViewPage2：隐藏上一个，显示当前
         */
        int itemId = item.getItemId();
        // An id outside these four leaves the page as it is but still updates the banner; false
        // switches pages without a scroll animation.
        if (itemId == R.id.action_facial_analysis) {
            binding.fragmentHome.setCurrentItem(0,false);
        } else if (itemId == R.id.action_professional_opinions) {
            binding.fragmentHome.setCurrentItem(1,false);
        } else if (itemId == R.id.action_notify) {
            binding.fragmentHome.setCurrentItem(2,false);
        } else if (itemId == R.id.action_mine) {
            binding.fragmentHome.setCurrentItem(3,false);
        }
        checkLocationBannerTips(item.getItemId());
        // Returning true marks the tapped item as selected in the bar.
        return true;
    }

    /**
     * setSelectedItemId fires the selection listener, so the pager and banner follow. 0 picks the
     * first tab and 1 the second, but 2 picks the mine tab, which is page 3; any other value
     * changes nothing.
     */
    public void selectedSelectFragment(int currentType) {
        if (currentType == 0) {
            binding.mainBottomNavigationView.setSelectedItemId(R.id.action_facial_analysis);
        } else if (currentType == 1) {
           binding.  mainBottomNavigationView.setSelectedItemId(R.id.action_professional_opinions);
        } else if (currentType == 2) {
            binding.  mainBottomNavigationView.setSelectedItemId(R.id.action_mine);
        }
    }

    /**
     * All three come from this activity's provider and so survive a recreate; each observer is
     * bound to the activity lifecycle.
     */
    private void vm() {
        friendViewModel=new ViewModelProvider(this).get(FriendViewModel.class);
        loginViewModel=new ViewModelProvider(this).get(LoginViewModel.class);
        entityViewModel=new ViewModelProvider(this).get(EntityViewModel.class);
        // Any registration result, whatever its content, starts location tracing.
        entityViewModel.entityRegisterData().observe(this, responseData -> {
            MainApplication.getInstance().startTraceLocation();
        });

        loginViewModel.loginSuccessData().observe(this, responseData -> {
            // Only code 0 stores the token, taken from the jwt field of data. Any other code
            // leaves the stored token unchanged, and any exception, such as a missing field, is
            // swallowed.
            try {
                if (responseData.getLong("code") == 0) {
                    JSONObject data = responseData.getJSONObject("data");
                    SharedPreferencesUtils.setParam("token",data.getString("jwt"));
                }
            }catch ( Exception ex){}
        });

        loginViewModel.userInfoData().observe(this, aVoid -> {
            // The dialog shows at most once: all three tests must pass, and the first pass writes
            // "done" to free_show. So an empty free_show shows it once, and every later refresh
            // skips it.
            if ((Boolean) SharedPreferencesUtils.getParam("auditSwitch",false)){
                if (CheckUserInfoUtils.checkUserRemainNum()){
                    if ("".equals(SharedPreferencesUtils.getParam("free_show",""))){
                        SharedPreferencesUtils.setParam("free_show","done");
                        //弹窗一次
                        showFreeUseDialog();
                    }
                }
            }
        });

        friendViewModel.friendListData().observe(this, responseData -> {

            try{
                Boolean isOpenVip=(Boolean)SharedPreferencesUtils.getParam("isOpenVip",false);
                isOpenVip.booleanValue();
            }catch (Exception e){

            }
        });
    }
    //免费弹窗
    private void showFreeUseDialog() {
        // One instance is reused, and the isShowing test keeps a second show from being issued
        // while it is open.
        if (freeUseDialog==null){
            freeUseDialog=new FreeUseDialog(this);
        }
        if (!freeUseDialog.isShowing())
            freeUseDialog.show();
    }


    @SuppressLint("ResourceType")
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Every stop sets isFirstFacialAnalysis to false, so it stays false after the first time
        // the activity leaves the screen.
        SharedPreferencesUtils.setParam("isFirstFacialAnalysis",false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onclick, which always runs during onCreate.
        unregisterReceiver(mHomeAndLockReceiver);

    }
    /**
     * Shows a notice when the home or recent-apps key closes system dialogs while gathering is
     * started; any other reason is ignored.
     */
    private final BroadcastReceiver mHomeAndLockReceiver = new BroadcastReceiver() {
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        final String MESSAGE = "请注意，在静默状态下或在后台运行时，信息采集将会有一定的延迟。";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (TextUtils.equals(reason, SYSTEM_DIALOG_REASON_HOME_KEY)) {
                    //短按Home键
                    if (MainApplication.getInstance().isGatherStarted) {
                        ToastUtils.showToast(MESSAGE);
                    }
                }
                //判断是否最近任务键
                else if (TextUtils.equals(reason, SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                    //按下最近任务列表键
                    if (MainApplication.getInstance().isGatherStarted) {
                        ToastUtils.showToast(MESSAGE);
                    }
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // While gathering is started the press is consumed and the activity stays; otherwise the
        // default back handling runs.
        if (MainApplication.getInstance().isGatherStarted) {
            //不执行父类点击事件
            RcLogger.info("进入后台 isGatherStarted:" + MainApplication.getInstance().isGatherStarted);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Not cancelable, so only its buttons close it. Confirming goes through onBackPressed and
     * therefore does nothing while gathering is started.
     */
    private void showDialog(String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示: ");
        builder.setMessage(msg);
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.cancel();
            onBackPressed();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
        });
        builder.setCancelable(false);
        builder.show();
    }
    //定位权限
    public void getStartPermissionActivityForResult() {
        // The result comes back under request code 10086 in onActivityResult below.
        Intent intent = new Intent(this, PermissionActivity.class);
        startActivityForResult(intent, 10086);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Location resumes only when PermissionActivity returns RESULT_OK, which it sets right
        // after storing the permission_location flag.
        if (10086 == requestCode&&RESULT_OK==resultCode) {
            //继续定位
            homeFragment.startLocation();
            homeFragment.showFirstAddFriendsView();

        }
        // Runs for every result, so the banner matches the flag after any return.
        checkLocationBannerTips();
    }
}
