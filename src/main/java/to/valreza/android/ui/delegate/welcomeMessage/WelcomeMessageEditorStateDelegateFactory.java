/*
 * Dagger factory for WelcomeMessageEditorStateDelegate, which combines an application Context, an
 * IO CoroutineDispatcher, the welcome message repository and the creator setting info repository.
 * create() captures four Provider sources in a fixed order. get() reads each once and hands the values
 * to newInstance(), the single place the constructor is called. The qualifier metadata names only
 * ApplicationContext and IoDispatcher, so the two repositories are resolved by type alone.
 */
package to.valreza.android.ui.delegate.welcomeMessage;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import to.valreza.android.repo.setting.WelcomeMessageRepository;
import to.valreza.android.repo.quareLin.QuareLinInfoRepository;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "to.valreza.android.di.module.IoDispatcher"
})
@DaggerGenerated
public final class WelcomeMessageEditorStateDelegateFactory implements Factory<WelcomeMessageEditorStateDelegate> {
  public final Provider<Context> contextProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<WelcomeMessageRepository> welcomeMessageRepoProvider;

  public final Provider<QuareLinInfoRepository> quareLinInfoRepoProvider;

  public WelcomeMessageEditorStateDelegateFactory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<WelcomeMessageRepository> welcomeMessageRepoProvider,
      Provider<QuareLinInfoRepository> quareLinInfoRepoProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.welcomeMessageRepoProvider = welcomeMessageRepoProvider;
    this.quareLinInfoRepoProvider = quareLinInfoRepoProvider;
  }

  @Override
  public WelcomeMessageEditorStateDelegate get() {
    // Values are fetched in constructor order (context, dispatcher, welcome message repo, creator
    // setting repo), and every call yields a new delegate.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get(), welcomeMessageRepoProvider.get(), quareLinInfoRepoProvider.get());
  }

  public static WelcomeMessageEditorStateDelegateFactory create(
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<WelcomeMessageRepository> welcomeMessageRepoProvider,
      Provider<QuareLinInfoRepository> quareLinInfoRepoProvider) {
    return new WelcomeMessageEditorStateDelegateFactory(contextProvider, ioDispatcherProvider, welcomeMessageRepoProvider, quareLinInfoRepoProvider);
  }

  // This static path serves callers that already hold all four dependencies. The parameter order
  // must match the constructor because get() relies on it.
  public static WelcomeMessageEditorStateDelegate newInstance(Context context,
      CoroutineDispatcher ioDispatcher, WelcomeMessageRepository welcomeMessageRepo,
      QuareLinInfoRepository quareLinInfoRepo) {
    return new WelcomeMessageEditorStateDelegate(context, ioDispatcher, welcomeMessageRepo, quareLinInfoRepo);
  }
}
