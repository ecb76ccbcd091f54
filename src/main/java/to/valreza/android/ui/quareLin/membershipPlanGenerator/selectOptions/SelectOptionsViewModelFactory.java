/*
 * Creates SelectOptionsViewModel for Dagger from seven Providers. These are the Application, a
 * SavedStateHandle, a default and an IO CoroutineDispatcher, a QuareLinInfoRepository, a
 * RewardOptionMapper and a PostOptionMapper. get() resolves them in a fixed order and hands them
 * to newInstance, which calls the constructor in that same order. The two dispatchers share a type
 * and are told apart only by the DefaultDispatcher and IoDispatcher qualifiers in the annotation.
 * Swapping their positions would still compile but would hand each dispatcher to the wrong
 * parameter.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import mapper.PostOptionMapper;
import mapper.RewardOptionMapper;

import to.valreza.android.repo.quareLin.QuareLinInfoRepository;

@ScopeMetadata
@QualifierMetadata({
    "to.valreza.android.di.module.DefaultDispatcher",
    "to.valreza.android.di.module.IoDispatcher"
})
@DaggerGenerated
public final class SelectOptionsViewModelFactory implements Factory<SelectOptionsViewModel> {
  public final Provider<Application> appProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  // Bound under DefaultDispatcher; kept apart from ioDispatcherProvider below even though both
  // hold the same type.
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<QuareLinInfoRepository> quareLinInfoRepoProvider;

  // The two mapper Providers have distinct types, so, unlike with the dispatchers, a mix-up
  // between them would fail to compile.
  public final Provider<RewardOptionMapper> rewardOptionMapperProvider;

  public final Provider<PostOptionMapper> postOptionMapperProvider;

  public SelectOptionsViewModelFactory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<QuareLinInfoRepository> quareLinInfoRepoProvider,
      Provider<RewardOptionMapper> rewardOptionMapperProvider,
      Provider<PostOptionMapper> postOptionMapperProvider) {
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.quareLinInfoRepoProvider = quareLinInfoRepoProvider;
    this.rewardOptionMapperProvider = rewardOptionMapperProvider;
    this.postOptionMapperProvider = postOptionMapperProvider;
  }

  @Override
  public SelectOptionsViewModel get() {
    // Seven Provider lookups per call and none cached here, so each new SelectOptionsViewModel
    // gets whatever instances the component's scopes yield at that moment.
    return newInstance(appProvider.get(), savedStateHandleProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get(), quareLinInfoRepoProvider.get(), rewardOptionMapperProvider.get(), postOptionMapperProvider.get());
  }

  // Static constructor wrapper used when wiring the component; it performs no null checks on the
  // Providers.
  public static SelectOptionsViewModelFactory create(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<QuareLinInfoRepository> quareLinInfoRepoProvider,
      Provider<RewardOptionMapper> rewardOptionMapperProvider,
      Provider<PostOptionMapper> postOptionMapperProvider) {
    return new SelectOptionsViewModelFactory(appProvider, savedStateHandleProvider, defaultDispatcherProvider, ioDispatcherProvider, quareLinInfoRepoProvider, rewardOptionMapperProvider, postOptionMapperProvider);
  }

  // Direct construction path that bypasses the Providers; arguments must follow the constructor's
  // order, dispatchers included.
  public static SelectOptionsViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle, CoroutineDispatcher defaultDispatcher,
      CoroutineDispatcher ioDispatcher, QuareLinInfoRepository quareLinInfoRepo,
      RewardOptionMapper rewardOptionMapper, PostOptionMapper postOptionMapper) {
    return new SelectOptionsViewModel(app, savedStateHandle, defaultDispatcher, ioDispatcher, quareLinInfoRepo, rewardOptionMapper, postOptionMapper);
  }
}
