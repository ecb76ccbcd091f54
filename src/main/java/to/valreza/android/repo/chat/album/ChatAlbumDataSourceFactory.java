/*
 * Supplies ChatAlbumDataSource objects, which take no inputs. The factory holds no state, so
 * create() always returns the one shared instance from InstanceHolder, while get() makes a new
 * data source on each call.
 */
package to.valreza.android.repo.chat.album;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatAlbumDataSourceFactory implements Factory<ChatAlbumDataSource> {
  public static ChatAlbumDataSourceFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ChatAlbumDataSource newInstance() {
    return new ChatAlbumDataSource();
  }

  @Override
  public ChatAlbumDataSource get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    /**
     * This is created once, when InstanceHolder is initialized, and being final it is never
     * replaced.
     */
    public static final ChatAlbumDataSourceFactory instance = new ChatAlbumDataSourceFactory();

    public static ChatAlbumDataSourceFactory getInstance() {
      return instance;
    }
  }
}
