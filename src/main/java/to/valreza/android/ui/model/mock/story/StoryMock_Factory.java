/*
 * Creates StoryMock objects from a MockStoryAttachments provider. get() draws one value and passes
 * it to the static newInstance. create() and newInstance() let callers build the factory or the
 * mock directly without an instance.
 */
package to.valreza.android.ui.model.mock.story;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.story.MockStoryAttachments;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoryMock_Factory implements Factory<StoryMock> {
  private final Provider<MockStoryAttachments> storyAttachmentMockProvider;

  public StoryMock_Factory(Provider<MockStoryAttachments> storyAttachmentMockProvider) {
    this.storyAttachmentMockProvider = storyAttachmentMockProvider;
  }

  @Override
  public StoryMock get() {
    // A new StoryMock is built on each call from whatever the provider returns at that moment.
    return newInstance(storyAttachmentMockProvider.get());
  }

  public static StoryMock_Factory create(
      Provider<MockStoryAttachments> storyAttachmentMockProvider) {
    return new StoryMock_Factory(storyAttachmentMockProvider);
  }

  public static StoryMock newInstance(MockStoryAttachments storyAttachmentMock) {
    return new StoryMock(storyAttachmentMock);
  }
}
