/*
 * Hosts the team picker for a bulletin that arrives as an intent extra and hands the chosen teams
 * on to a finalize screen. onCreate injects its fields, reads the bulletin, and then connects
 * slice actions and view model observers. Check and uncheck events on list rows add or remove
 * teams in the view model. Each change to the selected set is written back into the bulletin's
 * teams and toggles the menu's Next button. Menu setup seeds the selection from the bulletin's
 * existing teams. An OK result from the finalize screen is passed upward and closes this screen.
 */
package com.obvivo.valvotra.compose.teamselect.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu

import androidx.appcompat.widget.Toolbar

import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.ValvotraBaseActivity
import com.obvivo.valvotra.compose.ComposeFinalize
import com.obvivo.valvotra.compose.domain.model.BulletinModel
import com.obvivo.valvotra.compose.domain.model.BulletinTeamModel
import com.obvivo.valvotra.compose.teamselect.viewmodel.TeamSelectViewModel
import com.obvivo.valvotra.compose.teamselect.viewslice.list.TeamListViewSlice
import com.obvivo.valvotra.compose.teamselect.viewslice.menu.MenuViewSlice
import com.obvivo.valvotra.extension.contentView
import com.obvivo.valvotra.extension.observe

import javax.inject.Inject

class TeamSelectActivity : ValvotraBaseActivity() {

    @Inject
    lateinit var viewModel: TeamSelectViewModel

    @Inject
    lateinit var teamListSlice: TeamListViewSlice

    @Inject
    lateinit var menuViewSlice: MenuViewSlice

    /**
     * Null until onCreate reads the extra. Every later use goes through a safe call, so a missing
     * bulletin skips those write-backs.
     */
    var bulletin: BulletinModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recipients)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let{
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
        }

        // The up arrow behaves like back, so leaving this way returns Android's default cancelled
        // result.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener{ onBackPressed() }

        (application as ValvotraApp)
            .sessionComponent
            ?.newTeamSelect()
            ?.activity(this)
            ?.build()
            ?.inject(this)


        bulletin = intent.getParcelableExtra<BulletinModel>("extra_bulletin")

        // finish() does not end onCreate, so the slices and observers below are still set up.
        if(bulletin == null)
            finish()

        initViewSlices()

        setUpViewSliceActionObservers()
        setUpViewModelStateObservers()



    }

    override fun onResume() {
        super.onResume()
        // Teams reload whenever the screen comes to the front, including on return from the
        // finalize screen.
        viewModel.refreshTeams()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Without a menu, the menu slice and its action observer are never set up.
        menu?: return false
        menuInflater.inflate(R.menu.menu_select_teams, menu)

            menuViewSlice.init(this, menu)
            observe(this, menuViewSlice.getAction()) { onMenuActionChanged(it) }

        // The bulletin's existing teams become the starting selection only once the menu and its
        // Next button exist.
        bulletin?.teams?.forEach {team ->
            viewModel.addRecipientTeam(team)
        }


        return true
    }

    private fun setUpViewModelStateObservers(){
        observe(this, viewModel.getTeamList()) { teamListSlice.showTeams(it) }
        // Each emission replaces the bulletin's team list, so the bulletin sent to finalize always
        // reflects the current selection. Next is enabled only while at least one team is
        // selected.
        observe(this, viewModel.getSelectedTeams()) {teams ->
            bulletin?.also {
                it.teams = teams.map { team -> BulletinTeamModel(team.id, team.title, team.userCount) }
            }
            menuViewSlice.setNextButtonEnabled(teams.isNotEmpty())
        }
    }

    private fun initViewSlices(){
        teamListSlice.init(lifecycle, contentView)
    }
    private fun setUpViewSliceActionObservers(){
        observe(this, teamListSlice.getAction()){
            when(it){
                is TeamListViewSlice.Action.TeamChecked -> {
                    // Rows are converted to bulletin team models with the same id, title and user
                    // count, so added and removed entries match the models the activity creates
                    // elsewhere.
                    val team = BulletinTeamModel(it.team.id, it.team.title, it.team.userCount)
                    viewModel.addRecipientTeam(team)
                }
                is TeamListViewSlice.Action.TeamUnchecked -> {
                    val team = BulletinTeamModel(it.team.id, it.team.title, it.team.userCount)
                    viewModel.removeRecipientTeam(team)
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RC_FINALIZE with RESULT_OK is handled. A cancelled finalize screen leaves this one
        // open so the user can change the selection.
        when(requestCode){
            RC_FINALIZE -> {
                if(resultCode == Activity.RESULT_OK){
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }

    }

    private fun onMenuActionChanged(action: MenuViewSlice.Action){
        when(action){
            MenuViewSlice.Action.ClearSearch -> { viewModel.clearSearch() }
            is MenuViewSlice.Action.Search -> { viewModel.search(action.search)}
            is MenuViewSlice.Action.Next -> {
                // The bulletin, which already holds the selected teams, is sent under the same
                // extra key that this screen reads.
                val intent = Intent(this, ComposeFinalize::class.java)
                intent.putExtra("extra_bulletin", bulletin)
                startActivityForResult(intent, RC_FINALIZE)
                overridePendingTransition(R.transition.slide_in,R.transition.slide_out)
            }
        }
    }

    companion object {
        /**
         * onActivityResult matches this request code to recognise results from the finalize
         * screen.
         */
        private const val RC_FINALIZE = 1
    }

}
