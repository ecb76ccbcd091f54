/*
 * Declares the single method that FanRankBaseActivity.inject calls, after casting t(), to fill in
 * a FanRankActivity's fields.
 */
package to.valreza.android.ui.fanRank;

import app.meta.e_2;

import gq.a_2;

/**
 * Entry point through which {@link FanRankActivity} gets its fields injected.
 */
@uq.e_2
@sq.a_2(topLevelClass = FanRankActivity.class)
@e_2(a_2.class)
public interface FanRankComponent {
    void injectActivity(FanRankActivity activity);
}
