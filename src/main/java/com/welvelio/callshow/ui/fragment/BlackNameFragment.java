/*
 * Lists black-list entries from GreenDaoHelper in an ArrayAdapter, one item of name and number
 * each, with an empty-view text when there are none. BaseFragment injects greenDaoHelper before
 * initView, so the first load in initView already has it.
 */
package com.welvelio.callshow.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welvelio.callshow.R;
import com.welvelio.callshow.bean.BlackInfoBean;
import com.welvelio.callshow.db.GreenDaoHelper;

import app.core.BaseFragment;

import javax.inject.Inject;

/**
 * Page 0 of the call-blocker screen: the black list, loaded again each time the page is shown.
 */
public class BlackNameFragment extends BaseFragment {
    @Inject
    public GreenDaoHelper greenDaoHelper;
    private ArrayAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_black_name;
    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        ListView listView = view.findViewById(R.id.lv_black_name);
        listView.setEmptyView(view.findViewById(R.id.tv_black_name_empty));
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        loadBlackList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager can set the hint before the view exists; the getView check keeps loadBlackList
        // away from a null adapter.
        if (isVisibleToUser && getView() != null) {
            loadBlackList();
        }
    }

    private void loadBlackList() {
        adapter.clear();
        for (BlackInfoBean bean : greenDaoHelper.loadAll()) {
            // Name "Bob" and number "5550199" give "Bob", a line break, then "5550199"; a null
            // name gives the number alone.
            adapter.add(bean.getName() == null ? bean.getPhoneNumber() : bean.getName() + "\n" + bean.getPhoneNumber());
        }
    }

    @Override
    public void initializeInjector() {
        getFragmentComponent().inject(this);
    }
}
