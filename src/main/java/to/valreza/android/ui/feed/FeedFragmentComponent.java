/*
 * Declares the injection entry point that fills a FeedFragment's dependencies.
 */
package to.valreza.android.ui.feed;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

@InstallIn(FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = FeedFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface FeedFragmentComponent {
    void inject(FeedFragment fragment);
}
