/*
 * Final step of composing a bulletin: it reads a BulletinModel from the launching intent and shows
 * its editable title, body, attachment thumbnail, recipient teams as pill buttons, a recipient
 * count and any scheduled time, then sends it to the server. The send button either creates a new
 * bulletin or updates an existing one, chosen by the intent's compose-mode extra; both paths build
 * a request from the bulletin field and run it on an RxJava Single through the injected API
 * interface. The bulletin field is the shared state: the attachment cancel button, the
 * scheduled-date delete dialog and the settings bottom sheet all change it before sending. The
 * single postBulletinSub field both blocks repeat sends and is disposed in onDestroy.
 */
package com.obvivo.valvotra.compose;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.paging.DataSource;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.ValvotraBaseActivity;
import com.obvivo.valvotra.TeamGridActivity;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.api.Attachment;
import com.obvivo.valvotra.api.Bulletin;
import com.obvivo.valvotra.api.BulletinRequestBody;
import com.obvivo.valvotra.api.BulletinUpdateRequestBody;
import com.obvivo.valvotra.bulletin.v2.datasource.SentBulletinDataSourceFactory;
import com.obvivo.valvotra.compose.domain.model.BulletinModel;
import com.obvivo.valvotra.compose.domain.model.BulletinTeamModel;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.di.UserComponent;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import retrofit2.Response;

public class ComposeFinalize extends ValvotraBaseActivity {
    private static final String TAG = ComposeFinalize.class.getSimpleName();
    @Inject UserSession userSession;
    @Inject ObvivoApiInterface obvivoApiInterface;
    /**
     * After every server response, success or not, the factory's current DataSource is invalidated
     * so the sent-bulletins list reloads.
     */
    @Inject SentBulletinDataSourceFactory sentBulletinDataSourceFactory;

    private EditText titleText;
    private ImageView preview;
    private View previewLayout;
    /**
     * Comes from the intent extra and is changed in place by the attachment, schedule and settings
     * controls; the request is built from it at send time.
     */
    private BulletinModel bulletin;
    private ProgressBar progress;
    /**
     * Holds the in-flight create or update request; shared by both send paths and by onDestroy.
     */
    private Disposable postBulletinSub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_finalize);
        Toolbar myToolbar = findViewById(com.marketsource.repfirst.R.id.toolbar);
        setSupportActionBar(myToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle(R.string.activity_title_finalize);
        }

        // RESULT_CANCELED is set before going back, so the caller sees a cancellation rather than
        // any earlier result.
        myToolbar.setNavigationOnClickListener( (View v) -> {
            setResult(RESULT_CANCELED);
            onBackPressed();
        });

        UserComponent userComponent = ((ValvotraApp) getApplication()).getSessionComponent();
        // Without a logged-in session component nothing can be injected, so the activity fails
        // fast instead of hitting null fields later.
        if (userComponent == null) {
            throw new IllegalStateException("No session");
        }

        // Must run before anything reads userSession, obvivoApiInterface or
        // sentBulletinDataSourceFactory.
        userComponent.inject(this);

        // The extra must be present; a null bulletin would throw on the getTeams call below.
        bulletin = getIntent().getParcelableExtra("extra_bulletin");
        int recipients = 0;
        // Sums user counts per team, e.g. teams of 3 and 5 users give 8; a user who is in two
        // teams is counted twice.
        for (BulletinTeamModel team: bulletin.getTeams()) {
            recipients += team.getUserCount();
        }
        Log.v(TAG, "Sending to " + recipients + " users. teams: " + bulletin.getTeams().toString());

        titleText = findViewById(com.marketsource.repfirst.R.id.bulletinTitle);
        // The title is the only editable text; postBulletin and editBulletin read it back from
        // this view, not from the bulletin.
        titleText.setText(bulletin.getTitle());


        findViewById(com.marketsource.repfirst.R.id.settingsButton).setOnClickListener(v -> {
            showSettingsDialog();
        });

        preview = findViewById(R.id.preview);
        previewLayout = findViewById(R.id.previewLayout);

        ImageView cancelAttachment = findViewById(com.marketsource.repfirst.R.id.cancelAttachment);
        cancelAttachment.setOnClickListener(v -> {
            // Clearing the attachment makes both send paths send an empty file-uid list.
            bulletin.setAttachments(null);
            previewLayout.setVisibility(View.GONE);
        });

        Attachment attachments = bulletin.getAttachments();
        if(attachments != null) {
            previewLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(attachments.getThumbImageUrl()).into(preview);
        }

        TextView body = findViewById(R.id.body);
        TextView summary = findViewById(R.id.summary);
        progress = findViewById(com.marketsource.repfirst.R.id.progressbar);
        TextView send = findViewById(R.id.send);
        // Objects.equals tolerates a missing extra, so a null mode counts as creating a new
        // bulletin and keeps the default button label.
        if (Objects.equals(ComposeBulletin.ComposeMode.EDIT, getIntent().getSerializableExtra("extra_compose_mode"))) {
            send.setText(getString(R.string.update_bulletin));
        }
        send.setOnClickListener(v -> {
            // Ignores taps while the current request's subscription is still live, so one tap
            // sends at most one request.
            if (postBulletinSub != null && !postBulletinSub.isDisposed()) return;
            progress.setVisibility(View.VISIBLE);
            // The mode is read again at click time with the same test as above, so label and
            // action agree.
            if (Objects.equals(ComposeBulletin.ComposeMode.EDIT, getIntent().getSerializableExtra("extra_compose_mode"))) {
                editBulletin();
            } else {
                postBulletin();
            }
        });
        body.setText(bulletin.getBody());

        Resources res = getResources();
        // The count both picks the plural form and fills the number, e.g. 8 gives the "other" form
        // with 8 in it.
        String recipientStr = res.getQuantityString(R.plurals.send_to_people, recipients, recipients);
        summary.setText(recipientStr);


        LinearLayout teams = findViewById(R.id.teams_list);

        // Converts 8 dp to pixels by densityDpi / 160, e.g. 480 dpi gives 3.0 and a 24 px end
        // margin; the int cast truncates fractions.
        float pixelsPerDp = res.getDisplayMetrics().densityDpi / 160f;
        float marginDpPx = 8 * pixelsPerDp;
        // One LayoutParams object is reused for every pill, so all pills get the same wrap-content
        // size and end margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMarginEnd((int) marginDpPx);
        for (BulletinTeamModel team: bulletin.getTeams()) {
            teams.addView(createTeamButton(team), lp);
        }

        if (bulletin.getScheduledDate() != null) {
            View scheduledWrapper = findViewById(R.id.scheduled);
            scheduledWrapper.setVisibility(View.VISIBLE);
            TextView scheduledTextView = scheduledWrapper.findViewById(com.marketsource.repfirst.R.id.scheduledTextView);
            // Locale.US keeps day and month names in English whatever the device locale.
            SimpleDateFormat formatter = new SimpleDateFormat("EEE MMM d, h:mm a", Locale.US);
            scheduledTextView.setText(formatter.format(bulletin.getScheduledDate()));

            ImageButton scheduledCloseButton = scheduledWrapper.findViewById(com.marketsource.repfirst.R.id.closeButton);
            scheduledCloseButton.setVisibility(View.VISIBLE);
            // Removing the schedule only takes effect after the user confirms; cancel leaves the
            // date and the row as they are.
            scheduledCloseButton.setOnClickListener(v -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.message_alert_delete_scheduled)
                        .setTitle(R.string.title_alert_delete_scheduled)
                        .setCancelable(true)
                        .setPositiveButton(R.string.delete, (dialog, id) -> {
                            scheduledWrapper.setVisibility(View.GONE);
                            // A null date is then sent as scheduledAt, so the bulletin goes out
                            // without a schedule.
                            bulletin.setScheduledDate(null);
                        })
                        .setNegativeButton(R.string.cancel, (dialog, id) -> dialog.cancel());
                AlertDialog alert = builder.create();
                alert.show();
            });
        }
    }

    /**
     * Opens a bottom sheet with two switches; the bulletin is changed only when Save is tapped,
     * and Cancel or dismissing the sheet discards switch changes.
     */
    private void showSettingsDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.bulletin_settings_bottom_dialog,null);
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog (ComposeFinalize.this);
        mBottomSheetDialog.setContentView (contentView);

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Any view in the window supplies the token; the keyboard is hidden so it does not cover
        // the sheet.
        if (imm != null) imm.hideSoftInputFromWindow(preview.getWindowToken(), 0);

        SwitchCompat canReply = contentView.findViewById(R.id.allowCommentsSwitch);
        SwitchCompat canViewRecipients = contentView.findViewById(R.id.allowRecipientsSwitch);

        contentView.findViewById(com.marketsource.repfirst.R.id.saveButton).setOnClickListener(v -> {
            bulletin.setAllowComments(canReply.isChecked());
            bulletin.setAllowCanViewRecipients(canViewRecipients.isChecked());
            mBottomSheetDialog.dismiss();
        });
        contentView.findViewById(com.marketsource.repfirst.R.id.cancelButton).setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
        });

        // The switches start from the bulletin's current values, so reopening the sheet shows what
        // was last saved.
        canReply.setChecked(bulletin.getAllowComments());
        canViewRecipients.setChecked(bulletin.getAllowCanViewRecipients());
        mBottomSheetDialog.show();
    }

    /**
     * Builds and sends a create request, then finishes with RESULT_OK on an HTTP success or shows
     * a toast otherwise.
     */
    private void postBulletin() {

        // Collections2.transform gives a lazy view; copying it into an ArrayList fixes the ids
        // now, and a null team would throw in apply.
        List<Integer> teamIds = new ArrayList<>(Collections2.transform(bulletin.getTeams(), new Function<BulletinTeamModel, Integer>() {
            @NullableDecl
            @Override
            public Integer apply(@NullableDecl BulletinTeamModel team) {
                return team.getId();
            }
        }));

        // A bulletin holds at most one attachment, so this list has zero or one uid.
        List<String> attachmentUids = new ArrayList<>();
        if(bulletin.getAttachments() != null) {
            attachmentUids.add(bulletin.getAttachments().getUid());
        }

        postBulletinSub = postBulletin(titleText.getText().toString(), bulletin.getBody(), teamIds, attachmentUids, bulletin.getScheduledDate(), bulletin.getAllowCanViewRecipients(), bulletin.getAllowComments())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe( (Response<BulletinRequestBody> bulletin) -> {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            progress.setVisibility(View.GONE);
            if (bulletin.isSuccessful()) {
                setResult(RESULT_OK);
                finishAfterTransition();
            } else {
                Toast.makeText(this, "Error posting bulletin.", Toast.LENGTH_SHORT).show();
            }

            // The factory may not have built a DataSource yet, in which case there is nothing to
            // refresh.
            DataSource<String, Bulletin> dataSource = sentBulletinDataSourceFactory.getLiveData().getValue();
            if (dataSource != null) {
                dataSource.invalidate();
            }
        }, e -> {
            // A transport error or exception lands here; the activity stays open so the user can
            // tap send again.
            progress.setVisibility(View.GONE);
            e.printStackTrace();
            Toast.makeText(this, "Error posting bulletin.", Toast.LENGTH_SHORT).show();
        });
    }


    /**
     * Wraps the fields into a BulletinRequestBody and returns the API call as a Single; nothing is
     * sent until it is subscribed.
     */
    public Single<Response<BulletinRequestBody>> postBulletin(String title, String body, List<Integer> teamIds, List<String> fileUids, Date scheduledAt, boolean allowCanViewRecipients, boolean allowComments) {
        BulletinRequestBody request = new BulletinRequestBody(title, body, teamIds, fileUids, scheduledAt, allowCanViewRecipients, allowComments);
        return obvivoApiInterface.postBulletin(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Update path: same flow as postBulletin but sent against the existing bulletin's id, with no
     * team ids in the request.
     */
    private void editBulletin() {

        List<String> attachmentUids = new ArrayList<>();
        if(bulletin.getAttachments() != null) {
            attachmentUids.add(bulletin.getAttachments().getUid());
        }

        postBulletinSub = editBulletin(bulletin.getId(), titleText.getText().toString(), bulletin.getBody(), attachmentUids, bulletin.getScheduledDate(), bulletin.getAllowCanViewRecipients(), bulletin.getAllowComments())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Response<Bulletin> bulletin) -> {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    progress.setVisibility(View.GONE);
                    if (bulletin.isSuccessful()) {
                        setResult(RESULT_OK);
                        finishAfterTransition();
                    } else {
                        Toast.makeText(this, "Error posting bulletin.", Toast.LENGTH_SHORT).show();
                    }

                    DataSource<String, Bulletin> dataSource = sentBulletinDataSourceFactory.getLiveData().getValue();
                    if (dataSource != null) {
                        dataSource.invalidate();
                    }
                }, e -> {
                    progress.setVisibility(View.GONE);
                    e.printStackTrace();
                    Toast.makeText(this, "Error posting bulletin.", Toast.LENGTH_SHORT).show();
                });
    }


    /**
     * Builds a BulletinUpdateRequestBody and returns the update call for the given id as a Single;
     * sends nothing until subscribed.
     */
    public Single<Response<Bulletin>> editBulletin(int id, String title, String body, List<String> fileUids, Date scheduledAt, boolean allowCanViewRecipients, boolean allowComments) {
        BulletinUpdateRequestBody request = new BulletinUpdateRequestBody(title, body, fileUids, scheduledAt, allowComments, allowCanViewRecipients);
        return obvivoApiInterface.updateBulletin(id, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @NonNull
    private Button createTeamButton(BulletinTeamModel team) {
        // Inflated with no parent, so the pill takes its size and margin from the LayoutParams
        // passed to addView.
        Button pill = (Button) View.inflate(this, R.layout.pill_button, null);
        pill.setText(team.getTitle());
        pill.setOnClickListener(view -> {
            // Tapping a pill opens that team's grid, passing the team id in the intent.
            Intent intent = new Intent(this, TeamGridActivity.class);
            TeamGridActivity.Companion.setId(intent, team.getId());
            startActivity(intent);
        });
        return pill;
    }
    /**
     * Disposing stops the response callbacks from touching views or finishing an activity that is
     * already destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(postBulletinSub != null) {
            postBulletinSub.dispose();
        }
    }

}
