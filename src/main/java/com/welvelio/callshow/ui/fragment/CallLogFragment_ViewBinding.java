/*
 * Finds the eight views CallLogFragment uses under the given root view and assigns each to the
 * field of matching type. They are the list, the empty text, the loading layout and its image, and
 * the pull-to-refresh frame with its header, arrow and progress bar. findRequiredViewAsType fails
 * when an id is missing or has another type, so the layout must contain all eight. unbind nulls
 * every field as well as the target itself.
 */
package com.welvelio.callshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvelio.callshow.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CallLogFragment_ViewBinding implements Unbinder {
  private CallLogFragment target;

  @UiThread
  public CallLogFragment_ViewBinding(CallLogFragment target, View source) {
    this.target = target;

    target.mRcvCalllog = Utils.findRequiredViewAsType(source, R.id.rcv_calllog, "field 'mRcvCalllog'", RecyclerView.class);
    target.mTvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'mTvNodata'", TextView.class);
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'", RelativeLayout.class);
    target.mPflCalllog = Utils.findRequiredViewAsType(source, R.id.mPfl_calllog, "field 'mPflCalllog'", PtrFrameLayout.class);
    target.mHeadRoot = Utils.findRequiredViewAsType(source, R.id.mHeadRoot, "field 'mHeadRoot'", RelativeLayout.class);
    target.mRefreshPoint = Utils.findRequiredViewAsType(source, R.id.mRefreshPoint, "field 'mRefreshPoint'", ImageView.class);
    target.mRefreshLoad = Utils.findRequiredViewAsType(source, R.id.mRefreshLoad, "field 'mRefreshLoad'", ProgressBar.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind call hits the IllegalStateException check above;
    // the fields below are then cleared so the fragment keeps no views after unbinding.
    this.target = null;

    target.mRcvCalllog = null;
    target.mTvNodata = null;
    target.mRlLoading = null;
    target.mPflCalllog = null;
    target.mHeadRoot = null;
    target.mRefreshPoint = null;
    target.mRefreshLoad = null;
    target.mIvLoading = null;
  }
}
