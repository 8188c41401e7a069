/*
 * Feeds a RecyclerView with three fixed sections in this order: pending role requests, the user's
 * teams, and a single summary row that appears once any request has been rejected. Callers load
 * data through setApprovalRequestsList, addRejectedRequestList and setMyTeams, and each of these
 * refreshes the whole list with notifyDataSetChanged. The sectioned base class maps flat positions
 * to a section and a relative position. getItemViewType turns every item type into its section
 * number, so onCreateViewHolder inflates the right row layout. Row holders remember their section
 * and position at bind time and report clicks, approvals and rejections to the two listeners.
 */
package com.obvivo.valvotra;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;
import com.marketsource.repfirst.R;
import com.obvivo.valvotra.api.UserRoleRequest;
import com.obvivo.valvotra.api.teams.Team;

import java.util.ArrayList;
import java.util.List;

public class SectionedTeamsAndApprovalsAdapter extends SectionedRecyclerViewAdapter {
    private final Context context;
    /**
     * Holds only requests whose status is "pending". Its size is the item count of the approval
     * section, and its order gives each row's relative position.
     */
    private final List<UserRoleRequest> pendingApprovalRequestsList = new ArrayList<>();
    /**
     * Grows without duplicates (compared by equals) and is emptied only by clearRequests. The
     * rejection section shows one row whenever this list is non-empty, whatever its size.
     */
    private final ArrayList<UserRoleRequest> rejectedApprovalRequestsList = new ArrayList<>();
    private List<Team> myTeams = new ArrayList<>();

    /**
     * Cached copy of "rejected list is non-empty". Only updateShowRejections and clearRequests
     * write it, so adding to the list returned by getRejectedApprovalRequestsList does not change
     * it.
     */
    private boolean showRejections = false;

    private TeamApprovalResponseListener teamApprovalResponseListener;
    private SectionedAdapterItemClickListener onItemClickListener;

    private static final int NUM_SECTIONS = 3;

    // View types reported by the sectioned adapter base class
    private static final int HEADER_VIEW_TYPE = -2;
    /**
     * ITEM_VIEW_TYPE is replaced by the section number in getItemViewType. The section numbers 0
     * to 2 cannot clash with the negative header type.
     */
    private static final int ITEM_VIEW_TYPE = -1;

    public SectionedTeamsAndApprovalsAdapter(Context context) {
        this.context = context;
    }

    public void setTeamApprovalResponseListener(TeamApprovalResponseListener responseListener) {
        teamApprovalResponseListener = responseListener;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it skip both
     * showRejections and notifyDataSetChanged.
     */
    public ArrayList<UserRoleRequest> getRejectedApprovalRequestsList() {
        return rejectedApprovalRequestsList;
    }

    public List<UserRoleRequest> getPendingApprovalRequestsList() {
        return pendingApprovalRequestsList;
    }

    /**
     * Rebuilds the pending list from scratch: earlier entries are dropped and only requests whose
     * getStatus equals "pending" are kept, in input order. For example, statuses [pending,
     * approved, pending] give two rows. Because the comparison is "pending".equals(status), a null
     * status is skipped rather than throwing.
     */
    public void setApprovalRequestsList(@NonNull List<UserRoleRequest> approvalRequestsList) {
        pendingApprovalRequestsList.clear();
        for (UserRoleRequest request : approvalRequestsList) {
            if ("pending".equals(request.getStatus())) {
                pendingApprovalRequestsList.add(request);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Moves each given request from the pending list to the rejected list. Rejected entries
     * persist across calls, so passing the same request twice still leaves one copy.
     */
    public void addRejectedRequestList(@NonNull List<UserRoleRequest> rejectedRequestList) {
        for (UserRoleRequest request : rejectedRequestList) {
            addRejectedRequest(request);
        }
    }

    /**
     * remove and contains both match by equals. A request that was never pending is still recorded
     * as rejected.
     */
    private void addRejectedRequest(UserRoleRequest approvalRequest) {
        pendingApprovalRequestsList.remove(approvalRequest);
        notifyDataSetChanged();
        if (!rejectedApprovalRequestsList.contains(approvalRequest)) {
            rejectedApprovalRequestsList.add(approvalRequest);
        }
        updateShowRejections();
    }

    /**
     * Resets both request lists and hides the rejection row. The teams list is left unchanged.
     */
    public void clearRequests() {
        pendingApprovalRequestsList.clear();
        rejectedApprovalRequestsList.clear();
        showRejections = false;
        notifyDataSetChanged();
    }

    public void setMyTeams(List<Team> myTeams) {
        this.myTeams = myTeams;
        notifyDataSetChanged();
    }

    /**
     * position is an index into the teams list, which is the relative position inside the TEAM
     * section that onItemClicked reports, not an adapter position. Any value outside 0 to size-1
     * throws.
     */
    public Team getTeam(int position) {
        return myTeams.get(position);
    }

    public void setOnItemClickListener(SectionedAdapterItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Runs after every change to the rejected list, so the REJECTION section count switches
     * between 0 and 1.
     */
    private void updateShowRejections() {
        showRejections = !rejectedApprovalRequestsList.isEmpty();
        notifyDataSetChanged();
    }

    @Override
    public int getSectionCount() {
        return NUM_SECTIONS;
    }

    @Override
    public int getItemCount(int section) {
        switch (section) {
            case SectionType.APPROVAL:
                return pendingApprovalRequestsList.size();
            case SectionType.TEAM:
                return myTeams.size();
            case SectionType.REJECTION:
                return showRejections ? 1 : 0;
        }
        return 0;
    }

    @Override
    public void onBindHeaderViewHolder(SectionedViewHolder holder, int section, boolean expanded) {
        // The cast holds because onCreateViewHolder builds a HeaderViewHolder for
        // HEADER_VIEW_TYPE.
        HeaderViewHolder header = (HeaderViewHolder) holder;
        String label = getSectionName(section);
        header.titleView.setText(label);
        // An empty label keeps the header row but hides its text. This always happens for the
        // rejection section, and for the teams section when no requests are pending.
        header.titleView.setVisibility(label.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(SectionedViewHolder holder, int section, int relativePosition, int absolutePosition) {
        // relativePosition indexes the list behind each section. The REJECTION row has no backing
        // item and only stores its section and position.
        switch (section) {
            case SectionType.APPROVAL:
                UserRoleRequest approvalRequest = pendingApprovalRequestsList.get(relativePosition);
                ApprovalRequestViewHolder approvalHolder = (ApprovalRequestViewHolder) holder;
                approvalHolder.bindView(section, relativePosition, approvalRequest);
                break;
            case SectionType.TEAM:
                Team team = myTeams.get(relativePosition);
                TeamViewHolder teamHolder = (TeamViewHolder) holder;
                teamHolder.bindView(section, relativePosition, team);
                break;
            case SectionType.REJECTION:
                RejectedViewHolder rejectedViewHolder = (RejectedViewHolder) holder;
                rejectedViewHolder.bindView(section, relativePosition);
        }
    }


    @Override
    public void onBindFooterViewHolder(SectionedViewHolder holder, int section) {
        // Not handling any footer items
    }

    private String getSectionName(int section) {
        switch (section) {
            case SectionType.APPROVAL:
                return context.getResources().getString(R.string.approvals);
            case SectionType.TEAM:
                // The my_teams title shows only while pending requests exist. With none, the teams
                // header is blank and the teams follow the approvals header directly.
                return pendingApprovalRequestsList.isEmpty() ? "" : context.getResources().getString(R.string.my_teams);
            default:
                return "";
        }
    }

    /**
     * Item rows use their section number as view type:
     * approvals [pending requests], teams [my teams], rejections [rejected requests].
     */

    @Override
    public int getItemViewType(int section, int relativePosition, int absolutePosition) {
        // Header types pass through unchanged. For example, a team row in section 1 arrives as
        // ITEM_VIEW_TYPE, becomes 1, and makes onCreateViewHolder inflate teams_item.
        int itemViewType = super.getItemViewType(section, relativePosition, absolutePosition);
        if (itemViewType == ITEM_VIEW_TYPE) {
            return section;
        }
        return itemViewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case SectionType.APPROVAL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teams_approval_request_item, parent, false);
                viewHolder = new ApprovalRequestViewHolder(view);
                break;
            case SectionType.TEAM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teams_item, parent, false);
                viewHolder = new TeamViewHolder(view);
                break;
            case SectionType.REJECTION:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.teams_rejection_item, parent, false);
                viewHolder = new RejectedViewHolder(view);
                break;
            case HEADER_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sectioned_list_header_item, parent, false);
                viewHolder = new HeaderViewHolder(view);
                break;
            default:
                // Any view type other than the three section numbers and HEADER_VIEW_TYPE ends
                // here.
                throw new IllegalStateException("SectionedTeamsAndApprovalsAdapter: Invalid View Type");
        }
        return viewHolder;
    }

    public class HeaderViewHolder extends SectionedViewHolder {
        @BindView(R.id.titleView)
        TextView titleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores the section and relative position from the last bind so click handlers can report
     * them. A recycled holder reports the row it was most recently bound to.
     */
    public abstract class TeamsAndApprovalsBaseViewHolder extends SectionedViewHolder {
        int section;
        int relativePosition;

        private TeamsAndApprovalsBaseViewHolder(View itemView) {
            super(itemView);
        }

        public void bindView(int section, int relativePosition) {
            this.section = section;
            this.relativePosition = relativePosition;
        }
    }

    public class TeamViewHolder extends TeamsAndApprovalsBaseViewHolder implements View.OnClickListener {
        @BindView(R.id.title)
        TextView titleView;

        @BindView(R.id.user_count)
        TextView userCount;

        @BindView(R.id.avatar_view)
        ImageView avatar;

        public TeamViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void bindView(int section, int relativePosition, Team team) {
            super.bindView(section, relativePosition);
            titleView.setText(team.getTitle());
            // A null user count is shown as zero. The count both selects the plural form and fills
            // the format argument.
            int userCountValue = team.getUserCount() != null ? team.getUserCount() : 0;
            String countText = context.getResources().getQuantityString(
                    R.plurals.people_on_team, userCountValue, userCountValue);
            userCount.setText(countText);
            //set avatar for team
            GlideApp.with(context)
                    .load(team.getSmallAvatar())
                    .roundedAvatar()
                    .into(avatar);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(section, relativePosition);
            }
        }
    }

    /**
     * Has no bound child views. The whole row is clickable and reports its section and position in
     * the same way as a team row.
     */
    public class RejectedViewHolder extends TeamsAndApprovalsBaseViewHolder implements View.OnClickListener {

        public RejectedViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(section, relativePosition);
            }
        }
    }

    public class ApprovalRequestViewHolder extends TeamsAndApprovalsBaseViewHolder implements View.OnClickListener {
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

        public ApprovalRequestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            approveButton.setOnClickListener(this);
            rejectButton.setOnClickListener(this);
            // All three controls share one listener, and onClick tells them apart by view id.
            itemView.setOnClickListener(this);

        }

        public void bindView(int section, int relativePosition, UserRoleRequest userRoleRequest) {
            super.bindView(section, relativePosition);
            titleView.setText(userRoleRequest.getRequestingUser().getFullName());
            team.setText(userRoleRequest.getRole().getTitle());
            // With DAY_IN_MILLIS as the minimum resolution, times within the same day are not
            // shown in minutes or hours, only at day granularity.
            long time = System.currentTimeMillis();
            CharSequence timeAgo = DateUtils.getRelativeTimeSpanString(
                    userRoleRequest.getCreated().getTime(),
                    time,
                    DateUtils.DAY_IN_MILLIS
            );
            timestamp.setText(timeAgo);
        }

        @Override
        public void onClick(View v) {
            // Approve and reject pass the request at the stored relative position to the response
            // listener; the adapter does not move the request between lists itself. Any other
            // click, such as on the row body, goes to the item click listener.
            switch (v.getId()) {
                case R.id.approve:
                    teamApprovalResponseListener.onApproved(pendingApprovalRequestsList.get(relativePosition));
                    break;
                case R.id.reject:
                    teamApprovalResponseListener.onRejected(pendingApprovalRequestsList.get(relativePosition));
                    break;
                default:
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClicked(section, relativePosition);
                    }
                    break;
            }
        }
    }

    /**
     * Section numbers serve both as item view types and as the display order of the sections.
     */
    @IntDef({SectionType.APPROVAL, SectionType.TEAM, SectionType.REJECTION})
    public @interface SectionType {
        int APPROVAL = 0;
        int TEAM = 1;
        int REJECTION = 2;
    }

    /**
     * Receives the request the user chose to approve or reject. The listener, not the adapter,
     * decides what happens to the lists afterwards.
     */
    public interface TeamApprovalResponseListener {
        /**
         * Approve pending request {@code approvedRequest}.
         *
         * @param approvedRequest the request being approved.
         */
        void onApproved(UserRoleRequest approvedRequest);


        /**
         * Reject pending request {@code rejectedRequest}.
         *
         * @param rejectedRequest The request being rejected.
         */
        void onRejected(UserRoleRequest rejectedRequest);
    }

    /**
     * Receives clicks on team, rejection and approval rows, with the position counted within the
     * clicked row's section.
     */
    public interface SectionedAdapterItemClickListener {
        /**
         * Act on a click action on the {@code position}th item of {@code section}
         */
        void onItemClicked(int section, int position);
    }
}
