/*
 * Dagger factory that produces a PrepareStoryMediaDelegate from an application Context plus a
 * default and an IO CoroutineDispatcher. create() captures the three Provider sources. get() draws one
 * value from each and forwards them to newInstance(), which is the only place the delegate's
 * constructor is called.
 */
package to.valreza.android.ui.delegate.story;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "to.valreza.android.di.module.DefaultDispatcher",
    "to.valreza.android.di.module.IoDispatcher"
})
@DaggerGenerated
public final class PrepareStoryMediaDelegateFactory implements Factory<PrepareStoryMediaDelegate> {
  public final Provider<Context> contextProvider;

  // This field and ioDispatcherProvider have the same type and differ only by qualifier. Their
  // positions in every argument list must stay aligned with newInstance().
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PrepareStoryMediaDelegateFactory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PrepareStoryMediaDelegate get() {
    // The Context comes from the binding under the ApplicationContext qualifier listed in the
    // metadata.
    return newInstance(contextProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get());
  }

  public static PrepareStoryMediaDelegateFactory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PrepareStoryMediaDelegateFactory(contextProvider, defaultDispatcherProvider, ioDispatcherProvider);
  }

  public static PrepareStoryMediaDelegate newInstance(Context context,
      CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher) {
    return new PrepareStoryMediaDelegate(context, defaultDispatcher, ioDispatcher);
  }
}
