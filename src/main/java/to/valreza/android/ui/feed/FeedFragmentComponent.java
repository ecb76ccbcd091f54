/*
 * Declares the injection entry point that fills a FeedFragment's dependencies.
 */
package to.valreza.android.ui.feed;

import app.meta.e_2;

import gq.c_2;

@e_2(c_2.class)
@sq.a_2(topLevelClass = FeedFragment.class)
@uq.e_2
public interface FeedFragmentComponent {
    void inject(FeedFragment fragment);
}
