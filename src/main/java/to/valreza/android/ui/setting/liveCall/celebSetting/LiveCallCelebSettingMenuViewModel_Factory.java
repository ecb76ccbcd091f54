/*
 * Builds LiveCallCelebSettingMenuViewModel, whose only dependency is the Application. create wraps
 * an Application provider in a new factory; get reads that provider and passes the value to
 * newInstance, which runs the constructor.
 */
package to.valreza.android.ui.setting.liveCall.celebSetting;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LiveCallCelebSettingMenuViewModel_Factory implements Factory<LiveCallCelebSettingMenuViewModel> {
    public final Provider<Application> applicationProvider;

    public LiveCallCelebSettingMenuViewModel_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public LiveCallCelebSettingMenuViewModel get() {
        // The provider is read on every call, so each get yields a separate view model.
        return newInstance(applicationProvider.get());
    }

    public static LiveCallCelebSettingMenuViewModel_Factory create(
            Provider<Application> applicationProvider) {
        return new LiveCallCelebSettingMenuViewModel_Factory(applicationProvider);
    }

    public static LiveCallCelebSettingMenuViewModel newInstance(Application application) {
        return new LiveCallCelebSettingMenuViewModel(application);
    }
}
