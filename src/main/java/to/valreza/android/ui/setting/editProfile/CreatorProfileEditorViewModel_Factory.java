/*
 * Builds SettingCreatorProfileEditorViewModel for the dependency graph. create makes one factory
 * from three providers; each get asks every provider in constructor order and passes the values to
 * newInstance, which calls the view model constructor. newInstance can also be called directly
 * with ready values, bypassing the providers.
 */
package to.valreza.android.ui.setting.editProfile;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import to.valreza.android.ui.delegate.creatorProfileEditor.CreatorProfileEditorStateDelegate;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreatorProfileEditorViewModel_Factory implements Factory<SettingCreatorProfileEditorViewModel> {
    /**
     * Held unresolved: nothing is read from these providers until get runs.
     */
    public final Provider<Application> applicationProvider;

    public final Provider<SavedStateHandle> savedStateHandleProvider;

    public final Provider<CreatorProfileEditorStateDelegate> stateDelegateProvider;

    public CreatorProfileEditorViewModel_Factory(Provider<Application> applicationProvider,
                                                 Provider<SavedStateHandle> savedStateHandleProvider,
                                                 Provider<CreatorProfileEditorStateDelegate> stateDelegateProvider) {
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
            Provider<Application> applicationProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<CreatorProfileEditorStateDelegate> stateDelegateProvider) {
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
