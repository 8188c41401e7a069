/*
 * Shows one bulletin passed in through the launching intent, on three tabs: the message with its
 * attachment, a comments chat, and a reactions count that opens a recipients grid. onCreate builds
 * the tabs and fills the views from the intent's copy. onResume then either restores the saved tab
 * or refetches the bulletin, and populateWithMessageDetail redraws every view from the fresh copy.
 * The bulletin field is shared state that each fetch, settings save and edit result replaces, so
 * click handlers read the newest copy. Event-bus pushes and results from child activities trigger
 * refetches, and onDestroy disposes the RxJava subscriptions it holds.
 */
package com.obvivo.valvotra;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvivo.valvotra.api.Attachment;
import com.obvivo.valvotra.api.Bulletin;
import com.obvivo.valvotra.api.BulletinUpdateRequestBody;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.attachment.view.AttachmentViewActivity;
import com.obvivo.valvotra.bulletin.v2.viewmodel.BulletinSettingsViewModel;
import com.obvivo.valvotra.chat.activity.ConversationFragment;
import com.obvivo.valvotra.chat.v2.LassoChatService;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.compose.ComposeBulletin;
import com.obvivo.valvotra.compose.domain.model.BulletinModel;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.ObvivoService;
import com.obvivo.valvotra.connection.event.UpdateBulletinPushEvent;
import com.obvivo.valvotra.di.UserComponent;

import gun0912.tedbottompicker.TedBottomPicker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BulletinDetailActivity extends ValvotraBaseActivity implements View.OnClickListener, LoadPdfListener, TabHost.OnTabChangeListener, TedBottomPicker.OnImageSelectedListener {

    /**
     * Intent extra naming the tab to open first; only the value EXTRA_VALUE_TAB_ID_COMMENTS is
     * acted on, and it selects the comments tab at index 1.
     */
    public final static String EXTRA_GO_TO_TAB = "default_tab";
    public final static String EXTRA_VALUE_TAB_ID_COMMENTS = "comments";
    /**
     * Key under which the launching intent carries the Bulletin parcelable; onCreate dereferences
     * it right away, so callers must supply it.
     */
    public final static String EXTRA_MESSAGE = "message";

    /**
     * Tab tags, compared against tab ids in onTabChanged and in the unread-comment check. Tabs are
     * added in the order message, comments, reactions, giving them indexes 0, 1 and 2, which
     * previousTab relies on.
     */
    private static final String SPEC_MESSAGE = "Message";
    private static final String SPEC_REACTIONS = "Reactions";
    private static final String SPEC_COMMENTS = "Comments";

    /**
     * Request codes for startActivityForResult. The survey web view uses
     * WebViewActivity.RC_TAKE_SURVEY, so that value must stay unused here.
     */
    private static final int RC_SHOW_RECIPIENTS = 10;
    /**
     * A successful edit leads to a refetch, while a successful duplicate closes this screen.
     */
    private static final int RC_EDIT = 13;
    private static final int RC_DUPLICATE = 12;
    private static final String TAG = "BulletinDetailActivity";

    @Inject
    ObvivoApiInterface obvivoApiInterface;
    @Inject
    ObvivoService obvivoService;
    /**
     * Not injected; onCreate builds it from the session component's factory after inject() has
     * run.
     */
    BulletinSettingsViewModel bulletinSettingsViewModel;
    @Inject
    UserSession userSession;
    @Inject
    LassoChatService chatService;

    private Bulletin bulletin;
    private ConversationFragment conversationFragment;

    private TextView tvBody, tvName, tvTitle, tvJob;

    private ImageView ivAvatar, ivThumbnail, ivAttachmentTypeIndicator;
    private ViewGroup userBox;
    private ProgressBar thumbnailProgress;
    /**
     * Bulletin id copied in onCreate and used for refetches and acknowledgement; other calls read
     * bulletin.getId() directly.
     */
    private int mId;
    private TabHost tabHost;
    private PdfLoader pdfLoader;
    private View reactionsTab, newCommentsBadge, bulletinMessageTab;
    /**
     * Channel returned by createBulletinChannel; it stays null until the comments tab is opened
     * and creation succeeds.
     */
    private Channel channel;
    /**
     * Each request keeps its Disposable so that a newer request or onDestroy can cancel it.
     */
    private Disposable createChannelSub, unreadCommentSub, bulletinDetailSub, updateBulletinSub, ackBulletinSub;
    /**
     * Written by the unread-comment stream and read by paintTabs to show or hide the comments
     * badge.
     */
    private boolean channelUnread = false;
    /**
     * Index of the tab to return to, 0 for message or 1 for comments. The reactions index is never
     * stored, because that tab only launches another activity, and the user is sent back here on
     * return.
     */
    private int previousTab = 0;
    private ImageView settingsButton;

    @Override
    protected void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        // The session component must exist before injection. Every injected field, including
        // userSession and obvivoApiInterface, is read later in onCreate.
        UserComponent userComponent = ((ValvotraApp) getApplication()).getSessionComponent();
        if (userComponent == null) {
            throw new IllegalStateException("No session");
        }
        userComponent.inject(this);
        bulletinSettingsViewModel = userComponent.newBulletinSettingsComponent().bulletinSettingsViewModelFactory().create(BulletinSettingsViewModel.class);
        // Later lines in onCreate dereference this without a check before the null test below, so
        // the extra must be present.
        bulletin = getIntent().getParcelableExtra(EXTRA_MESSAGE);
        setContentView(R.layout.activity_message_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        tabHost = findViewById(R.id.tab_host);
        // TabHost needs setup() before tabs can be added when it is not hosted by a TabActivity.
        tabHost.setup();

        TabHost.TabSpec spec = tabHost.newTabSpec(SPEC_MESSAGE);
        spec.setContent(R.id.tab_message);

        bulletinMessageTab = View.inflate(this, R.layout.tab_notification_view, null);
        // A non-null web view URL marks the bulletin as a survey, so the first tab gets the survey
        // title instead.
        String title = bulletin.getWebViewUrl() == null ?
                getResources().getString(R.string.messages_tab_title) :
                getResources().getString(R.string.messages_survey_tab_title);
        ((TextView) bulletinMessageTab.findViewById(R.id.tabText)).setText(title);
        spec.setIndicator(bulletinMessageTab);
        tabHost.addTab(spec);

        spec = tabHost.newTabSpec(SPEC_COMMENTS);
        spec.setContent(R.id.tab_chat);

        View tabView = View.inflate(this, R.layout.tab_notification_view, null);
        // Kept so paintTabs can toggle the badge; it starts in whatever state the layout gives it
        // until paintTabs runs.
        newCommentsBadge = tabView.findViewById(R.id.badge_view);
        newCommentsBadge.setBackgroundResource(R.drawable.yellow_dot);
        ((TextView) tabView.findViewById(R.id.tabText)).setText(getResources().getString(R.string.comments_tab_title));
        spec.setIndicator(tabView);
        tabHost.addTab(spec);

        spec = tabHost.newTabSpec(SPEC_REACTIONS);
        spec.setContent(R.id.tab_reactions);

        reactionsTab = View.inflate(this, R.layout.tab_notification_view, null);
        // Left blank here; populateWithMessageDetail writes the response count into this label
        // once the bulletin is fetched.
        title = "";
        ((TextView) reactionsTab.findViewById(R.id.tabText)).setText(title);
        spec.setIndicator(reactionsTab);
        tabHost.addTab(spec);

        // Only the index is stored; onResume sees a non-zero previousTab and switches to the
        // comments tab there.
        if (EXTRA_VALUE_TAB_ID_COMMENTS.equals(getIntent().getStringExtra(EXTRA_GO_TO_TAB))) {
            previousTab = 1;
        }

        // The listener is attached after all tabs are added, so the automatic selection of the
        // first tab during addTab does not reach onTabChanged.
        tabHost.setOnTabChangedListener(this);

        tvBody = (TextView) findViewById(R.id.tvMsgDetailBody);
        tvJob = (TextView) findViewById(R.id.title);
        tvName = (TextView) findViewById(R.id.tvName);
        tvTitle = (TextView) findViewById(R.id.bulletinTitle);
        TextView tvSent = (TextView) findViewById(R.id.sent);

        ivAvatar = (ImageView) findViewById(R.id.avatar);
        userBox = (ViewGroup) findViewById(R.id.userBox);

        ivThumbnail = (ImageView) findViewById(R.id.ivThumbnail);
        ivAttachmentTypeIndicator = (ImageView) findViewById(R.id.ivTypeIndicator);
        thumbnailProgress = (ProgressBar) findViewById(R.id.thumbnailProgressbar);

        ivThumbnail.setOnClickListener(this);
        ivAttachmentTypeIndicator.setOnClickListener(this);

        // The settings button is shown only to the bulletin's author, judged by equals between the
        // session user and the bulletin user.
        if (userSession.getUser().equals(bulletin.getUser())) {
            settingsButton = findViewById(R.id.settingsButton);
            settingsButton.setVisibility(View.VISIBLE);
            settingsButton.setOnClickListener(v -> showSettingsDialog());
        }

        if (bulletin != null) {
            mId = bulletin.getId();
            // A negative id is only logged; setup continues, and later fetches use the same id.
            if (mId < 0) {
                Log.e(TAG, "Invalid id");
            }

            User user = bulletin.getUser();
            showOrHideTitle(user.getJobTitle());

            tvName.setText(user.getFullName());
            GlideApp.with(this)
                    .load(user.getLargeAvatarFullUrl())
                    .roundedAvatar()
                    .into(ivAvatar);

            // Scheduled bulletins show their publish date in a US-locale pattern of weekday,
            // month, day and a 12-hour time with AM/PM.
            if ("scheduled".equals(bulletin.getStatus())) {
                findViewById(R.id.scheduledContainer).setVisibility(View.VISIBLE);
                SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM d, h:mm a", Locale.US);
                ((TextView) findViewById(R.id.scheduledTextView)).setText(sdf.format(bulletin.getPublishDate()));
            }
            tvBody.setText(bulletin.getBody());

            // A null or empty title hides the view entirely, so no blank line is left.
            if (bulletin.getTitle() == null || bulletin.getTitle().isEmpty()) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(bulletin.getTitle());
            }
            // Renders the publish time relative to now, for example "5 minutes ago".
            tvSent.setText(DateUtils.getRelativeTimeSpanString(this, bulletin.getPublishDate().getTime()).toString());

            if (!bulletin.getCanViewRecipients()) {
                findViewById(R.id.recipientsHidden).setVisibility(View.VISIBLE);
                findViewById(R.id.peaceHand).setVisibility(View.VISIBLE);
            }

            if (!bulletin.getAllowComments()) {
                findViewById(R.id.pointUp).setVisibility(View.VISIBLE);
                findViewById(R.id.commentsUnavailable).setVisibility(View.VISIBLE);
            }
            // Subscribes only when comments are allowed; otherwise the badge is never driven.
            subscribeForUnreadMessages();
        }
    }

    @Override
    protected void onResume() {
        // Registering in onResume and unregistering in onPause keeps the two calls paired, since
        // EventBus throws when the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        // When the comments tab was saved, the bulletin is not refetched here. Switching tabs
        // fires onTabChanged, which creates the chat channel.
        if (previousTab != 0) {
            tabHost.setCurrentTab(previousTab);
        } else {
            fetchMessageDetail();
            paintTabs();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The recipients grid is opened by selecting the reactions tab. Moving the selection back
        // off that tab means selecting it again fires onTabChanged once more.
        if (requestCode == RC_SHOW_RECIPIENTS) {
            tabHost.setCurrentTab(previousTab);
        }
        // Returning from the survey web view
        if (requestCode == WebViewActivity.RC_TAKE_SURVEY && resultCode == RESULT_OK) {
            // Writes the id and the completed flag onto this activity's own intent, so
            // onBackPressed can later read "completed_survey" and hand it back to its caller.
            Intent it = getIntent();
            WebViewActivity.Companion.setId(it, bulletin.getId());
            it.putExtra("completed_survey", data.getBooleanExtra("completed_survey", false));
            fetchMessageDetail();
        }
        // Once the duplicate has been composed, this screen closes instead of showing the
        // original.
        if (requestCode == RC_DUPLICATE && resultCode == RESULT_OK) {
            finish();
        }
        if (requestCode == RC_EDIT && resultCode == RESULT_OK) {
            fetchMessageDetail();
        }
    }

    /**
     * Builds the author's bottom sheet with two switches seeded from the current bulletin, and
     * Save sends both values to putBulletinSettingsUpdate. Scheduled bulletins also get Delete and
     * others get Renotify, each behind a confirmation dialog. Bulletins that are not surveys also
     * get Duplicate and Edit, which open ComposeBulletin with a model built from the bulletin.
     */
    private void showSettingsDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.bulletin_settings_bottom_dialog);
        // Hides any open soft keyboard before the sheet appears.
        InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (in != null) {
            in.hideSoftInputFromWindow(settingsButton.getWindowToken(), 0);
        }

        SwitchCompat allowCommentsSwitch = dialog.findViewById(R.id.allowCommentsSwitch);
        SwitchCompat allowRecipientsSwitch = dialog.findViewById(R.id.allowRecipientsSwitch);
        View saveButton = dialog.findViewById(R.id.saveButton);
        View cancelButton = dialog.findViewById(R.id.cancelButton);

        // If any of the four views is missing from the layout, the dialog is not shown at all.
        if (saveButton != null && cancelButton != null && allowCommentsSwitch != null && allowRecipientsSwitch != null) {
            saveButton.setOnClickListener(v -> {
                putBulletinSettingsUpdate(allowCommentsSwitch.isChecked(), allowRecipientsSwitch.isChecked());
                dialog.dismiss();
            });
            cancelButton.setOnClickListener(v -> dialog.dismiss());
            allowCommentsSwitch.setChecked(bulletin.getAllowComments());
            allowRecipientsSwitch.setChecked(bulletin.getAllowViewRecipients());

            if ("scheduled".equals(bulletin.getStatus())) {
                // Any result from the view model dismisses the sheet, but the screen finishes only
                // when a delete succeeds, because the bulletin no longer exists.
                bulletinSettingsViewModel.getResult().observe(this, result -> {
                    dialog.dismiss();
                    if (result instanceof BulletinSettingsViewModel.Result.Success.Delete) {
                        finish();
                    }
                });
                View deleteButton = dialog.findViewById(R.id.deleteButton);
                deleteButton.setVisibility(View.VISIBLE);
                deleteButton.setOnClickListener(v -> new AlertDialog.Builder(this)
                        .setTitle(R.string.delete)
                        .setMessage(R.string.delete_bulletin_confirm)
                        .setNegativeButton(R.string.cancel, (d, which) -> d.dismiss())
                        .setPositiveButton(R.string.delete, (d, which) -> bulletinSettingsViewModel.deleteBulletin(bulletin.getId()))
                        .show());
            } else {
                // The same result pattern is used for renotify: the sheet is dismissed on any
                // result, and the screen closes only on a renotify success.
                bulletinSettingsViewModel.getResult().observe(this, result -> {
                    dialog.dismiss();
                    if (result instanceof BulletinSettingsViewModel.Result.Success.Renotify) {
                        finish();
                    }
                });
                View reNotifyButton = dialog.findViewById(R.id.reNotifyButton);
                reNotifyButton.setVisibility(View.VISIBLE);
                reNotifyButton.setOnClickListener(v -> new AlertDialog.Builder(this)
                        .setTitle(R.string.renotify)
                        .setMessage(R.string.renotify_bulletin_confirm)
                        .setNegativeButton(R.string.cancel, (d, which) -> d.dismiss())
                        .setPositiveButton(R.string.renotify, (d, which) ->
                                bulletinSettingsViewModel.renotifyBulletin(bulletin.getId()))
                        .show());
            }

            if (!bulletin.isSurvey()) {
                View duplicateButton = dialog.findViewById(R.id.duplicate);
                duplicateButton.setVisibility(View.VISIBLE);
                duplicateButton.setOnClickListener(v -> {
                    Intent intent = new Intent(this, ComposeBulletin.class);
                    // Only the first attachment goes into the compose model, and an empty list
                    // passes null.
                    Attachment attachment = bulletin.getAttachments().isEmpty() ? null : bulletin.getAttachments().get(0);
                    BulletinModel model = new BulletinModel(bulletin.getId(),
                            bulletin.getTitle(), bulletin.getBody(), bulletin.getTeams(), attachment,
                            bulletin.getPublishDate(), bulletin.getAllowViewRecipients(),
                            bulletin.getAllowComments(), bulletin.getStatus());
                    intent.putExtra("extra_bulletin", model);
                    // Duplicate and Edit build identical models; only the compose mode and request
                    // code differ, and those decide how onActivityResult reacts.
                    intent.putExtra("extra_compose_mode", ComposeBulletin.ComposeMode.DUPLICATE);
                    startActivityForResult(intent, RC_DUPLICATE);
                    dialog.dismiss();
                });
                View editButton = dialog.findViewById(R.id.editButton);
                editButton.setVisibility(View.VISIBLE);
                editButton.setOnClickListener(view -> {
                    Intent intent = new Intent(this, ComposeBulletin.class);
                    Attachment attachment = bulletin.getAttachments().isEmpty() ? null : bulletin.getAttachments().get(0);
                    BulletinModel model = new BulletinModel(bulletin.getId(),
                            bulletin.getTitle(), bulletin.getBody(), bulletin.getTeams(), attachment,
                            bulletin.getPublishDate(), bulletin.getAllowViewRecipients(),
                            bulletin.getAllowComments(), bulletin.getStatus());
                    intent.putExtra("extra_bulletin", model);
                    intent.putExtra("extra_compose_mode", ComposeBulletin.ComposeMode.EDIT);
                    startActivityForResult(intent, RC_EDIT);
                    dialog.dismiss();
                });
            }
            dialog.show();

        }
    }

    /**
     * Sends the bulletin back unchanged except for the two flags: title, body, attachment uids and
     * publish date are copied from the current copy. A previous pending save is disposed first, so
     * only the latest response redraws the screen. On a successful response the returned bulletin
     * replaces the field and the views are redrawn. A non-successful response leaves the screen as
     * it was, and errors are only logged.
     */
    private void putBulletinSettingsUpdate(boolean allowComments, boolean allowRecipients) {
        if (updateBulletinSub != null) {
            updateBulletinSub.dispose();
        }
        BulletinUpdateRequestBody requestBody = new BulletinUpdateRequestBody(bulletin.getTitle(), bulletin.getBody(),
                bulletin.getAttachments().stream().map(Attachment::getUid).collect(Collectors.toList()),
                bulletin.getPublishDate(), allowComments, allowRecipients);
        updateBulletinSub = obvivoApiInterface.updateBulletin(bulletin.getId(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    tabHost.invalidate();
                    if (res.isSuccessful()) {
                        bulletin = res.body();
                        populateWithMessageDetail();
                    }
                }, e -> Log.e(TAG, "Couldn't update bulletin", e));
    }

    /**
     * Loads by mId on the io scheduler and delivers on the main thread. A successful body replaces
     * the bulletin and redraws the views, and nothing happens while the API field is null.
     */
    private void fetchMessageDetail() {
        if (obvivoApiInterface != null) {
            bulletinDetailSub = obvivoApiInterface.getBulletin(mId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res -> {
                        if (res.isSuccessful()) {
                            bulletin = res.body();
                            populateWithMessageDetail();
                        }
                    }, e -> Log.e(TAG, "Couldn't fetch bulletin", e));
        }
    }

    /**
     * Maps each channel emission to whether the badge should show. The result is false while the
     * comments tab is current, when the channel is null, or when nothing is unread. For example,
     * an unread channel seen while the message tab is open gives true, and the badge appears.
     */
    private void subscribeForUnreadMessages() {
        if (bulletin.getAllowComments()) {
            unreadCommentSub = chatService.bulletinChannel(bulletin.getId())
                    .map(channel -> !SPEC_COMMENTS.equals(tabHost.getCurrentTabTag()) && channel != null && channel.hasUnreadMessages())
                    .subscribe(unreadMessages -> {
                        channelUnread = unreadMessages;
                        paintTabs();
                    });
        }
    }

    /**
     * A null or zero-length job title hides the view, and any other text is shown.
     */
    private void showOrHideTitle(String jobTitle) {
        boolean hideJobTitle = jobTitle == null || jobTitle.length() < 1;
        if (!hideJobTitle) {
            tvJob.setText(jobTitle);
        }
        tvJob.setVisibility(hideJobTitle ? View.GONE : View.VISIBLE);
    }

    /**
     * Redraws every bulletin-dependent view from the current field; it runs after each successful
     * fetch or settings update.
     */
    private void populateWithMessageDetail() {
        if (!bulletin.getCanViewRecipients()) {
            findViewById(R.id.recipientsHidden).setVisibility(View.VISIBLE);
            findViewById(R.id.peaceHand).setVisibility(View.VISIBLE);
        }
        if (!bulletin.getAllowComments()) {
            findViewById(R.id.pointUp).setVisibility(View.VISIBLE);
            findViewById(R.id.commentsUnavailable).setVisibility(View.VISIBLE);
        }
        // Reselects the saved tab; when that tab is already current, TabHost does not call the
        // listener.
        tabHost.setCurrentTab(previousTab);
        // The reactions tab label is the response count as text, so a count of 7 shows "7".
        String reactionsNum = String.valueOf(bulletin.getResponseCount());
        ((TextView) reactionsTab.findViewById(R.id.tabText)).setText(reactionsNum);
        tvTitle.setText(bulletin.getTitle());
        tvBody.setText(bulletin.getBody());
        tvName.setText(bulletin.getUser().getFullName());
        showOrHideTitle(bulletin.getUser().getJobTitle());
        // Attachment views are reset to hidden first, so a bulletin whose attachment was removed
        // stops showing the old thumbnail.
        ivThumbnail.setVisibility(View.GONE);
        ivAttachmentTypeIndicator.setVisibility(View.GONE);
        thumbnailProgress.setVisibility(View.GONE);

        if (bulletin.getAttachments().size() != 0) {
            Attachment attachment = bulletin.getAttachments().get(0);
            String thumbnailUrl = attachment.getThumbImageUrl();

            // A thumbnail is shown only for a non-null URL without the placeholder text. Videos
            // also get the type indicator and a black fallback, and other files fall back to the
            // PDF icon.
            if (thumbnailUrl != null && !thumbnailUrl.contains("URL not available")) {
                thumbnailProgress.setVisibility(View.VISIBLE);

                Drawable fallbackImage;
                if ("video".equals(attachment.getFileType())) {
                    ivAttachmentTypeIndicator.setVisibility(View.VISIBLE);
                    fallbackImage = new ColorDrawable(0xFF000000);
                } else {
                    fallbackImage = ContextCompat.getDrawable(this, R.drawable.icon_attachment_pdf);
                }

                GlideApp.with(this)
                        .load(thumbnailUrl)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                thumbnailProgress.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                thumbnailProgress.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .error(fallbackImage)
                        .into(ivThumbnail);
                ivThumbnail.setVisibility(View.VISIBLE);
            } else {
                ivThumbnail.setVisibility(View.GONE);
                ivAttachmentTypeIndicator.setVisibility(View.GONE);
                thumbnailProgress.setVisibility(View.GONE);
            }
        }
        GlideApp.with(this).load(bulletin.getUser().getSmallAvatarFullUrl()).roundedAvatar().into(ivAvatar);

        // Set again on every redraw, so the modal always receives the user of the current bulletin
        // copy.
        userBox.setOnClickListener(v -> {
            Intent intent = new Intent(this, UserInfoModal.class);
            intent.putExtra("user", bulletin.getUser());
            startActivity(intent);
        });
        Button gotItButton = (Button) findViewById(R.id.got_it);
        // The author never sees the button. Bulletins needing a response show it, styled as a
        // survey button when a web view URL exists, and all others get a disabled button.
        if (userSession.getUser().equals(bulletin.getUser())) {
            gotItButton.setVisibility(View.GONE);
        } else if (bulletin.getNeedsResponse()) {
            gotItButton.setVisibility(View.VISIBLE);
            if (bulletin.getWebViewUrl() != null) {
                gotItButton.setBackgroundResource(R.drawable.rounded_button_green_fill);
                gotItButton.setText(R.string.bulletin_take_survey);
            }
        } else {
            gotItButton.setEnabled(false);
            if (bulletin.getResponseDate() != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("M/d/yy, h:mm a", Locale.US);
                // The date is formatted as month/day/two-digit-year with a 12-hour time. Both
                // spans start at the length of the "completed" string, so only the text after that
                // prefix is drawn at 11dp in normal style.
                String text = String.format(getString(R.string.bulletin_survey_completed_date), sdf.format(bulletin.getResponseDate()));
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                StyleSpan boldSpan = new StyleSpan(Typeface.NORMAL);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(11, true);
                ssb.setSpan(boldSpan, getString(R.string.completed).length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(sizeSpan, getString(R.string.completed).length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                gotItButton.setText(ssb);
            }
        }
        // Applies the saved tab again after all view updates.
        tabHost.setCurrentTab(previousTab);
    }

    private void paintTabs() {
        // INVISIBLE rather than GONE keeps the badge's space, so the tab label does not shift when
        // it toggles.
        int visibility = channelUnread ? View.VISIBLE : View.INVISIBLE;
        newCommentsBadge.setVisibility(visibility);
    }

    @NonNull
    public Channel getChannel() {
        // Never returns null: before a channel is created it returns a new Channel built from the
        // bulletin id, which is not stored.
        return channel == null ? new Channel(bulletin.getId()) : channel;
    }

    /**
     * Creates the chat channel only once per activity; after the fragment exists, later visits to
     * the comments tab do nothing. On success the channel is stored and a ConversationFragment is
     * added into the chat tab's container. commitAllowingStateLoss lets the commit go through even
     * if the activity state has already been saved. When comments are disallowed, the service is
     * asked to delete the bulletin's channel instead.
     */
    private void getChannelDetail() {
        if (bulletin.getAllowComments()) {
            if (conversationFragment == null) {
                // Disposes a still-pending creation so that two quick visits cannot each add a
                // fragment.
                if (createChannelSub != null) {
                    createChannelSub.dispose();
                }
                createChannelSub = chatService.createBulletinChannel(bulletin.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(channel -> {
                            this.channel = channel;
                            conversationFragment = new ConversationFragment();
                            getSupportFragmentManager().beginTransaction().add(R.id.tab_chat, conversationFragment).commitAllowingStateLoss();
                        }, e -> {
                            e.printStackTrace();
                            Toast.makeText(this, "Couldn't find channel", Toast.LENGTH_SHORT).show();
                        });
            }
        } else {
            chatService.deleteBulletinChannel(bulletin.getId());
        }
    }

    @Override
    public void onClick(View view) {
        Intent i = null;
        switch (view.getId()) {
            // Surveys open the authenticated web view for a result. Any other bulletin is
            // acknowledged with the value 1, and the screen finishes with RESULT_OK and an
            // "acknowledged" extra without waiting for the reply; both callbacks are empty, so the
            // call's outcome does not change this flow.
            case R.id.got_it:

                if (bulletin.getWebViewUrl() != null) {
                    // go to survey page
                    Intent surveyIntent = new Intent(this, WebViewActivity.class);
                    WebViewActivity.Companion.setUrl(surveyIntent, bulletin.getWebViewUrl());
                    WebViewActivity.Companion.setNeedsAuth(surveyIntent, true);
                    WebViewActivity.Companion.setTitle(surveyIntent, getResources().getString(R.string.title_survey));
                    WebViewActivity.Companion.setType(surveyIntent, "survey");
                    WebViewActivity.Companion.setId(surveyIntent, bulletin.getId());
                    startActivityForResult(surveyIntent, WebViewActivity.RC_TAKE_SURVEY);
                } else {
                    ackBulletinSub = obvivoApiInterface.acknowledgeBulletin(mId, 1)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                            }, e -> {
                            });
                    Intent it = getIntent();
                    it.putExtra("acknowledged", true);
                    setResult(RESULT_OK, it);
                    finish();
                }
                break;
            // Tapping the thumbnail or the type indicator opens the first attachment in the
            // attachment viewer, and does nothing when there are no attachments.
            case R.id.ivThumbnail:
            case R.id.ivTypeIndicator:
                if (bulletin.getAttachments().size() > 0) {
                    Attachment attachment = bulletin.getAttachments().get(0);
                    i = new Intent(this, AttachmentViewActivity.class);
                    i.putExtra("attachment", (Parcelable) attachment);
                }
                break;
        }
        // The intent stays null for the got_it case and when there is no attachment, so nothing is
        // started.
        if (i != null) {
            startActivity(i);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // On request code 1 with the permission granted, the loader is created lazily and the
        // first attachment is loaded; the file comes back through onPdfDownloadResult.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pdfLoader == null) {
                    pdfLoader = new PdfLoader();
                }
                pdfLoader.loadPdf(bulletin.getAttachments().get(0), this);
            }
        }
    }

    @Override
    public void onPdfDownloadResult(Attachment download, File file) {
        showPdf(file);
    }

    private void showPdf(File pdf) {
        if (pdf != null) {
            // Exposes the file through the FileProvider authority "<package name>.provider". The
            // MIME type comes from the extension, so "report.pdf" gives "pdf" and then
            // "application/pdf". The read-permission flag lets the chosen viewer open the content
            // URI, and a null file is ignored.
            Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", pdf);
            String extension = MimeTypeMap.getFileExtensionFromUrl(pdf.toString());
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the loader and disposes the held subscriptions so that no callback touches views
        // after destruction.
        if (pdfLoader != null) {
            pdfLoader.cancel();
        }
        if (createChannelSub != null) {
            createChannelSub.dispose();
        }
        if (unreadCommentSub != null && !unreadCommentSub.isDisposed()) {
            unreadCommentSub.dispose();
        }
        if (bulletinDetailSub != null) {
            bulletinDetailSub.dispose();
        }
        if (updateBulletinSub != null) {
            updateBulletinSub.dispose();
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        // Tab events are ignored when there is no bulletin to act on.
        if (bulletin == null) {
            return;
        }
        // Selecting reactions launches the recipients grid only when the viewer may see
        // recipients. previousTab is left unchanged, so onActivityResult can move back to the
        // earlier tab.
        if (SPEC_REACTIONS.equals(tabId)) {
            if (bulletin.getCanViewRecipients()) {
                Intent intent = new Intent(this, BulletinResponseGridActivity.class);
                BulletinResponseGridActivity.Companion.setId(intent, bulletin.getId());
                startActivityForResult(intent, RC_SHOW_RECIPIENTS);
            }
        } else if (SPEC_COMMENTS.equals(tabId)) {
            // Selecting comments creates the channel if needed and records index 1 as the tab to
            // restore.
            getChannelDetail();
            previousTab = tabHost.getCurrentTab();
        } else if (SPEC_MESSAGE.equals(tabId)) {
            bulletinMessageTab.requestLayout();
            previousTab = tabHost.getCurrentTab();
        }
        // Repaints from the stored channelUnread value; the unread stream recomputes it only when
        // the channel emits, not on a tab switch.
        paintTabs();
    }

    @Override
    public void onBackPressed() {
        // After a survey completed during this visit, back returns RESULT_OK with this activity's
        // intent. The id extra is added to the same Intent object already passed to setResult, so
        // it is still part of the result that finish delivers.
        boolean completed = getIntent().getBooleanExtra("completed_survey", false);
        if (completed) {
            setResult(RESULT_OK, getIntent());
            getIntent().putExtra("id", bulletin.getId());
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void handleUpdateBulletinPushEvent(UpdateBulletinPushEvent event) {
        Log.i(TAG, "invalidate bulletin event");
        fetchMessageDetail();
    }

    @Override
    public void onImageSelected(Uri uri) {
        if (conversationFragment != null) {
            conversationFragment.onImageSelected(uri);
        }
    }
}
