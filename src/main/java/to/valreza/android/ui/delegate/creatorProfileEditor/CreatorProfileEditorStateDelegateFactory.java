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
import dagger.internal.e_2;
import dagger.internal.r_2;

import kotlinx.coroutines.CoroutineDispatcher;

import ps.c_2;

import to.valreza.android.repo.quareLin.QuareLinInfoRepository;
import to.valreza.android.repo.prohibitedWords.ProhibitedWordsRepository2;
import to.valreza.android.repo.setting.MyProfileConfigRepository;

/**
 * The listed qualifiers mark the Context as the application context and tell the two dispatchers
 * apart. Both dispatchers have the same type, so only parameter position keeps default and IO from
 * being silently swapped.
 */
@r_2
@e_2
@QualifierMetadata({
        "dagger.hilt.android.qualifiers.ApplicationContext",
        "to.valreza.android.di.module.DefaultDispatcher",
        "to.valreza.android.di.module.IoDispatcher"
})
public final class CreatorProfileEditorStateDelegateFactory implements Factory<CreatorProfileEditorStateDelegate> {
  public final c_2<Context> contextProvider;

  // Feeds the delegate's second constructor argument. It shares its type with
  // ioDispatcherProvider, so every signature here must keep the default-then-IO order.
  public final c_2<CoroutineDispatcher> defaultDispatcherProvider;

  public final c_2<CoroutineDispatcher> ioDispatcherProvider;

  public final c_2<MyProfileConfigRepository> myProfileConfigRepoProvider;

  public final c_2<ProhibitedWordsRepository2> prohibitedWordsRepoProvider;

  public final c_2<QuareLinInfoRepository> quareLinInfoRepoProvider;

  public CreatorProfileEditorStateDelegateFactory(c_2<Context> contextProvider,
      c_2<CoroutineDispatcher> defaultDispatcherProvider,
      c_2<CoroutineDispatcher> ioDispatcherProvider,
      c_2<MyProfileConfigRepository> myProfileConfigRepoProvider,
      c_2<ProhibitedWordsRepository2> prohibitedWordsRepoProvider,
      c_2<QuareLinInfoRepository> quareLinInfoRepoProvider) {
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
      c_2<Context> contextProvider,
      c_2<CoroutineDispatcher> defaultDispatcherProvider,
      c_2<CoroutineDispatcher> ioDispatcherProvider,
      c_2<MyProfileConfigRepository> myProfileConfigRepoProvider,
      c_2<ProhibitedWordsRepository2> prohibitedWordsRepoProvider,
      c_2<QuareLinInfoRepository> quareLinInfoRepoProvider) {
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
