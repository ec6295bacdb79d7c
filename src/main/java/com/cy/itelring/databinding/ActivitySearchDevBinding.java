/*
 * Gives typed access to the ten views of the device search layout, including a SmartRefreshLayout
 * and a RotateLoadingView from third-party libraries. Either inflate overload inflates the layout
 * and passes its root to bind, and bind may also be called directly on a view inflated elsewhere.
 * bind resolves the IDs in order and converts the included title into a nested TitleViewBinding.
 * It builds the object only when all lookups succeed; otherwise it throws, naming the first
 * missing ID.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;
import com.nortaro.commonlib.widget.StateButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.progress.loading.RotateLoadingView;

public final class ActivitySearchDevBinding implements ViewBinding {
  /**
   * getRoot's value: the root passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btStop;

  @NonNull
  public final CardView cvSwitch;

  /**
   * Nested binding over the view with ID includeTitle, created by TitleViewBinding.bind during
   * lookup.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final LinearLayout llDevList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRotateload;

  @NonNull
  public final RotateLoadingView rotateLoadView;

  @NonNull
  public final TextView tvProgress;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivitySearchDevBinding(@NonNull LinearLayout rootView, @NonNull StateButton btStop,
      @NonNull CardView cvSwitch, @NonNull TitleViewBinding includeTitle,
      @NonNull LinearLayout llDevList, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlRotateload, @NonNull RotateLoadingView rotateLoadView,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btStop = btStop;
    this.cvSwitch = cvSwitch;
    this.includeTitle = includeTitle;
    this.llDevList = llDevList;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlRotateload = rlRotateload;
    this.rotateLoadView = rotateLoadView;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDevBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container; the returned root is unattached, and the caller must
    // place it, for example with an activity's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root receive layout parameters suited to that parent,
    // while the inflater still returns the root itself.
    View root = inflater.inflate(R.layout.activity_search_dev, parent, false);
    // The root is added by hand after inflating; a null parent with attachToParent true throws
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDevBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // id always holds the ID currently being searched, so after a break it identifies the failing
    // view; if rl_rotateload were absent, seven lookups would succeed and id would end as
    // R.id.rl_rotateload.
    missingId: {
      id = R.id.bt_stop;
      StateButton btStop = ViewBindings.findChildViewById(rootView, id);
      if (btStop == null) {
        break missingId;
      }

      id = R.id.cv_switch;
      CardView cvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cvSwitch == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      // Looked up as a plain View since it is only handed to TitleViewBinding.bind; the check just
      // below stops a null from reaching that call.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.ll_devList;
      LinearLayout llDevList = ViewBindings.findChildViewById(rootView, id);
      if (llDevList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_rotateload;
      RelativeLayout rlRotateload = ViewBindings.findChildViewById(rootView, id);
      if (rlRotateload == null) {
        break missingId;
      }

      id = R.id.rotateLoadView;
      RotateLoadingView rotateLoadView = ViewBindings.findChildViewById(rootView, id);
      if (rotateLoadView == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException
      // occurs after all lookups have succeeded.
      return new ActivitySearchDevBinding((LinearLayout) rootView, btStop, cvSwitch,
          binding_includeTitle, llDevList, progressBar, recyclerView, refreshLayout, rlRotateload,
          rotateLoadView, tvProgress);
    }
    // Reports only the first missing ID, by its resource name, so further missing views show up
    // only after that one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
