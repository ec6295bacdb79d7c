/*
 * Shows and edits the signed-in user's profile through PersonalInfoPresenter and the
 * IPersonalInfoView callbacks. The locally stored UserInfoTb for the saved userId is shown first,
 * then the presenter is asked for fresh data, which arrives through showUserInfo and replaces the
 * held object. Each edit dialog writes into that same object and calls showUserInfo to redraw. A
 * picked head picture is copied to a cache file kept in headImageFile, and the "complete" button
 * passes both to modifyUserInfo.
 */
package com.cy.itelring.mvp.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cy.itelring.R;
import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.databinding.ActivitySexSelectionBinding;
import com.cy.itelring.mvp.presenter.PersonalInfoPresenter;
import com.cy.itelring.mvp.presenter.SuccessListener;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.IPersonalInfoView;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.UserInfoTb;
import com.cy.itelring.utils.AppUtils;
import com.cy.itelring.utils.GlideApp.GlideAppUtils;
import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.WordUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

/**
 * The profile: head picture, nickname, sex, year of birth, height (cm) and weight (kg). Edits are
 * kept on the page until "complete" sends them; logout and account removal are here too.
 */
public class HiPersonalInfoActivity extends MultipleActivity implements IPersonalInfoView {
    /**
     * Request code of the image picker, matched in onActivityResult.
     */
    private static final int PICK_HEAD = 1;
    /**
     * Sex value written when the female figure is chosen; the male figure writes
     * Constants.USERSEX.MALE.
     */
    private static final int FEMALE = 2;
    /**
     * Null until the first showUserInfo; every edit row is ignored while it is null. Edits change
     * this object in place.
     */
    private UserInfoTb userInfo;
    /**
     * Set only after a picked image has been copied; while set, it is shown in place of the stored
     * head picture.
     */
    private File headImageFile;

    @Override
    public BasePresenter createPresenter() {
        return new PersonalInfoPresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public View getTitleView() {
        return findViewById(R.id.ll_myTitle);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(getString(R.string.personal_info));
        UserInfoTb stored = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(SPUtils.getString("userId", ""));
        // If nothing is stored locally the page stays empty until the presenter delivers data.
        if (stored != null) showUserInfo(stored);
        ((PersonalInfoPresenter) presenter).getUserInfo();
    }

    @Override
    public void showUserInfo(UserInfoTb userInfoTb) {
        userInfo = userInfoTb;
        ImageView head = findViewById(R.id.iv_head);
        // Sex also picks the placeholder: MALE gets the male icon, and any other value gets the
        // female one.
        GlideAppUtils.loadCircleImage(mContext, headImageFile != null ? headImageFile.getPath() : userInfo.getHeadIcon(), head,
                userInfo.getSex() == Constants.USERSEX.MALE ? R.mipmap.icon_gender_male : R.mipmap.icon_gender_female);
        setText(R.id.tv_nickName, userInfo.getNickName());
        // Any value other than MALE is shown as female.
        setText(R.id.tv_sex, getString(userInfo.getSex() == Constants.USERSEX.MALE ? R.string.male : R.string.female));
        setText(R.id.tv_date_birth, "" + userInfo.getBirthYear());
        // Height and weight are shown as numbers followed by the cm and kg unit strings.
        setText(R.id.tv_height, userInfo.getHeight() + getString(R.string.unit_cm));
        setText(R.id.tv_weight, userInfo.getWeight() + getString(R.string.unit_kg));
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Logout and account removal come before the null check, so they work before the profile
        // has loaded; every row below needs userInfo.
        if (id == R.id.bt_exit) {
            confirm(R.string.CE_LogOut, R.string.CE_SureLogOut,
                    () -> ((PersonalInfoPresenter) presenter).uploadByLogout(new SuccessListener<UserInfo>() {
                        @Override
                        public void onSuccess(UserInfo data) {
                            // The login screen opens only when the logout upload reports success.
                            AppUtils.toLoginActivity();
                        }
                    }));
        } else if (id == R.id.bt_logout) {
            confirm(R.string.remove_an_account, R.string.remove_an_account_content,
                    () -> ((PersonalInfoPresenter) presenter).removeAccount());
        } else if (userInfo == null) {
            return;
        } else if (id == R.id.rl_head) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_HEAD);
        } else if (id == R.id.rl_nickName) {
            EditText editText = new EditText(mContext);
            editText.setText(userInfo.getNickName());
            new AlertDialog.Builder(mContext).setTitle(R.string.nickname).setView(editText)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, (d, w) -> {
                        // Blank or whitespace-only input is ignored; otherwise the trimmed name
                        // replaces the old one locally until "complete" sends it.
                        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                            userInfo.nickName = editText.getText().toString().trim();
                            showUserInfo(userInfo);
                        }
                    }).show();
        } else if (id == R.id.rl_sex) {
            showSexDialog();
        } else if (id == R.id.rl_date_birth) {
            // If the current year is Y, the birth year can be chosen from Y-100 to Y.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            pick(R.string.birth_year, year - 100, year, userInfo.getBirthYear(), value -> userInfo.birthYear = value);
        } else if (id == R.id.rl_height) {
            // Height is limited to 100–230 and weight (below) to 30–200.
            pick(R.string.height, 100, 230, userInfo.getHeight(), value -> userInfo.height = value);
        } else if (id == R.id.rl_weight) {
            pick(R.string.weight, 30, 200, userInfo.getWeight(), value -> userInfo.weight = value);
        } else if (id == R.id.bt_complete) {
            // A null nickname is sent as an empty string; headImageFile is still null when no
            // picture was picked.
            if (userInfo.nickName == null) userInfo.nickName = "";
            ((PersonalInfoPresenter) presenter).modifyUserInfo(headImageFile, userInfo);
        }
    }

    private interface OnPicked {
        void picked(int value);
    }

    /**
     * The start value is clamped into min..max: a stored height of 0 with the range 100..230
     * starts at 100. OK passes the value to onPicked and redraws; cancel changes nothing.
     */
    private void pick(int title, int min, int max, int value, OnPicked onPicked) {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        new AlertDialog.Builder(mContext).setTitle(title).setView(picker)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (d, w) -> {
                    onPicked.picked(picker.getValue());
                    showUserInfo(userInfo);
                }).show();
    }

    /** The sex step: pick a figure, then "next" takes it. */
    private void showSexDialog() {
        ActivitySexSelectionBinding sexBinding = ActivitySexSelectionBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(sexBinding.getRoot());
        ((TextView) sexBinding.includeTitle.llMyTitle.findViewById(R.id.tv_title)).setText(R.string.sex);
        sexBinding.includeTitle.llMyTitle.findViewById(R.id.tv_left).setOnClickListener(v -> dialog.dismiss());
        View.OnClickListener choose = v -> {
            // The tapped figure becomes selected at full opacity and the other becomes unselected
            // at 40%, so exactly one is selected at a time.
            sexBinding.ivSelectMale.setSelected(v == sexBinding.ivSelectMale);
            sexBinding.ivSelectFemale.setSelected(v == sexBinding.ivSelectFemale);
            sexBinding.ivSelectMale.setAlpha(v == sexBinding.ivSelectMale ? 1f : 0.4f);
            sexBinding.ivSelectFemale.setAlpha(v == sexBinding.ivSelectFemale ? 1f : 0.4f);
        };
        sexBinding.ivSelectMale.setOnClickListener(choose);
        sexBinding.ivSelectFemale.setOnClickListener(choose);
        // Opens with the current sex preselected; any value other than MALE preselects female.
        choose.onClick(userInfo.getSex() == Constants.USERSEX.MALE ? sexBinding.ivSelectMale : sexBinding.ivSelectFemale);
        sexBinding.btNextStep.setOnClickListener(v -> {
            // Read from the male figure's selected state, which choose always keeps opposite to
            // the female one.
            userInfo.sex = sexBinding.ivSelectMale.isSelected() ? Constants.USERSEX.MALE : FEMALE;
            showUserInfo(userInfo);
            dialog.dismiss();
        });
        dialog.show();
    }

    private void confirm(int title, int content, Runnable onSure) {
        CustomDialogV2 dialog = DialogHelper.showDoubleDialogV2(mContext, WordUtil.getString(title), WordUtil.getString(content));
        // The confirm button gets colour C166. The left button only dismisses, and the right one
        // dismisses and then runs onSure.
        dialog.getRightTv().setTextColor(getResources().getColor(R.color.C166));
        dialog.setOnLeftBtnListener(v -> dialog.dismiss());
        dialog.setOnRightBtnListener(v -> {
            dialog.dismiss();
            onSure.run();
        });
        dialog.show();
    }

    /** The picked picture is copied to the app's cache and sent with the next "complete". */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a Uri changes nothing.
        if (requestCode != PICK_HEAD || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        // Every pick writes the same cache file, so only the latest picture is kept.
        File file = new File(getCacheDir(), "head_image.jpg");
        // try-with-resources closes both streams even on error; on any exception the trace is
        // printed and this pick does not set headImageFile.
        try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB blocks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            headImageFile = file;
            // Safe to dereference here because the picker is opened only from the rl_head branch,
            // which sits behind the userInfo null check.
            showUserInfo(userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }
}
