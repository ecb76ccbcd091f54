/*
 * Developer tools: choose the default or a named preview stage for the API and for the web pages,
 * then apply. The data-binding layout shows the choices and the preview-name inputs from
 * DevToolsViewModel; the rows select an option, apply saves the configuration and errors show as
 * toasts. Opened from the login screen.
 */
package to.valreza.android.ui.devTools

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.ActivityDevToolsBinding
import kotlinx.coroutines.launch
import to.valreza.android.ValrezaActivity
import to.valreza.android.utils.Toaster

class DevToolsActivity : ValrezaActivity() {
    lateinit var binding: ActivityDevToolsBinding

    private val viewModel: DevToolsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDevToolsBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        binding.closeButton.setOnClickListener { finish() }
        binding.betaApiStageDefaultClickable.setOnClickListener { viewModel.setApiStageOption(DevToolsBetaStageOption.DEFAULT) }
        binding.betaApiStagePreviewClickable.setOnClickListener { viewModel.setApiStageOption(DevToolsBetaStageOption.PREVIEW) }
        binding.betaWebStageDefaultClickable.setOnClickListener { viewModel.setWebStageOption(DevToolsBetaStageOption.DEFAULT) }
        binding.betaWebStagePreviewClickable.setOnClickListener { viewModel.setWebStageOption(DevToolsBetaStageOption.PREVIEW) }
        binding.applyButton.setOnClickListener { viewModel.applyDevToolsConfig() }
        lifecycleScope.launch {
            viewModel.errors.collect { Toaster.showError(it) }
        }
    }
}
