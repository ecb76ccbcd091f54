/*
 * Supplies PendingWithdrawEditRepositoryImpl objects to Dagger. The repository takes no
 * dependencies, so the factory holds no state and one shared factory serves every caller.
 */
package to.valreza.android.repo.pending;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PendingWithdrawEditRepositoryFactory implements Factory<PendingWithdrawEditRepositoryImpl> {
  @Override
  public PendingWithdrawEditRepositoryImpl get() {
    return newInstance();
  }

  public static PendingWithdrawEditRepositoryFactory create() {
    // Returns the single INSTANCE, so repeated create calls yield the same factory, though each
    // get still builds a new repository.
    return InstanceHolder.instance();
  }

  public static PendingWithdrawEditRepositoryImpl newInstance() {
    return new PendingWithdrawEditRepositoryImpl();
  }

  public static final class InstanceHolder {
    public static final PendingWithdrawEditRepositoryFactory INSTANCE = new PendingWithdrawEditRepositoryFactory();

    public static PendingWithdrawEditRepositoryFactory instance() {
      return INSTANCE;
    }
  }
}
