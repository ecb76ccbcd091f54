/*
 * Builds HandleEventActionDelegate objects for the Dagger graph from three providers: a Context, a
 * CoroutineDispatcher and an AuthBridgeRepository. The constructor only stores the providers. Each
 * get() queries all three in turn and hands the values to newInstance, which calls the delegate's
 * constructor.
 */
package to.valreza.android.ui.delegate.action;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import to.valreza.android.repo.authBridge.AuthBridgeRepository;

/**
 * The qualifier metadata names ApplicationContext and IoDispatcher, so the graph must bind the
 * Context and the dispatcher under those qualifiers, not as unqualified instances.
 */
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "to.valreza.android.di.module.IoDispatcher"})
@DaggerGenerated
public final class HandleEventActionDelegateFactory implements Factory<HandleEventActionDelegate> {
  public final Provider<Context> contextProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<AuthBridgeRepository> authBridgeRepoProvider;

  public HandleEventActionDelegateFactory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AuthBridgeRepository> authBridgeRepoProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.authBridgeRepoProvider = authBridgeRepoProvider;
  }

  @Override
  public HandleEventActionDelegate get() {
    // Providers are read on every call, so each get() yields a distinct delegate. The argument
    // order must match the constructor's.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get(), authBridgeRepoProvider.get());
  }

  public static HandleEventActionDelegateFactory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AuthBridgeRepository> authBridgeRepoProvider) {
    return new HandleEventActionDelegateFactory(contextProvider, ioDispatcherProvider, authBridgeRepoProvider);
  }

  public static HandleEventActionDelegate newInstance(Context context, CoroutineDispatcher ioDispatcher,
      AuthBridgeRepository authBridgeRepo) {
    return new HandleEventActionDelegate(context, ioDispatcher, authBridgeRepo);
  }
}
