/*
 * Shows a login-choice screen for one company passed in through the intent and sends the user on
 * to either an OAuth login or a mobile login. The company is read first because the injection
 * subcomponent is built with both the activity and that company before the router field is filled.
 * The views are then filled from the company's fields. The two click handlers hand the same
 * company data to the router, which builds the intent for the next screen.
 */
package com.obvivo.valvotra.sso.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.obvivo.valvotra.GlideApp
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.sso.model.CompanyAuth.MobileAuth
import com.obvivo.valvotra.sso.model.CompanyAuth.Oauth
import javax.inject.Inject
import mu.KLogging

class MultiLoginActivity : AppCompatActivity() {

  @Inject lateinit var router: SsoScreenRouter

  private lateinit var company: Oauth

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.multi_login_activity)

    // A missing extra throws IllegalStateException before any injection or layout binding runs.
    company = intent?.getParcelableExtra(COMPANY_EXTRA) ?: error("no company")

    val onboardingComponent = (application as ValvotraApp).onboardingComponent
    onboardingComponent.newMultiLoginComponent().activity(this)
        .company(company)
        .build()
        .inject(this)

    val topToolbar = findViewById<Toolbar>(R.id.toolbar)
    setSupportActionBar(topToolbar)
    supportActionBar?.apply {
      // The up/home button is shown only when the company_id integer resource is 0.
      val userAccess = resources.getInteger(R.integer.company_id)
      setDisplayShowHomeEnabled(userAccess == 0)
      setDisplayHomeAsUpEnabled(userAccess == 0)
    }
    title = getString(R.string.login)

    (findViewById<View>(R.id.companyName) as TextView).text = company.name
    (findViewById<View>(R.id.clientText) as TextView).text = company.defaultLoginText
    (findViewById<View>(R.id.repText) as TextView).text = company.customLoginText

    (findViewById<Toolbar>(R.id.toolbar)).setNavigationOnClickListener { onBackPressed() }

    // The logo loads asynchronously into the ImageView, so it may appear after the text fields.
    GlideApp.with(this).load(company.imageUrl).into(findViewById<ImageView>(R.id.companyLogo))

    findViewById<FrameLayout>(R.id.repLogin).setOnClickListener {
      startActivity(router.getOauthIntent(company))
    }
    findViewById<FrameLayout>(R.id.clientButton).setOnClickListener {
      // The mobile path receives only the company's id, name and image URL, not its login texts.
      startActivity(router.getMobileIntent(MobileAuth(company.id, company.name, company.imageUrl)))
    }
  }

  companion object: KLogging() {
    const val COMPANY_EXTRA = "company"
  }
}
