/*
 * Turns each Screen case into an Intent for its activity; the when is exhaustive, so a new Screen
 * subtype fails to compile until it is handled here.
 */
package com.obvivo.valvotra.base

import android.content.Context
import android.content.Intent
import com.obvivo.valvotra.base.ScreenRouter.Screen

import com.obvivo.valvotra.dockdrawer.view.DrawerActivity
import com.obvivo.valvotra.dockdrawer.view.DrawerItemActivity

class ScreenRouterImpl : ScreenRouter {
    override fun getScreenIntent(context: Context, screen: Screen): Intent? {
        return when (screen) {
            is Screen.DrawerItems -> {
                val intent = Intent(context, DrawerItemActivity::class.java)
                // The drawer id goes under the key "drawer", and a null drawerId is still stored
                // as a null extra.
                intent.putExtra("drawer", screen.drawerId)
                intent
            }
            is Screen.Drawers -> {
                Intent(context, DrawerActivity::class.java)
            }
            is Screen.CompanyLogin -> {
                Intent()
            }
        }
    }
}
