/*
 * Builds PostDetailViewModel instances for Hilt from seven injected sources: application,
 * saved-state handle, two coroutine dispatchers, a like repository, a creator-relation repository
 * and a post-action delegate. create only stores the sources. Each get() call pulls a value from
 * every source and passes them to newInstance, which calls the view model's constructor. get()
 * keeps no cache, so every call yields a new view model.
 */
package to.valreza.android.ui.feed;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import postaction.PostActionOptionsDelegate;

import javax.inject.Provider;

import to.valreza.android.repo.creator.CreatorRelationRepository;
import to.valreza.android.repo.post.PostLikeRepository;

/**
 * The two qualifier names tell apart the default and IO dispatchers, which share the
 * CoroutineDispatcher type; swapping them would wire each constructor parameter to the other
 * dispatcher.
 */
@ScopeMetadata
@QualifierMetadata({
        "to.valreza.android.di.module.DefaultDispatcher",
        "to.valreza.android.di.module.IoDispatcher"
})
@DaggerGenerated
public final class PostDetailViewModelFactory implements Factory<PostDetailViewModel> {
    public final Provider<Application> applicationProvider;

    public final Provider<SavedStateHandle> savedStateHandleProvider;

    public final Provider<CoroutineDispatcher> defaultDispatcherProvider;

    public final Provider<CoroutineDispatcher> ioDispatcherProvider;

    // Supplies a PostLikeRepository despite the pin in its name; its value becomes the
    // constructor's fifth argument.
    public final Provider<PostLikeRepository> postPinRepoProvider;

    public final Provider<CreatorRelationRepository> creatorRelationRepoProvider;

    public final Provider<PostActionOptionsDelegate> getPostActionOptionsDelegateProvider;

    public PostDetailViewModelFactory(Provider<Application> applicationProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<CoroutineDispatcher> defaultDispatcherProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<PostLikeRepository> postPinRepoProvider,
            Provider<CreatorRelationRepository> creatorRelationRepoProvider,
            Provider<PostActionOptionsDelegate> getPostActionOptionsDelegateProvider) {
        this.applicationProvider = applicationProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.postPinRepoProvider = postPinRepoProvider;
        this.creatorRelationRepoProvider = creatorRelationRepoProvider;
        this.getPostActionOptionsDelegateProvider = getPostActionOptionsDelegateProvider;
    }

    @Override
    public PostDetailViewModel get() {
        // Arguments follow the constructor's order; both dispatcher sources yield
        // CoroutineDispatcher, so the compiler cannot catch the two being swapped.
        return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get(), postPinRepoProvider.get(), creatorRelationRepoProvider.get(), getPostActionOptionsDelegateProvider.get());
    }

    // Same as the constructor: it stores the sources and fetches nothing yet.
    public static PostDetailViewModelFactory create(Provider<Application> applicationProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<CoroutineDispatcher> defaultDispatcherProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<PostLikeRepository> postPinRepoProvider,
            Provider<CreatorRelationRepository> creatorRelationRepoProvider,
            Provider<PostActionOptionsDelegate> getPostActionOptionsDelegateProvider) {
        return new PostDetailViewModelFactory(applicationProvider, savedStateHandleProvider, defaultDispatcherProvider, ioDispatcherProvider, postPinRepoProvider, creatorRelationRepoProvider, getPostActionOptionsDelegateProvider);
    }

    // Static, so a caller that already holds the values can build a view model without any
    // sources.
    public static PostDetailViewModel newInstance(Application app,
            SavedStateHandle savedStateHandle, CoroutineDispatcher defaultDispatcher,
            CoroutineDispatcher ioDispatcher, PostLikeRepository postPinRepo,
            CreatorRelationRepository creatorRelationRepo,
            PostActionOptionsDelegate getPostActionOptionsDelegate) {
        return new PostDetailViewModel(app, savedStateHandle, defaultDispatcher, ioDispatcher, postPinRepo, creatorRelationRepo, getPostActionOptionsDelegate);
    }
}
