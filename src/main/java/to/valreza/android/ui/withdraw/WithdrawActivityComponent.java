/*
 * Entry point installed in the activity component. WithdrawBaseActivity casts its component to
 * this type and calls injectWithdrawActivity with itself.
 */
package to.valreza.android.ui.withdraw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WithdrawActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WithdrawActivityComponent {
  void injectWithdrawActivity(WithdrawActivity withdrawActivity);
}
