/*
 * Marks password input as either acceptable or in error.
 */
package to.valreza.android.model

public sealed class EmailSignUpPasswordStatus {
    public object Ready : EmailSignUpPasswordStatus()
    public object Error : EmailSignUpPasswordStatus()
}
