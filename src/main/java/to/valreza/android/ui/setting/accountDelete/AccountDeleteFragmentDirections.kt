/*
 * Describes the navigation from the account deletion screen to the blocked-deletion screen as a
 * NavDirections value that carries an AccountDeleteBlockedInfo. The arguments getter writes the
 * info under the same key, with the same Parcelable-then-Serializable choice, that
 * AccountDeleteBlockedFragmentArgs.fromBundle reads, so the two must change together.
 */
package to.valreza.android.ui.setting.accountDelete

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import to.valreza.android.R
import to.valreza.android.model.AccountDeleteBlockedInfo

class AccountDeleteFragmentDirections {
  data class ActionAccountDeleteFragmentToAccountDeleteBlockedFragment(
    val accDeleteBlockedInfo: AccountDeleteBlockedInfo
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_accountDeleteFragment_to_accountDeleteBlockedFragment

    /**
     * A new Bundle is built on every read, so changes made to a Bundle returned earlier never show
     * up in later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AccountDeleteBlockedInfo::class.java)) {
          result.putParcelable("accDeleteBlockedInfo", this.accDeleteBlockedInfo as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AccountDeleteBlockedInfo::class.java)) {
          result.putSerializable("accDeleteBlockedInfo", this.accDeleteBlockedInfo as
              Serializable)
        } else {
          throw UnsupportedOperationException(AccountDeleteBlockedInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionToAccountDeleteBlocked(accDeleteBlockedInfo: AccountDeleteBlockedInfo): NavDirections =
        ActionAccountDeleteFragmentToAccountDeleteBlockedFragment(accDeleteBlockedInfo)
  }
}
