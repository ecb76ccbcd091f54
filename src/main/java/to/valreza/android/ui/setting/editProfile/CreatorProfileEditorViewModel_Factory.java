/*
 * Builds SettingCreatorProfileEditorViewModel for the dependency graph. create makes one factory
 * from three providers; each get asks every provider in constructor order and passes the values to
 * newInstance, which calls the view model constructor. newInstance can also be called directly
 * with ready values, bypassing the providers.
 */
package to.valreza.android.ui.setting.editProfile;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.h_2;
import dagger.internal.q_2;
import dagger.internal.r_2;

import ps.DependencyProvider;

import to.valreza.android.ui.delegate.creatorProfileEditor.CreatorProfileEditorStateDelegate;

@dagger.internal.e_2
@q_2
@r_2
public final class CreatorProfileEditorViewModel_Factory implements h_2<SettingCreatorProfileEditorViewModel> {
    /**
     * Held unresolved: nothing is read from these providers until get runs.
     */
    public final DependencyProvider<Application> applicationProvider;

    public final DependencyProvider<SavedStateHandle> savedStateHandleProvider;

    public final DependencyProvider<CreatorProfileEditorStateDelegate> stateDelegateProvider;

    public CreatorProfileEditorViewModel_Factory(DependencyProvider<Application> applicationProvider,
                                                 DependencyProvider<SavedStateHandle> savedStateHandleProvider,
                                                 DependencyProvider<CreatorProfileEditorStateDelegate> stateDelegateProvider) {
        this.applicationProvider = applicationProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.stateDelegateProvider = stateDelegateProvider;
    }

    @Override
    public SettingCreatorProfileEditorViewModel get() {
        // The providers are asked on every call, so each get builds a new view model from whatever
        // they return at that moment.
        return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), stateDelegateProvider.get());
    }

    public static CreatorProfileEditorViewModel_Factory create(
            DependencyProvider<Application> applicationProvider,
            DependencyProvider<SavedStateHandle> savedStateHandleProvider,
            DependencyProvider<CreatorProfileEditorStateDelegate> stateDelegateProvider) {
        return new CreatorProfileEditorViewModel_Factory(applicationProvider, savedStateHandleProvider, stateDelegateProvider);
    }

    /**
     * get also ends here; the argument order must match the constructor's parameters.
     */
    public static SettingCreatorProfileEditorViewModel newInstance(Application application,
                                                            SavedStateHandle savedStateHandle, CreatorProfileEditorStateDelegate stateDelegate) {
        return new SettingCreatorProfileEditorViewModel(application, savedStateHandle, stateDelegate);
    }
}
