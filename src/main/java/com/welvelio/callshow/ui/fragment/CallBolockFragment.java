/*
 * Hosts a two-page ViewPager with the blacklist page at index 0 and the call-log page at index 1,
 * plus a page indicator drawn into a LinearLayout. A page-change listener keeps the indicator in
 * step with the pager. initView logs a screen event, builds the pager, then subscribes to the
 * RxBus. Either a bus event with code 19 or an activity intent carrying the from_unhook flag moves
 * the pager to the call-log page. The GreenDao helper is injected through the fragment component
 * in initializeInjector.
 */
package com.welvelio.callshow.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.welvelio.callshow.R;
import com.welvelio.callshow.db.GreenDaoHelper;
import com.welvelio.callshow.util.Firebase;

import app.core.BaseFragment;
import app.core.BusEvent;
import app.core.RxBus;
import app.core.BaseFragmentPagerAdapter;
import app.core.PageIndicatorListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CallBolockFragment extends BaseFragment {

    /**
     * Child pages in pager order; the setCurrentItem(1) calls below depend on CallLogFragment
     * being at index 1.
     */
    private List<BaseFragment> fragments;
    private   BaseFragmentPagerAdapter pagerAdapter;
    private   PageIndicatorListener indicatorListener;
    @Inject
    public GreenDaoHelper greenDaoHelper;
    @BindView(R.id.ll_callblocker_indicator)
    LinearLayout mLlCallblockerIndicator;
    @BindView(R.id.vp_callblocker)
    ViewPager mVpCallblocker;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_callblocker;
    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        Firebase.getInstance(getActivity()).logEvent("电话拦截界面", "显示");
        this.initViewPager();
        this.subscribeTabEvents();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        /*添加子fragment*/
        fragments.add(new BlackNameFragment());
        fragments.add(new CallLogFragment());
        /*获取fragment管理对象，给viewpager填充数据*/
        try {
            // The child fragment manager makes the pages belong to this fragment; if that method
            // is missing at runtime, the catch uses the activity's manager instead, and
            // pagerAdapter stays null when no activity is attached.
            pagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(),fragments);
        } catch (NoSuchMethodError  error) {
            if(getActivity()!=null) {
                pagerAdapter = new BaseFragmentPagerAdapter(getActivity().getSupportFragmentManager(),fragments);
            }
            error.printStackTrace();
        }
        mVpCallblocker.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both alive, so neither list is rebuilt when the
        // user swipes between them.
        mVpCallblocker.setOffscreenPageLimit(2);
        //设置传入指示器
        indicatorListener = new PageIndicatorListener(getActivity(),mVpCallblocker,mLlCallblockerIndicator,0);
        //把indicatorListener传入ViewPager的addOnPageChangeListener(),来实现滑动同步
        mVpCallblocker.addOnPageChangeListener(indicatorListener);
        // An intent opened with from_unhook=true starts on the call-log page instead of the
        // default page 0.
        if(getActivity() !=null && getActivity().getIntent().getBooleanExtra("from_unhook",false) && mVpCallblocker !=null){
            mVpCallblocker.setCurrentItem(1);
        }
    }

    private void subscribeTabEvents() {
        // The subscription goes through addSubscribe, and events are observed on the main thread
        // because the handler changes the ViewPager.
        this.addSubscribe(RxBus.getInstance().toObservable(BusEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BusEvent>() {

            @Override
            public void call(BusEvent event) {
                switch (event.code) {
                    // Code 19 selects the call-log page; the fall-through into default only
                    // breaks, so every other code leaves the page unchanged.
                    case 19:
                        if(mVpCallblocker !=null)
                        mVpCallblocker.setCurrentItem(1);
                    default:
                        break;
                }
            }
        }, new Action1<Throwable>() {

            @Override
            public void call(Throwable error) {
                // Errors on the bus stream are only printed; the subscription does not retry.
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

}
