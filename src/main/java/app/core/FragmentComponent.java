/*
 * Dagger component that fills the @Inject fields of the four fragment types. Its factory binds the
 * given Context, which reaches constructors such as CallLogPresenter's and GreenDaoHelper's.
 * @Singleton keeps one GreenDaoHelper per component.
 */
package app.core;

import android.content.Context;

import com.welvelio.callshow.ui.fragment.BlackNameFragment;
import com.welvelio.callshow.ui.fragment.CallBolockFragment;
import com.welvelio.callshow.ui.fragment.CallGameFragment;
import com.welvelio.callshow.ui.fragment.CallLogFragment;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;

@Singleton
@Component
public interface FragmentComponent {
    void inject(CallBolockFragment fragment);

    void inject(CallLogFragment fragment);

    void inject(CallGameFragment fragment);

    void inject(BlackNameFragment fragment);

    @Component.Factory
    interface Factory {
        FragmentComponent create(@BindsInstance Context context);
    }
}
