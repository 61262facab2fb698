/*
 * Drives the main screen: a Leanback channel menu and a ViewPager holding one IndexChannelFragment
 * per channel, with each kept in step with the other. Model requests started in getViewData return
 * through onChangedData by key: "getChannel" builds the menu and pages, and "appUpdate" starts the
 * update flow. That flow runs the notice dialog, then checkAPPPermission. From there it either
 * makes a permission request, whose result shows the notice again, or shows a settings dialog, or
 * opens the download dialog when both storage permissions are already granted. The header avatar
 * and nickname follow login state through initInfo, which runs again on user-info changes.
 */
package com.ralrovik.playertv.tv.vm;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseViewModel;
import com.ralrovik.playertv.tv.databinding.ActivityMainBinding;
import com.ralrovik.playertv.tv.entry.index.Channel;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.http.GsonParse;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.model.MainModel;
import com.ralrovik.playertv.tv.ui.activity.IndexMineActivity;
import com.ralrovik.playertv.tv.ui.activity.MainActivity;
import com.ralrovik.playertv.tv.ui.activity.SearchActivity;
import com.ralrovik.playertv.tv.ui.activity.login.LoginActivity;
import com.ralrovik.playertv.tv.ui.adapter.MainMenuAdapter;
import com.ralrovik.playertv.tv.ui.adapter.MyFragmentPagerAdapter;
import com.ralrovik.playertv.tv.ui.fragment.index.IndexChannelFragment;
import com.ralrovik.playertv.tv.view.dialog.CommonDialog;
import com.ralrovik.uitis.AppInfoUtils;
import com.ralrovik.uitis.AppUpdateEnty;
import com.ralrovik.uitis.LoadImageUtil;
import com.xincheng.libupdate.app.UpdateHintDialog;
import com.xincheng.libupdate.app.UpdateManager;
import com.xincheng.libupdate.hotfix.DownloadPatchListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainViewModel extends BaseViewModel<MainModel, ActivityMainBinding>
        implements MainMenuAdapter.MenuSwitchListener, ViewPager.OnPageChangeListener, DownloadPatchListener
{
    public MainViewModel(Application application, LifecycleOwner owner, ModelContext context)
    {
        super(application, owner, context);
    }

    AppUpdateEnty updateEnty;
    UpdateManager mUpdateManager;
    /**
     * Holds the parsed channels from the latest getChannel result; menuList is a separate list
     * holding the same Channel objects and is refilled from this one.
     */
    List<Channel> channelList = new ArrayList<>();
    List<Channel> menuList = new ArrayList<>();
    Fragment currentFragment = new Fragment();
    /**
     * Page and menu row opened first: index 1, the second channel. Only clickItem updates it
     * afterwards, so focus-driven page changes leave it unchanged.
     */
    int selectPosition = 1;
    List<Fragment> fragmentList = new ArrayList<>();
    CommonDialog commonDialog;

    @Override
    protected MainModel createModel(Application application)
    {
        return new MainModel(application, this);
    }

    @Override
    protected void getViewData()
    {
        // Both requests answer asynchronously through onChangedData, keyed "appUpdate" and
        // "getChannel".
        model.appUpdate();
        initInfo();

        // Registered before channels arrive, so page scrolls reach onPageScrolled as soon as the
        // adapter is set; onDestroy removes it.
        dataBinding.myviewpager.addOnPageChangeListener(this);
        model.getChannel();
        dataBinding.recyclerView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener()
        {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition)
            {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                // Moving focus between menu rows turns the pager at once. Row i maps to page i
                // because both lists are built from the same channels in the same order.
                dataBinding.myviewpager.setCurrentItem(position);
            }

            @Override
            public void onChildViewHolderSelectedAndPositioned(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition)
            {
                super.onChildViewHolderSelectedAndPositioned(parent, child, position, subposition);
            }
        });

        // Observed with the owner, so updates stop once it is destroyed. The values 1 and 2 both
        // refresh the header, and any other value is ignored.
        UserInfoManager.getInstance().getUserInfoLive().observe(owner, new Observer<Integer>()
        {
            @Override
            public void onChanged(Integer integer)
            {
                if (integer == 1) {
                    initInfo();
                } else if (integer == 2) {
                    initInfo();
                }
            }
        });
    }

    private void initInfo()
    {
        // When logged out, the header shows default_head and the nickname field shows a login
        // prompt instead of user data.
        if (isLogin()) {
            LoadImageUtil.getInstance().load(context(),getLoginInfo().getAvatar(), dataBinding.ivHead, R.mipmap.default_head);
        } else {
            dataBinding.ivHead.setImageResource(R.mipmap.default_head);
        }
        dataBinding.nickName.setText(isLogin() ? getLoginInfo().getNick_name() : "立即登录");
    }

    @Override
    public void onChangedData(String key, Object object)
    {
        // Every result is cast to BaseResponseModel, whichever key it carries.
        BaseResponseModel response = (BaseResponseModel) object;
        if ("getChannel".equals(key)) {
            List<Channel> list = GsonParse.parseArrayJsonWithGson(
                    response.getData(), Channel.class);
            channelList = list;
            // Cleared first so that a repeated getChannel result replaces the fragments and menu
            // rows instead of appending to them.
            fragmentList.clear();
            menuList.clear();
            menuList.addAll(list);
            ((MainMenuAdapter) dataBinding.recyclerView.getAdapter()).setDataList(menuList);
            // Selecting a menu row moves the pager, so the menu starts on the page opened below.
            dataBinding.recyclerView.setSelectedPosition(selectPosition);
            for (Channel channel : channelList) {
                // One fragment per channel in list order, which keeps menu row i and page i on the
                // same channel.
                fragmentList.add(new IndexChannelFragment(channel));
            }
            MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(
                    ((MainActivity) context()).getSupportFragmentManager(), fragmentList);
            dataBinding.myviewpager.setAdapter(fragmentPagerAdapter);
            // With channels A, B, C this opens B; ViewPager clamps the index if the list is
            // shorter.
            dataBinding.myviewpager.setCurrentItem(selectPosition);
        } else if ("appUpdate".equals(key)) {
            updateEnty = AppUpdateEnty.parseJson(response.getData());
            // A null parse result means there is no update entry, so no update info is saved and
            // no dialog appears.
            if (updateEnty != null) {
                AppInfoUtils.saveAppInfo(updateEnty, context(), "xctvBoxAppInfo");
                mUpdateManager = new UpdateManager(context(), updateEnty, "/xctvBoxApp");
                mUpdateManager.setDownloadPatchListener(this);
                // Double.valueOf throws NumberFormatException on a non-numeric version code.
                // Accepting the notice leads to the storage permission check before any download.
                mUpdateManager.showNoticeDialog(Double.valueOf(updateEnty.getVersionCode()), R.mipmap.logo, new UpdateHintDialog.OnButtonListener()
                {
                    @Override
                    public void onPositive()
                    {
                        checkAPPPermission();
                    }
                });
            }
        }
        // Runs for every key, including keys that neither branch handles.
        hideLoadingDialog();
    }

    public void openSearch()
    {
        startActivity(SearchActivity.class, null);
    }

    public void openHome()
    {
        startActivity(IndexMineActivity.class, null);
    }

    @Override
    public void clickItem(int position, Channel channel)
    {
        // Clicking the row that is already selected does nothing, which avoids a redundant page
        // change.
        if (selectPosition == position)
            return;
        selectPosition = position;
        dataBinding.myviewpager.setCurrentItem(selectPosition);
    }

    public void goLogin()
    {
        if (isLogin())
            return;
        startActivity(LoginActivity.class, null);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // ViewPager calls this repeatedly during a scroll with the leftmost visible page. Swiping
        // from page 2 to 3 therefore keeps row 2 checked until page 3 settles fully into view.
        // Each call rebuilds menuList and resets the adapter data.
        menuList.clear();
        menuList.addAll(channelList);
        // Marks the channel under the current page as the only checked one. Because the objects
        // are shared, this also sets the flags in channelList.
        for (Channel channel : menuList) channel.setCheck(false);
        menuList.get(position).setCheck(true);
        ((MainMenuAdapter) dataBinding.recyclerView.getAdapter()).setDataList(menuList);
    }

    @Override
    public void onPageSelected(int position)
    {
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    /**
     * Both storage permissions are requested together under request code 1.
     * onRequestPermissionsResult reads only the first result, which is the write permission.
     */
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * 检查权限
     */
    protected void checkAPPPermission()
    {
        List<String> applyPermissionList = new ArrayList<String>();
        // Gathers only the permissions not yet granted; an empty list means the download can
        // start.
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(context(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                // 把需要申请权限的放入到applyPermissionList中
                applyPermissionList.add(permissions[i]);
            }
        }
        // 申请权限
        if (applyPermissionList.size() > 0) {
            // 之前已经禁止,则要提示用户手动打开权限
            // The rationale flag is also false before the first request, so only a request made
            // before (kept in "permission") makes a false flag mean "don't ask again".
            SharedPreferences asked = context().getSharedPreferences("permission", Context.MODE_PRIVATE);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(context(), Manifest.permission.WRITE_EXTERNAL_STORAGE)

                    && !ActivityCompat.shouldShowRequestPermissionRationale(context(), Manifest.permission.READ_EXTERNAL_STORAGE)

                    && asked.getBoolean("storage", false)
            ) {
                showGoPermissionDialog();
            } else {
                // Recorded before the request, so a later denial with both rationale flags false
                // is read as a permanent refusal.
                asked.edit().putBoolean("storage", true).apply();
                // Requests the whole array, not only the missing entries, so the result order
                // matches permissions.
                ActivityCompat.requestPermissions(context(), permissions, 1);
            }

        } else {
            mUpdateManager.showDownloadDialog(R.mipmap.logo);
        }
    }

    private void showGoPermissionDialog()
    {
        try {
            // Built once and reused; later calls show it again only if it is not already showing.
            if (commonDialog == null) {
                commonDialog = new CommonDialog(context());
                commonDialog.setTitle("提示");
                commonDialog.setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限管理\"-打开所需权限");
                commonDialog.setNegtive("取消");
                commonDialog.setPositive("去设置");
                commonDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener()
                {
                    @Override
                    public void onPositiveClick()
                    {
                        commonDialog.dismiss();
                        startAppSettings();
                    }

                    @Override
                    public void onNegtiveClick()
                    {
                        try {
                            commonDialog.dismiss();
                            // For a forced update, cancelling kills the process and exits the VM;
                            // otherwise only the dialog closes.
                            if (mUpdateManager.isForceUpdate()) {
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            if (!commonDialog.isShowing()) {
                commonDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, WRITE_EXTERNAL_STORAGE, decides; on grant the update notice is
        // shown again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Both are set only by an appUpdate result with a parsed entry, so the notice cannot
            // reappear without one.
            if (updateEnty != null && mUpdateManager != null) {
                mUpdateManager.showNoticeDialog(updateEnty.getVersionName(), Double.valueOf(updateEnty.getVersionCode()));
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        // Removed before the base teardown so the pager no longer calls into this view model.
        dataBinding.myviewpager.removeOnPageChangeListener(this);
        super.onDestroy();
    }

    /**
     * Registered as the UpdateManager's patch listener; a finished patch file is not acted on
     * here.
     */
    @Override
    public void downloadPatchFinish(File patchFile)
    {

    }
}
