/*
 * Shows the signed-in user's teams together with pending and rejected role requests in one
 * sectioned list, plus a role list driven by an injected view model and view slice.
 * onActivityCreated injects the dependencies, builds two tabs and the adapter, and starts the
 * first request fetch. onResume reloads the teams. Approving or rejecting a request in the adapter
 * calls the API and then refetches both request lists. Each completed request fetch recomputes the
 * pending count, which drives the green badge on the first tab and a sticky
 * PendingTeamRequestEvent on the EventBus. The subscriptions are disposed in onPause (teams) and
 * onDestroyView (requests and responses).
 */
package com.obvivo.valvotra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.crashlytics.android.Crashlytics;
import com.obvivo.valvotra.api.Teams;
import com.obvivo.valvotra.api.UserRoleRequest;
import com.obvivo.valvotra.api.teams.Team;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.PendingTeamRequestEvent;
import com.obvivo.valvotra.di.UserComponent;
import com.obvivo.valvotra.teams.viewmodel.TeamViewModel;
import com.obvivo.valvotra.teams.viewslice.roleListViewSlice.RoleListViewSlice;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment itself is the SearchView query and close listener and the TabHost tab-change
 * listener, so those callbacks depend on the views set up in onActivityCreated.
 */
public class TeamsFragment extends Fragment
        implements SearchView.OnQueryTextListener, SearchView.OnCloseListener
        , TabHost.OnTabChangeListener {

    private static final String TAG = "TeamsFragment";

    /**
     * Last successfully fetched pending requests. paintTabs and setMainTabs read this field, so it
     * changes only when a fetch succeeds, not when the adapter is cleared.
     */
    private List<UserRoleRequest> approvalRequests = new ArrayList<>();
    private List<UserRoleRequest> rejectedApprovalRequests = new ArrayList<>();
    /**
     * Teams from the last successful fetch in onResume. While it is empty, onResume shows the
     * session user's cached teams instead.
     */
    private List<Team> myTeams = new ArrayList<>();
    private TabHost tabHost;
    private RecyclerView lvMyTeamsAndApprovals;
    private static final String SPEC_EVERYONE = "Everyone";
    private static final String SPEC_TEAM = "Team";
    /**
     * Marks the start of RejectedTeamRequestsActivity so that onActivityResult can recognise its
     * result.
     */
    private static final int REQUEST_SHOW_REJECTIONS = 1;
    private Disposable rejectionsSubscription;
    private Disposable teamsSubscription;
    private Disposable approvalRequestsSubscription;

    /**
     * Holds only the most recent approve or reject call, since each response overwrites it. It is
     * disposed in onDestroyView.
     */
    private Disposable respondToRoleRequestSub;


    @Inject
    ObvivoApiInterface obvivoApiInterface;

    @Inject
    UserSession userSession;

    @Inject TeamViewModel viewModel;
    @Inject RoleListViewSlice roleListViewSlice;

    /**
     * Stays null until onActivityCreated builds the tabs. paintTabs returns early while it is
     * null.
     */
    private View myTeamsBadge;

    private SectionedTeamsAndApprovalsAdapter myTeamsAndApprovalsAdapter;
    private ProgressBar progressRoles;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.content_teams, container, false);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request lists are refetched only when the rejections screen returns RESULT_OK. Any other
        // result, or any other request code, leaves the list as it is.
        if(requestCode == REQUEST_SHOW_REJECTIONS) {
            if (resultCode == Activity.RESULT_OK) {
                updateApprovalRequests();
            }
        }
    }

    /**
     * Any fetch still in flight is disposed first, so a late response from an earlier call cannot
     * overwrite newer data. The adapter must already exist, because it is used without a null
     * check.
     */
    private void updateApprovalRequests() {
        if (approvalRequestsSubscription != null) {approvalRequestsSubscription.dispose();}
        if (rejectionsSubscription != null) {rejectionsSubscription.dispose();}
        // Clears the request rows from the adapter right away. Until the new fetches finish, the
        // list shows no requests, while the approvalRequests field still holds the old data.
        myTeamsAndApprovalsAdapter.clearRequests();

        // The pending and rejected fetches run in parallel on the io scheduler and may finish in
        // either order. Each one repaints independently on the main thread. Errors only go to
        // Crashlytics, which leaves that section empty.
        approvalRequestsSubscription = obvivoApiInterface.getPendingUserRoleRequests()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((approvalRequests) -> {
                            this.approvalRequests = approvalRequests;
                            myTeamsAndApprovalsAdapter.setApprovalRequestsList(this.approvalRequests);
                            paintTabs();
                            setMainTabs();

                        },
                        Crashlytics::logException);

        rejectionsSubscription = obvivoApiInterface.getRejectedUserRoleRequests()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((rejectedApprovalRequests) -> {
                            this.rejectedApprovalRequests = rejectedApprovalRequests;
                            myTeamsAndApprovalsAdapter.addRejectedRequestList(this.rejectedApprovalRequests);
                            paintTabs();
                            setMainTabs();

                        },
                        Crashlytics::logException);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Activity activity =getActivity();
        if (activity == null) {throw new IllegalStateException("No activity"); }

        ValvotraApp application = (ValvotraApp) activity.getApplication();
        UserComponent session = application.getSessionComponent();
        if (session == null) {throw new IllegalStateException("No session"); }

        // Must come before everything below, which uses viewModel, roleListViewSlice and
        // obvivoApiInterface.
        session.newTeam().fragment(this).build().inject(this);

        // Captured by the role-list observer below, which stops the pull-to-refresh spinner once
        // roles arrive.
        SwipeRefreshLayout refreshRoles = getActivity().findViewById(com.marketsource.repfirst.R.id.refreshRoles);

        roleListViewSlice.init(getLifecycle(), getActivity().findViewById(android.R.id.content));

        // A null emission is ignored, so the spinner and progress bar stay visible until a
        // non-null role list arrives.
        viewModel.getRoleList().observe(this, roles -> {
            if (roles != null) {
                refreshRoles.setRefreshing(false);
                progressRoles.setVisibility(View.GONE);
                roleListViewSlice.showRoles(roles);
            }
        });

        tabHost  = (TabHost)getActivity().findViewById(R.id.tab_host);

        // TabHost.setup must run before any addTab call, because it locates the tab widget and
        // content frame that the tabs are attached to.
        tabHost.setup();
        TabHost.TabSpec spec = tabHost.newTabSpec(SPEC_EVERYONE);
        spec.setContent(R.id.tab1);

        View myTeams = LayoutInflater.from(getContext())
                .inflate(R.layout.tab_notification_view, null);

        TextView myTeamsText = myTeams.findViewById(com.marketsource.repfirst.R.id.tabText);
        myTeamsText.setText(getResources().getString(R.string.my_teams));

        // Only the first tab gets a badge. Assigning it here lets paintTabs work from then on.
        myTeamsBadge = myTeams.findViewById(R.id.badge_view);
        myTeamsBadge.setBackgroundResource(R.drawable.green_dot);

        spec.setIndicator(myTeams);
        tabHost.addTab(spec);

        spec = tabHost.newTabSpec(SPEC_TEAM);
        spec.setContent(R.id.tab2);

        View myCompany = LayoutInflater.from(getContext())
                .inflate(R.layout.tab_notification_view, null);

        TextView myCompanyText = myCompany.findViewById(com.marketsource.repfirst.R.id.tabText);
        myCompanyText.setText(getResources().getString(R.string.my_company));

        spec.setIndicator(myCompany);
        tabHost.addTab(spec);
        tabHost.setOnTabChangedListener(this);

        lvMyTeamsAndApprovals = (RecyclerView)getActivity().findViewById(R.id.usersList);
        // The adapter has to be created before updateApprovalRequests runs on the next line,
        // because that method calls it directly.
        myTeamsAndApprovalsAdapter = new SectionedTeamsAndApprovalsAdapter(getContext());

        updateApprovalRequests();

        myTeamsAndApprovalsAdapter.setOnItemClickListener((result, position) -> {
            // The adapter reports which kind of row was tapped. 2 opens the rejected-requests
            // screen for a result, 1 opens TeamGridActivity for the team at that position, and 0
            // opens UserInfoModal for the requesting user of the pending request at that position.
            // Any other value does nothing.
            switch(result){
                case 2:
                    ArrayList<UserRoleRequest> rejectedApproval = myTeamsAndApprovalsAdapter.getRejectedApprovalRequestsList();
                    Intent gotoTeamRequest = new Intent(getContext(),RejectedTeamRequestsActivity.class);
                    gotoTeamRequest.putParcelableArrayListExtra("rejections", rejectedApproval);
                    startActivityForResult(gotoTeamRequest, REQUEST_SHOW_REJECTIONS);
                    getActivity().overridePendingTransition(R.transition.slide_in, R.transition.slide_out );

                    break;
                case 1:
                    Team selectedTeam = myTeamsAndApprovalsAdapter.getTeam(position);
                    Intent gotoTeamGrid = new Intent(getContext(),TeamGridActivity.class);
                    TeamGridActivity.Companion.setId(gotoTeamGrid, selectedTeam.getId());

                    startActivity(gotoTeamGrid);
                    getActivity().overridePendingTransition(R.transition.slide_in, R.transition.slide_out );
                    break;
                case 0:
                    // Uses the pending list's position directly, so the adapter must report a
                    // position within that list, not the flat row index.
                    UserRoleRequest approvalRequest = (UserRoleRequest) myTeamsAndApprovalsAdapter.getPendingApprovalRequestsList().get(position);
                    Intent gotoUserInfoModal= new Intent(getContext(), UserInfoModal.class);
                    gotoUserInfoModal.putExtra("user",approvalRequest.getRequestingUser());
                    startActivity(gotoUserInfoModal);
                    break;

                default:
            }
        });

        View searchButton = getActivity().findViewById(R.id.search_button);
        searchButton.setOnClickListener(v -> {
            Intent userSearch = new Intent(getActivity(), UserSearchActivity.class);
            startActivity(userSearch);
        });

        // Both callbacks send the request id with the string "true" or "false" and refetch the
        // request lists on success. Only approval shows a centred check-mark toast. Failures are
        // only logged, so the row stays until the next refresh.
        myTeamsAndApprovalsAdapter.setTeamApprovalResponseListener(new SectionedTeamsAndApprovalsAdapter.TeamApprovalResponseListener() {
            @Override
            public void onApproved(UserRoleRequest approvalRequest) {


                respondToRoleRequestSub = obvivoApiInterface
                        .respondToUserRoleRequest(approvalRequest.getId(), "true")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> {
                                    View view = View.inflate(TeamsFragment.this.getContext(), R.layout.toast_big_check, null);
                                    Toast toast = new Toast(TeamsFragment.this.getContext());
                                    toast.setGravity(Gravity.CENTER, 0,0);
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    toast.setView(view);
                                    toast.show();

                                    updateApprovalRequests();
                                },
                                Crashlytics::logException
                        );
            }

            @Override
            public void onRejected(UserRoleRequest approvalRequest) {

                respondToRoleRequestSub = obvivoApiInterface
                        .respondToUserRoleRequest(approvalRequest.getId(), "false")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> {
                                    updateApprovalRequests();
                                },
                                Crashlytics::logException
                        );
            }
        });

        // Empty sections get no header, and no section gets a footer.
        myTeamsAndApprovalsAdapter.shouldShowHeadersForEmptySections(false);
        myTeamsAndApprovalsAdapter.shouldShowFooters(false);

        lvMyTeamsAndApprovals.setAdapter(myTeamsAndApprovalsAdapter);
        lvMyTeamsAndApprovals.setLayoutManager(new LinearLayoutManager(getContext()));
        
        // Shown until the role observer receives its first non-null list.
        progressRoles = requireActivity().findViewById(R.id.progressBarRoles);
        progressRoles.setVisibility(View.VISIBLE);
        setUpViewSliceActionObservers();
    }

    private void setUpViewSliceActionObservers() {
        // Null actions are skipped. A RoleClicked action opens RoleGridActivity with that role's
        // id, a RefreshRoles action asks the view model to reload, and any other action type is
        // ignored.
        roleListViewSlice.getAction().observe(this, action -> {
            if (action == null) { return; }

            if (action instanceof RoleListViewSlice.Action.RoleClicked) {
                RoleListViewSlice.Action.RoleClicked castAction = (RoleListViewSlice.Action.RoleClicked) action;

                Intent intent = new Intent(getContext(), RoleGridActivity.class);
                RoleGridActivity.Companion.setId(intent, castAction.getRole().getId());
                startActivity(intent);
            }
            else if (action instanceof RoleListViewSlice.Action.RefreshRoles) {
                viewModel.refreshRoles();
            }
        });
    }

    @Override
    public void onTabChanged(String tabId) {
        paintTabs();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows the session user's cached teams immediately when no fetch has filled myTeams yet,
        // so the section is not empty while the network call runs.
        if (myTeams.isEmpty() && !userSession.getUser().getTeams().isEmpty()) {
            myTeamsAndApprovalsAdapter.setMyTeams(userSession.getUser().getTeams());
        }

        // Fetches the "standard" teams on every resume and unwraps them with Teams::getTeams
        // before switching to the main thread. A failure only logs the message at info level and
        // keeps whatever is already shown.
        teamsSubscription = obvivoApiInterface
                .getTeamsObservable("standard")
                .subscribeOn(Schedulers.io())
                .map(Teams::getTeams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myTeams -> {
                            this.myTeams = myTeams;
                            myTeamsAndApprovalsAdapter.setMyTeams(this.myTeams);
                        },
                        e -> {Log.i(TAG, String.valueOf(e.getMessage()));}
                );
        // Runs before the fetch completes, so it reflects the pending requests already in
        // approvalRequests.
        paintTabs();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only the teams fetch is tied to pause. The request subscriptions live until
        // onDestroyView.
        if (teamsSubscription != null) {teamsSubscription.dispose();}
    }

    /**
     * Counts requests whose status is exactly "pending" and posts the count as a sticky event, so
     * subscribers that register later still receive the latest value. For example, statuses
     * pending, approved, pending give a count of 2. Every request must have a non-null status, or
     * equals throws.
     */
    private void setMainTabs() {
        int pendingCount = 0;

        for(UserRoleRequest rr : approvalRequests){
            if (rr.getStatus().equals("pending")){
                pendingCount++;
            }
        }

        PendingTeamRequestEvent event = new PendingTeamRequestEvent(pendingCount);
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Hides the badge first and then shows it as soon as one request has status "pending",
     * stopping at that point. For example, with statuses approved and rejected the badge stays
     * invisible, and with rejected and pending it becomes visible at the second request.
     */
    private void paintTabs() {
        if (myTeamsBadge == null) return;

        myTeamsBadge.setVisibility(View.INVISIBLE);

        for (UserRoleRequest approvalRequest : approvalRequests) {
            if (approvalRequest.getStatus().equals("pending")) {
                myTeamsBadge.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returns false when no tab is selected. On the Everyone tab, a non-empty query scrolls
        // the list back to the top. In every other case it returns true without filtering
        // anything.
        String s = tabHost.getCurrentTabTag();
        if(s == null){
            return  false;
        }
        if ( s.compareTo(SPEC_EVERYONE) == 0 ) {
            if (newText.length() > 0) {
                lvMyTeamsAndApprovals.scrollToPosition(0);
            }
        }
        return true;
    }

    @Override
    public boolean onClose() {
        // Returning false lets the SearchView clear and close normally.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the approve/reject call and both request fetches, so their callbacks cannot
        // reach the adapter or views after the view is destroyed.
        if (respondToRoleRequestSub != null){
            respondToRoleRequestSub.dispose();
        }
        if (rejectionsSubscription != null) {rejectionsSubscription.dispose();}
        if (approvalRequestsSubscription != null) {approvalRequestsSubscription.dispose();}
    }
}
