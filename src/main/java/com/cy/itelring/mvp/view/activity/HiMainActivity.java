/*
 * Runs the app's main screen: a bottom tab bar over a ViewPager2 of fragments, and a navigation
 * drawer whose header shows the stored user. initView drives setup in order: it asks MainPresenter
 * for fragments and the app version, builds the tabs, wires the drawer, and observes MyLiveData
 * for drawer state, user-info changes and language changes. The callbacks loadFragment,
 * showEquipmentUpgradeDialog and updateApp receive the fragment list and the upgrade checks.
 * MusicService is bound here and its binder handed to MyApplication; onDestroy undoes the
 * presenter registration and the binding.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.uitl.Logger;

import com.cy.itelring.MyApplication;
import com.cy.itelring.bean.AppInfoBean;
import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.databinding.ActivityHiMainBinding;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.mvp.presenter.MainPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.adapter.BaseFragmentAdapter;
import com.cy.itelring.mvp.view.adapter.MainFragmentAdapter;
import com.cy.itelring.mvp.view.fragment.base.MultipleFragment;
import com.cy.itelring.mvp.view.viewInterface.IMainView;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.UserInfoTb;
import com.cy.itelring.services.MusicService;
import com.cy.itelring.utils.AppUtils;
import com.cy.itelring.utils.GlideApp.GlideAppUtils;
import com.cy.itelring.utils.MarketUtils;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HiMainActivity extends MultipleActivity implements IMainView {
    private ActivityHiMainBinding mainBinding;
    private BaseFragmentAdapter fragmentAdapter;
    private MainFragmentAdapter mainFragmentAdapter;
    private boolean isWxFbLogin;
    public CustomDialogV2 otaUpgradeDialog;
    private TextView mTvName;
    private TextView mTvUserId;
    private ImageView mIvHead;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The binder is only stored in MyApplication; nothing is cleared on disconnect, so
     * MyApplication keeps the last binder it was given.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicService.MusicServiceBinder mServiceBinder = (MusicService.MusicServiceBinder) service;
            MyApplication.getInstance().setServiceBinder(mServiceBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private void initTab() {
        // TabLayoutMediator.attach() throws if contentViewPager has no adapter yet, so
        // loadFragment must already have set one with a non-empty list before this runs. On attach
        // the mediator rebuilds the tabs from the adapter's item count.
        mainBinding.tabLayout.removeAllTabs();
        mainBinding.tabLayout.setBackgroundColor(getResources().getColor(R.color.C20));
        setTab();
        new TabLayoutMediator(mainBinding.tabLayout, mainBinding.contentViewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                switch (position) {
                    case 0:
                        // Only positions 0 to 3 get a custom view; any further page would keep a
                        // plain tab with no title or icon.
                        tab.setCustomView(getTabView(R.string.tab_home, R.drawable.selector_icon_tabbar_home, 0));
                        break;
                    case 1:
                        tab.setCustomView(getTabView(R.string.tab_sleep, R.drawable.selector_icon_tabbar_sleep, 1));
                        break;
                    case 2:
                        tab.setCustomView(getTabView(R.string.tab_fitness, R.drawable.selector_icon_tabbar_fitness, 2));
                        break;
                    case 3:
                        tab.setCustomView(getTabView(R.string.tab_life, R.drawable.selector_icon_tabbar_life, 3));
                        break;
                }
            }
        }).attach();
    }

    //设置tab到tablayout中
    private void setTab() {
        // These four tabs are replaced when the mediator attaches, but the selection listener
        // added below stays on the TabLayout and keeps working.
        TabLayout.Tab tab1 = mainBinding.tabLayout.newTab();
        mainBinding.tabLayout.addTab(tab1);
        TabLayout.Tab tab2 = mainBinding.tabLayout.newTab();
        mainBinding.tabLayout.addTab(tab2);
        TabLayout.Tab tab3 = mainBinding.tabLayout.newTab();
        mainBinding.tabLayout.addTab(tab3);
        TabLayout.Tab tab4 = mainBinding.tabLayout.newTab();
        mainBinding.tabLayout.addTab(tab4);
        //底部栏的点击事件
        mainBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        // Passing false switches pages without the smooth-scroll animation.
                        mainBinding.contentViewPager.setCurrentItem(0, false);
                        break;
                    case 1:
                        mainBinding.contentViewPager.setCurrentItem(1, false);
                        break;
                    case 2:
                        mainBinding.contentViewPager.setCurrentItem(2, false);
                        break;
                    case 3:
                        mainBinding.contentViewPager.setCurrentItem(3, false);
                        break;
                }
                ((MultipleFragment) mainFragmentAdapter.createFragment(tab.getPosition())).onHiddenChanged(false);

                //设备已连接时开启数据传输
                if (K6BlueTools.isConnectOk()) K6BlueTools.setEnableGsDataTrans(true);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setUserInfo() {
        // A non-empty stored userId shows that user's details; otherwise the header falls back to
        // a default avatar and a login prompt.
        if (!TextUtils.isEmpty(SPUtils.getString("userId", ""))) {
            String userId = SPUtils.getString("userId", "");
            UserInfoTb userInfoTb = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(userId);
            //如果登陆成功了，后续都是false
            SPUtils.putBoolean("first_login_" + userInfoTb.getUserId(), false);

            // Any sex value other than MALE gets the female placeholder image.
            GlideAppUtils.loadCircleImage(
                    mContext, userInfoTb.getHeadIcon(), mIvHead,
                    Constants.USERSEX.MALE == userInfoTb.getSex() ? R.mipmap.icon_gender_male : R.mipmap.icon_gender_female
            );
            // An empty nickname is shown as the app name.
            mTvName.setText(TextUtils.isEmpty(userInfoTb.getNickName()) ? getString(com.cy.itelring.R.string.app_name) : userInfoTb.getNickName());
            // Tourist accounts show the id from getUserIdOrUniqueId rather than the database user
            // id.
            if (AppUtils.isTourist()) mTvUserId.setText("ID: " + AppUtils.getUserIdOrUniqueId());
            else mTvUserId.setText("ID: " + userInfoTb.getUserId());
        } else {
            mIvHead.setImageResource(R.mipmap.icon_female);
            mTvName.setText(R.string.register_login);
        }
    }

    private CustomDialogV2 appDialog;

    /**
     * The dialog is built once and reused. Each call rewrites the content, so a later call with a
     * different version shows that version. The listeners are also replaced each call. A null bean
     * shows nothing.
     */
    private void showUpdateAppDialog(AppInfoBean bean) {
        if (bean == null) return;
        if (appDialog == null) {
            appDialog = DialogHelper.showDoubleDialog1(mContext, WordUtil.getString(R.string.found_new_version),
                    String.format(WordUtil.getString(R.string.upgrade_content), bean.getVersion()), WordUtil.getString(R.string.not_update),
                    WordUtil.getString(R.string.update_now));
        }
        appDialog.setContent(String.format(WordUtil.getString(R.string.upgrade_content), bean.getVersion()));
        appDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDialog.dismiss();
                MarketUtils.getTools().startMarket(mContext);
            }
        });
        appDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appDialog.dismiss();
            }
        });
        appDialog.show();
    }

    private void startMusicService() {
        Intent intent = new Intent(this, MusicService.class);
        // BIND_AUTO_CREATE starts MusicService if it is not running. The binding is released by
        // unbindService in onDestroy.
        bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public BasePresenter initPresenter() {
        return new MainPresenter<>(this);
    }

    @Override
    public void handleArguments(@NonNull Bundle bundle) {
        // A missing IS_WX_FB_LOGIN key reads as false.
        isWxFbLogin = bundle.getBoolean("IS_WX_FB_LOGIN");
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getTopView() {
        return mainBinding.rlTop;
    }

    @Override
    public View createContentView() {
        mainBinding = ActivityHiMainBinding.inflate(getLayoutInflater());
        return mainBinding.getRoot();
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    public View getTabView(int title, int drawable, int id) {
        // Inflated with no parent, so the tab's layout params come from the TabLayout when the
        // view is attached.
        View view = View.inflate(mContext, R.layout.tab_item_view, null);
        TextView tv = view.findViewById(R.id.textview);
        tv.setText(title);
        ImageView img = view.findViewById(R.id.imageview);
        img.setImageResource(drawable);
        //设置tablayout文字颜色的选择
        tv.setTextColor(ContextCompat.getColorStateList(mContext, R.color.tab_item_color));
        return view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((MainPresenter) mPresenter).initFragment();
        ((MainPresenter) mPresenter).checkAppVersion();
        // initFragment runs first so the adapter exists before initTab attaches the mediator.
        initTab();
        View headerView = mainBinding.navigationView.getHeaderView(0);

        // These header views must be found before setUserInfo runs, and before the userInfo
        // observer can fire, since both write into them.
        mTvName = headerView.findViewById(com.cy.itelring.R.id.tv_name);
        mTvUserId = headerView.findViewById(com.cy.itelring.R.id.tv_userId);
        mIvHead = headerView.findViewById(com.cy.itelring.R.id.iv_head);
        // Records the current time as the app-wide connection calendar when the main screen
        // starts.
        MyApplication.devConnectCalendar = Calendar.getInstance();

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(HiPersonalInfoActivity.class);
            }
        });
        SPUtils.getBoolean("STARTFOREGROUNDSERVICE", false);
        MyApplication.getInstance().init();
        ((MainPresenter) mPresenter).register(mContext);
        // 初始化Bugly
        try {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //侧滑栏布局变化监听
        MyLiveData.getInstance().drawerLayoutLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isOpen) {
                if (isOpen) {
                    // The drawer is driven only through this LiveData; both the close listener
                    // below and the navigation handler set it to false.
                    mainBinding.drawerLayout.open();
                } else {
                    mainBinding.drawerLayout.close();
                }
            }
        });

        //用户信息变化监听
        MyLiveData.getInstance().userInfo.observe(this, new Observer<UserInfoTb>() {
            @Override
            public void onChanged(UserInfoTb userInfoTb) {
                setUserInfo();
            }
        });
        //侧滑栏打开关闭监听
        mainBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Keeps the LiveData in step when the drawer is closed by a swipe or a tap
                // outside, so a later true value opens it again.
                MyLiveData.getInstance().drawerLayoutLiveData.setValue(false);

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        Menu menu = mainBinding.navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            SpannableString s = new SpannableString(item.getTitle());
            // Colours each menu title by spanning C134 across its whole length, from 0 to
            // s.length().
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.C134)), 0, s.length(), 0);
            item.setTitle(s);
        }

        mainBinding.navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // The privacy entry opens WebViewActivity with the URL string and URL_TYPE 3.
                // Items that match no branch open nothing but still close the drawer.
                if (item.getItemId() == R.id.nav_persional) {
                    readyGo(HiPersonalInfoActivity.class);
                } else if (item.getItemId() == R.id.nav_setunit) {
                    readyGo(HiUnitSettingActivity.class);
                } else if (item.getItemId() == R.id.nav_privacyPolicy) {
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", WordUtil.getString(R.string.WEB_PRIVACY_AGREENMENT));
                    bundle.putInt("URL_TYPE", 3);
                    readyGo(WebViewActivity.class, bundle);
                }

                else if (item.getItemId() == R.id.nav_version) {
                    readyGo(HiVersionInfoActivity.class);
                }

                else if (item.getItemId() == R.id.nav_problem_feedback) {
                    readyGo(HiProblemFeedbackActivity.class);
                }

                // Closes the drawer 500 ms later, leaving the new activity time to start first.
                MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MyLiveData.getInstance().drawerLayoutLiveData.setValue(false);
                    }
                }, 500);
                // Returning false leaves the tapped item unmarked as selected.
                return false;
            }
        });

        //切换语言监听
        MyLiveData.getInstance().changeLanguageLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isChange) {
                // Restarts the UI at HiWelcomeActivity, finishes this screen, then resets the flag
                // to false so the same change is not handled twice.
                if (isChange) {
                    readyGo(HiWelcomeActivity.class);
                    finish();
                    MyLiveData.getInstance().changeLanguageLiveData.postValue(false);
                }
            }
        });
        BluetoothHelper helper = BluetoothHelper.getInstance();
        helper.init();
        setUserInfo();
        // Only when handleArguments read IS_WX_FB_LOGIN as true is finishActivityNoByCls called
        // with this class.
        if (isWxFbLogin) ActivityManager.getAppManager().finishActivityNoByCls(HiMainActivity.class);

        //启动音乐服务
        startMusicService();
    }

    @Override
    public void loadFragment(List<Fragment> fragmentList) {
        // The field takes the passed list even when it is null or empty; in those cases no adapter
        // is set, and initTab's attach would then fail.
        this.fragmentList = fragmentList;
        if (fragmentList == null) return;
        if (fragmentList.size() <= 0) return;
        mainBinding.contentViewPager.setOffscreenPageLimit(3);
        mainFragmentAdapter = new MainFragmentAdapter(this);
        mainFragmentAdapter.addFragment(this.fragmentList);
        // The page limit equals the fragment count, so with 4 fragments all 4 stay alive. This
        // value replaces the 3 set just above.
        mainBinding.contentViewPager.setOffscreenPageLimit(this.fragmentList.size());
        mainBinding.contentViewPager.setAdapter(mainFragmentAdapter);
        mainBinding.contentViewPager.setCurrentItem(0);
        // Swiping is disabled, so pages change only through tab selection.
        mainBinding.contentViewPager.setUserInputEnabled(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Configuration newOne = getResources().getConfiguration();
        if (newOne.orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else {
            // screen orientation is Portrait

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainPresenter) mPresenter).unRegister(mContext);
        // Pairs with bindService in startMusicService.
        unbindService(mServiceConnection);
        Logger.e("aaa", "onDestroy");
    }

    @Override
    public void showEquipmentUpgradeDialog(String otaVersion) {
        //检查设备更新了
        SPUtils.putString("SOFTWAREVER", otaVersion);
        // A new dialog is created only when none exists or the previous one is no longer showing,
        // so dialogs don't stack.
        if (null == otaUpgradeDialog || !otaUpgradeDialog.isShowing()) {
            otaUpgradeDialog = AppUtils.showOtaUpgradeDialog(HiMainActivity.this);
        }
    }

    @Override
    public void updateApp(AppInfoBean data) {
        // The static flag is cleared after one attempt, even when data is null, so later results
        // don't show the dialog again unless the flag is set back to true.
        if (AppUtils.isShowUpdateApp) {
            showUpdateAppDialog(data);
            AppUtils.isShowUpdateApp = false;
        }
    }
}
