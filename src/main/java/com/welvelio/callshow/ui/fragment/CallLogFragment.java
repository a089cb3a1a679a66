/*
 * Shows the call log in a pull-to-refresh RecyclerView and opens a popup under a tapped row for
 * blacklisting or deleting that entry. Loading goes through the injected CallLogPresenter.
 * initView attaches this fragment as its CallLogView and calls initData, and the presenter replies
 * through showCallLogs, showNoData or showNoDataIfEmpty. After showCallLogs, callLogs holds the
 * adapter's data, and popup positions index into that list. Pull-to-refresh and an RxBus event
 * with code 18 both reload through initData. As the pull crosses the refresh offset, the header
 * arrow turns between 0 and -180 degrees.
 */
package com.welvelio.callshow.ui.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welvelio.callshow.R;
import com.welvelio.callshow.bean.BlackInfoBean;
import com.welvelio.callshow.bean.CallLogBean;
import com.welvelio.callshow.ui.adapter.CallLogAdapter;
import com.welvelio.callshow.util.CallBlockerManager;
import com.welvelio.callshow.util.Firebase;

import app.core.BaseFragment;
import app.core.BusEvent;
import app.core.RxBus;
import app.core.CallLogPresenter;
import app.core.CallLogView;
import app.core.DialogUtils;
import app.core.ToastUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CallLogFragment extends BaseFragment implements CallLogView {
    @BindView(R.id.rcv_calllog)
    RecyclerView mRcvCalllog;
    @BindView(R.id.tv_nodata)
    TextView mTvNodata;
    @BindView(R.id.rl_loading)
    RelativeLayout mRlLoading;
    @BindView(R.id.mPfl_calllog)
    PtrFrameLayout mPflCalllog;
    @BindView(R.id.mHeadRoot)
    RelativeLayout mHeadRoot;
    @BindView(R.id.mRefreshPoint)
    ImageView mRefreshPoint;
    @BindView(R.id.mRefreshLoad)
    ProgressBar mRefreshLoad;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @Inject
    public CallLogPresenter presenter;
    @Inject
    public CallBlockerManager mCallBlockerManager;

    private CallLogAdapter adapter;

    /**
     * Rows read by the popup and delete handlers; created empty in initRecyclerView and replaced
     * by adapter.getData() in showCallLogs.
     */
    private List<CallLogBean> callLogs;
    /**
     * The arrow rotation that is running; each new rotation cancels it first, so two animations
     * never drive the same view at once.
     */
    private ViewPropertyAnimator rotateAnimator;


    /**
     * Each row tap opens the add/delete popup anchored below the tapped row view.
     */
    CallLogAdapter.OnItemClickListener itemClickListener = new CallLogAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            showItemPopup(view, position);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_call_log;
    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        Firebase.getInstance(getActivity()).logEvent("通讯录历史界面", "展示");
        this.subscribeRefreshEvents();
        initRecyclerView();
        // Until the presenter answers, the list is hidden and the loading layout is shown, with
        // its image kept hidden.
        mRcvCalllog.setVisibility(View.GONE);
        mRlLoading.setVisibility(View.VISIBLE);
        mIvLoading.setVisibility(View.GONE);
        // attachView must come before initData so the presenter has a view to report to; without a
        // presenter nothing loads and the loading layout stays.
        if (this.presenter != null) {
            this.presenter.attachView(this);
            this.presenter.initData();
        }
    }

    private void initRecyclerView() {
        // An existing list is kept, so a rebuilt view reuses it.
        if (callLogs == null)
            callLogs = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        mRcvCalllog.setLayoutManager(linearLayoutManager);
        adapter = new CallLogAdapter(getHostContext(), mCallBlockerManager, itemClickListener, this.getRequestManager());
        mRcvCalllog.setAdapter(adapter);
        DividerItemDecoration dividerItem = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        mRcvCalllog.addItemDecoration(dividerItem);
        mPflCalllog.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the content cannot scroll further up, as the
                // library's default check decides.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (presenter != null) {
                    // Both the local list and the adapter are emptied before reloading, so old
                    // rows do not mix with the reloaded ones.
                    if (callLogs != null) {
                        callLogs.clear();
                    }
                    adapter.clearData();
                    presenter.initData();
                }


            }
        });
        mPflCalllog.addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {
                // Only when no refresh is running does this swap the spinner back to the arrow; an
                // arrow left at any angle other than 0 turns back to 0 over 150 ms.
                if (mRefreshLoad != null && !frame.isRefreshing()) {
                    mRefreshLoad.setVisibility(View.GONE);
                    mRefreshPoint.setVisibility(View.VISIBLE);
                    if (mRefreshPoint.getRotation() != 0) {
                        if (rotateAnimator != null) {
                            rotateAnimator.cancel();
                        }
                        rotateAnimator = mRefreshPoint.animate().rotation(0).setDuration(150);
                        rotateAnimator.start();
                    }
                }
            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {
                if (mHeadRoot != null) {
                    mHeadRoot.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {
                // During the refresh the arrow is hidden and the progress bar is shown;
                // onUIRefreshComplete swaps them back and also hides the header.
                if (mRefreshLoad != null) {
                    mRefreshPoint.setVisibility(View.GONE);
                    mRefreshLoad.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame) {
                if (mRefreshLoad != null) {
                    mRefreshLoad.setVisibility(View.GONE);
                    mRefreshPoint.setVisibility(View.VISIBLE);
                    mHeadRoot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
                if (frame == null || ptrIndicator == null)
                    return;
                // The arrow changes only while the finger is down, no spinner is visible and no
                // refresh runs. Example: passing the offset with the arrow at 0 starts a 150 ms
                // turn to -180, and dropping back below it with the arrow at -180 turns it to 0.
                if (isUnderTouch && !(mRefreshLoad.getVisibility() == View.VISIBLE)
                        && !frame.isRefreshing()) {
                    mRefreshLoad.setVisibility(View.GONE);
                    mRefreshPoint.setVisibility(View.VISIBLE);
                    // flip the arrow once the pull passes the refresh offset, flip back otherwise
                    if (ptrIndicator.isOverOffsetToRefresh()) {
                        // Exact-value checks mean an arrow still mid-turn, for example at -90,
                        // starts no new rotation until it reaches 0 or -180.
                        if (mRefreshPoint.getRotation() == 0) {
                            if (rotateAnimator != null) {
                                rotateAnimator.cancel();
                            }
                            rotateAnimator = mRefreshPoint.animate().rotation(-180).setDuration(150);
                            rotateAnimator.start();
                        }
                    } else {
                        if (mRefreshPoint.getRotation() == -180) {
                            if (rotateAnimator != null) {
                                rotateAnimator.cancel();
                            }
                            rotateAnimator = mRefreshPoint.animate().rotation(0).setDuration(150);
                            rotateAnimator.start();
                        }
                    }
                }
            }
        });
    }


    private void showItemPopup(View view, final int position) {
        // A new popup is built for each tap; focusable and outside-touchable with a background
        // drawable lets a tap outside close it.
        final PopupWindow popup = new PopupWindow(getActivity());
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.item_popup_choice, null);
        popup.setContentView(popupView);
        popup.setOutsideTouchable(true);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        TextView tvAddBlack = popup.getContentView().findViewById(R.id.tv_item_popup_choice_add);
        TextView tvDel = popup.getContentView().findViewById(R.id.tv_item_popup_choice_del);
        tvAddBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                // The position captured when the popup opened indexes callLogs. The entry is
                // copied into a BlackInfoBean, with the id passed through Long.valueOf, the type
                // turned into a string and the avatar URI into text, so getAvatarUri must not be
                // null here.
                CallLogBean calllog = callLogs.get(position);
                BlackInfoBean bean = new BlackInfoBean();
                bean.setId(Long.valueOf(calllog.get_id()));
                bean.setName(calllog.getName());
                bean.setContactsId(calllog.getContactId());
                bean.setPhoneNumber(calllog.getNumber());
                bean.setType(String.valueOf(calllog.getType()));
                bean.setAvrtarUri(calllog.getAvatarUri().toString());
                presenter.addToBlackList(bean);
                // The toast appears right after the presenter call, without waiting for any result
                // from it.
                ToastUtils.show(getResources().getString(R.string.add_number_toblack));
            }
        });
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                // Deletion waits for the confirm dialog; each of its two choices logs its own
                // analytics event.
                confirmDelete(position);
            }
        });
        popup.showAsDropDown(view);
    }

    private void confirmDelete(final int position) {
        Firebase.getInstance(getActivity()).logEvent("通讯录历史界面", "是否删除该记录");
        DialogUtils.showConfirm(getActivity(), getString(R.string.delete_this_history), "", false, false, new DialogUtils.ConfirmListener() {
            @Override
            public void confirm() {
                Firebase.getInstance(getActivity()).logEvent("通讯录历史界面", "删除该记录");
                // On confirm, the presenter deletes the record and callLogs drops the same
                // position. If the list is then empty, the empty text replaces the list; otherwise
                // the adapter redraws everything.
                CallLogBean callLog = callLogs.get(position);
                if (callLog != null) {
                    presenter.deleteCallLog(callLog);
                    callLogs.remove(position);
                    if (callLogs.size() <= 0) {
                        mRcvCalllog.setVisibility(View.GONE);
                        mTvNodata.setVisibility(View.VISIBLE);
                    } else
                        adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void cancel() {
                Firebase.getInstance(getActivity()).logEvent("通讯录历史界面", "不删除该记录");
            }
        });
    }

    private void subscribeRefreshEvents() {
        // Events are observed on the main thread because the handler changes view visibility.
        this.addSubscribe(RxBus.getInstance().toObservable(BusEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BusEvent>() {

            @Override
            public void call(BusEvent event) {
                switch (event.code) {
                    // Code 18 resets to the loading state and reloads, the same path as initView;
                    // unlike pull-to-refresh it does not clear the current rows first.
                    case 18:

                        mRcvCalllog.setVisibility(View.GONE);
                        mRlLoading.setVisibility(View.VISIBLE);
                        mIvLoading.setVisibility(View.GONE);
                        if (presenter != null)
                            presenter.initData();
                    default:
                        break;
                }
            }
        }, new Action1<Throwable>() {

            @Override
            public void call(Throwable error) {
                this.handleError(error);
            }

            public void handleError(Throwable e) {
                e.printStackTrace();
            }
        }));
    }

    @Override
    public void initializeInjector() {
        getFragmentComponent().inject(this);
    }

    /**
     * Context passed to the adapter; getContext() returns null while the fragment is detached.
     */
    public Context getHostContext() {
        return this.getContext();
    }

    @Override
    public void showCallLogs(List<CallLogBean> calllog) {
        // refreshComplete runs first so an open pull-to-refresh header closes whatever arrives; a
        // null or empty list leaves every other view unchanged.
        mPflCalllog.refreshComplete();
        if (calllog != null && calllog.size() > 0) {
            mRcvCalllog.setVisibility(View.VISIBLE);
            mTvNodata.setVisibility(View.GONE);
            mRlLoading.setVisibility(View.GONE);
            mIvLoading.setVisibility(View.GONE);
            adapter.setData(calllog);
            // From here on, callLogs is whatever the adapter returns, so popup positions and
            // removals use the data the rows were built from.
            callLogs = adapter.getData();
        }
    }

    @Override
    public void showNoData() {
        // Each view is null-checked, so a call after the bindings are cleared does not throw.
        if (mPflCalllog != null)
            mPflCalllog.refreshComplete();
        if (mRcvCalllog != null)
            mRcvCalllog.setVisibility(View.GONE);
        if (mTvNodata != null)
            mTvNodata.setVisibility(View.VISIBLE);
        if (mRlLoading != null)
            mRlLoading.setVisibility(View.GONE);
        if (mIvLoading != null)
            mIvLoading.setVisibility(View.GONE);
    }

    @Override
    public void showNoDataIfEmpty() {
        // Acts only when callLogs exists and has zero rows, then shows the same empty state as
        // showNoData; a null or non-empty list leaves the screen unchanged.
        if (callLogs != null && callLogs.size() <= 0) {
            if (mPflCalllog != null)
                mPflCalllog.refreshComplete();
            if (mRcvCalllog != null)
                mRcvCalllog.setVisibility(View.GONE);
            if (mTvNodata != null)
                mTvNodata.setVisibility(View.VISIBLE);
            if (mRlLoading != null)
                mRlLoading.setVisibility(View.GONE);
            if (mIvLoading != null)
                mIvLoading.setVisibility(View.GONE);
        }
    }
}
