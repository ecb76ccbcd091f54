/*
 * Entry point in the activity component; the activity base casts its component to this type and
 * calls inject to fill the activity's fields.
 */
package to.valreza.android.ui.billing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PaymentManagementActivity.class
)
@GeneratedEntryPoint
public interface PaymentManagementActivityComponent {
  void inject(PaymentManagementActivity activity);
}
