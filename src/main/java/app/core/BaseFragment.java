/*
 * Base for the app's fragment pages: subclasses supply a layout id, an injector call and view
 * setup, and the base runs them in a fixed order each time a view is created. A fresh
 * CompositeSubscription per view and ButterKnife's Unbinder are released together in
 * onDestroyView. So addSubscribe is only valid between onCreateView and onDestroyView; before the
 * first view the field is still null.
 */
package app.core;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.welvelio.callshow.App;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Inflates getLayoutId(), binds the views, injects the fragment, then calls initView. Subscriptions
 * added with addSubscribe live until the view is destroyed.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    private CompositeSubscription subscriptions;

    public abstract int getLayoutId();

    public abstract void initView(View view, @Nullable Bundle savedInstanceState);

    public abstract void initializeInjector();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Made anew for each view because an unsubscribed CompositeSubscription immediately
        // unsubscribes anything added to it later.
        subscriptions = new CompositeSubscription();
        // Injection runs before initView so injected fields are already set when subclass setup
        // uses them.
        initializeInjector();
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscriptions.unsubscribe();
        unbinder.unbind();
    }

    public FragmentComponent getFragmentComponent() {
        // Needs an attached activity whose application is App.
        return ((App) getActivity().getApplication()).getComponent();
    }

    public void addSubscribe(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public RequestManager getRequestManager() {
        return Glide.with(this);
    }
}
