/*
 * Callback contract for reacting to changes in maintenance mode and server availability.
 */
package com.obvivo.valvotra.webview

interface MaintenanceAwareInterface {
    fun onMaintenanceModeChanged(maintenanceMode: Boolean)
    fun onServerUnavailable(serverUnavailable: Boolean)
}
