/*
 * Supplies Client objects: get and newInstance build a fresh one each call, while create always
 * returns the same ClientFactory held in Holder.
 */
package app.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClientFactory implements Factory<Client> {
  public static final class Holder {
    public static final ClientFactory INSTANCE = new ClientFactory();

    public static ClientFactory instance() {
      return INSTANCE;
    }
  }

  public static ClientFactory create() {
    return Holder.instance();
  }

  /**
   * No caching: two calls give two distinct objects.
   */
  public static Client newInstance() {
    return new Client();
  }

  @Override
  public Client get() {
    return newInstance();
  }
}
