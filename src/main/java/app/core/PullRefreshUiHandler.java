package app.core;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public abstract class PullRefreshUiHandler implements PtrUIHandler {
    public abstract void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PullRefreshIndicator indicator);

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        onUIPositionChange(frame, isUnderTouch, status, new PullRefreshIndicator(indicator));
    }
}
