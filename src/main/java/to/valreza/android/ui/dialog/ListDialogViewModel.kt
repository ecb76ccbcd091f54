/*
 * View model type of the membership selection dialog's layout variable. The dialog keeps its list
 * and selection itself, so this holds no state.
 */
package to.valreza.android.ui.dialog

import androidx.lifecycle.ViewModel

class ListDialogViewModel : ViewModel()
