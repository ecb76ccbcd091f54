/*
 * Builds LiveCallCelebSettingMenuViewModel, whose only dependency is the Application. create wraps
 * an Application provider in a new factory; get reads that provider and passes the value to
 * newInstance, which runs the constructor.
 */
package to.valreza.android.ui.setting.liveCall.celebSetting;

import android.app.Application;

import dagger.internal.h_2;
import dagger.internal.q_2;
import dagger.internal.r_2;

import ps.DependencyProvider;

@dagger.internal.e_2
@q_2
@r_2
public final class LiveCallCelebSettingMenuViewModel_Factory implements h_2<LiveCallCelebSettingMenuViewModel> {
    public final DependencyProvider<Application> applicationProvider;

    public LiveCallCelebSettingMenuViewModel_Factory(DependencyProvider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public LiveCallCelebSettingMenuViewModel get() {
        // The provider is read on every call, so each get yields a separate view model.
        return newInstance(applicationProvider.get());
    }

    public static LiveCallCelebSettingMenuViewModel_Factory create(
            DependencyProvider<Application> applicationProvider) {
        return new LiveCallCelebSettingMenuViewModel_Factory(applicationProvider);
    }

    public static LiveCallCelebSettingMenuViewModel newInstance(Application application) {
        return new LiveCallCelebSettingMenuViewModel(application);
    }
}
