/*
 * Declares the injection entry point that fills a PostActivity's dependencies.
 */
package to.valreza.android.ui.feed;

import app.meta.e_2;

@e_2(gq.a_2.class)
@sq.a_2(topLevelClass = PostActivity.class)
@uq.e_2
public interface PostActivityComponent {
    void inject(PostActivity activity);
}
