/*
 * Builds CreateLiveCastViewMainSideEffectDelegate objects, which need no dependencies, so the
 * factory has no fields. create always returns the single instance held in InstanceHolder, and get
 * builds a new delegate through newInstance on each call.
 */
package to.valreza.android.ui.delegate.liveCast;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class CreateLiveCastViewMainSideEffectDelegateFactory implements Factory<CreateLiveCastViewMainSideEffectDelegate> {
  @Override
  public CreateLiveCastViewMainSideEffectDelegate get() {
    return newInstance();
  }

  public static CreateLiveCastViewMainSideEffectDelegateFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CreateLiveCastViewMainSideEffectDelegate newInstance() {
    return new CreateLiveCastViewMainSideEffectDelegate();
  }

  /**
   * Holds the one shared factory. The factory keeps no state, so all callers of create can share
   * it.
   */
  public static final class InstanceHolder {
    public static final CreateLiveCastViewMainSideEffectDelegateFactory INSTANCE = new CreateLiveCastViewMainSideEffectDelegateFactory();

    public static CreateLiveCastViewMainSideEffectDelegateFactory getInstance() {
      return INSTANCE;
    }
  }
}
