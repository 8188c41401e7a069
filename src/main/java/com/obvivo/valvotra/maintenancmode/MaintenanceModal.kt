/*
 * Full-screen activity shown during maintenance mode. It closes itself once the observed
 * maintenance flag turns false. A shared visibility flag, kept up to date by the lifecycle
 * callbacks, lets show() skip launching a second copy while one is already on screen.
 */
package com.obvivo.valvotra.maintenancmode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraBaseActivity
import com.obvivo.valvotra.extension.observe

class MaintenanceModal : ValvotraBaseActivity() {

    override fun onMaintenanceModeChanged(maintenanceMode: Boolean) {
        if (!maintenanceMode) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that a show() call made while the base class initializes
        // already finds the modal visible.
        isVisible = true
        super.onCreate(savedInstanceState)
        setContentView(R.layout.maintenance_modal)
        observe(this, maintenanceModeLiveData) { onMaintenanceModeChanged(it) }
        findViewById<TextView>(R.id.refreshButton).setOnClickListener {
            checkHealth()
        }
    }

    override fun onStart() {
        super.onStart()
        isVisible = true
    }

    override fun onStop() {
        isVisible = false
        super.onStop()
    }

    /**
     * Left empty so Back cannot dismiss the modal; it closes only through
     * onMaintenanceModeChanged.
     */
    override fun onBackPressed() {
    }

    companion object {
        var isVisible = false

        fun show(context: Context) {
            if (!isVisible) {
                val intent = Intent(context, MaintenanceModal::class.java)
                // Needed because the context may not be an Activity, and Android requires a new
                // task to start an activity from such a context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
