/*
 * Builds LogMappingTimeDelegate objects, which need no dependencies. get() and newInstance both
 * construct a new delegate, while create() returns one shared factory.
 */
package to.valreza.android.ui.delegate.chatRoom;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogMappingTimeDelegateFactory implements Factory<LogMappingTimeDelegate> {
  @Override
  public LogMappingTimeDelegate get() {
    return newInstance();
  }

  public static LogMappingTimeDelegateFactory create() {
    return LogMappingTimeDelegateFactory_InstanceHolder.getInstance();
  }

  public static LogMappingTimeDelegate newInstance() {
    return new LogMappingTimeDelegate();
  }

  /**
   * Holds the shared factory. The JVM initialises INSTANCE the first time this class is used, so
   * create() lazily yields the same object on every call.
   */
  public static final class LogMappingTimeDelegateFactory_InstanceHolder {
    public static final LogMappingTimeDelegateFactory INSTANCE = new LogMappingTimeDelegateFactory();

    public static LogMappingTimeDelegateFactory getInstance() {
      return INSTANCE;
    }
  }
}
