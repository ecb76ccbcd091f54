/*
 * Hosts the steps of applying to become a creator (the switch_to_celeb_nav graph: identity check,
 * data form, photo upload, social accounts). The activity-scoped SwitchToCelebViewModel carries
 * what the steps share, and its loading flag shows the loading layout. The steps close the flow by
 * finishing this activity.
 */
package to.valreza.android.ui.myPage.switchToCeleb

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.databinding.SwitchToCelebActivityBinding
import to.valreza.android.ValrezaActivity

class SwitchToCelebActivity : ValrezaActivity() {
    private val sharedVm: SwitchToCelebViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SwitchToCelebActivityBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        sharedVm.loadingState.observe(this) { binding.loadingLayout.isVisible = it == true }
    }
}
