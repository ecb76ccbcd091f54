/*
 * Builds CreateFilterPanelStateDelegate objects from three providers: the default-qualified
 * CoroutineDispatcher, a FaceFilterRepository and a LocalUserDelegate. create or the constructor
 * stores them. get reads each in that order and forwards the values through newInstance to the
 * delegate's constructor.
 */
package to.valreza.android.ui.delegate.faceFilter;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import to.valreza.android.repo.facefilter.FaceFilterRepository;
import to.valreza.android.ui.delegate.user.LocalUserDelegate;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata("to.valreza.android.di.module.DefaultDispatcher")
public final class CreateFilterPanelStateDelegateFactory implements Factory<CreateFilterPanelStateDelegate> {
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<FaceFilterRepository> faceFilterRepoProvider;

  /**
   * Supplies a LocalUserDelegate, passed as the delegate's third constructor argument.
   */
  public final Provider<LocalUserDelegate> getLocalUserDelegateProvider;

  public CreateFilterPanelStateDelegateFactory(
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<FaceFilterRepository> faceFilterRepoProvider,
      Provider<LocalUserDelegate> getLocalUserDelegateProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.faceFilterRepoProvider = faceFilterRepoProvider;
    this.getLocalUserDelegateProvider = getLocalUserDelegateProvider;
  }

  @Override
  public CreateFilterPanelStateDelegate get() {
    // Values are pulled fresh on each call, dispatcher first. This order must match newInstance's
    // parameter list.
    return newInstance(defaultDispatcherProvider.get(), faceFilterRepoProvider.get(), getLocalUserDelegateProvider.get());
  }

  public static CreateFilterPanelStateDelegateFactory create(
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<FaceFilterRepository> faceFilterRepoProvider,
      Provider<LocalUserDelegate> getLocalUserDelegateProvider) {
    return new CreateFilterPanelStateDelegateFactory(defaultDispatcherProvider, faceFilterRepoProvider, getLocalUserDelegateProvider);
  }

  public static CreateFilterPanelStateDelegate newInstance(CoroutineDispatcher defaultDispatcher,
      FaceFilterRepository faceFilterRepo, LocalUserDelegate getLocalUserDelegate) {
    // Takes the plain values, so the delegate can be built without any providers.
    return new CreateFilterPanelStateDelegate(defaultDispatcher, faceFilterRepo, getLocalUserDelegate);
  }
}
