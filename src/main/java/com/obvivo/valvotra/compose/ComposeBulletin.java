/*
 * Runs the screen where a user writes a bulletin's title and body, optionally attaches one media
 * file, sets a send time and comment/recipient settings, then hands a BulletinModel to the next
 * screen. onCreate injects dependencies, wires the views, and either loads the bulletin passed in
 * for editing or creates an empty one. Most choices are held in activity fields and copied into
 * the model only when the menu's next button is clicked. Attachment state and schedule clearing
 * are the exceptions and write to the model at once. The next button is enabled only while both
 * text fields are non-empty and no upload is running, and both the text listener and uploadingUi
 * apply that same rule.
 */
package com.obvivo.valvotra.compose;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.obvivo.valvotra.GlideApp;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.ValvotraBaseActivity;
import com.obvivo.valvotra.WebViewActivity;
import com.obvivo.valvotra.api.Attachment;
import com.obvivo.valvotra.api.teams.Team;
import com.obvivo.valvotra.attachment.AttachmentHandler;
import com.obvivo.valvotra.compose.domain.model.BulletinModel;
import com.obvivo.valvotra.compose.teamselect.view.TeamSelectActivity;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.di.UserComponent;
import com.tedpark.tedpermission.rx2.TedRx2Permission;

import gun0912.tedbottompicker.TedBottomPicker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Page that allows user to compose a bulletin.
 */
public class ComposeBulletin extends ValvotraBaseActivity implements
    ScheduleDelegate,
    TedBottomPicker.OnImageSelectedListener {

    /**
     * Set by the session component's inject call in onCreate, through
     * ComposeBulletin_MembersInjector.
     */
    @Inject
    ObvivoApiInterface obvivoApiInterface;
    /**
     * Performs the upload in handleSelectedUri; it is injected before any attach tap can reach
     * that method.
     */
    @Inject
    AttachmentHandler attachmentHandler;

    private static final String TAG = "ComposeBulletin";

    /**
     * Only used as the denominator of the counter text, so 37 typed characters show "37/1024".
     */
    public static final int MAX_BULLETIN = 1024;

    // Request codes
    private static final int RC_TEAMS = 1;
    /**
     * onActivityResult reads the chosen time from this result's long extra "date".
     */
    private static final int RC_SCHEDULE = 5;
    /**
     * The meme web page's result URI goes through the same size check and upload as a picker
     * selection.
     */
    private static final int RC_MEME = 6;


    // Extras
    public static final String EXTRA_COMPOSE_MODE = "extra_compose_mode";
    /**
     * Carries the BulletinModel both ways: in from the caller when editing, and out to the next
     * screen.
     */
    public static final String EXTRA_BULLETIN = "extra_bulletin";
    public static final String EXTRA_TEAMS = "teams";
    public static final String EXTRA_NUM_USERS = "userCount";

    /**
     * The next button from the options menu; it stays null until onCreateOptionsMenu runs, which
     * is why the text listener checks for null.
     */
    private TextView compose;
    private TextView remaining;
    /**
     * UIDs of uploaded or pre-existing attachments. The attach button is hidden while a preview
     * shows, so entries are added one at a time and the cancel button clears them all together.
     */
    private List<String> listAttachments = new ArrayList<>();
    private ArrayList<Team> listTeams;
    private EditText mBulletinText;
    private EditText titleText;
    /**
     * Counter subscription, created in each onResume and disposed in onPause.
     */
    private Disposable textChanges;
    /**
     * Lives from onCreate to onDestroy and keeps the next button's enabled state in sync with both
     * fields.
     */
    private Disposable subscriptionTextChanged;
    /**
     * Taken from EXTRA_BULLETIN or newly created in onCreate; never null after that.
     */
    private BulletinModel bulletin;
    /**
     * Starts true for a new bulletin, is overwritten from an edited one, and changes only when the
     * settings sheet's Save is clicked.
     */
    private boolean allowComments = true;
    private boolean allowRecipients = true;

    /**
     * The running upload. It is disposed before a new upload starts, on cancel, and in onDestroy,
     * so a stale result cannot write into the UI or the model.
     */
    private Disposable postAttachment;
    /**
     * Kept apart from the model; the next button copies it into the bulletin only when it is
     * non-null.
     */
    private Date scheduledDate = null;

    private ViewGroup scheduledViewGroup;
    private TextView scheduledText;

    private ImageView preview;
    private Group previewGroup;

    private ProgressBar progress;

    private ImageView attach;
    private ImageView schedule;

    /**
     * Local URI of the picked file, set before the upload starts, so cancel still works while no
     * UID has been recorded yet.
     */
    private Uri uriPreview;

    /**
     * Kept true between the upload's subscribe and its result; while true, the next button stays
     * disabled.
     */
    private boolean isUploadingAttachment = false;

    private SimpleDateFormat dateFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locale.US keeps weekday and month names in English whatever the device language is.
        dateFormat = new SimpleDateFormat("EEE MMM d, h:mm a", Locale.US);

        setContentView(R.layout.activity_compose_bulletin);

        Toolbar toolbar = (Toolbar) findViewById(com.marketsource.repfirst.R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setTitle(R.string.activity_title_compose);
        }

        // Makes the toolbar's up arrow behave exactly like the back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        ValvotraApp app = (ValvotraApp) getApplication();
        UserComponent userComponent = app.getSessionComponent();
        // Without a session component there is nothing to inject, so the screen cannot run.
        if (userComponent == null) throw new IllegalStateException("No session");
        // Runs before any listener below can touch obvivoApiInterface or attachmentHandler.
        userComponent.newComposeBulletin().activity(this).build().inject(this);

        preview = findViewById(R.id.preview);
        ImageView cancelAttachment = findViewById(com.marketsource.repfirst.R.id.cancelAttachment);
        // Drops the attachment locally and shows the attach button again. Any upload still running
        // is disposed here.
        cancelAttachment.setOnClickListener(v -> {
            // Nothing to cancel when there is neither a recorded UID nor a pending local URI.
            if (listAttachments.size() == 0 && uriPreview == null) {
                return;
            }

            // Disposing stops the result callback, so a late success cannot re-add a UID after the
            // list was cleared.
            if (postAttachment != null) {
                postAttachment.dispose();
            }
            // After disposal neither subscribe callback runs, so the spinner and the next button
            // would otherwise stay in the uploading state.
            if (isUploadingAttachment) {
                uploadingUi(false);
            }
            listAttachments.clear();
            // Also drops an attachment that came with an edited bulletin, because that one lives
            // in the model as well.
            bulletin.setAttachments(null);
            uriPreview = null;
            previewGroup.setVisibility(View.GONE);
            attach.setVisibility(View.VISIBLE);
        });

        previewGroup = findViewById(R.id.previewGroup);
        progress = findViewById(com.marketsource.repfirst.R.id.progressbar);
        scheduledViewGroup = findViewById(R.id.scheduledView);
        scheduledText = findViewById(com.marketsource.repfirst.R.id.scheduledTextView);

        remaining = (TextView) findViewById(R.id.remaining);
        mBulletinText = (EditText) findViewById(R.id.bulletinText);
        titleText = (EditText) findViewById(com.marketsource.repfirst.R.id.bulletinTitle);

        titleText.requestFocus();


        // Merging the two streams makes an edit in either field re-check both; textChanges also
        // emits the current text on subscribe.
        subscriptionTextChanged = RxTextView.textChanges(mBulletinText)
            .mergeWith(RxTextView.textChanges(titleText))
            .subscribe(cs -> {
                // Events can arrive before the menu exists; onCreateOptionsMenu then sets the
                // initial state itself.
                if (compose != null) {
                    compose.setEnabled(
                        !isUploadingAttachment &&
                        titleText.getText().length() > 0 &&
                        mBulletinText.getText().length() > 0);
                }
            }, Crashlytics::logException);

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Opens the keyboard along with the focus placed on the title.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }

        attach = (ImageView) findViewById(R.id.attach);
        attach.setOnClickListener(v -> handleAttachmentButton());

        schedule = (ImageView) findViewById(R.id.scheduleButton);
        schedule.setOnClickListener(v -> scheduleBulletin());

        scheduledViewGroup.setOnClickListener(v -> scheduleBulletin());

        View settings = findViewById(com.marketsource.repfirst.R.id.settingsButton);
        settings.setOnClickListener(v -> showSettingsDialog());

        View close = findViewById(com.marketsource.repfirst.R.id.closeButton);
        close.setVisibility(View.VISIBLE);
        // Clears both the field and the model, because the next button copies the date only when
        // it is non-null and would leave an old model date in place.
        close.setOnClickListener(v -> {
            scheduledViewGroup.setVisibility(View.GONE);
            scheduledDate = null;
            bulletin.setScheduledDate(null);
            schedule.setVisibility(View.VISIBLE);
        });

        findViewById(R.id.scheduleDivider).setVisibility(View.VISIBLE);

        // If there is a bulletin to edit
        bulletin = (BulletinModel) getIntent().getParcelableExtra(EXTRA_BULLETIN);
        if (bulletin != null) {
            titleText.setText(bulletin.getTitle());
            mBulletinText.setText(bulletin.getBody());

            // Shows the server thumbnail and records the UID, so cancel treats this attachment
            // like a freshly uploaded one.
            if (bulletin.getAttachments() != null) {
                previewGroup.setVisibility(View.VISIBLE);
                GlideApp.with(this)
                    .load(bulletin.getAttachments().getThumbImageUrl())
                    .into(preview);
                attach.setVisibility(View.GONE);

                listAttachments.add(bulletin.getAttachments().getUid());
            }
            allowComments = bulletin.getAllowComments();
            allowRecipients = bulletin.getAllowCanViewRecipients();
        } else {
            bulletin = BulletinModel.Companion.create();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RC_TEAMS: {
                if (resultCode == RESULT_OK) {
                    // A successful result from team selection or finalize closes this screen too
                    // and passes OK back to its own caller.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            }
            case RC_SCHEDULE: {
                if (resultCode == RESULT_OK && data != null) {
                    // A result without the "date" extra passes -1.
                    setScheduleTime(data.getLongExtra("date", -1));
                }
                break;
            }
            case RC_MEME: {
                if (resultCode == RESULT_OK && data != null) {
                    // The meme page returns the created media's URI as the result data.
                    handleSelectedUri(data.getData());
                }
            }
        }
    }



    /**
     * Checks the file size, shows a local preview, then uploads the file and records the returned
     * attachment or restores the attach button on failure.
     */
    private void handleSelectedUri(@Nullable Uri uri) {
        if(uri == null) {
            return;
        }
        // Rejected before any preview or upload starts.
        if (!AttachmentHandler.Companion.isFileSizeAllowed(uri, ComposeBulletin.this)) {
            new AlertDialog.Builder(ComposeBulletin.this)
                .setTitle(R.string.file_too_large)
                .setMessage(R.string.file_too_large_body)
                .setPositiveButton(R.string.ok, (a,b) -> a.dismiss())
                .show();
            return;
        }

        previewGroup.setVisibility(View.VISIBLE);

        Glide.with(ComposeBulletin.this)
            .load(uri)
            .into(preview);

        attach.setVisibility(View.GONE);

        // Recorded before uploading so cancel can act during the upload.
        uriPreview = uri;
        // Replacing a running upload avoids two results racing to set the attachment.
        if (postAttachment != null) {
            postAttachment.dispose();
        }
        // doOnSubscribe runs on the calling main thread before subscribeOn moves the upload to the
        // io scheduler, so uploadingUi(true) touches views safely.
        postAttachment = attachmentHandler.uploadAttachment(ComposeBulletin.this, uri)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> uploadingUi(true))
            .subscribe(response -> {
                if (response.isSuccessful()) {
                    Attachment attachment = response.body();
                    // With an empty body the spinner stops, but no UID is recorded and the preview
                    // stays visible.
                    if (attachment == null) {
                        uploadingUi(false);
                        return;
                    }
                    String uuid = attachment.getUid();
                    Log.i(TAG, "Uploaded attachment " + uuid);

                    listAttachments.add(uuid);
                    // The model keeps the whole Attachment, while the list keeps only its UID.
                    bulletin.setAttachments(attachment);

                } else {
                    previewGroup.setVisibility(View.GONE);
                    attach.setVisibility(View.VISIBLE);
                    // 413 is HTTP Payload Too Large; for example a 413 shows "Attachment too
                    // large" and a 500 shows "Error uploading video".
                    String errorText = response.raw().code() == 413 ?
                        "Attachment too large" : "Error uploading video";
                    Toast.makeText(ComposeBulletin.this, errorText, Toast.LENGTH_SHORT).show();
                }
                uploadingUi(false);
            }, e -> {
                // Network or stream failure: resets the upload state and the preview the same way
                // as a server error.
                uploadingUi(false);
                Log.e(TAG, "Can't upload attachment");
                previewGroup.setVisibility(View.GONE);
                attach.setVisibility(View.VISIBLE);
                Toast.makeText(ComposeBulletin.this, "Error uploading attachment", Toast.LENGTH_SHORT).show();
            });
    }

    /**
     * The pending permission request, replaced on each attach tap.
     */
    private Disposable permissionsDisposable;

    private void handleAttachmentButton() {

        String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // Prevents repeated taps from stacking several permission subscriptions.
        if (permissionsDisposable != null) {
            permissionsDisposable.dispose();
        }

        permissionsDisposable = TedRx2Permission.with(this)
            .setPermissions(requiredPermissions)
            .request()
            .subscribe(tedPermissionResult -> {
                if (tedPermissionResult.isGranted()) {
                    // create(ComposeBulletin.this) registers this activity as the picker's
                    // listener, so a picked file arrives in onImageSelected.
                    new TedBottomPicker.Builder()
                        .setTitle("")
                        .showTitle(false)
                        .showCameraTile(true)
                        .showGalleryTile(true)
                        .setMediaTypes(new int[]{1, 2, 3, 4})
                        .setCameraTile(R.drawable.camera_white)
                        .setVideoCameraTile(R.drawable.video_white)
                        .setCameraTileBackgroundResId(R.color.darkBlue)
                        .setGalleryTile(R.drawable.iconphotoalbums)
                        .setGalleryTileBackgroundResId(R.color.gray)
                        .setMemeClickListener(v -> {
                            // The meme tile opens an authenticated web page, and its result comes
                            // back under RC_MEME.
                            Intent i = new Intent(ComposeBulletin.this, WebViewActivity.class);
                            WebViewActivity.Companion.setUrl(i, "https://portal.example/auth" +
                                "-set-redirect?url=https://portal.example/" +
                                "messages/memegenerator?webview_url=true");
                            WebViewActivity.Companion.setNeedsAuth(i, true);
                            WebViewActivity.Companion.setTitle(i, "Create Meme");
                            startActivityForResult(i, RC_MEME);
                        })
                        .create(ComposeBulletin.this).show(getSupportFragmentManager());
                } else {
                    // A denial is only logged; the picker is not shown.
                    Log.i("ConversationFragment", "permissions denied");
                }
            }, Throwable::printStackTrace);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_compose_bulletin, menu);
        View actionView = menu.findItem(R.id.continue_compose).getActionView();
        // Assigned here, and both the text listener and uploadingUi depend on it from now on.
        compose = (TextView) actionView.findViewById(R.id.next);
        compose.setEnabled(!mBulletinText.getText().toString().isEmpty()
            && !titleText.getText().toString().isEmpty());
        compose.setOnClickListener(v -> {

            // UI state reaches the model only at this point, with the title and body trimmed.
            bulletin.setTitle(titleText.getText().toString().trim());
            bulletin.setBody(mBulletinText.getText().toString().trim());
            bulletin.setAllowCanViewRecipients(allowRecipients);
            bulletin.setAllowComments(allowComments);
            if (scheduledDate != null) {
                bulletin.setScheduledDate(scheduledDate);
            }

            // Copying the incoming intent carries its extras, including the compose mode, to the
            // next screen.
            Intent intent = new Intent(getIntent());
            // EDIT goes straight to finalize; CREATE, DUPLICATE or a missing mode go to team
            // selection first.
            if (ComposeMode.EDIT.equals(getIntent().getSerializableExtra(ComposeBulletin.EXTRA_COMPOSE_MODE))) {
                intent.setClass(this, ComposeFinalize.class);
            } else {
                intent.setClass(this, TeamSelectActivity.class);
            }
            intent.putExtra(EXTRA_BULLETIN, bulletin);
            // Both targets use RC_TEAMS, so an OK result from either one finishes this screen.
            startActivityForResult(intent, RC_TEAMS);
            overridePendingTransition(R.transition.slide_in, R.transition.slide_out);
        });
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribed again on every resume; the initial emission brings the counter up to date
        // right away.
        textChanges = RxTextView.textChanges(mBulletinText)
            .subscribe(this::updateCount, Crashlytics::logException);
    }

    private void updateCount(@NonNull CharSequence s) {
        // For example, a body of 5 characters gives "5/1024".
        String doneString = String.format(Locale.US, "%d/%d", s.length(), MAX_BULLETIN);
        remaining.setText(doneString);
    }


    @Override
    protected void onPause() {
        super.onPause();

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the keyboard when the screen leaves the foreground.
            imm.hideSoftInputFromWindow(mBulletinText.getWindowToken(), 0);
        }
        if (textChanges != null) {
            textChanges.dispose();
        }
    }


    /**
     * Read from EXTRA_COMPOSE_MODE; here only EDIT changes which screen comes next.
     */
    public enum ComposeMode {
        CREATE,
        EDIT,
        DUPLICATE
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (postAttachment != null) {
            postAttachment.dispose();
        }

        if(subscriptionTextChanged != null){
            subscriptionTextChanged.dispose();
        }
    }

    /**
     * The single switch for upload state, called on subscribe, on each result path, and on cancel.
     */
    private void uploadingUi(boolean isUploading) {
        isUploadingAttachment = isUploading;
        // Same rule as the text listener, so both paths agree on the button's state.
        compose.setEnabled(!isUploading &&
                            mBulletinText.getText().length() > 0 &&
                            titleText.getText().length() > 0);

        progress.setVisibility(isUploading ? View.VISIBLE : View.GONE);
    }

    private void scheduleBulletin() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mBulletinText.getWindowToken(), 0);
        }
        // The chosen time comes back through dialogDidSetTime, since this activity is the
        // ScheduleDelegate.
        BottomSheetDialogFragment bottomSheetDialogFragment = new ScheduleBottomSheetDialogFragment();
        // Pre-fills the sheet with the current time under the "date" key.
        if (scheduledDate != null) {
            Bundle b = new Bundle();
            b.putLong("date", scheduledDate.getTime());
            bottomSheetDialogFragment.setArguments(b);
        }
        bottomSheetDialogFragment.show(getSupportFragmentManager(), "schedule_bulletin");

    }

    private void showSettingsDialog() {
        View sheetView = getLayoutInflater().inflate(R.layout.bulletin_settings_bottom_dialog, null);

        final BottomSheetDialog dialog = new BottomSheetDialog(ComposeBulletin.this);
        dialog.setContentView(sheetView);

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mBulletinText.getWindowToken(), 0);
        }

        SwitchCompat commentsSwitch = sheetView.findViewById(R.id.allowCommentsSwitch);
        SwitchCompat recipientsSwitch = sheetView.findViewById(R.id.allowRecipientsSwitch);
        View save = sheetView.findViewById(com.marketsource.repfirst.R.id.saveButton);


        // The switches are committed only on Save; Cancel or dismissing the sheet leaves the
        // fields unchanged.
        save.setOnClickListener(v -> {
            allowComments = commentsSwitch.isChecked();
            allowRecipients = recipientsSwitch.isChecked();
            dialog.dismiss();
        });

        View cancel = sheetView.findViewById(com.marketsource.repfirst.R.id.cancelButton);
        cancel.setOnClickListener(v -> dialog.dismiss());

        // The sheet is inflated fresh each time, so the switches are set from the current fields
        // every time it opens.
        commentsSwitch.setChecked(allowComments);
        recipientsSwitch.setChecked(allowRecipients);

        dialog.show();
    }

    /**
     * Callback from the schedule sheet, sharing its path with the RC_SCHEDULE result.
     */
    @Override
    public void dialogDidSetTime(long timeInMillis) {
        setScheduleTime(timeInMillis);
    }

    /**
     * Sets the field and shows the formatted time in place of the schedule button; the model
     * receives the date only when next is clicked.
     */
    private void setScheduleTime(long timeInMillis) {
        scheduledDate = new Date();
        scheduledDate.setTime(timeInMillis);

        schedule.setVisibility(View.GONE);
        scheduledViewGroup.setVisibility(View.VISIBLE);
        scheduledText.setText(dateFormat.format(scheduledDate));
    }

    /**
     * Picker callback; it goes through the same checks and upload as the meme result.
     */
    @Override
    public void onImageSelected(Uri uri) {
        handleSelectedUri(uri);
    }
}
