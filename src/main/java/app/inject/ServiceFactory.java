/*
 * Supplies Service2 objects through get, each call building a new one; create hands out the single
 * ServiceFactory kept in Holder.
 */
package app.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ServiceFactory implements Factory<Service2> {
  public static final class Holder {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public static ServiceFactory instance() {
      return INSTANCE;
    }
  }

  public static ServiceFactory create() {
    return Holder.instance();
  }

  /**
   * Each call returns a distinct object; nothing is cached.
   */
  public static Service2 newInstance() {
    return new Service2();
  }

  @Override
  public Service2 get() {
    return newInstance();
  }
}
