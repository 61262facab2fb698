/*
 * Shows one channel's content in a vertical list with pull-to-refresh and load-more. The channel
 * arrives through the constructor or, after the system recreates the fragment, from its JSON
 * arguments. initView passes it to IndexChannelVM, which then receives every adapter callback and
 * both refresh-layout events, so the view model drives loading and navigation while the fragment
 * only wires views. initView relies on viewModel and dataBinding already being set by
 * BaseFragment.
 */
package com.ralrovik.playertv.tv.ui.fragment.index;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseFragment;
import com.ralrovik.playertv.tv.databinding.FragmentIndexChannelBinding;
import com.ralrovik.playertv.tv.entry.index.Channel;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.playertv.tv.ui.adapter.index.IndexChannelAdapter;
import com.ralrovik.playertv.tv.vm.index.IndexChannelVM;

/**
 * 频道
 */
public class IndexChannelFragment extends BaseFragment<IndexChannelVM, FragmentIndexChannelBinding> {

    /**
     * Null after recreation through the no-argument constructor, until initView reads it back from
     * the arguments.
     */
    Channel channel;

    /** For the system, which recreates the fragment with the arguments it was given. */
    public IndexChannelFragment() {
    }

    /**
     * The channel is stored here and, as JSON, in the arguments, so a recreated fragment gets it
     * back; initView hands it to the view model.
     */
    public IndexChannelFragment(Channel channel){
        this.channel = channel;
        Bundle arguments = new Bundle();
        arguments.putString("channel", new Gson().toJson(channel));
        setArguments(arguments);
    }

    @Override
    protected IndexChannelVM createViewModel(LifecycleOwner lifecycleOwner, ModelContext modelContext) {
        // getActivity() must be non-null here, so this can only run while the fragment is
        // attached.
        return new IndexChannelVM(getActivity().getApplication(),lifecycleOwner,modelContext,getChildFragmentManager());
    }

    @Override
    protected void initView() {
        if (channel == null) {
            // Only reached after recreation; the arguments hold the JSON written by the
            // one-argument constructor.
            channel = new Gson().fromJson(getArguments().getString("channel"), Channel.class);
        }
        viewModel.initChannel(channel);
        dataBinding.contentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        IndexChannelAdapter adapter = new IndexChannelAdapter(context(),getClass());
        adapter.setVideoInfoClickListener(viewModel);
        adapter.setCategoryVideoMoreListener(viewModel);
        adapter.setRefreshListener(viewModel);
        dataBinding.contentRecycler.setAdapter(adapter);

        dataBinding.refreshLayout.setOnRefreshListener(viewModel);
        dataBinding.refreshLayout.setOnLoadMoreListener(viewModel);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_channel;
    }
}
