/*
 * Sealed marker type: only types in this module and package may implement it, such as
 * ProfileImageMoveOp.
 */
package to.valreza.android.api.model

sealed interface ProfileImageUnitOp
