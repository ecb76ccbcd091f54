/*
 * Wraps a multiple-permission request on an activity or fragment. If any permission is denied, it
 * shows a dialog that offers to open the app's system settings page. The launcher is registered in
 * the primary constructor through the property initializer. The result callback then reads the
 * activity or fragment field, which the secondary constructor sets right after registration. Once
 * the dialog returns, the user is either sent to the settings screen or onDenied runs. When
 * nothing was denied, onGranted runs instead.
 */
package to.valreza.android.ui.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import to.valreza.android.R
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.dialog.PermissionDialogFragment
import to.valreza.android.utils.valrezaLaunch

/**
 * A launcher that requests permissions and, when some are denied, offers to open the application settings.
 *
 * @param resultCaller [ActivityResultCaller] that handles permission request result.
 * @param onDenied An optional callback which triggers when permission is denied by user.
 * @param onGranted A callback which triggers when permission is granted by user.
 */
class PermissionRequestLauncher private constructor(
	private val resultCaller: ActivityResultCaller,
	private val onDenied: (() -> Unit)? = null,
	private val onGranted: () -> Unit
) {

	/** calling activity if [resultCaller] is [FragmentActivity] */
	private var activity: FragmentActivity? = null
	/** calling fragment if [resultCaller] is [Fragment] */
	private var fragment: Fragment? = null
	// Register permission request launcher
	private val permissionLauncher = buildPermissionRequestLauncher()

	/**
	 * Creates a [PermissionRequestLauncher] with [activity] as [ActivityResultCaller].
	 */
	constructor(activity: FragmentActivity, onDenied: (() -> Unit)? = null, onGranted: () -> Unit)
	: this(activity as ActivityResultCaller, onDenied, onGranted) {
		// Set after the primary constructor has already registered the launcher; the callback only
		// reads it once a result arrives, by which time it is set.
		this.activity = activity
	}

	/**
	 * Creates a [PermissionRequestLauncher] with [fragment] as [ActivityResultCaller].
	 */
	constructor(fragment: Fragment, onDenied: (() -> Unit)? = null, onGranted: () -> Unit)
		: this(fragment as ActivityResultCaller, onDenied, onGranted) {
		// Same as the activity field; this lets the callback find the host activity's fragment
		// manager and the fragment's lifecycle scope.
		this.fragment = fragment
	}

	/**
	 * Registration happens while the object is being built, so the launcher must be created during
	 * the caller's initialization, as the Activity Result API requires registration before the
	 * caller is started.
	 */
	private fun buildPermissionRequestLauncher(): ActivityResultLauncher<Array<String>> {
		// The result map has one entry per requested permission, keyed by name, with true when
		// granted.
		return resultCaller.registerForActivityResult(
			ActivityResultContracts.RequestMultiplePermissions()) { requestPermissionsResult ->

				// Get supportFragmentManager
				val supportFragmentManager = activity?.supportFragmentManager
					?: fragment?.requireActivity()?.supportFragmentManager
					?: throw IllegalStateException("invalid supportFragmentManager")

				// Invoke common method to handle request launcher result
				(activity ?: fragment)?.lifecycleScope?.launchPermissionDialog(
					supportFragmentManager = supportFragmentManager,
					requestLauncherResult = requestPermissionsResult,
					onGranted = onGranted,
					onCancelled = onDenied
				)
		}
	}

	/**
	 * Call to activate the launcher.
	 *
	 * @param input Array of permission names to request.
	 */
	fun launchPermissions(input: Array<String>) { permissionLauncher.launch(input) }

	/** A [Context] of the caller. */
	private fun requireContext(): Context = activity ?: fragment?.requireContext()
		?: throw IllegalStateException("invalid context")

	/**
	 * Launches permission explanation dialog depending on [requestLauncherResult] to the
	 * application setting page to manually grant permission after [PermissionDialogFragment] accept
	 * button clicked.
	 *
	 * @param supportFragmentManager [FragmentManager] of the parent activity.
	 * @param requestLauncherResult A result of permission request launcher.
	 * @param onGranted Lambda that runs when requested permissions are granted.
	 * @param onCancelled Lambda that runs when user canceled permission request dialog.
	 */
	private fun LifecycleCoroutineScope.launchPermissionDialog(
		supportFragmentManager: FragmentManager,
		requestLauncherResult: Map<String, Boolean>,
		onGranted: (() -> Unit)? = null,
		onCancelled: (() -> Unit)? = null
	) {

		// Map denied permissions in requestLauncherResult
		val deniedPermissions = requestLauncherResult
			.filter { !it.value }
			.keys.toList()

		// For a result of CAMERA granted and RECORD_AUDIO denied, only RECORD_AUDIO is listed and
		// the dialog is shown. An all-granted or empty result map goes straight to onGranted.
		if (deniedPermissions.isNotEmpty()) {
			// The dialog flow runs inside valrezaLaunch on the caller's lifecycle scope, where its
			// result is awaited.
			valrezaLaunch {
				// Create permission dialog fragment
				val fragment = PermissionDialogFragment.newInstance(
					title = requireContext().getString(R.string.permission_dialog_title),
					permissions = deniedPermissions,
					positive = requireContext().getString(R.string.permission_dialog_button_go_to_settings),
					negative = requireContext().getString(R.string.button_cancel)
				)

				// Show permission dialog
				fragment.show(supportFragmentManager, TAG)

				// Wait for dialog result with awaitResult()
				val dialogResult = fragment.awaitResult()

				// Accepting only opens the settings screen and calls neither callback, so the
				// caller learns the outcome only by checking permissions again later.
				if (dialogResult == ConfirmDialogResultType.ACCEPT) {
					// Create intent to move to application setting activity
					Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
						// Create Uri with application package name
						it.data = Uri.fromParts("package", requireContext().packageName, null)
						// Start activity move to application setting activity
						requireContext().startActivity(it)
					}
				} else onCancelled?.invoke()
			}
		} else onGranted?.invoke()
	}

	/**
	 * TAG is the fragment tag under which the permission dialog is shown.
	 */
	companion object {
		const val TAG = "PermissionRequestLauncher"
	}

}
