/*
 * Builds SettingProfileFanViewModel from a context, a SavedStateHandle and a
 * MyProfileConfigRepository. create makes one factory holding three providers; each get asks the
 * providers in constructor order and hands the values to newInstance, which runs the constructor.
 */
package to.valreza.android.ui.setting.editProfile;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import to.valreza.android.repo.setting.MyProfileConfigRepository;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ProfileFanViewModel_Factory implements Factory<SettingProfileFanViewModel> {
    /**
     * Held unresolved until get runs; nothing is read from the providers at construction.
     */
    public final Provider<Context> contextProvider;

    public final Provider<SavedStateHandle> savedStateHandleProvider;

    public final Provider<MyProfileConfigRepository> repositoryProvider;

    /**
     * Stores the three providers as given; create does nothing more than call this constructor.
     */
    public ProfileFanViewModel_Factory(Provider<Context> contextProvider,
                                       Provider<SavedStateHandle> savedStateHandleProvider,
                                       Provider<MyProfileConfigRepository> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SettingProfileFanViewModel get() {
        // Every get asks each provider again, so two calls give two separate view model instances.
        return newInstance(contextProvider.get(), savedStateHandleProvider.get(), repositoryProvider.get());
    }

    public static ProfileFanViewModel_Factory create(Provider<Context> contextProvider,
                                                     Provider<SavedStateHandle> savedStateHandleProvider,
                                                     Provider<MyProfileConfigRepository> repositoryProvider) {
        return new ProfileFanViewModel_Factory(contextProvider, savedStateHandleProvider, repositoryProvider);
    }

    /**
     * Direct construction path for callers that already hold the three values.
     */
    public static SettingProfileFanViewModel newInstance(Context context, SavedStateHandle savedStateHandle,
                                                  MyProfileConfigRepository repository) {
        return new SettingProfileFanViewModel(context, savedStateHandle, repository);
    }
}
