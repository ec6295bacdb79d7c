/*
 * Base fragment that picks its content view through a chain of hooks and binds ButterKnife to it.
 * It also creates an optional presenter that observes the fragment's lifecycle, then runs the
 * setup hooks in a fixed order once the view exists. Subclasses override only the hooks they need;
 * each default returns 0 or null, or does nothing.
 */
package com.cy.itelring.mvp.view.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cy.itelring.mvp.presenter.base.BaseFmPresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab and page fragments: content from a layout id or a view hook, ButterKnife, the
 * presenter as lifecycle observer, then the init hooks.
 */
public abstract class MultipleFragment extends Fragment {

    protected FragmentActivity mActivity;
    protected Context mContext;
    /**
     * Both fields hold the same presenter object and are set together in onCreateView.
     */
    protected BaseFmPresenter presenter, mPresenter;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first non-zero id from getLayoutId, getContentLayoutId and getPageType is inflated;
        // if all three are 0, inflateView and then createView are tried.
        int layoutId = getLayoutId();
        if (layoutId == 0) layoutId = getContentLayoutId();
        if (layoutId == 0) layoutId = getPageType();
        View view = layoutId != 0 ? inflater.inflate(layoutId, container, false) : inflateView();
        if (view == null) view = createView();
        // Binding is skipped when no view was produced, and unbinder then stays null.
        if (view != null) unbinder = ButterKnife.bind(this, view);
        // The presenter is created before onViewCreated, so a subclass can set fields here that
        // its init hooks read later.
        presenter = mPresenter = createPresenter();
        if (presenter != null) getLifecycle().addObserver(presenter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run in this order: bindLiveData, initData, initViews, initView, all with the
        // view already in place.
        bindLiveData(savedInstanceState);
        initData(savedInstanceState);
        initViews(savedInstanceState);
        initView(savedInstanceState);
    }

    public BaseFmPresenter createPresenter() {
        return null;
    }

    /** 0 means the view comes from inflateView() or createView(). */
    public int getLayoutId() {
        return 0;
    }

    public int getContentLayoutId() {
        return 0;
    }

    public int getPageType() {
        return 0;
    }

    public View inflateView() {
        return null;
    }

    public View createView() {
        return null;
    }

    public void bindLiveData(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void openActivity(Class<?> clazz) {
        openActivityWithBundle(clazz, null);
    }

    public void startActivity(Class<?> clazz) {
        // Does the same as openActivity; it overloads the Fragment method that takes an Intent.
        openActivityWithBundle(clazz, null);
    }

    public void openActivityWithBundle(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) intent.putExtras(bundle);
        // Goes to Fragment.startActivity(Intent), which needs the fragment to be attached.
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
    }
}
