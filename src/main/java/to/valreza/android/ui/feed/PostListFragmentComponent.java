/*
 * Declares the inject method that InjectableFragment.inject reaches by casting its component to
 * this type.
 */
package to.valreza.android.ui.feed;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

@InstallIn(FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PostListFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface PostListFragmentComponent {
    void inject(PostListFragment fragment);
}
