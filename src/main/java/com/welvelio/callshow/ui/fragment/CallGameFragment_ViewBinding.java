/*
 * Finds the flash-light, alarm and game ImageViews of CallGameFragment under the given root view
 * and assigns them to its fields; unbind clears all three. findRequiredViewAsType fails if an id
 * is missing or is not an ImageView.
 */
package com.welvelio.callshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvelio.callshow.R;

public class CallGameFragment_ViewBinding implements Unbinder {
  private CallGameFragment target;

  @UiThread
  public CallGameFragment_ViewBinding(CallGameFragment target, View source) {
    this.target = target;

    target.flashLight = Utils.findRequiredViewAsType(source, R.id.iv_call_game_flash_light, "field 'flashLight'", ImageView.class);
    target.alarm = Utils.findRequiredViewAsType(source, R.id.iv_call_game_alarm, "field 'alarm'", ImageView.class);
    target.game = Utils.findRequiredViewAsType(source, R.id.iv_call_game_game, "field 'game'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind call hits the IllegalStateException check above.
    this.target = null;

    target.flashLight = null;
    target.alarm = null;
    target.game = null;
  }
}
