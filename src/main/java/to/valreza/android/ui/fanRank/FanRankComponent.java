/*
 * Declares the single method that FanRankBaseActivity.inject calls, after casting t(), to fill in
 * a FanRankActivity's fields.
 */
package to.valreza.android.ui.fanRank;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

/**
 * Entry point through which {@link FanRankActivity} gets its fields injected.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(topLevelClass = FanRankActivity.class)
@InstallIn(ActivityComponent.class)
public interface FanRankComponent {
    void injectActivity(FanRankActivity activity);
}
