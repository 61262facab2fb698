/*
 * Holds the state and helpers that screen view models build on. The constructor keeps the
 * LifecycleOwner and ModelContext, then asks the subclass for its model through createModel. Every
 * helper that needs an Activity (navigation, login lookups, the progress dialog, toasts) goes
 * through context(), which asks the ModelContext on each call. The binding arrives later through
 * setDataBinding, and the refresh and load-more callbacks remember the layout that fired them.
 */
package com.ralrovik.playertv.tv.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.entry.ExtraModel;
import com.ralrovik.playertv.tv.entry.LoginEntry;
import com.ralrovik.playertv.tv.listener.ModelChangeListener;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.utils.LoginUtil;
import com.ralrovik.playertv.tv.view.dialog.ProgressDialog;
import com.ralrovik.uitis.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Base of every screen's view model: owns the model (made by createModel in the constructor),
 * the binding, the paging state, and the lifecycle calls BaseActivity and BaseFragment forward.
 */
public abstract class BaseViewModel<M extends BaseModel, VD extends ViewDataBinding> implements ModelChangeListener<Object>, OnRefreshLoadMoreListener {

    protected M model;
    protected VD dataBinding;
    protected LifecycleOwner owner;
    protected ModelContext modelContext;
    /**
     * Pages are counted from 1, so the first request of a list asks for page 1; pageTotal starts
     * at 0.
     */
    protected int pageIndex = 1;
    protected int pageTotal;
    protected boolean isRefresh;
    // the layouts that asked for a refresh / more; finished when the data arrives
    protected RefreshLayout refreshLayout;
    protected RefreshLayout loadMoreLayout;

    public BaseViewModel(Application application, LifecycleOwner owner, ModelContext modelContext) {
        this.owner = owner;
        this.modelContext = modelContext;
        // createModel runs inside this constructor, before the subclass's own field initializers
        // and constructor body, so an override must not read subclass fields; owner and
        // modelContext are set first so it may use them.
        model = createModel(application);
    }

    protected abstract M createModel(Application application);

    public void setDataBinding(VD dataBinding) {
        this.dataBinding = dataBinding;
    }

    /**
     * Called once the binding is set; screens without data keep this empty one.
     */
    protected void getViewData() {
    }

    public Activity context() {
        return modelContext.context();
    }

    /**
     * Same "BUNDLE_NAME"/"EXTRA_MODEL" keys as BaseActivity, so BaseActivity.getExtraModel reads it.
     */
    public void startActivity(Class<?> mclass, ExtraModel extra) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_MODEL", extra);
        Intent intent = new Intent();
        intent.setClass(context(), mclass);
        // FLAG_ACTIVITY_NEW_TASK asks the system to start the target as the root of a task,
        // reusing an existing task with the same affinity when one exists.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("BUNDLE_NAME", bundle);
        context().startActivity(intent);
    }

    public ExtraModel getExtraModel() {
        Bundle bundle = context().getIntent().getBundleExtra("BUNDLE_NAME");
        // Returns null when the starting intent carried no bundle under that key, e.g. when the
        // screen was opened without startActivity(Class, ExtraModel).
        return bundle == null ? null : (ExtraModel) bundle.getSerializable("EXTRA_MODEL");
    }

    public boolean isLogin() {
        return LoginUtil.isLogin(context());
    }

    public LoginEntry getLoginInfo() {
        return LoginUtil.getLoginInfo(context());
    }

    public void showLoadingDialog() {
        ProgressDialog.getInstance(context()).showDialog();
    }

    public void hideLoadingDialog() {
        ProgressDialog.getInstance(context()).hideDialog();
    }

    @Override
    public void showError(int errorCode, String msg) {
        ToastUtils.showToast(context(), msg);
        // The dialog is hidden after the toast so a failed request that had shown the loading
        // dialog does not leave it on screen.
        hideLoadingDialog();
    }

    /**
     * 打开应用设置页面(权限管理)
     */
    public void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:<name>" URI, the form the application-details settings screen takes,
        // pointed at this app's own package.
        intent.setData(Uri.fromParts("package", context().getPackageName(), null));
        context().startActivity(intent);
    }

    /**
     * 左按钮: closes the screen.
     */
    public void doleft() {
        context().finish();
    }

    /**
     * 右按钮
     */
    public void doRight() {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Kept so a subclass can finish the refresh on this same layout once it has data; the base
        // only records it.
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.loadMoreLayout = refreshLayout;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onBackPressed() {
    }

    protected void onSaveInstanceState(Bundle outState) {
    }

    protected void viewStop() {
    }

    protected void onDestroy() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    protected void onHiddenChanged(boolean hidden) {
    }
}
