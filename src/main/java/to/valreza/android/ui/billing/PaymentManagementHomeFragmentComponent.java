/*
 * Entry point in the fragment component; the fragment base casts its component to this type and
 * calls inject to fill the fragment's fields.
 */
package to.valreza.android.ui.billing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PaymentManagementHomeFragment.class
)
@GeneratedEntryPoint
public interface PaymentManagementHomeFragmentComponent {
  void inject(PaymentManagementHomeFragment fragment);
}
