/*
 * Declares the inject method that InjectableFragment.inject reaches by casting its component to
 * this type.
 */
package to.valreza.android.ui.feed;

import app.meta.e_2;

import gq.c_2;

@e_2(c_2.class)
@sq.a_2(topLevelClass = PostListFragment.class)
@uq.e_2
public interface PostListFragmentComponent {
    void inject(PostListFragment fragment);
}
