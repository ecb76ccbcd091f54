/*
 * Lists the creators in whose fan ranking the user places, loaded by MyRankListViewModel. The
 * data-binding layout shows the loading and empty states from the view model's uiState; the rows
 * are drawn by AchievementsScreen in the layout's ComposeView, and a row opens that creator's
 * profile.
 */
package to.valreza.android.ui.myPage

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.databinding.MyRankListActivityBinding
import to.valreza.android.ui.myPage.achievement.AchievementsScreen
import to.valreza.android.utils.IntentUtils

class MyRankListActivity : MyRankListActivityBase() {
    lateinit var binding: MyRankListActivityBinding

    private val viewModel: MyRankListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyRankListActivityBinding.inflateView(layoutInflater)
        binding.lifecycleOwner = this
        binding.uiState = viewModel.uiState
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.myRankList.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val achievements by viewModel.achievements.collectAsState()
                AchievementsScreen(achievements) { creatorUid ->
                    startActivity(IntentUtils.getInstance().getProfileIntentForUser(this@MyRankListActivity, isCeleb = true, uid = creatorUid))
                }
            }
        }
    }
}
