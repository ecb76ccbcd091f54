/*
 * Declares the injection entry point that fills a PostActivity's dependencies.
 */
package to.valreza.android.ui.feed;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PostActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface PostActivityComponent {
    void inject(PostActivity activity);
}
