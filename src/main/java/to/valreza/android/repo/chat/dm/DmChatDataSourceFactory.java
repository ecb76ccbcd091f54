/*
 * Builds DmChatDataSource with no arguments. create() always returns the same stateless factory
 * stored in InstanceHolder. Only get() and newInstance allocate, and they return a new data source
 * on each call.
 */
package to.valreza.android.repo.chat.dm;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DmChatDataSourceFactory implements Factory<DmChatDataSource> {
  public static DmChatDataSourceFactory create() {
    return InstanceHolder.getInstance();
  }

  public static DmChatDataSource newInstance() {
    return new DmChatDataSource();
  }

  @Override
  public DmChatDataSource get() {
    // Nothing is cached here, so two get() calls never return the same object.
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final DmChatDataSourceFactory instance = new DmChatDataSourceFactory();

    public static DmChatDataSourceFactory getInstance() {
      return instance;
    }
  }
}
