/*
 * Builds PostViewModel instances for Hilt from two injected sources, the application and a
 * DefaultUiMessageEventStateProvider. Each get() draws from both sources and hands the values to
 * newInstance, so every call yields a new view model; create only stores the sources.
 */
package to.valreza.android.ui.feed;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ui.messages.DefaultUiMessageEventStateProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostViewModelFactory implements Factory<PostViewModel> {
    public final Provider<Application> applicationProvider;

    /**
     * Its value reaches the view model's constructor as the second argument, under the parameter
     * name createDefaultUiMessageEventState.
     */
    public final Provider<DefaultUiMessageEventStateProvider> uiMessageEventStateProvider;

    public PostViewModelFactory(Provider<Application> applicationProvider,
            Provider<DefaultUiMessageEventStateProvider> uiMessageEventStateProvider) {
        this.applicationProvider = applicationProvider;
        this.uiMessageEventStateProvider = uiMessageEventStateProvider;
    }

    @Override
    public PostViewModel get() {
        return newInstance(applicationProvider.get(), uiMessageEventStateProvider.get());
    }

    public static PostViewModelFactory create(Provider<Application> applicationProvider,
            Provider<DefaultUiMessageEventStateProvider> uiMessageEventStateProvider) {
        return new PostViewModelFactory(applicationProvider, uiMessageEventStateProvider);
    }

    /**
     * Usable without sources when the caller already has both values.
     */
    public static PostViewModel newInstance(Application app,
            DefaultUiMessageEventStateProvider createDefaultUiMessageEventState) {
        return new PostViewModel(app, createDefaultUiMessageEventState);
    }
}
