package app.core;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class PullRefreshIndicator {
    private final PtrIndicator indicator;

    public PullRefreshIndicator(PtrIndicator indicator) {
        this.indicator = indicator;
    }

    /** True once the pull has passed the offset at which letting go refreshes. */
    public boolean isOverRefreshOffset() {
        return indicator.isOverOffsetToRefresh();
    }
}
