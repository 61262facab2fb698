/*
 * Base fragment that inflates its data-binding layout once and keeps the root view, reusing it on
 * later onCreateView calls after detaching it from any previous parent. Each onCreateView creates
 * a fresh view model, hands it the binding, and asks it for data; initView and initListener run
 * only on the first inflation. The fragment serves as its own ModelContext, so model change
 * notifications arrive in onChangedData and rerun initData. Result, resume, pause and hidden-state
 * events are forwarded to the current view model when it is non-null.
 */
package com.ralrovik.playertv.tv.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.ralrovik.playertv.tv.listener.ModelContext;

/**
 * 基础Fragment
 *
 * @param <T>  viewModel
 * @param <VD> databinding
 */
public abstract class BaseFragment<T extends BaseViewModel, VD extends ViewDataBinding> extends Fragment implements ModelContext {

    /**
     * Set to false the first time the cached view is reused and never reset, so initView and
     * initListener run at most once per fragment instance.
     */
    private boolean shouldInitialize = true;

    protected T viewModel;
    protected View view;

    public abstract int getLayoutId();

    protected abstract T createViewModel(LifecycleOwner lifecycleOwner, ModelContext context);

    protected VD dataBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First call inflates; later calls reuse the cached view, which must be removed from its
        // old parent because a view with a parent cannot be added to another container.
        if (view == null) {
            // If inflation yields null, view stays null and null is returned.
            dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            if (dataBinding != null) {
                view = dataBinding.getRoot();
            }
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            shouldInitialize = false;
        }
        // A new view model is created on every onCreateView, even when the view is reused, and it
        // receives the existing binding.
        viewModel = createViewModel(this, this);
        if (viewModel != null) {
            viewModel.setDataBinding(dataBinding);
        }

        if (shouldInitialize) {
            initView();
            initListener();
        }

        if (viewModel != null) {
            viewModel.getViewData();
        }
        return view;
    }

    public T getViewModel() {
        return viewModel;
    }

    /**
     * 监听器设置
     */
    public void initListener() {
    }

    /**
     * 控件绑定
     */
    protected void initView() {
    }

    /**
     * 数据初始化
     */
    protected void initData() {
    }

    @Override
    public Context applicationContext() {
        // Requires the fragment to be attached, since getActivity returns null otherwise.
        return getActivity().getApplication();
    }

    @Override
    public Activity context() {
        return getActivity();
    }

    /**
     * Ignores tag and obj; every change notification reruns initData, which onCreateView itself
     * never calls.
     */
    @Override
    public void onChangedData(String tag, Object obj) {
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewModel != null) {
            viewModel.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null){
            viewModel.onResume();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (viewModel != null) {
            viewModel.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewModel != null){
            viewModel.onPause();
        }
    }
}
