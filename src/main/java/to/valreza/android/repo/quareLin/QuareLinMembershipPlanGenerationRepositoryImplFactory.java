/*
 * Supplies QuareLinMembershipPlanGenerationRepositoryImpl to Dagger. Either create or the
 * constructor captures two holders: one for an IoDispatcher-qualified coroutine dispatcher and one
 * for a QuareLinMembershipPlanMapper. get() reads each holder and hands the pair to
 * newInstance, which calls the repository constructor directly. Because newInstance is static,
 * callers that already hold both values can build the repository without going through the
 * holders.
 */
package to.valreza.android.repo.quareLin;

import app.quarelin.membership.QuareLinMembershipPlanMapper;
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
public final class QuareLinMembershipPlanGenerationRepositoryImplFactory implements Factory<QuareLinMembershipPlanGenerationRepositoryImpl> {
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // The field name differs from its type, which is QuareLinMembershipPlanMapper. The value
  // is passed through unchanged as the repository's second constructor argument.
  public final Provider<QuareLinMembershipPlanMapper> membershipPlanGenerationResultMapperProvider;

  public QuareLinMembershipPlanGenerationRepositoryImplFactory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<QuareLinMembershipPlanMapper> membershipPlanGenerationResultMapperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.membershipPlanGenerationResultMapperProvider = membershipPlanGenerationResultMapperProvider;
  }

  @Override
  public QuareLinMembershipPlanGenerationRepositoryImpl get() {
    // The argument order must match newInstance: dispatcher first, mapper second. Both are fresh
    // reads from the holders on every call, so no repository or dependency is cached here.
    return newInstance(ioDispatcherProvider.get(), membershipPlanGenerationResultMapperProvider.get());
  }

  public static QuareLinMembershipPlanGenerationRepositoryImplFactory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<QuareLinMembershipPlanMapper> membershipPlanGenerationResultMapperProvider) {
    return new QuareLinMembershipPlanGenerationRepositoryImplFactory(ioDispatcherProvider, membershipPlanGenerationResultMapperProvider);
  }

  public static QuareLinMembershipPlanGenerationRepositoryImpl newInstance(
      CoroutineDispatcher ioDispatcher, QuareLinMembershipPlanMapper membershipPlanGenerationResultMapper) {
    return new QuareLinMembershipPlanGenerationRepositoryImpl(ioDispatcher, membershipPlanGenerationResultMapper);
  }
}
