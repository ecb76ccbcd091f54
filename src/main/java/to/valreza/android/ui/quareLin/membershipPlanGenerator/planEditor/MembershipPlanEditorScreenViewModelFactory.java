/*
 * Builds MembershipPlanEditorScreenViewModel instances for Dagger. The component hands in four
 * Providers once, and each get() pulls a value from every Provider and passes them to the view
 * model constructor through newInstance. The two CoroutineDispatcher providers share a type and
 * are told apart only by the DefaultDispatcher and IoDispatcher qualifiers listed in the
 * annotation. Beyond the final Provider fields, no state is kept.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.planEditor;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata({
    "to.valreza.android.di.module.DefaultDispatcher",
    "to.valreza.android.di.module.IoDispatcher"
})
@DaggerGenerated
public final class MembershipPlanEditorScreenViewModelFactory implements Factory<MembershipPlanEditorScreenViewModel> {
  public final Provider<Application> appProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  // Bound under the DefaultDispatcher qualifier; it has the same type as ioDispatcherProvider
  // below, so only position tells them apart.
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MembershipPlanEditorScreenViewModelFactory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MembershipPlanEditorScreenViewModel get() {
    // Providers are resolved on every call, not at construction, so what each view model receives
    // depends on the component's scopes; argument order must follow newInstance exactly because a
    // swapped dispatcher pair would still compile.
    return newInstance(appProvider.get(), savedStateHandleProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get());
  }

  // Static entry point that only wraps the constructor, adding no checks on the Providers.
  public static MembershipPlanEditorScreenViewModelFactory create(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MembershipPlanEditorScreenViewModelFactory(appProvider, savedStateHandleProvider, defaultDispatcherProvider, ioDispatcherProvider);
  }

  // Builds the view model from values already in hand, skipping the Providers.
  public static MembershipPlanEditorScreenViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle, CoroutineDispatcher defaultDispatcher,
      CoroutineDispatcher ioDispatcher) {
    return new MembershipPlanEditorScreenViewModel(app, savedStateHandle, defaultDispatcher, ioDispatcher);
  }
}
