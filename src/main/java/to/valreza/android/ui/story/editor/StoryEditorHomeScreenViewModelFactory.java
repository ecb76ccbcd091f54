/*
 * Builds StoryEditorHomeScreenViewModel instances for Dagger. The constructor stores one Provider
 * per dependency. Each get() call pulls a fresh value from every provider and passes them, in a
 * fixed order, to newInstance, which calls the view model constructor. create is the static entry
 * that wires the providers, and newInstance builds the view model from values that are already
 * resolved. Nothing is cached, so every get() yields a new view model.
 */
package to.valreza.android.ui.story.editor;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ui.messages.DefaultUiMessageEventStateProvider;

import to.valreza.android.repo.story.StoryActionRepository;
import to.valreza.android.repo.story.StoryRepository;
import to.valreza.android.ui.delegate.attachment.PrepareAttachmentDelegate;
import to.valreza.android.ui.delegate.attachment.UploadAttachmentDelegate;
import to.valreza.android.ui.delegate.story.PrepareStoryMediaDelegate;

/**
 * The two qualifiers are all that tell the default and IO dispatchers apart; both are plain
 * CoroutineDispatcher values, so the compiler cannot catch them being swapped.
 */
@ScopeMetadata
@QualifierMetadata({
        "to.valreza.android.di.module.DefaultDispatcher",
        "to.valreza.android.di.module.IoDispatcher"
})
@DaggerGenerated
public final class StoryEditorHomeScreenViewModelFactory
        implements Factory<StoryEditorHomeScreenViewModel> {
    // Each provider field is final and set once; whether a provider returns a shared or a new
    // object on each call depends on its binding, not on this class.
    public final Provider<Application> appProvider;

    public final Provider<SavedStateHandle> savedStateHandleProvider;

    // Bound under the DefaultDispatcher qualifier and passed third to the view model.
    public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

    // Bound under the IoDispatcher qualifier and passed fourth, right after the default
    // dispatcher.
    public final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public final Provider<StoryActionRepository> aliveUserStoriesRepoProvider;

    public final Provider<StoryRepository> storyRepoProvider;

    public final Provider<PrepareStoryMediaDelegate> prepareStoryMediaDelegateProvider;

    public final Provider<PrepareAttachmentDelegate> prepareAttachmentDelegateProvider;

    public final Provider<UploadAttachmentDelegate> uploadAttachmentDelegateProvider;

    // Supplies the DefaultUiMessageEventStateProvider that the view model receives as its last
    // argument.
    public final Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider;

    public StoryEditorHomeScreenViewModelFactory(
            Provider<Application> appProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<CoroutineDispatcher> defaultDispatcherProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<StoryActionRepository> aliveUserStoriesRepoProvider,
            Provider<StoryRepository> storyRepoProvider,
            Provider<PrepareStoryMediaDelegate> prepareStoryMediaDelegateProvider,
            Provider<PrepareAttachmentDelegate> prepareAttachmentDelegateProvider,
            Provider<UploadAttachmentDelegate> uploadAttachmentDelegateProvider,
            Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider) {
        // No null checks are made here; a null provider fails only when get() dereferences it.
        this.appProvider = appProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.aliveUserStoriesRepoProvider = aliveUserStoriesRepoProvider;
        this.storyRepoProvider = storyRepoProvider;
        this.prepareStoryMediaDelegateProvider = prepareStoryMediaDelegateProvider;
        this.prepareAttachmentDelegateProvider = prepareAttachmentDelegateProvider;
        this.uploadAttachmentDelegateProvider = uploadAttachmentDelegateProvider;
        this.createDefaultUiMessageEventStateProvider = createDefaultUiMessageEventStateProvider;
    }

    @Override
    public StoryEditorHomeScreenViewModel get() {
        // Calls get() on all ten providers in parameter order, so dependencies are resolved now
        // rather than when the factory was built; if any provider throws, no view model is
        // created.
        return newInstance(
                appProvider.get(),
                savedStateHandleProvider.get(),
                defaultDispatcherProvider.get(),
                ioDispatcherProvider.get(),
                aliveUserStoriesRepoProvider.get(),
                storyRepoProvider.get(),
                prepareStoryMediaDelegateProvider.get(),
                prepareAttachmentDelegateProvider.get(),
                uploadAttachmentDelegateProvider.get(),
                createDefaultUiMessageEventStateProvider.get());
    }

    // Only wraps the providers in a new factory; no provider is called until get() runs.
    public static StoryEditorHomeScreenViewModelFactory create(
            Provider<Application> appProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<CoroutineDispatcher> defaultDispatcherProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<StoryActionRepository> aliveUserStoriesRepoProvider,
            Provider<StoryRepository> storyRepoProvider,
            Provider<PrepareStoryMediaDelegate> prepareStoryMediaDelegateProvider,
            Provider<PrepareAttachmentDelegate> prepareAttachmentDelegateProvider,
            Provider<UploadAttachmentDelegate> uploadAttachmentDelegateProvider,
            Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider) {
        return new StoryEditorHomeScreenViewModelFactory(
                appProvider,
                savedStateHandleProvider,
                defaultDispatcherProvider,
                ioDispatcherProvider,
                aliveUserStoriesRepoProvider,
                storyRepoProvider,
                prepareStoryMediaDelegateProvider,
                prepareAttachmentDelegateProvider,
                uploadAttachmentDelegateProvider,
                createDefaultUiMessageEventStateProvider);
    }

    // Argument order must match the view model constructor exactly, because the two dispatchers
    // share a type and swapping them would still compile.
    public static StoryEditorHomeScreenViewModel newInstance(Application app,
                                                             SavedStateHandle savedStateHandle,
                                                             CoroutineDispatcher defaultDispatcher,
                                                             CoroutineDispatcher ioDispatcher,
                                                             StoryActionRepository aliveUserStoriesRepo,
                                                             StoryRepository storyRepo,
                                                             PrepareStoryMediaDelegate prepareStoryMediaDelegate,
                                                             PrepareAttachmentDelegate prepareAttachmentDelegate,
                                                             UploadAttachmentDelegate uploadAttachmentDelegate,
                                                             DefaultUiMessageEventStateProvider createDefaultUiMessageEventState) {
        return new StoryEditorHomeScreenViewModel(app, savedStateHandle,
                defaultDispatcher,
                ioDispatcher,
                aliveUserStoriesRepo,
                storyRepo,
                prepareStoryMediaDelegate,
                prepareAttachmentDelegate,
                uploadAttachmentDelegate,
                createDefaultUiMessageEventState);
    }
}
