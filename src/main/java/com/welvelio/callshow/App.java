/*
 * Sets up process-wide state at start: the ToastUtils context and one FragmentComponent, which
 * BaseFragment reaches by casting the application to App.
 */
package com.welvelio.callshow;

import android.app.Application;

import app.core.DaggerFragmentComponent;
import app.core.FragmentComponent;
import app.core.ToastUtils;

public class App extends Application {
    private FragmentComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
        component = DaggerFragmentComponent.factory().create(this);
    }

    public FragmentComponent getComponent() {
        return component;
    }
}
