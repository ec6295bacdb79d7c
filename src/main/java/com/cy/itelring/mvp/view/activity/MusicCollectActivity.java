/*
 * Shows the user's collected music in a list. initView installs a SleepMusicListAdapter on the
 * recycler view. Each onResume asks the presenter for the collection again, and refreshData hands
 * the result to the adapter and toggles the empty view.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.cy.itelring.bean.MusicBean;
import com.cy.itelring.databinding.ActivityMusicCollectBinding;
import com.cy.itelring.mvp.presenter.MusicCollectPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.adapter.SleepMusicListAdapter;
import com.cy.itelring.mvp.view.viewInterface.IMusicCollectView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.List;

public class MusicCollectActivity extends MultipleActivity implements IMusicCollectView {

    private ActivityMusicCollectBinding binding;
    private SleepMusicListAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        return new MusicCollectPresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        // No layout resource id is given; the content view is built from the generated binding in
        // inflateContentView.
        return 0;
    }

    @Override
    public void initData(@NonNull Bundle arguments) {

    }

    @Override
    public View getTitleView() {
        return binding.includeTitle.llMyTitle;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public View inflateContentView() {
        binding =  ActivityMusicCollectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(WordUtil.getString(R.string.collection));

        adapter = new SleepMusicListAdapter(mActivity);
        binding.rvContent.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MusicCollectPresenter) presenter).getCollectionMusicList();
    }

    @Override
    public void refreshData(List<MusicBean> data) {
        // The empty view shows for both null and an empty list; the adapter receives the data in
        // either branch, and only the empty view's visibility differs.
        if (data == null || data.isEmpty()){
            binding.emptyView.setVisibility(View.VISIBLE);
            adapter.setList(data);
        }else{
            binding.emptyView.setVisibility(View.GONE);
            adapter.setList(data);
        }
    }

}
