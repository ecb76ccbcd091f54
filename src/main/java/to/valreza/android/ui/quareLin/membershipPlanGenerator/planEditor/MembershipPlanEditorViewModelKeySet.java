/*
 * Exposes the editor view model's class-name key as a Factory<String>. Both get() and the static
 * getKeySet() read it from MembershipPlanEditorHiltModule.ViewModelClassName and pass it through
 * Preconditions.checkNotNullFromProvides. The class holds no state, so one shared instance serves every caller.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.planEditor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MembershipPlanEditorViewModelKeySet implements Factory<String> {
  public static MembershipPlanEditorViewModelKeySet getInstance() {
    return InstanceHolder.instance();
  }

  public static String getKeySet() {
    return Preconditions.checkNotNullFromProvides(MembershipPlanEditorHiltModule.ViewModelClassName.viewModelClassName());
  }

  @Override
  public String get() {
    return getKeySet();
  }

  /**
   * The holder class is initialised only when getInstance first touches it, so the JVM creates
   * INSTANCE lazily and exactly once.
   */
  public static final class InstanceHolder {
    public static final MembershipPlanEditorViewModelKeySet INSTANCE = new MembershipPlanEditorViewModelKeySet();

    public static MembershipPlanEditorViewModelKeySet instance() {
      return INSTANCE;
    }
  }
}
