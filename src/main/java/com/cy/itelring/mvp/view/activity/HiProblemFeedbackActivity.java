/*
 * Screen where the user types a problem description and a contact and submits both to
 * ProblemFeedbackPresenter. MultipleActivity calls the overrides for layout, presenter and title
 * view. initView configures the title bar, watches the content field to update a 0–500 counter and
 * the submit button's enabled state, and pre-fills the contact field from the stored user info's
 * email. A click on bt_sure sends the trimmed content and contact to the presenter.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.itelring.R;
import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.mvp.presenter.ProblemFeedbackPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.IProblemFeedbackView;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.StateButton;

public class HiProblemFeedbackActivity extends MultipleActivity implements IProblemFeedbackView {

    /**
     * Fields are public because the generated binding class assigns them directly.
     */
    @BindView(R.id.ll_myTitle)
    public LinearLayout llTitle;
    @BindView(R.id.et_content)
    public AppCompatEditText etContent;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.et_contact)
    public TextView etContact;
    @BindView(R.id.bt_sure)
    public StateButton btSure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_problemfeedback;
    }

    @Override
    public BasePresenter createPresenter() {
        // onClick casts presenter to ProblemFeedbackPresenter, so this must keep returning that
        // type.
        return new ProblemFeedbackPresenter(this);
    }

    @Override
    public View getTitleView() {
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
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitleBarBackground(R.color.white);
        initTitleBar("", com.nortaro.commonlib.R.mipmap.icon_black_back, 0);
        setTitleText(WordUtil.getString(com.nortaro.commonlib.R.string.problem_feedback));
        setStatusBarDarkFont(true);

        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the untrimmed length, so spaces count: typing "ab c" shows
                // 4/500 and enables the button, and clearing the field shows 0/500 and disables
                // it.
                if (!TextUtils.isEmpty(s.toString())){
                    tvCount.setText(s.toString().length() + "/500");
                    btSure.setEnabled(true);
                }else {
                    tvCount.setText("0/500");
                    btSure.setEnabled(false);
                }
            }
        });

        // Reads the user object stored under "USERINFO"; when none is stored the contact field
        // keeps whatever the layout provides.
        UserInfo userInfo = (UserInfo)SPUtils.readObject("USERINFO");
        if (userInfo != null){
            String contact = "";
            // Only the email is used; a null or empty email leaves the contact as an empty string,
            // since TextUtils.isEmpty accepts null.
            if (!TextUtils.isEmpty(userInfo.getEmail())){
                contact = userInfo.getEmail();
            }
            etContact.setText(contact);
        }
    }

    /**
     * The annotation makes the generated binding route bt_sure clicks here.
     */
    @OnClick({R.id.bt_sure})
    @Override
    public void onClick(View v) {
        // The base class receives the click before the id switch below.
        super.onClick(v);

        switch (v.getId()){
            case R.id.bt_sure:
                ((ProblemFeedbackPresenter)presenter).sendProblemFeedBack(etContent.getText().toString().trim(),etContact.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dark status-bar font is applied on every resume, not only in initView.
        setStatusBarDarkFont(true);
    }

    private void showFeedBackDialog(String count, String time) {

    }
}
