/*
 * Receives system broadcasts for newly installed apps and passes each package name to an optional
 * listener; nothing arrives until register is called.
 */
package com.renterel.playstore

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import install.PackageInstallListener

class AppInstallBroadCastReceiver(
    private val listener: PackageInstallListener?=null
) : BroadcastReceiver() {

    fun register(context: Context){
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            // The package-added broadcast carries a package URI, so without this scheme the filter
            // would match nothing.
            addDataScheme("package")
        }
        context.registerReceiver(this, filter)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == Intent.ACTION_PACKAGE_ADDED) {
            // A broadcast with no data is ignored.
            val data = intent.dataString ?: return
            // Data string has the form "package:<package name>"
            if (data.startsWith("package:")) {
                // For example, "package:com.example.app" yields "com.example.app"; with no
                // listener the name is dropped.
                val packageName = data.substring("package:".length)
                listener?.onPackageAdded(packageName)
            }
        }
    }
}
