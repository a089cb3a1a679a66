/*
 * Finds the indicator layout and the ViewPager of CallBolockFragment under the given root view and
 * assigns them to its fields; unbind clears them again. findRequiredViewAsType fails if either id
 * is missing or has another type.
 */
package com.welvelio.callshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvelio.callshow.R;

public class CallBolockFragment_ViewBinding implements Unbinder {
  private CallBolockFragment target;

  @UiThread
  public CallBolockFragment_ViewBinding(CallBolockFragment target, View source) {
    this.target = target;

    target.mLlCallblockerIndicator = Utils.findRequiredViewAsType(source, R.id.ll_callblocker_indicator, "field 'mLlCallblockerIndicator'", LinearLayout.class);
    target.mVpCallblocker = Utils.findRequiredViewAsType(source, R.id.vp_callblocker, "field 'mVpCallblocker'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallBolockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind call hits the IllegalStateException check above.
    this.target = null;

    target.mLlCallblockerIndicator = null;
    target.mVpCallblocker = null;
  }
}
