/*
 * Offers two ways to withdraw from the app's privacy terms. One button clears the stored consent
 * and related settings and restarts the app. The other opens the system's app details page so
 * permissions can be revoked there, and the back button just closes the screen.
 */
package com.torrebex.clean3v2.ui.cancelprivacy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.torrebex.clean3v2.databinding.AcitvityCancelPrivacyBinding
import com.qq.e.R

import settings.SettingsHelper

import restart.AppRestarter

class CancelPrivacyActivity : AppCompatActivity() {

    private lateinit var viewBinding: AcitvityCancelPrivacyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = AcitvityCancelPrivacyBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        viewBinding.backButton.setOnClickListener {
            finish()
        }

        // All settings are written before the restart is scheduled. The restart then runs 200 ms
        // later through a Handler on the thread that handled the click.
        viewBinding.deviceInfoPrivacy.setOnClickListener {
            SettingsHelper.setPrivacyAgreed(false)
            SettingsHelper.setPrivacyLevel(0)
            SettingsHelper.setAutoUpdateEnabled(false)
            SettingsHelper.setNotificationEnabled(false)
            SettingsHelper.setLocationEnabled(false)
            SettingsHelper.setDataCollectionEnabled(false)

            Handler().postDelayed({
                AppRestarter.restart()
            }, 200)
        }

        viewBinding.devicePermissionPrivacy.setOnClickListener {
            try {
                // Opens this package's own entry in the system app settings through a package:
                // URI.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(this, "跳转应用设置失败，请手动前往设置-应用管理-${getString(R.string.app_name)}权限管理", Toast.LENGTH_LONG).show()
            }
        }
    }
}
