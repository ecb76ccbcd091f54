/*
 * Offers the SelectOptionsViewModel class-name key as a Factory<String>. Both get() and
 * getKeySet() read it from SelectOptionsHiltModule.ViewModelClassName and pass it through
 * Preconditions.checkNotNullFromProvides. The class has no state, so one shared instance is reused.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SelectOptionsViewModelKeySet implements Factory<String> {
  public static SelectOptionsViewModelKeySet getInstance() {
    return InstanceHolder.instance();
  }

  public static String getKeySet() {
    return Preconditions.checkNotNullFromProvides(SelectOptionsHiltModule.ViewModelClassName.viewModelClassName());
  }

  @Override
  public String get() {
    return getKeySet();
  }

  /**
   * The nested holder defers creating INSTANCE until getInstance first runs; the JVM then builds
   * it exactly once.
   */
  public static final class InstanceHolder {
    public static final SelectOptionsViewModelKeySet INSTANCE = new SelectOptionsViewModelKeySet();

    public static SelectOptionsViewModelKeySet instance() {
      return INSTANCE;
    }
  }
}
