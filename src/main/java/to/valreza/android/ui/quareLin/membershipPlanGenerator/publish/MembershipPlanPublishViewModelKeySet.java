/*
 * Wraps the publish view model's class-name key as a Factory<String>. get() delegates to
 * getKeySet, which reads the name from MembershipPlanPublishHiltModule.ViewModelClassName and
 * passes it through Preconditions.checkNotNullFromProvides. The factory is stateless, so one shared instance is handed
 * out.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.publish;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MembershipPlanPublishViewModelKeySet implements Factory<String> {
  public static MembershipPlanPublishViewModelKeySet getInstance() {
    return InstanceHolder.instance();
  }

  public static String getKeySet() {
    return Preconditions.checkNotNullFromProvides(MembershipPlanPublishHiltModule.ViewModelClassName.viewModelClassName());
  }

  @Override
  public String get() {
    return getKeySet();
  }

  /**
   * Lazy-holder idiom: INSTANCE is built once, on the first getInstance call, under the JVM's
   * class-initialisation guarantees.
   */
  public static final class InstanceHolder {
    public static final MembershipPlanPublishViewModelKeySet INSTANCE = new MembershipPlanPublishViewModelKeySet();

    public static MembershipPlanPublishViewModelKeySet instance() {
      return INSTANCE;
    }
  }
}
