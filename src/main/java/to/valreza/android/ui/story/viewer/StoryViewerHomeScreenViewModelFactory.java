/*
 * Builds StoryViewerHomeScreenViewModel instances for Dagger. The constructor keeps one Provider
 * per dependency. Each get() call asks every provider for a value and forwards the thirteen
 * results, in order, to newInstance, which runs the view model constructor. create wires the
 * providers into a factory, and newInstance accepts values that are already resolved. No result is
 * kept, so each get() produces a separate view model.
 */
package to.valreza.android.ui.story.viewer;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import keyvalue.KeyValueRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import ui.messages.DefaultUiMessageEventStateProvider;

import to.valreza.android.repo.story.StoryActionRepository;
import to.valreza.android.repo.story.StoryHideRepository;
import to.valreza.android.repo.story.StoryLikeRepository;
import to.valreza.android.repo.story.StoryRepository;
import to.valreza.android.repo.story.UserStoryRepository;
import to.valreza.android.repo.creator.FollowRepository;
import to.valreza.android.repo.ReportViolationRepository;

/**
 * Both dispatchers are CoroutineDispatcher values told apart only by these two qualifiers, so
 * passing them in the wrong order would still compile.
 */
@ScopeMetadata
@QualifierMetadata({
        "to.valreza.android.di.module.DefaultDispatcher",
        "to.valreza.android.di.module.IoDispatcher"
})
@DaggerGenerated
public final class StoryViewerHomeScreenViewModelFactory
        implements Factory<StoryViewerHomeScreenViewModel> {
    // All provider fields are final and assigned once; whether a provider returns a shared or a
    // new object each time is set by its binding, not by this class.
    public final Provider<Application> appProvider;

    public final Provider<SavedStateHandle> savedStateHandleProvider;

    // Bound under the DefaultDispatcher qualifier and passed third to the view model.
    public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

    // Bound under the IoDispatcher qualifier and passed fourth, right after the default
    // dispatcher.
    public final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public final Provider<StoryActionRepository> aliveUserStoriesRepoProvider;

    public final Provider<UserStoryRepository> userStoryRepoProvider;

    public final Provider<StoryLikeRepository> storyLikeRepoProvider;

    public final Provider<StoryRepository> storyRepoProvider;

    // Supplies a StoryHideRepository, passed ninth, directly after the StoryRepository.
    public final Provider<StoryHideRepository> storyConfigRepoProvider;

    public final Provider<FollowRepository> followRepoProvider;

    public final Provider<ReportViolationRepository> reportRepoProvider;

    // Supplies the KeyValueRepository, passed twelfth, just before the message-state provider.
    public final Provider<KeyValueRepository> keyValueRepoProvider;

    // Supplies the DefaultUiMessageEventStateProvider that the view model takes as its final
    // argument.
    public final Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider;

    public StoryViewerHomeScreenViewModelFactory(
            Provider<Application> appProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<CoroutineDispatcher> defaultDispatcherProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<StoryActionRepository> aliveUserStoriesRepoProvider,
            Provider<UserStoryRepository> userStoryRepoProvider,
            Provider<StoryLikeRepository> storyLikeRepoProvider,
            Provider<StoryRepository> storyRepoProvider,
            Provider<StoryHideRepository> storyConfigRepoProvider,
            Provider<FollowRepository> followRepoProvider,
            Provider<ReportViolationRepository> reportRepoProvider,
            Provider<KeyValueRepository> keyValueRepoProvider,
            Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider) {
        // Providers are stored without null checks; a null one only fails once get() calls it.
        this.appProvider = appProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.aliveUserStoriesRepoProvider = aliveUserStoriesRepoProvider;
        this.userStoryRepoProvider = userStoryRepoProvider;
        this.storyLikeRepoProvider = storyLikeRepoProvider;
        this.storyRepoProvider = storyRepoProvider;
        this.storyConfigRepoProvider = storyConfigRepoProvider;
        this.followRepoProvider = followRepoProvider;
        this.reportRepoProvider = reportRepoProvider;
        this.keyValueRepoProvider = keyValueRepoProvider;
        this.createDefaultUiMessageEventStateProvider = createDefaultUiMessageEventStateProvider;
    }

    @Override
    public StoryViewerHomeScreenViewModel get() {
        // Calls get() on all thirteen providers in parameter order, so dependencies resolve at
        // this moment; if any provider throws, no view model is created.
        return newInstance(
                appProvider.get(),
                savedStateHandleProvider.get(),
                defaultDispatcherProvider.get(),
                ioDispatcherProvider.get(),
                aliveUserStoriesRepoProvider.get(),
                userStoryRepoProvider.get(),
                storyLikeRepoProvider.get(),
                storyRepoProvider.get(),
                storyConfigRepoProvider.get(),
                followRepoProvider.get(),
                reportRepoProvider.get(),
                keyValueRepoProvider.get(),
                createDefaultUiMessageEventStateProvider.get());
    }

    public static StoryViewerHomeScreenViewModelFactory create(
            Provider<Application> appProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<CoroutineDispatcher> defaultDispatcherProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<StoryActionRepository> aliveUserStoriesRepoProvider,
            Provider<UserStoryRepository> userStoryRepoProvider,
            Provider<StoryLikeRepository> storyLikeRepoProvider,
            Provider<StoryRepository> storyRepoProvider,
            Provider<StoryHideRepository> storyConfigRepoProvider,
            Provider<FollowRepository> followRepoProvider,
            Provider<ReportViolationRepository> reportRepoProvider,
            Provider<KeyValueRepository> keyValueRepoProvider,
            Provider<DefaultUiMessageEventStateProvider> createDefaultUiMessageEventStateProvider) {
        // Only packages the providers into a new factory; none of them is asked for a value until
        // get() runs.
        return new StoryViewerHomeScreenViewModelFactory(
                appProvider,
                savedStateHandleProvider,
                defaultDispatcherProvider,
                ioDispatcherProvider,
                aliveUserStoriesRepoProvider,
                userStoryRepoProvider,
                storyLikeRepoProvider,
                storyRepoProvider,
                storyConfigRepoProvider,
                followRepoProvider,
                reportRepoProvider,
                keyValueRepoProvider,
                createDefaultUiMessageEventStateProvider);
    }

    // The order here must match the view model constructor, because the two dispatchers share a
    // type and a swap would not be caught.
    public static StoryViewerHomeScreenViewModel newInstance(Application app,
                                                             SavedStateHandle savedStateHandle,
                                                             CoroutineDispatcher defaultDispatcher,
                                                             CoroutineDispatcher ioDispatcher,
                                                             StoryActionRepository aliveUserStoriesRepo,
                                                             UserStoryRepository userStoryRepo,
                                                             StoryLikeRepository storyLikeRepo,
                                                             StoryRepository storyRepo,
                                                             StoryHideRepository storyConfigRepo,
                                                             FollowRepository followRepo,
                                                             ReportViolationRepository reportRepo,
                                                             KeyValueRepository keyValueRepo, DefaultUiMessageEventStateProvider createDefaultUiMessageEventState) {
        return new StoryViewerHomeScreenViewModel(app, savedStateHandle,
                defaultDispatcher,
                ioDispatcher,
                aliveUserStoriesRepo,
                userStoryRepo,
                storyLikeRepo,
                storyRepo,
                storyConfigRepo,
                followRepo,
                reportRepo,
                keyValueRepo,
                createDefaultUiMessageEventState);
    }
}
