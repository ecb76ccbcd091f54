/*
 * Opens the additional data input flow: it reads a parcelable target from the intent and turns its
 * uid and data type ids into navigation arguments. It then starts the additional_data_input graph
 * at additionalDataInput with those arguments. If the extra is absent or the nav host fragment
 * cannot be found, the activity finishes at once and shows nothing.
 */
package to.valreza.android.ui.membership.additionaldatainput

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.databinding.AdditionalDataInputBinding
import to.valreza.android.ValrezaActivity
import to.valreza.android.R
import to.valreza.android.model.AdditionalDataInputActivityTarget
import to.valreza.android.utils.Log

class AdditionalDataInputActivity : ValrezaActivity() {
    lateinit var binding: AdditionalDataInputBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AdditionalDataInputBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // Callers must put the target under NAV_TARGET_KEY, exactly as spelled there.
        val nvaTarget = intent.getParcelableExtra<AdditionalDataInputActivityTarget>(NAV_TARGET_KEY)
        if (nvaTarget == null) {
            Log.debug(TAG, "invalid target")
            finish()
            return
        }
        val navHost = (this.supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment)?.navController
        if (navHost == null) {
            finish()
            return
        }
        // 開始ナビゲーションの設定
        val navBundle = AdditionalDataInputFragmentArgs(
            nvaTarget.targetUid,
            nvaTarget.dataTypeIds.toTypedArray()
        ).toBundle()

        // 遷移先を確定する
        navHost.setGraph(
            navHost.navInflater.inflate(R.navigation.additional_data_input).apply {
                // Passing navBundle with the graph makes it the start destination's arguments.
                // Without it, AdditionalDataInputFragmentArgs.fromBundle would throw for the
                // missing targetUid.
                setStartDestination(R.id.additionalDataInput)
            }, navBundle
        )

    }

    companion object {
        const val NAV_TARGET_KEY = "addtionalDataInputNavTarget"
        const val TAG = "AdditionalDataInput"
    }
}
