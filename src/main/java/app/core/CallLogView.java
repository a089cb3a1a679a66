/*
 * Callbacks that CallLogPresenter makes on the main thread after each load.
 */
package app.core;

import com.welvelio.callshow.bean.CallLogBean;

import java.util.List;

public interface CallLogView {
    void showCallLogs(List<CallLogBean> callLogs);

    void showNoData();

    void showNoDataIfEmpty();
}
