/*
 * Fills an 8-column grid with launchable apps: this app's own entry first, then one entry per
 * launcher activity of every other installed package. The list is built once in getViewData and
 * rebuilt in full whenever the install receiver reports an install. The receiver is registered in
 * getViewData and unregistered in onDestroy, so getViewData must run before onDestroy.
 */
package com.ralrovik.playertv.tv.vm;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseModel;
import com.ralrovik.playertv.tv.base.BaseViewModel;
import com.ralrovik.playertv.tv.databinding.ActivityDeskBinding;
import com.ralrovik.playertv.tv.http.AppInfo;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.ui.activity.MainActivity;
import com.ralrovik.playertv.tv.ui.adapter.DeskAppAdapter;
import com.ralrovik.playertv.tv.vm.app.InstallReceiverManager;

import java.util.ArrayList;
import java.util.List;

public class DeskAppVM extends BaseViewModel<BaseModel, ActivityDeskBinding>
        implements InstallReceiverManager.InstallCallback
{
    DeskAppAdapter appAdapter;
    InstallReceiverManager receiverManager;

    public DeskAppVM(Application application, LifecycleOwner owner, ModelContext context)
    {
        super(application, owner, context);
    }

    @Override
    protected void getViewData()
    {
        dataBinding.appRecycler.setLayoutManager(new GridLayoutManager(context(), 8));
        appAdapter = new DeskAppAdapter(context());
        dataBinding.appRecycler.setAdapter(appAdapter);
        appAdapter.setDataList(getAppList());

        receiverManager = new InstallReceiverManager(context(), this::installSuccessCallback);
        receiverManager.registerInstallReceiver();


    }

    private List<AppInfo> getAppList()
    {
        List<AppInfo> list = new ArrayList<>();

        PackageManager pManager = context().getPackageManager();
        //获取手机内所有应用
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        // 本应用入口
        AppInfo appInfo = new AppInfo();
        // This app's entry is added by hand with a direct MainActivity intent, so it always sits
        // at position 0.
        appInfo.setIco(context().getDrawable(R.mipmap.logo));
        appInfo.setName("生活频道");
        appInfo.setIntent(new Intent(context(), MainActivity.class));
        list.add(appInfo);

        // Each matching launcher activity becomes its own entry, so a package with two launcher
        // activities appears twice.
        List<ResolveInfo> appList = pManager.queryIntentActivities(intent, 0);
        for (ResolveInfo info : appList) {
            String packageName = info.activityInfo.packageName;
            // Skips this app's own launcher activity, which the hand-made first entry already
            // covers.
            if (packageName.equals(context().getPackageName())) {
                continue;
            }
            appInfo = new AppInfo();
            appInfo.setIco(info.loadIcon(pManager));
            appInfo.setName(info.activityInfo.applicationInfo.loadLabel(pManager).toString());
            appInfo.setPackageName(packageName);

            Intent appIntent = new Intent();
            // Targets the exact activity through an explicit component instead of resolving the
            // launcher intent again.
            appIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
            appInfo.setIntent(appIntent);
            list.add(appInfo);
        }
        return list;
    }

    @Override
    protected BaseModel createModel(Application application)
    {
        return null;
    }

    @Override
    public void onChangedData(String key, Object object)
    {

    }

    @Override
    public void installSuccessCallback(AppInfo appInfo)
    {
        // Queries the package manager again and replaces the adapter's whole list, instead of
        // adding only the reported entry.
        appAdapter.setDataList(getAppList());
    }

    @Override
    protected void onDestroy()
    {
        // Unregisters before the base cleanup; receiverManager is only set in getViewData.
        receiverManager.unregisterInstallReceiver();
        super.onDestroy();
    }

    /**
     * Unlike getAppList, this returns every installed package, including ones without a launcher
     * activity, and requests no extra details.
     */
    public List<PackageInfo> getAllApps()
    {
        PackageManager pManager = context().getPackageManager();
        //获取手机内所有应用
        return pManager.getInstalledPackages(0);

    }
}
