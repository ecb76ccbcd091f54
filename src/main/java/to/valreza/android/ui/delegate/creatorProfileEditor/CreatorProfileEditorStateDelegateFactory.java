/*
 * Builds CreatorProfileEditorStateDelegate objects for Dagger from six providers: the Context, two
 * CoroutineDispatcher values and three repositories. The constructor, or the static create
 * wrapper, stores the providers in final fields. Each get call then reads one value from every
 * provider, in declaration order, and hands them to newInstance, which runs the delegate's
 * constructor. The fields are never reassigned, so one factory can serve any number of get calls.
 */
package to.valreza.android.ui.delegate.creatorProfileEditor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import to.valreza.android.repo.quareLin.QuareLinInfoRepository;
import to.valreza.android.repo.prohibitedWords.ProhibitedWordsRepository2;
import to.valreza.android.repo.setting.MyProfileConfigRepository;

/**
 * The listed qualifiers mark the Context as the application context and tell the two dispatchers
 * apart. Both dispatchers have the same type, so only parameter position keeps default and IO from
 * being silently swapped.
 */
@ScopeMetadata
@DaggerGenerated
@QualifierMetadata({
        "dagger.hilt.android.qualifiers.ApplicationContext",
        "to.valreza.android.di.module.DefaultDispatcher",
        "to.valreza.android.di.module.IoDispatcher"
})
public final class CreatorProfileEditorStateDelegateFactory implements Factory<CreatorProfileEditorStateDelegate> {
  public final Provider<Context> contextProvider;

  // Feeds the delegate's second constructor argument. It shares its type with
  // ioDispatcherProvider, so every signature here must keep the default-then-IO order.
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<MyProfileConfigRepository> myProfileConfigRepoProvider;

  public final Provider<ProhibitedWordsRepository2> prohibitedWordsRepoProvider;

  public final Provider<QuareLinInfoRepository> quareLinInfoRepoProvider;

  public CreatorProfileEditorStateDelegateFactory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MyProfileConfigRepository> myProfileConfigRepoProvider,
      Provider<ProhibitedWordsRepository2> prohibitedWordsRepoProvider,
      Provider<QuareLinInfoRepository> quareLinInfoRepoProvider) {
    this.contextProvider = contextProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.myProfileConfigRepoProvider = myProfileConfigRepoProvider;
    this.prohibitedWordsRepoProvider = prohibitedWordsRepoProvider;
    this.quareLinInfoRepoProvider = quareLinInfoRepoProvider;
  }

  @Override
  public CreatorProfileEditorStateDelegate get() {
    // Every provider is asked again on each call, so whether two delegates share a repository or
    // dispatcher depends on the providers, not on this factory.
    return newInstance(contextProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get(), myProfileConfigRepoProvider.get(), prohibitedWordsRepoProvider.get(), quareLinInfoRepoProvider.get());
  }

  public static CreatorProfileEditorStateDelegateFactory create(
      Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<MyProfileConfigRepository> myProfileConfigRepoProvider,
      Provider<ProhibitedWordsRepository2> prohibitedWordsRepoProvider,
      Provider<QuareLinInfoRepository> quareLinInfoRepoProvider) {
    return new CreatorProfileEditorStateDelegateFactory(contextProvider, defaultDispatcherProvider, ioDispatcherProvider, myProfileConfigRepoProvider, prohibitedWordsRepoProvider, quareLinInfoRepoProvider);
  }

  // Builds a delegate directly from ready values, with no providers involved. Argument order must
  // match the delegate's constructor exactly.
  public static CreatorProfileEditorStateDelegate newInstance(Context context,
      CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher,
      MyProfileConfigRepository myProfileConfigRepo,
      ProhibitedWordsRepository2 prohibitedWordsRepo,
      QuareLinInfoRepository quareLinInfoRepo) {
    return new CreatorProfileEditorStateDelegate(context, defaultDispatcher, ioDispatcher, myProfileConfigRepo, prohibitedWordsRepo, quareLinInfoRepo);
  }
}
