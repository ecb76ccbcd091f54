/*
 * Builds AttachmentRepositoryImpl from three dependencies: an Android Context, a
 * CoroutineDispatcher and a PrepareAttachmentUploadMapper. The qualifier list marks the context as
 * the one bound as the application context and the dispatcher as the IoDispatcher one. The
 * constructor stores each holder, and get() reads them in the same order as the repository's
 * constructor parameters.
 */
package to.valreza.android.repo.attachment;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import app.attachment.PrepareAttachmentUploadMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "to.valreza.android.di.module.IoDispatcher"
})
@DaggerGenerated
public final class AttachmentRepositoryImplFactory implements Factory<AttachmentRepositoryImpl> {
  // Under the ApplicationContext qualifier, this holder yields the application Context rather than
  // an Activity one.
  public final Provider<Context> contextProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<PrepareAttachmentUploadMapper> resultMapperProvider;

  public AttachmentRepositoryImplFactory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PrepareAttachmentUploadMapper> resultMapperProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.resultMapperProvider = resultMapperProvider;
  }

  // Every call reads all three holders and returns a distinct repository, since nothing is
  // memoized.
  @Override
  public AttachmentRepositoryImpl get() {
    return newInstance(contextProvider.get(), ioDispatcherProvider.get(), resultMapperProvider.get());
  }

  public static AttachmentRepositoryImplFactory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PrepareAttachmentUploadMapper> resultMapperProvider) {
    return new AttachmentRepositoryImplFactory(contextProvider, ioDispatcherProvider, resultMapperProvider);
  }

  public static AttachmentRepositoryImpl newInstance(Context context,
      CoroutineDispatcher ioDispatcher, PrepareAttachmentUploadMapper resultMapper) {
    return new AttachmentRepositoryImpl(context, ioDispatcher, resultMapper);
  }
}
