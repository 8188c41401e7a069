/*
 * Shows a searchable list of companies and opens authentication for the one tapped. View slices
 * report user actions, such as taps and search queries, to this activity. It forwards queries to
 * the view model and sends taps to the router. The view model's state drives the
 * loading/content/error slice, and its company list feeds the list slice.
 */
package com.obvivo.valvotra.sso.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.extension.contentView
import com.obvivo.valvotra.extension.observe
import com.obvivo.valvotra.sso.viewmodel.CompanySelectViewModel
import com.obvivo.valvotra.sso.viewmodel.CompanySelectViewModel.State
import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.CompanyListViewSlice
import com.obvivo.valvotra.sso.viewslice.companySearch.CompanySearchViewSlice
import com.obvivo.valvotra.viewslice.state.StateViewSlice
import javax.inject.Inject

class CompanySelectTableActivity : AppCompatActivity() {

  @Inject
  lateinit var companyListViewSlice: CompanyListViewSlice

  @Inject
  lateinit var companySearchViewSlice: CompanySearchViewSlice

  @Inject
  lateinit var router: SsoScreenRouter

  @Inject
  lateinit var stateViewSlice: StateViewSlice

  @Inject
  lateinit var viewModel: CompanySelectViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.company_select_table)
    setSupportActionBar(findViewById(R.id.toolbar))
    supportActionBar?.apply {
      // The show_tour flag decides whether the toolbar shows an up arrow at all.
      resources.getBoolean(R.bool.show_tour).also {
        setDisplayShowHomeEnabled(it)
        setDisplayHomeAsUpEnabled(it)
      }
    }

    // Toolbar navigation goes through onBackPressed, so it behaves like the system back button.
    findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

    (application as ValvotraApp).onboardingComponent
      .newCompanySelectComponent()
      .activity(this)
      .build()
      .inject(this)

    // Injection must come first, and slices need their views before anything observes their
    // actions or pushes data into them.
    initViewSlices()
    setUpViewSliceActionObservers()
    setUpViewModelStateObservers()
  }

  override fun onBackPressed() {
    super.onBackPressed()
    finish()
  }

  private fun initViewSlices() {
    // Each slice is bound to this activity's lifecycle and root view.
    companyListViewSlice.init(lifecycle, contentView)
    companySearchViewSlice.init(lifecycle, contentView)
    stateViewSlice.init(lifecycle, contentView)
  }

  private fun setUpViewModelStateObservers() {
    observe(viewModel.state, ::onStateChanged)
    // Every new company list, for example one produced by a search, replaces what the list slice
    // shows.
    observe(viewModel.companyList) { companyListViewSlice.showCompanies(it) }
  }

  private fun setUpViewSliceActionObservers() {
    observe(companyListViewSlice.getAction(), ::onListActionChanged)
    observe(companySearchViewSlice.getAction(), ::onSearchActionChanged)
  }

  private fun onListActionChanged(action: CompanyListViewSlice.Action) {
    when (action) {
      is CompanyListViewSlice.Action.CompanyClicked -> {
        // The tapped company's id becomes the auth intent's company. Finishing here stops back
        // from returning to this list.
        val intent = router.getAuthIntent(
          action.company.id
        )
        startActivity(intent)
        finish() // popping back stack
      }
    }
  }

  private fun onSearchActionChanged(action: CompanySearchViewSlice.Action) {
    // Queries go to the view model, whose updated companyList reaches the list slice through the
    // observer above.
    when (action) {
      is CompanySearchViewSlice.Action.SearchQuery ->
        viewModel.search(action.query)
    }
  }

  private fun onStateChanged(state: State) {
    // Each view model state maps one-to-one onto a state-slice display mode.
    when (state) {
      State.Loading -> stateViewSlice.showLoading()
      State.ShowContent -> stateViewSlice.showContent()
      State.ShowError -> stateViewSlice.showError()
    }
  }
}
