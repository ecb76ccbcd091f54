/*
 * Declares the single method through which a PostDetailFragment receives its dependencies.
 */
package to.valreza.android.ui.feed;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

@InstallIn(FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PostDetailFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface PostDetailFragmentComponent {
    void inject(PostDetailFragment fragment);
}
