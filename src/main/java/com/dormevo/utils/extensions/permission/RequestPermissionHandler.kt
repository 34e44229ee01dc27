/*
 * Requests a list of runtime permissions through Dexter for one activity. If any permission is
 * refused, it shows a dialog whose button opens the app's page in system settings.
 * requestPermissions calls the listener only when every permission is granted. Otherwise it runs
 * showSettingsDialog with the caller's title and message. That dialog's button calls openSettings
 * and then dismisses the dialog.
 */
package com.dormevo.utils.extensions.permission

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.dormevo.R
import com.dormevo.extension.safeClick

class RequestPermissionHandler(
    private val context: Activity
) {

    interface RequestPermissionHandlerListener {
        fun onPermissionsGranted()
    }

    fun requestPermissions(
        permissions: List<String>,
        listener: RequestPermissionHandlerListener?,
        title: String = "",
        msg: String = ""
    ) {
        // The request is tied to the given activity, and check() starts it.
        Dexter.withActivity(context)
            .withPermissions(permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // A null report is treated like a denial, so the settings dialog still
                    // appears.
                    if (report != null && report.areAllPermissionsGranted()) {
                        listener?.onPermissionsGranted()
                    } else {
                        showSettingsDialog(title, msg)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>, token: PermissionToken?
                ) {
                    // Continuing skips any custom rationale and lets the system prompt go ahead.
                    token?.continuePermissionRequest()
                }
            })
            .check()
    }

    fun showSettingsDialog(title: String, msg: String) {
        val dialog = Dialog(context).apply {
            setContentView(R.layout.dialog_go_to_setting)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Removes the window's default dialog background.
            window?.setBackgroundDrawable(null)
            findViewById<TextView>(R.id.tvTitle).text = title
            findViewById<TextView>(R.id.tvMessage).text = msg
            val btnGotoSetting = findViewById<TextView>(R.id.btn_goto_setting)
            btnGotoSetting.safeClick {
                openSettings()
                dismiss()
            }
        }
        dialog.show()
    }

    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package scheme URI points settings at this app's own details page.
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        // The intent is started for a result with request code 101, which reaches the hosting
        // activity's onActivityResult.
        context.startActivityForResult(intent, 101)
    }
}
