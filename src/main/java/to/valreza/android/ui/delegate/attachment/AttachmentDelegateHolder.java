/*
 * Declares an empty final class with no fields or methods, so it carries no state.
 */
package to.valreza.android.ui.delegate.attachment;

public final class AttachmentDelegateHolder {
}
