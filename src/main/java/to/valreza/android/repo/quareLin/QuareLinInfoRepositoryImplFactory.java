/*
 * Builds QuareLinInfoRepositoryImpl instances for Dagger from two dependency holders. One
 * holder supplies the coroutine dispatcher bound under the IoDispatcher qualifier, and the other
 * supplies the membership plan info mapper. Both holders are stored when the factory is
 * constructed. Each get() call asks both holders for a current value and passes the pair to
 * newInstance, which simply invokes the repository constructor.
 */
package to.valreza.android.repo.quareLin;

import app.quarelin.membership.QuareLinMembershipPlanInfoMapper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuareLinInfoRepositoryImplFactory implements Factory<QuareLinInfoRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<QuareLinMembershipPlanInfoMapper> membershipPlanInfoMapperProvider;

  public QuareLinInfoRepositoryImplFactory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<QuareLinMembershipPlanInfoMapper> membershipPlanInfoMapperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.membershipPlanInfoMapperProvider = membershipPlanInfoMapperProvider;
  }

  @Override
  public QuareLinInfoRepositoryImpl get() {
    // Both holders are queried on every call, dispatcher first. Whether repositories share a
    // dispatcher or mapper therefore depends on what those holders return, not on this factory,
    // and each call builds a new repository.
    return newInstance(ioDispatcherProvider.get(), membershipPlanInfoMapperProvider.get());
  }

  public static QuareLinInfoRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<QuareLinMembershipPlanInfoMapper> membershipPlanInfoMapperProvider) {
    return new QuareLinInfoRepositoryImplFactory(ioDispatcherProvider, membershipPlanInfoMapperProvider);
  }

  public static QuareLinInfoRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      QuareLinMembershipPlanInfoMapper membershipPlanInfoMapper) {
    return new QuareLinInfoRepositoryImpl(ioDispatcher, membershipPlanInfoMapper);
  }
}
