/*
 * Lists navigation targets as a sealed Screen hierarchy that a router turns into Intents, so
 * callers can match every case exhaustively.
 */
package com.obvivo.valvotra.base

import android.content.Context
import android.content.Intent

import com.obvivo.valvotra.sso.model.Company

interface ScreenRouter {
    sealed class Screen {
        data class DrawerItems(val drawerId: Int? = null) : Screen()
        object Drawers : Screen()
        data class CompanyLogin(val company: Company) : Screen()
    }

    fun getScreenIntent(context: Context, screen: Screen): Intent?
}
