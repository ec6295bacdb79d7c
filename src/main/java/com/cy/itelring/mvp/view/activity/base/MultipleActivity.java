/*
 * Runs the setup shared by every screen and offers title-bar and navigation helpers. The three
 * activity aliases, the three context aliases and the two presenter fields are filled in onCreate,
 * so subclasses may use any name. The activity joins the app-wide activity stack in onCreate and
 * leaves it in onDestroy. Title views are looked up by fixed ids, so each title helper silently
 * does nothing on a layout without them. Clicks on the left, right and setting title items go to
 * overridable handlers that by default finish the screen.
 */
package com.cy.itelring.mvp.view.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.cy.itelring.R;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.nortaro.commonlib.utils.ActivityManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen. Subclasses name their hooks in several ways; each name is declared here
 * once and called in this order: fields, activity stack, extras, content view, ButterKnife,
 * presenter as lifecycle observer, title and status bar, init hooks.
 */
public abstract class MultipleActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * All three refer to this activity once onCreate starts, and are null before it.
     */
    protected AppCompatActivity activity, mActivity, selfActivity;
    protected Context context, mContext, selfContext;
    /**
     * Both hold the same object, or null when no presenter is created.
     */
    protected BasePresenter presenter, mPresenter;
    private Unbinder unbinder;
    private View titleView;
    private TextView tvLeft, tvTitle, tvSecondTitle, tvRight, tvSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any hook runs, so argument hooks can already use them.
        activity = mActivity = selfActivity = this;
        context = mContext = selfContext = this;
        ActivityManager.getAppManager().addActivity(this);
        Bundle extras = getIntent().getExtras();
        // The argument hooks run only when the intent carries extras. A screen started without
        // extras keeps its field defaults.
        if (extras != null) {
            // All five hooks get the same bundle, before the content view exists, so they must not
            // touch views.
            readArguments(extras);
            initData(extras);
            getIntentData(extras);
            parseArguments(extras);
            handleArguments(extras);
        }
        int layoutId = getLayoutId();
        // A non-zero layout id wins; otherwise the first non-null of the three view hooks is used.
        // If all three are null, no content is set and every later findViewById returns null.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            View content = createContentView();
            if (content == null) content = inflateContentView();
            if (content == null) content = inflateRootView();
            if (content != null) setContentView(content);
        }
        // Bound after the content view exists, so the bound views can be found.
        unbinder = ButterKnife.bind(this);
        presenter = mPresenter = initPresenter();
        // As a lifecycle observer, the presenter receives this activity's lifecycle events until
        // it is destroyed.
        if (presenter != null) getLifecycle().addObserver(presenter);
        // Must follow setContentView, because it finds views by id.
        initTitleView();
        initImmersionBar();
        // Only on re-creation, and before the init hooks, so those hooks see the restored values.
        if (savedInstanceState != null) onRestoreState(savedInstanceState);
        init(savedInstanceState);
        initContent(savedInstanceState);
        initActivity(savedInstanceState);
        initViews(savedInstanceState);
        initView(savedInstanceState);
    }

    private void initTitleView() {
        titleView = getTitleView();
        // The first non-null of four hooks; if all four return null, the status bar pads nothing.
        if (titleView == null) titleView = getRootView();
        if (titleView == null) titleView = getTitleLayout();
        if (titleView == null) titleView = getTopView();
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        tvSecondTitle = findViewById(R.id.tv_second_title);
        tvRight = findViewById(R.id.tv_right);
        tvSetting = findViewById(R.id.tv_setting);
        // Only these three items get the click listener; the title texts are not clickable.
        for (View v : new View[]{tvLeft, tvRight, tvSetting}) {
            if (v != null) v.setOnClickListener(this);
        }
    }

    /** Pads the title view below the status bar. */
    public void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this).statusBarDarkFont(true);
        // Without a title view, only the dark status-bar font is applied.
        if (titleView != null) bar.titleBar(titleView);
        bar.init();
    }

    /**
     * Overriding initPresenter bypasses createPresenter; most screens override createPresenter.
     */
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public BasePresenter createPresenter() {
        return null;
    }

    /** 0 means the content comes from one of the view hooks. */
    public int getLayoutId() {
        return 0;
    }

    public View createContentView() {
        return null;
    }

    public View inflateContentView() {
        return null;
    }

    public View inflateRootView() {
        return null;
    }

    public View getTitleView() {
        return null;
    }

    public View getRootView() {
        return null;
    }

    public View getTitleLayout() {
        return null;
    }

    public View getTopView() {
        return null;
    }

    public void readArguments(@NonNull Bundle arguments) {
    }

    public void initData(@NonNull Bundle arguments) {
    }

    public void getIntentData(@NonNull Bundle arguments) {
    }

    public void parseArguments(@NonNull Bundle arguments) {
    }

    public void handleArguments(@NonNull Bundle arguments) {
    }

    public void init(Bundle savedInstanceState) {
    }

    public void initContent(Bundle savedInstanceState) {
    }

    public void initActivity(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void onSavedState(@NonNull Bundle outState) {
    }

    public void onRestoreState(@NonNull Bundle savedInstanceState) {
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after the framework has filled the bundle, so subclass entries are added to it and
        // come back through onRestoreState.
        onSavedState(outState);
    }

    @Override
    public void onClick(View v) {
        // Compares view identity. Clicks on other views, from subclasses that pass them to super,
        // fall through untouched.
        if (v == tvLeft) {
            onBackClick(v);
        } else if (v == tvRight) {
            onTodayClick(v);
        } else if (v == tvSetting) {
            onSettingClick(v);
        }
    }

    public void onBackClick(View v) {
        finish();
    }

    /** The right-hand text of the title. */
    public void onTodayClick(View v) {
        // Both right-hand items finish only this activity unless a subclass overrides the handler
        // or finishAllSteps.
        finishAllSteps(v);
    }

    /** The right-hand button of the title. */
    public void onSettingClick(View v) {
        finishAllSteps(v);
    }

    public void finishAllSteps(View v) {
        finish();
    }

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // With a null bundle the target gets no extras, so its argument hooks will not run.
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void setTitleText(String title) {
        if (tvTitle != null) tvTitle.setText(title);
    }

    /**
     * An overload, not an override: a String argument lands here, and a CharSequence still reaches
     * Activity.setTitle.
     */
    public void setTitle(String title) {
        setTitleText(title);
    }

    public void setSecondTitle(String title) {
        if (tvSecondTitle != null) {
            tvSecondTitle.setText(title);
            // Made visible once text is set; nothing here hides it again.
            tvSecondTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleTextColor(int colorRes) {
        // colorRes is a colour resource id, not a colour value.
        if (tvTitle != null) tvTitle.setTextColor(getResources().getColor(colorRes));
    }

    public void setTitleTextSize(int sp) {
        if (tvTitle != null) tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /** Text, start icon and the gap between them in dp; an empty text and a 0 icon hide the view. */
    private void setTitleItem(TextView tv, String text, int icon, int paddingDp, boolean iconAtStart) {
        if (tv == null) return;
        tv.setText(text);
        // When iconAtStart is false, the icon goes after the text; setRightText and setRightButton
        // use this.
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(iconAtStart ? icon : 0, 0, iconAtStart ? 0 : icon, 0);
        // Converts dp to pixels: 8 dp at density 2.0 gives 16 px, with fractions cut off.
        tv.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, getResources().getDisplayMetrics()));
        // Hidden only when there is no icon and no text. ("", 0, …) hides the item; ("", icon, …)
        // shows the icon alone.
        tv.setVisibility(icon == 0 && (text == null || text.isEmpty()) ? View.GONE : View.VISIBLE);
    }

    public void setLeftButton(String text, int icon, int paddingDp) {
        setTitleItem(tvLeft, text, icon, paddingDp, true);
    }

    public void initTitleBar(String text, int icon, int paddingDp) {
        setLeftButton(text, icon, paddingDp);
    }

    public void setLeftImageResource(String text, int icon, int paddingDp) {
        setLeftButton(text, icon, paddingDp);
    }

    public void setLeftTitle(String text, int icon, int paddingDp) {
        setLeftButton(text, icon, paddingDp);
    }

    public void setRightText(String text, int icon, int paddingDp) {
        setTitleItem(tvRight, text, icon, paddingDp, false);
    }

    /**
     * Sets tvSetting, the setting item, not tvRight.
     */
    public void setRightButton(String text, int icon, int paddingDp) {
        setTitleItem(tvSetting, text, icon, paddingDp, false);
    }

    public void setRightTextColor(int colorRes) {
        if (tvRight != null) tvRight.setTextColor(getResources().getColor(colorRes));
    }

    public void setRightTextSize(int sp) {
        if (tvRight != null) tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setTitleBarColor(int colorRes) {
        if (titleView != null) titleView.setBackgroundColor(getResources().getColor(colorRes));
    }

    public void setTitleBarBackground(int colorRes) {
        setTitleBarColor(colorRes);
    }

    public void setTitleBackground(int colorRes) {
        setTitleBarColor(colorRes);
    }

    public void setTitleBarBackgroundColor(int colorRes) {
        setTitleBarColor(colorRes);
    }

    public void setStatusBarColor(int colorRes) {
        ImmersionBar.with(this).statusBarColor(colorRes).init();
    }

    public void setStatusBarDarkFont(boolean dark) {
        ImmersionBar.with(this).statusBarDarkFont(dark).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null only if onCreate stopped before binding.
        if (unbinder != null) unbinder.unbind();
        ActivityManager.getAppManager().removeActivity(this);
    }
}
