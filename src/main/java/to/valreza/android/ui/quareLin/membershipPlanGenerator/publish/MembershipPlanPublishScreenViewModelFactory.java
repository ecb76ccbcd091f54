/*
 * Supplies MembershipPlanPublishScreenViewModel to Dagger from five Providers held in final
 * fields. These are the Application, a SavedStateHandle, the IO-qualified CoroutineDispatcher, a
 * QuareLinStateSource and a MembershipPlanOptionsMapper. Only the IoDispatcher qualifier
 * appears in the annotation, since this view model takes a single dispatcher. get() resolves each
 * Provider and forwards the values to newInstance, the one place in this file where the
 * constructor is called.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.publish;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.membership.mapper.MembershipPlanOptionsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import to.valreza.android.repo.quareLin.QuareLinStateSource;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class MembershipPlanPublishScreenViewModelFactory implements Factory<MembershipPlanPublishScreenViewModel> {
  public final Provider<Application> appProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The field name and type differ (Repo against StateSource); the view model receives whatever
   * the component binds to QuareLinStateSource.
   */
  public final Provider<QuareLinStateSource> quareLinStateRepoProvider;

  public final Provider<MembershipPlanOptionsMapper> membershipPlanOptionsMapperProvider;

  public MembershipPlanPublishScreenViewModelFactory(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<QuareLinStateSource> quareLinStateRepoProvider,
      Provider<MembershipPlanOptionsMapper> membershipPlanOptionsMapperProvider) {
    this.appProvider = appProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.quareLinStateRepoProvider = quareLinStateRepoProvider;
    this.membershipPlanOptionsMapperProvider = membershipPlanOptionsMapperProvider;
  }

  @Override
  public MembershipPlanPublishScreenViewModel get() {
    // Every call pulls each dependency afresh, so whether two view models share a mapper or state
    // source depends only on the component's scopes, not on this factory.
    return newInstance(appProvider.get(), savedStateHandleProvider.get(), ioDispatcherProvider.get(), quareLinStateRepoProvider.get(), membershipPlanOptionsMapperProvider.get());
  }

  /**
   * Wraps the constructor without checks; parameter order here, in the constructor and in
   * newInstance must match.
   */
  public static MembershipPlanPublishScreenViewModelFactory create(Provider<Application> appProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<QuareLinStateSource> quareLinStateRepoProvider,
      Provider<MembershipPlanOptionsMapper> membershipPlanOptionsMapperProvider) {
    return new MembershipPlanPublishScreenViewModelFactory(appProvider, savedStateHandleProvider, ioDispatcherProvider, quareLinStateRepoProvider, membershipPlanOptionsMapperProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without touching any Provider.
   */
  public static MembershipPlanPublishScreenViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle, CoroutineDispatcher ioDispatcher,
      QuareLinStateSource quareLinStateRepo,
      MembershipPlanOptionsMapper membershipPlanOptionsMapper) {
    return new MembershipPlanPublishScreenViewModel(app, savedStateHandle, ioDispatcher, quareLinStateRepo, membershipPlanOptionsMapper);
  }
}
