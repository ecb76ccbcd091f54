/*
 * Hosts the post graph (post_nav): a creator's wall, a single post, and the screens reached from
 * them. The launching intent carries a PostActivityTarget under "postNavTarget", which picks the
 * start destination and its "target" argument: a wall opens postList on the requested tab, a post
 * opens postDetail, and a store product opens the wall's store tab with the product detail as a
 * reserved action. Without a target the activity finishes.
 */
package to.valreza.android.ui.feed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ActivityPostBinding
import dagger.hilt.android.AndroidEntryPoint
import to.valreza.android.R
import to.valreza.android.model.PostActivityTarget
import to.valreza.android.model.PostListReservedAction
import to.valreza.android.ui.model.post.wall.PostListTab
import to.valreza.android.ui.model.post.wall.PostListTarget
import to.valreza.android.utils.Log

@AndroidEntryPoint
class PostActivity : PostActivityBase() {
    companion object {
        const val TAG = "PostActivity"
        const val EXTRA_TARGET = "postNavTarget"
    }

    lateinit var binding: ActivityPostBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the NavHostFragment restores its own graph and back stack.
        if (savedInstanceState != null) return

        val target = intent?.getParcelableExtra<PostActivityTarget>(EXTRA_TARGET)
        if (target == null) {
            Log.error(TAG, "invalid postNavTarget")
            finish()
            return
        }

        val navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        val navGraph = navController.navInflater.inflate(R.navigation.post_nav)
        val args = when (target) {
            is PostActivityTarget.PostList -> {
                navGraph.setStartDestination(R.id.postList)
                bundleOf("target" to PostListTarget(uid = target.targetUid, tab = target.targetTab))
            }
            is PostActivityTarget.PostDetail -> {
                navGraph.setStartDestination(R.id.postDetail)
                bundleOf("target" to target)
            }
            is PostActivityTarget.StoreProductDetail -> {
                navGraph.setStartDestination(R.id.postList)
                bundleOf(
                    "target" to PostListTarget(
                        uid = target.targetUid,
                        tab = PostListTab.STORE,
                        reservedAction = PostListReservedAction.OpenStoreProductDetail(target.productId)
                    )
                )
            }
        }
        navController.setGraph(navGraph, args)
    }
}
