/*
 * Which action was picked in an edit/delete bottom sheet.
 */
package to.valreza.android.ui.dialog

enum class EditDeleteBottomSheetDialogType { EDIT, DELETE }
