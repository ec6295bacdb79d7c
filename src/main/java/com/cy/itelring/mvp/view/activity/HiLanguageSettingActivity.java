/*
 * Language picker screen. initActivity fills a RecyclerView with the language list from
 * LanguageSettingPresenter and registers this activity as the item click listener. Tapping a row
 * opens a confirmation dialog whose message names the chosen language. On confirm, the adapter
 * marks that row, LanguageUtils stores the position and applies it to the application
 * configuration, a LiveData flag tells observers the language changed, and the screen finishes.
 * The row position is the only value carried from the tap to the saved setting.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cy.itelring.MyApplication;
import com.cy.itelring.R;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.mvp.presenter.LanguageSettingPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.adapter.LanguageSettingAdapter;
import com.cy.itelring.mvp.view.viewInterface.ILanguageSettingView;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.xuexiang.xui.utils.DensityUtils;

public class HiLanguageSettingActivity extends MultipleActivity implements ILanguageSettingView, OnItemClickListener {
    /**
     * Also returned as this screen's root view.
     */
    @BindView(R.id.ll_myTitle)
    public LinearLayout llTitle;
    @BindView(R.id.rv_content)
    public RecyclerView recyclerView;

    /**
     * Created in initActivity; onItemClick and the confirm button both read it, so they assume
     * initActivity has run.
     */
    private LanguageSettingAdapter mAdapter;


    @Override
    public BasePresenter createPresenter() {
        return new LanguageSettingPresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_language_setting;
    }

    @Override
    public View getRootView() {
        return llTitle;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);
        // White title background with the black back icon.
        setTitleBackground(R.color.white);
        setLeftButton("", com.nortaro.commonlib.R.mipmap.icon_black_back, 0);
        setTitleText(WordUtil.getString(com.nortaro.commonlib.R.string.language));
        mAdapter = new LanguageSettingAdapter(activity);
        recyclerView.setAdapter(mAdapter);
        // The list comes straight from the presenter; positions in it are the values later passed
        // to LanguageUtils.saveLocal.
        mAdapter.setList(((LanguageSettingPresenter) presenter).getLanguageList());
        // The activity itself handles row taps through onItemClick.
        mAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The chosen row's item is formatted into the change_system_language string. For example,
        // tapping position 2 puts mAdapter.getItem(2) into the message and passes 2 on to the
        // dialog.
        String content = String.format(getString(com.nortaro.commonlib.R.string.change_system_language), mAdapter.getItem(position));
        showConfirmToast(context, content, position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the status bar font setting holds after returning from
        // other screens.
        setStatusBarDarkFont(false);
    }

    public CustomDialogV2 showConfirmToast(Context context, String content, int position) {
        // Empty title; only the formatted message is shown.
        CustomDialogV2 dialog = DialogHelper.showDoubleDialogV2(context, "", content);
        dialog.getLeftTv().setText(R.string.cancel);
        dialog.getRightTv().setTextColor(context.getResources().getColor(R.color.dialog_highlight));
        // Takes the content area's existing LinearLayout parameters and sets their height to the
        // dp_40 dimension, converted to pixels for this device.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog.getLl_content().getLayoutParams();
        layoutParams.height = getSelfContext().getResources().getDimensionPixelSize(com.nortaro.commonlib.R.dimen.dp_40);
        dialog.getLl_content().setLayoutParams(layoutParams);
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then marks the row, saves and applies the language, notifies
                // observers and closes the screen.
                dialog.dismiss();
                mAdapter.notifyItem(position);
                // The row position, not a language code, is what gets stored; the saveLocal call
                // is made with false as its third argument.
                LanguageUtils.saveLocal(MyApplication.getInstance(), position, false);
                LanguageUtils.updateConfiguration(MyApplication.getInstance());
                // postValue delivers true to observers later on the main thread, so finish does
                // not wait for them to react.
                MyLiveData.getInstance().changeLanguageLiveData.postValue(true);
                finish();
            }
        });
        dialog.show();
        return dialog;
    }


}
