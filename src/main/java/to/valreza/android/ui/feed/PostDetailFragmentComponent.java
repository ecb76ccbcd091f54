/*
 * Declares the single method through which a PostDetailFragment receives its dependencies.
 */
package to.valreza.android.ui.feed;

import app.meta.e_2;

import gq.c_2;

@e_2(c_2.class)
@sq.a_2(topLevelClass = PostDetailFragment.class)
@uq.e_2
public interface PostDetailFragmentComponent {
    void inject(PostDetailFragment fragment);
}
