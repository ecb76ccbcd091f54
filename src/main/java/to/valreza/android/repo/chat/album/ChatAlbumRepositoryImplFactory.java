/*
 * Supplies ChatAlbumRepositoryImpl, which needs no dependencies, so one stateless factory object
 * serves every caller. create() hands out the single instance kept in InstanceHolder, and get()
 * still constructs a new repository each time.
 */
package to.valreza.android.repo.chat.album;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatAlbumRepositoryImplFactory implements Factory<ChatAlbumRepositoryImpl> {
  public static ChatAlbumRepositoryImplFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ChatAlbumRepositoryImpl newInstance() {
    return new ChatAlbumRepositoryImpl();
  }

  @Override
  public ChatAlbumRepositoryImpl get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    /**
     * Java initializes this when InstanceHolder is first touched, which happens on the first
     * create() call.
     */
    public static final ChatAlbumRepositoryImplFactory instance = new ChatAlbumRepositoryImplFactory();

    public static ChatAlbumRepositoryImplFactory getInstance() {
      return instance;
    }
  }
}
