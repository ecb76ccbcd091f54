/*
 * Builds QuareLinPostEditorViewModel for dependency injection from seven dependencies: the
 * application, saved state, an IO-qualified dispatcher, a PostCreator, a PostLikeRepository, the
 * creator setting state source and an upload item mapper. The factory keeps one provider per
 * dependency. get() resolves all of them and passes the values to newInstance, which calls the
 * view model constructor. create() builds the factory from providers, while newInstance alone
 * builds a view model from ready values.
 */
package to.valreza.android.ui.quareLin.postEdtior;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import to.valreza.android.repo.quareLin.QuareLinStateSource;
import to.valreza.android.repo.post.PostCreator;
import to.valreza.android.repo.post.PostLikeRepository;

import mapper.PostEditorUploadItemMapper;

@ScopeMetadata
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@DaggerGenerated
public final class QuareLinPostEditorViewModelFactory implements Factory<QuareLinPostEditorViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Resolves to the dispatcher bound under the IoDispatcher qualifier named in the class metadata.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public final Provider<PostCreator> postCreateRepoProvider;

  /**
   * Stored as postPinRepoProvider and handed to the constructor's postPinRepo position.
   */
  public final Provider<PostLikeRepository> postPinRepoProvider;

  public final Provider<QuareLinStateSource> quareLinStateRepoProvider;

  public final Provider<PostEditorUploadItemMapper> postEditorUploadItemMapperProvider;

  public QuareLinPostEditorViewModelFactory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PostCreator> postCreateRepoProvider,
      Provider<PostLikeRepository> postPinRepoProvider,
      Provider<QuareLinStateSource> quareLinStateRepoProvider,
      Provider<PostEditorUploadItemMapper> postEditorUploadItemMapperProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.postCreateRepoProvider = postCreateRepoProvider;
    this.postPinRepoProvider = postPinRepoProvider;
    this.quareLinStateRepoProvider = quareLinStateRepoProvider;
    this.postEditorUploadItemMapperProvider = postEditorUploadItemMapperProvider;
  }

  /**
   * Resolves every provider on each call, in constructor parameter order. Arguments are evaluated
   * before newInstance runs, so a provider that throws stops the call before any view model is
   * constructed.
   */
  @Override
  public QuareLinPostEditorViewModel get() {
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), ioDispatcherProvider.get(), postCreateRepoProvider.get(), postPinRepoProvider.get(), quareLinStateRepoProvider.get(), postEditorUploadItemMapperProvider.get());
  }

  /**
   * Keeps all seven providers unresolved, so building the factory creates no dependency.
   */
  public static QuareLinPostEditorViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<PostCreator> postCreateRepoProvider,
      Provider<PostLikeRepository> postPinRepoProvider,
      Provider<QuareLinStateSource> quareLinStateRepoProvider,
      Provider<PostEditorUploadItemMapper> postEditorUploadItemMapperProvider) {
    return new QuareLinPostEditorViewModelFactory(applicationProvider, savedStateHandleProvider, ioDispatcherProvider, postCreateRepoProvider, postPinRepoProvider, quareLinStateRepoProvider, postEditorUploadItemMapperProvider);
  }

  /**
   * Used by get() and by callers holding ready values. It adds nothing beyond the constructor
   * call, so argument order must track the view model constructor exactly.
   */
  public static QuareLinPostEditorViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, CoroutineDispatcher ioDispatcher,
      PostCreator postCreateRepo, PostLikeRepository postPinRepo,
      QuareLinStateSource quareLinStateRepo,
      PostEditorUploadItemMapper postEditorUploadItemMapper) {
    return new QuareLinPostEditorViewModel(application, savedStateHandle, ioDispatcher, postCreateRepo, postPinRepo, quareLinStateRepo, postEditorUploadItemMapper);
  }
}
