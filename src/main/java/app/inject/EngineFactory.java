/*
 * Supplies MembershipPlanCurrencyMapper objects, building a new one on every request, while the
 * factory itself is one shared instance.
 */
package app.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EngineFactory implements Factory<MembershipPlanCurrencyMapper> {
  /**
   * The instance is made when Holder is first initialized, on the first create or instance call.
   */
  public static final class Holder {
    public static final EngineFactory INSTANCE = new EngineFactory();

    public static EngineFactory instance() {
      return INSTANCE;
    }
  }

  public static EngineFactory create() {
    return Holder.instance();
  }

  public static MembershipPlanCurrencyMapper newInstance() {
    return new MembershipPlanCurrencyMapper();
  }

  @Override
  public MembershipPlanCurrencyMapper get() {
    return newInstance();
  }
}
