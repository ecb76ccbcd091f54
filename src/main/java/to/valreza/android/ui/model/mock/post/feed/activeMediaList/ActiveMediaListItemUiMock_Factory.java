/*
 * Creates ActiveMediaListItemUiMock objects from a StoryMock provider. get() asks the provider for
 * a value and passes it to the static newInstance. create() and newInstance() let callers build
 * the factory or the mock directly.
 */
package to.valreza.android.ui.model.mock.post.feed.activeMediaList;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import to.valreza.android.ui.model.mock.story.StoryMock;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveMediaListItemUiMock_Factory implements Factory<ActiveMediaListItemUiMock> {
  private final Provider<StoryMock> storyMockProvider;

  public ActiveMediaListItemUiMock_Factory(Provider<StoryMock> storyMockProvider) {
    this.storyMockProvider = storyMockProvider;
  }

  @Override
  public ActiveMediaListItemUiMock get() {
    // Every call builds a new mock from the provider's current value; nothing is cached here.
    return newInstance(storyMockProvider.get());
  }

  public static ActiveMediaListItemUiMock_Factory create(Provider<StoryMock> storyMockProvider) {
    return new ActiveMediaListItemUiMock_Factory(storyMockProvider);
  }

  public static ActiveMediaListItemUiMock newInstance(StoryMock storyMock) {
    return new ActiveMediaListItemUiMock(storyMock);
  }
}
