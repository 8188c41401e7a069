/*
 * Shows the join requests passed in through the EXTRA_REJECTIONS intent extra as a list, and lets
 * the user approve any of them. onCreate injects session dependencies, binds the views, sets up a
 * toolbar with an up button and attaches a RejectionsListAdapter that reads the shared
 * rejectedRequests list. A row's approve button opens a confirmation dialog whose positive button
 * sends the approval through ObvivoApiInterface. A tap anywhere else on the row opens
 * UserInfoModal for the requesting user. Leaving by back or up always returns RESULT_OK with an
 * empty intent.
 */
package com.obvivo.valvotra;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.obvivo.valvotra.api.UserRoleRequest;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.di.UserComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class RejectedTeamRequestsActivity extends ValvotraBaseActivity {
    public static final String EXTRA_REJECTIONS = "rejections";
    @BindView(R.id.rejections)
    RecyclerView rejectionsRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * This is null when the intent carries no extra, and getItemCount then reports zero rows.
     */
    private ArrayList<UserRoleRequest> rejectedRequests;
    /**
     * Holds the subscription of every approval call. Disposing it drops pending responses, so
     * their callbacks never touch a destroyed activity.
     */
    private final CompositeDisposable roleDisposables = new CompositeDisposable();
    @Inject
    ObvivoApiInterface obvivoApiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rejected_join_requests);

        UserComponent userComponent = ((ValvotraApp) getApplication()).getSessionComponent();
        // Without a session component, the activity stops with an IllegalStateException rather
        // than running with obvivoApiInterface unset.
        if (userComponent == null) {
            throw new IllegalStateException("No session");
        }
        // Must run before anything reads obvivoApiInterface.
        userComponent.inject(this);

        // Must come before setSupportActionBar, because toolbar stays null until the views are
        // bound.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        rejectedRequests = getIntent().getParcelableArrayListExtra(EXTRA_REJECTIONS);

        LinearLayoutManager llm = new LinearLayoutManager(RejectedTeamRequestsActivity.this);
        rejectionsRecyclerView.setLayoutManager(llm);
        RejectionsListAdapter requestsListAdapter = new RejectionsListAdapter();
        rejectionsRecyclerView.setAdapter(requestsListAdapter);
        rejectionsRecyclerView.setScrollContainer(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every approval's subscription is kept, so all of them are disposed here.
        roleDisposables.dispose();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed already sets the result and finishes the activity. The value from super is
        // still returned.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed closes the activity, so the caller always
        // receives RESULT_OK.
        setResultAndFinish();
        super.onBackPressed();
    }

    private void setResultAndFinish() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    public class RejectionsListAdapter extends RecyclerView.Adapter<RejectionsListAdapter.ApprovalRequestViewHolder> {

        @NonNull
        @Override
        public ApprovalRequestViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.teams_approval_request_item, viewGroup, false);
            return new ApprovalRequestViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ApprovalRequestViewHolder approvalRequestViewHolder, int i) {
            // The adapter position indexes straight into rejectedRequests, so the list and the
            // adapter must stay in step.
            approvalRequestViewHolder.bindView(i, rejectedRequests.get(i));
        }

        @Override
        public int getItemCount() {
            return rejectedRequests == null ? 0 : rejectedRequests.size();
        }

        public class ApprovalRequestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.avatar_view)
            ImageView avatar;
            @BindView(R.id.title)
            TextView titleView;
            @BindView(R.id.team)
            TextView team;
            @BindView(R.id.timestamp)
            TextView timestamp;
            @BindView(R.id.approve)
            ImageButton approveButton;
            @BindView(R.id.reject)
            ImageButton rejectButton;
            /**
             * Recorded at bind time and read again in onClick. A click therefore acts on whichever
             * request sits at that index when it happens.
             */
            private int position;

            public ApprovalRequestViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

                approveButton.setOnClickListener(this);
                // With reject hidden, only the approve button and the row itself respond to
                // clicks.
                rejectButton.setVisibility(View.GONE);
                view.setOnClickListener(this);
            }

            public void bindView(int position, UserRoleRequest userRoleRequest) {
                this.position = position;
                titleView.setText(userRoleRequest.getRequestingUser().getFullName());
                team.setText(userRoleRequest.getRole().getTitle());
            }

            @Override
            public void onClick(View v) {
                final UserRoleRequest userRoleRequest = rejectedRequests.get(position);
                int id = v.getId();
                // Any click that is not on the approve button came from the row view and falls
                // through to the user details screen.
                if (id == R.id.approve) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RejectedTeamRequestsActivity.this)
                            .setTitle("Approve?")
                            .setMessage("Approve " + userRoleRequest.getRequestingUser().getFullName() +
                                    " to join " + userRoleRequest.getRole().getTitle())
                            .setCancelable(true);
                    // Sends "true" for this request's id. The call runs on the io scheduler, and
                    // the result is observed on the main thread because the subscriber edits the
                    // list and views. Errors go only to Crashlytics.logException, with no message
                    // shown to the user.
                    alertDialogBuilder.setPositiveButton("Approve", (dialog, which) -> roleDisposables.add(obvivoApiInterface.respondToUserRoleRequest(userRoleRequest.getId(), "true")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(roleResult -> {
                                // Only the status "approved" updates the list and shows the toast.
                                // Any other status leaves the screen unchanged.
                                if (roleResult.getStatus().equals("approved")) {
                                    rejectedRequests.remove(roleResult);
                                    // Refreshes every row, so the positions stored in the view
                                    // holders are bound again.
                                    notifyDataSetChanged();

                                    final View layout = View.inflate(RejectedTeamRequestsActivity.this, R.layout.toast_big_check, null);
                                    Toast toast = new Toast(RejectedTeamRequestsActivity.this);
                                    // The toast uses a custom layout and is centred with no
                                    // offset.
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }, Crashlytics::logException)));
                    // Closes the dialog without sending anything.
                    alertDialogBuilder.setNegativeButton("No", (dialog, which) -> dialog.cancel());

                    AlertDialog dialog = alertDialogBuilder.create();
                    dialog.show();
                } else {
                    Intent intent = new Intent(RejectedTeamRequestsActivity.this, UserInfoModal.class);
                    // The requesting user is passed under the key "user" for UserInfoModal to
                    // read.
                    intent.putExtra("user", userRoleRequest.getRequestingUser());
                    startActivity(intent);
                }
            }
        }
    }
}
