/*
 * Builds PrepareAttachmentDelegate objects from a Context provider and two CoroutineDispatcher
 * providers. The constructor stores the providers, and get() reads each one and passes the values
 * to newInstance. create and newInstance offer the same construction without an existing factory.
 */
package to.valreza.android.ui.delegate.attachment;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "to.valreza.android.di.module.DefaultDispatcher", "to.valreza.android.di.module.IoDispatcher"})
@DaggerGenerated
public final class PrepareAttachmentDelegateFactory implements Factory<PrepareAttachmentDelegate> {
  public final Provider<Context> contextProvider;

  // Holds the DefaultDispatcher-qualified binding. It has the same type as ioDispatcherProvider,
  // so only the qualifier and the argument position tell them apart.
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PrepareAttachmentDelegateFactory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PrepareAttachmentDelegate get() {
    // The default dispatcher must stay second and the IO dispatcher third. Swapping them still
    // compiles, because both are CoroutineDispatcher, but the delegate would then receive each
    // dispatcher in the other's parameter.
    return newInstance(contextProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get());
  }

  public static PrepareAttachmentDelegateFactory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PrepareAttachmentDelegateFactory(contextProvider, defaultDispatcherProvider, ioDispatcherProvider);
  }

  public static PrepareAttachmentDelegate newInstance(Context context,
      CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher) {
    return new PrepareAttachmentDelegate(context, defaultDispatcher, ioDispatcher);
  }
}
