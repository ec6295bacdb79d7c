package com.cy.itelring.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.model.LoginModel;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.HiMainActivity;
import com.cy.itelring.mvp.view.viewInterface.ILoginView;
import com.cy.itelring.network.config.BaseEntity;
import com.cy.itelring.network.http.GeneralObserver;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.utils.AppUtils;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.SPNeverUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;

/**
 * Signs the user in (e-mail, Facebook, WeChat, or a new e-mail account), keeps the session and opens
 * the main screen in place of the sign-in screens.
 */
public class LoginPresenter<T extends ILoginView> extends BasePresenter<T> {
    private final LoginModel loginModel;

    public LoginPresenter(T view) {
        super(view);
        loginModel = new ViewModelProvider(view.getSelfActivity()).get(LoginModel.class);
    }

    /** Keeps a signed-in user: token and id for the session, the profile in SP and in Room. */
    static void saveUser(UserInfo userInfo) {
        SPUtils.putString("token", userInfo.getToken());
        SPUtils.putString("userId", userInfo.getUserId());
        SPUtils.saveObject("USERINFO", userInfo);
        DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(userInfo);
    }

    private Context context() {
        return viewRef.get().getSelfContext();
    }

    private OnLoadDataListener<UserInfo> enterMain() {
        return new SuccessListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                saveUser(data);
                if (!isBaseView()) return;
                viewRef.get().onEnterMain(null);
                ActivityManager.getAppManager().finishActivityNoByCls(HiMainActivity.class);
            }
        };
    }

    /** Type 1: e-mail and password. */
    public void checkLogin(int type, String email, String pwd) {
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(pwd)) {
            ToastUtil.show(com.cy.itelring.R.string.input_email_password);
        } else if (!AppUtils.checkEmail(email)) {
            ToastUtil.show(R.string.CE_inputEmail_format_error);
        } else {
            loginModel.login(context(), email, pwd, enterMain());
        }
    }

    /** The model's parameters are in HttpInterface.fbLogin's order: clientId, iconUrl, nikeName, token. */
    public void fbLogin(String id, String photo, String name, String token) {
        loginModel.fbLogin(context(), id, photo, name, token, enterMain());
    }

    /** The code WeChat handed back; a refused code or a failed call closes the WeChat screen. */
    public void wxLogin(String code) {
        OnLoadDataListener<UserInfo> enterMain = enterMain();
        loginModel.wxLogin(context(), code, new SuccessListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                enterMain.onSuccess(data);
            }

            @Override
            public void onCodeError(BaseEntity<UserInfo> entity) {
                if (isBaseView()) viewRef.get().getSelfActivity().finish();
            }

            @Override
            public void onFailure() {
                super.onFailure();
                if (isBaseView()) viewRef.get().getSelfActivity().finish();
            }
        });
    }

    /** Sends a sign-up code to the e-mail address. */
    public void getEmailCode(String email, OnLoadDataListener<Object> listener) {
        api().getEmailCode(email)
                .compose(loginModel.setThread()).subscribe(observer(listener));
    }

    /** Creates the e-mail account (a tourist of this install becomes it) and signs it in. */
    public void register(String email, String pwd, String code) {
        api()
                .appRegister(email, pwd, code, SPNeverUtils.getString("UNIQUEID", ""), "1")
                .compose(loginModel.setThread()).subscribe(observer(enterMain()));
    }

    private <D> GeneralObserver<D> observer(OnLoadDataListener<D> listener) {
        return new GeneralObserver<D>(context(), true) {
            @Override
            public void onSuccess(D data) {
                listener.onSuccess(data);
            }

            @Override
            public void onCodeError(BaseEntity<D> entity) {
                super.onCodeError(entity);
                listener.onCodeError(entity);
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkErr) {
                listener.onFailure();
            }
        };
    }
}
