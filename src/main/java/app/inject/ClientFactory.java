/*
 * Supplies Client objects: get and newInstance build a fresh one each call, while create always
 * returns the same ClientFactory held in Holder.
 */
package app.inject;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.q_2;
import dagger.internal.r_2;

@e_2
@q_2
@r_2
public final class ClientFactory implements h_2<Client> {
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
