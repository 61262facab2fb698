/*
 * Shows the installed version on an about screen and runs an update check when asked. checkVersion
 * requests version data; the VERSION reply is parsed into AppUpdateEnty, saved, and wrapped in an
 * UpdateManager that shows a notice dialog. Accepting the notice calls checkAPPPermission, which
 * asks for storage permissions, opens a go-to-settings dialog, or opens the download dialog when
 * both permissions are already granted. updateEnty and mUpdateManager are shared across these
 * steps, so the permission paths depend on a VERSION reply arriving first.
 */
package com.ralrovik.playertv.tv.vm.mine;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseViewModel;
import com.ralrovik.playertv.tv.databinding.ActivityAboutBinding;
import com.ralrovik.playertv.tv.http.BaseResponseModel;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.model.mine.AboutModel;
import com.ralrovik.playertv.tv.view.dialog.CommonDialog;
import com.ralrovik.uitis.AppInfoUtils;
import com.ralrovik.uitis.AppUpdateEnty;
import com.xincheng.libupdate.app.UpdateHintDialog;
import com.xincheng.libupdate.app.UpdateManager;
import com.xincheng.libupdate.hotfix.DownloadPatchListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AboutVM extends BaseViewModel<AboutModel, ActivityAboutBinding>
        implements DownloadPatchListener {

    public AboutVM(@NonNull Application application, LifecycleOwner owner, ModelContext context) {
        super(application, owner, context);
    }

    @Override
    protected AboutModel createModel(Application application) {
        return new AboutModel(application, this);
    }

    @Override
    protected void getViewData() {
        dataBinding.setVm(this);
        dataBinding.tvVersion.setText(getVersion());
    }


    @Override
    public void onChangedData(String type, Object entry) {
        if (model.VERSION.equals(type)) {
            BaseResponseModel response = (BaseResponseModel) entry;
            // If parseJson returns null, nothing is saved and no dialog appears. Otherwise the
            // entry is stored under "xctvBoxAppInfo", and "/xctvBoxApp" is passed to
            // UpdateManager.
            updateEnty = AppUpdateEnty.parseJson(response.getData());
            if (updateEnty != null) {
                AppInfoUtils.saveAppInfo(updateEnty, context(), "xctvBoxAppInfo");
                // Each VERSION reply builds a fresh UpdateManager that replaces the previous one,
                // with this view model registered as its patch listener.
                mUpdateManager = new UpdateManager(context(), updateEnty, "/xctvBoxApp");
                mUpdateManager.setDownloadPatchListener(this);
                mUpdateManager.showNoticeDialog(Double.valueOf(updateEnty.getVersionCode()), R.mipmap.logo, new UpdateHintDialog.OnButtonListener() {
                    @Override
                    public void onPositive() {
                        checkAPPPermission();
                    }
                });
            }
        }
    }

    /**
     * Prefixes versionName with "V", for example "1.2.0" becomes "V1.2.0"; any exception is
     * printed and returns an empty string, which leaves the version text blank.
     */
    private String getVersion() {
        try {
            PackageManager packageManager = context().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context().getPackageName(), 0);
            return "V" + packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void checkVersion() {
        model.appVersion();
    }

    /**
     * Both fields are filled only by a VERSION reply and are read later by the permission and
     * dialog callbacks.
     */
    AppUpdateEnty updateEnty;
    UpdateManager mUpdateManager;

    /**
     * Order matters: onRequestPermissionsResult checks only the first result, which is
     * WRITE_EXTERNAL_STORAGE.
     */
    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Collects every permission not yet granted. shouldShowRequestPermissionRationale is false
     * both before the first request and after "don't ask again", so the system prompt is shown
     * until a request has been made once (kept in "permission"); after that a false flag shows
     * the settings dialog instead.
     */
    protected void checkAPPPermission() {
        List<String> requestPermission = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            int permission = ContextCompat.checkSelfPermission(context(), permissions[i]);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                requestPermission.add(permissions[i]);
            }
        }
        if (requestPermission.size() > 0) {
            SharedPreferences asked = context().getSharedPreferences("permission", Context.MODE_PRIVATE);
            if (ActivityCompat.shouldShowRequestPermissionRationale(context(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(context(), Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    !asked.getBoolean("storage", false)) {
                // The "storage" flag is written before each system request, so a later check where
                // the rationale is false goes to the settings dialog instead of asking again. Both
                // permissions are requested even if one was already granted.
                asked.edit().putBoolean("storage", true).apply();
                ActivityCompat.requestPermissions(context(), permissions, 1);
            } else {
                showGoPermissionDialog();
            }
        } else {
            // Both permissions are granted. mUpdateManager is set on this path because
            // checkAPPPermission is called only from the notice dialog's positive button.
            mUpdateManager.showDownloadDialog(R.mipmap.logo);
        }
    }

    /**
     * Created lazily on first need and reused afterward; the isShowing check keeps repeated calls
     * from stacking a second dialog.
     */
    CommonDialog commonDialog;

    private void showGoPermissionDialog() {
        try {
            if (commonDialog == null) {
                commonDialog = new CommonDialog(context());
                commonDialog.setTitle("提示");
                commonDialog.setMessage("当前应用缺少必要权限。请点击\"设置\"-\"权限管理\"-打开所需权限");
                commonDialog.setNegtive("取消");
                commonDialog.setPositive("去设置");
                commonDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        commonDialog.dismiss();
                        startAppSettings();
                    }

                    @Override
                    public void onNegtiveClick() {
                        try {
                            commonDialog.dismiss();
                            //如果是强制更新，取消按钮就是退出应用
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, and the request code is not. On a grant, the
        // notice dialog is shown again with the version name and code, so the user confirms the
        // update a second time instead of downloading right away.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (updateEnty != null && mUpdateManager != null) {
                mUpdateManager.showNoticeDialog(updateEnty.getVersionName(), Double.valueOf(updateEnty.getVersionCode()));
            }
        }
    }

    @Override
    public void downloadPatchFinish(File file) {
        file.exists();
    }
}
