/*
 * Declares StoryDelegateHolder, a final class that has no members.
 */
package to.valreza.android.ui.delegate.story;

public final class StoryDelegateHolder {
}
