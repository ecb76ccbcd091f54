/*
 * Builds UploadAttachmentDelegate objects from a Context, an IO-qualified CoroutineDispatcher and
 * an AttachmentRepository. The three providers are fixed at construction. get() draws one value
 * from each and forwards them to newInstance, which calls the delegate's constructor, so every
 * get() produces a separate delegate.
 */
package to.valreza.android.ui.delegate.attachment;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import to.valreza.android.repo.attachment.AttachmentRepository;

/**
 * The Context must be the ApplicationContext binding and the dispatcher the IoDispatcher binding,
 * as listed here, so the graph has to supply those qualified bindings.
 */
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "to.valreza.android.di.module.IoDispatcher"})
@DaggerGenerated
public final class UploadAttachmentDelegateFactory implements Factory<UploadAttachmentDelegate> {
  public final Provider<Context> contextProvider;

  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<AttachmentRepository> attachmentRepoProvider;

  public UploadAttachmentDelegateFactory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AttachmentRepository> attachmentRepoProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.attachmentRepoProvider = attachmentRepoProvider;
  }

  @Override
  public UploadAttachmentDelegate get() {
    return newInstance(contextProvider.get(), ioDispatcherProvider.get(), attachmentRepoProvider.get());
  }

  public static UploadAttachmentDelegateFactory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AttachmentRepository> attachmentRepoProvider) {
    // Follows the same construction path as the public constructor, so callers that only hold the
    // providers can use this instead of new.
    return new UploadAttachmentDelegateFactory(contextProvider, ioDispatcherProvider, attachmentRepoProvider);
  }

  public static UploadAttachmentDelegate newInstance(Context context,
      CoroutineDispatcher ioDispatcher, AttachmentRepository attachmentRepo) {
    return new UploadAttachmentDelegate(context, ioDispatcher, attachmentRepo);
  }
}
