/*
 * Supplies MembershipPlanCurrencyMapper objects, building a new one on every request, while the
 * factory itself is one shared instance.
 */
package app.inject;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.q_2;
import dagger.internal.r_2;

@e_2
@q_2
@r_2
public final class EngineFactory implements h_2<MembershipPlanCurrencyMapper> {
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
