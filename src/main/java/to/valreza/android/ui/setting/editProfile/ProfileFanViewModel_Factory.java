/*
 * Builds SettingProfileFanViewModel from a context, a SavedStateHandle and a
 * MyProfileConfigRepository. create makes one factory holding three providers; each get asks the
 * providers in constructor order and hands the values to newInstance, which runs the constructor.
 */
package to.valreza.android.ui.setting.editProfile;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.h_2;
import dagger.internal.q_2;
import dagger.internal.r_2;

import ps.DependencyProvider;

import to.valreza.android.repo.setting.MyProfileConfigRepository;

@dagger.internal.e_2
@q_2("dagger.hilt.android.qualifiers.ApplicationContext")
@r_2
public final class ProfileFanViewModel_Factory implements h_2<SettingProfileFanViewModel> {
    /**
     * Held unresolved until get runs; nothing is read from the providers at construction.
     */
    public final DependencyProvider<Context> contextProvider;

    public final DependencyProvider<SavedStateHandle> savedStateHandleProvider;

    public final DependencyProvider<MyProfileConfigRepository> repositoryProvider;

    /**
     * Stores the three providers as given; create does nothing more than call this constructor.
     */
    public ProfileFanViewModel_Factory(DependencyProvider<Context> contextProvider,
                                       DependencyProvider<SavedStateHandle> savedStateHandleProvider,
                                       DependencyProvider<MyProfileConfigRepository> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SettingProfileFanViewModel get() {
        // Every get asks each provider again, so two calls give two separate view model instances.
        return newInstance(contextProvider.get(), savedStateHandleProvider.get(), repositoryProvider.get());
    }

    public static ProfileFanViewModel_Factory create(DependencyProvider<Context> contextProvider,
                                                     DependencyProvider<SavedStateHandle> savedStateHandleProvider,
                                                     DependencyProvider<MyProfileConfigRepository> repositoryProvider) {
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
