/*
 * Base activity that binds its layout through data binding, asks the subclass for a view model,
 * and forwards lifecycle, result, permission and back events to that view model. onCreate sets a
 * fixed order: register the lifecycle observer, set up the window and status bar, inflate the
 * binding, register with UAActivityManager, create the view model and hand it the binding, then
 * run initTitle, initView, initData and finally getViewData. Every forward checks viewModel for
 * null, so a subclass may return null from createViewModel. Top-bar clicks reach doLeft and
 * doRight through the TopBarView callback.
 */
package com.ralrovik.playertv.tv.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.entry.ExtraModel;
import com.ralrovik.playertv.tv.entry.Swich;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.listener.TopCallBack;
import com.ralrovik.playertv.tv.utils.UAActivityManager;
import com.ralrovik.playertv.tv.view.TopBarView;
import com.ralrovik.playertv.tv.view.dialog.ProgressDialog;
import com.ralrovik.uitis.StatusBarUtil;

public abstract class BaseActivity<VD extends ViewDataBinding ,T extends BaseViewModel> extends AppCompatActivity implements ModelContext, View.OnClickListener {

    /**
     * Layout resource passed to DataBindingUtil.setContentView, so it must be a data-binding
     * layout whose binding class matches VD.
     */
    protected abstract int getLayoutID();
    /**
     * Receives this activity as both lifecycle owner and ModelContext; called once per onCreate,
     * after the binding exists.
     */
    protected abstract T createViewModel(LifecycleOwner lifecycleOwner, ModelContext context);
    /**
     * When false, the view model is neither given the binding nor asked for getViewData, but it
     * still receives every lifecycle forward below.
     */
    protected boolean initViewModel = true;

    protected Bundle savedInstanceState;

    protected T viewModel;
    protected VD databinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the observer and modelFactory are in place before any
        // other creation step.
        addObserver();
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // Must precede setContentView; the platform rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.setTransparent(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //只能改成透明或者半透明
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        databinding = DataBindingUtil.setContentView(this, getLayoutID());
        // doLeft later pops this same instance from UAActivityManager.
        UAActivityManager.push(this);
        viewModel = createViewModel(this, this);
        if (initViewModel && viewModel!=null){
            viewModel.setDataBinding(databinding);
        }
        // initView and initData run after the binding and view model exist, and getViewData comes
        // last so subclass views are ready before data arrives.
        initTitle();
        initView();
        initData();
        if (initViewModel && viewModel !=null){
            viewModel.getViewData();
        }
    }

    private void initTitle() {
        // If the layout has no view with id top_bar, topBarView stays null, no click callback is
        // set and setTitleStr does nothing.
        topBarView = findViewById(R.id.top_bar);
        if (topBarView instanceof TopBarView && topBarView != null) {
            topBarView.setCallBack(new TopCallBack() {
                @Override
                public void topCallBack(int flag) {
                    if (flag == Swich.TopBar_Left) {
                        doLeft();
                    } else if (flag == Swich.TopBar_Right) {
                        doRight();
                    }

                }
            });
        }
    }

    /**
     * Starts the target in a new task through the given context, with no extras.
     */
    public void startActivity(Context context, Class<?> mclass) {
        Intent intent = new Intent();
        intent.setClass(context, mclass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * 获取扩展的model跳转到下一个activity
     */
    public void startActivity(Class<?> mclass, ExtraModel extra) {
        // The ExtraModel travels inside a nested Bundle stored under "BUNDLE_NAME" with key
        // "EXTRA_MODEL"; getExtraModel reads the same two keys.
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_MODEL", extra);
        Intent intent = new Intent();
        intent.setClass(this, mclass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("BUNDLE_NAME", bundle);
        context().startActivity(intent);
    }

    /**
     * 获取扩展的model
     */
    public ExtraModel getExtraModel() {
        // Returns null when the launching intent had no "BUNDLE_NAME" bundle or that bundle lacks
        // "EXTRA_MODEL".
        Bundle bundle = getIntent().getBundleExtra("BUNDLE_NAME");
        ExtraModel model = null;
        if (bundle != null) {
            model = (ExtraModel) bundle.getSerializable("EXTRA_MODEL");
        }
        return model;
    }

    public void addObserver() {
        observer = new AccLifecycleObserver(this);
        getLifecycle().addObserver(observer);
        // Reads BaseApplication.mApp, which is set in the application's onCreate before any
        // activity is created.
        modelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.mApp);
    }

    /**
     * Called from onDestroy to detach the observer and drop the factory reference.
     */
    public void closeObserver() {
        if (observer != null) {
            getLifecycle().removeObserver(observer);
        }
        if (modelFactory != null) {
            modelFactory = null;
        }
    }

    @Override
    public Context applicationContext() {
        return getApplication();
    }

    @Override
    public void onChangedData(String tag, Object obj) {

    }


    @Override
    public Activity context() {
        return this;
    }

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    public void onClick(View v) {

    }

    public void showLoadingDialog() {
        ProgressDialog.getInstance(this).showDialog();
    }

    public void hideLoadingDialog() {
        ProgressDialog.getInstance(this).hideDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewModel != null) {
            viewModel.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel !=null){
            viewModel.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (viewModel !=null){
            viewModel.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        // The view model is told before super.onBackPressed, which may finish the activity.
        if (viewModel !=null){
            viewModel.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel !=null){
            viewModel.onSaveInstanceState(outState);
        }

    }

    @Override
    protected void onStop() {
        // viewStop runs before super.onStop, while the activity is still in its started state.
        if (viewModel !=null){
            viewModel.viewStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: framework first, then the view model, then removal of the lifecycle
        // observer.
        super.onDestroy();
        if (viewModel !=null){
            viewModel.onDestroy();
        }
        closeObserver();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (viewModel !=null){
            viewModel.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    /**
     * 左按钮点击
     */
    protected void doLeft() {
        if (viewModel !=null){
            viewModel.doleft();
        }
        // Unlike doRight, the left button also pops this activity from UAActivityManager after
        // notifying the view model.
        UAActivityManager.pop(this);
    }

    /**
     * 右按钮点击
     */
    protected void doRight() {
        if (viewModel !=null){
            viewModel.doRight();
        }
    }

    protected void setTitleStr(String str) {
        if (topBarView != null) {
            topBarView.setTitle(str);
        }
    }


    /**
     * 怪手机处理
     */
    protected boolean isStrangePhone() {
        // Device names are compared case-insensitively; the last two entries match only when the
        // manufacturer matches too.
        return "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
    }

    /**
     * Created in addObserver and removed in closeObserver.
     */
    AccLifecycleObserver observer;
    ViewModelProvider.AndroidViewModelFactory modelFactory;
    /**
     * Null when the layout has no top_bar view.
     */
    TopBarView topBarView;
}
