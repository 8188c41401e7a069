/*
 * Screen that shows one attachment, either passed directly or taken from a drawer document, in a
 * fragment chosen by file type, with a bottom sheet of actions. onCreate needs the session
 * component for injection and an attachment from the intent, and throws without either. The
 * options panel leads to save to drawer, delete, rename, save to gallery, print and share. Rename
 * comes back through onActivityResult, while delete and download run as Rx subscriptions. onPause
 * disposes those subscriptions and cleans up printing, but only when no download is in progress.
 */
package com.obvivo.valvotra.attachment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvivo.valvotra.ImageAttachmentFragment;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.ValvotraBaseActivity;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.VideoAttachmentFragment;
import com.obvivo.valvotra.WebAttachmentFragment;
import com.obvivo.valvotra.api.Attachment;
import com.obvivo.valvotra.attachment.AttachmentHandler;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.di.UserComponent;
import com.obvivo.valvotra.dockdrawer.injection.ValvotraPrintManager;
import com.obvivo.valvotra.dockdrawer.model.Document;
import com.obvivo.valvotra.dockdrawer.view.DocumentSaveDrawersActivity;
import com.obvivo.valvotra.dockdrawer.view.RenameDocumentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AttachmentViewActivity extends ValvotraBaseActivity {

  public static final String EXTRA_ATTACHMENT = "attachment";
  @SuppressWarnings("WeakerAccess")
  public static final String EXTRA_TITLE = "title";
  /**
   * EXTRA_DOCUMENT is also the key used to hand the document to the rename screen.
   */
  public static final String EXTRA_DOCUMENT = "document";
  @SuppressWarnings("unused")
  private static final String TAG = "AttachmentViewActivity";
  @Inject
  UserSession userSession;
  @Inject
  AttachmentHandler attachmentHandler;
  @Inject
  ObvivoApiInterface apiInterface;
  @Inject
  ValvotraPrintManager printManager;
  /**
   * Kept as fields so a repeated delete can replace the earlier request and onPause can cancel
   * both.
   */
  Disposable deleteSub, downloadSub;
  /**
   * Request code that onActivityResult matches to recognise the rename screen's reply.
   */
  static final int RENAME_ATTACHMENT_REQUEST = 1;
  private Attachment attachment;
  private Document document;
  /**
   * isDocument is true only when the intent carried a document; isDownloading keeps onPause from
   * cancelling a save that is in progress.
   */
  private boolean isDocument = false, isDownloading = false;
  private FragmentManager fragmentManager;

  /**
   * Valid only after onCreate has loaded the attachment.
   */
  public String getAttachmentUrl() {
    return attachment.getFileFullUrl();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_attachment_detail);

    // Injection needs the signed-in session's component, so the screen cannot start without one.
    UserComponent userComponent = ((ValvotraApp) getApplication()).getSessionComponent();
    if (userComponent == null) {
      throw new IllegalStateException("No session");
    }
    // @formatter:off
    userComponent.newAttachmentView()
            .activity(this)
            .build()
            .inject(this);
    // @formatter:on

    FragmentTransaction transaction;
    Fragment fragment;

    Intent intent = getIntent();
    if (intent.hasExtra(EXTRA_ATTACHMENT)) {
      attachment = intent.getParcelableExtra(EXTRA_ATTACHMENT);
    }
    // A document overrides any separate attachment extra: its own attachment replaces it, and
    // titles then come from the document.
    if (intent.hasExtra(EXTRA_DOCUMENT)) {
      document = intent.getParcelableExtra(EXTRA_DOCUMENT);
      isDocument = true;
      attachment = document.getAttachment();
    }

    // One of the extras must supply an attachment; a document whose attachment is null also ends
    // up here.
    if (attachment == null) {
      throw new IllegalStateException("No Attachment Provided");
    }

    TextView titleView = findViewById(butterknife.R.id.title);
    titleView.setText(isDocument ? document.getTitle() : attachment.getTitle());

    ImageView moreButton = findViewById(R.id.moreButton);
    moreButton.setOnClickListener((View v) -> showOptionsPanel());

    ImageView backButton = findViewById(R.id.backButton);
    backButton.setOnClickListener((View v) -> this.finish());

    if (findViewById(R.id.fragment_container) != null) {
      fragmentManager = getSupportFragmentManager();
    }
    transaction = fragmentManager.beginTransaction();
    // Image and gif share the image viewer and video gets the video player. Every other type,
    // including a null type, opens in the web viewer with the top and bottom gradients hidden.
    if ("image".equals(attachment.getFileType()) || "gif".equals(attachment.getFileType())) {
      fragment = new ImageAttachmentFragment();
    } else if ("video".equals(attachment.getFileType())) {
      fragment = new VideoAttachmentFragment();
    } else {
      fragment = new WebAttachmentFragment();
      findViewById(R.id.gradiant_top).setVisibility(View.INVISIBLE);
      findViewById(R.id.gradiant_bottom).setVisibility(View.INVISIBLE);
    }

    // replace rather than add, so the container holds a single viewer.
    transaction.replace(R.id.fragment_container, fragment);
    transaction.commit();

  }

  /**
   * Only a successful rename updates the header and the document. The new title arrives under
   * EXTRA_TITLE.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == RENAME_ATTACHMENT_REQUEST) {
      if (resultCode == RESULT_OK) {
        String newTitle = data.getStringExtra(EXTRA_TITLE);
        TextView titleView = findViewById(butterknife.R.id.title);
        titleView.setText(newTitle);
        // A later rename starts from the new title.
        document = new Document(document.getId(), newTitle, document.getUrl(), document.getAttachment(),
            document.getCreated(), document.getSize(), document.getType(), document.getDrawerTitle(),
            document.getDrawer(), document.getCreator(), document.getCanEdit());
      }
    }
  }

  private void showOptionsPanel() {
    LayoutInflater layoutInflater = getLayoutInflater();
    View bottomSheetView = layoutInflater.inflate(R.layout.attachment_options_bottom_dialog, null);

    final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
    bottomSheetDialog.setContentView(bottomSheetView);

    TextView titleView = bottomSheetView.findViewById(com.marketsource.repfirst.R.id.heading);
    titleView.setText(isDocument ? document.getTitle() : attachment.getTitle());

    View closeButton = bottomSheetView.findViewById(com.marketsource.repfirst.R.id.closeButton);
    closeButton.setOnClickListener((View v) -> bottomSheetDialog.dismiss());

    TextView saveToDrawerView = bottomSheetView.findViewById(com.marketsource.repfirst.R.id.saveToDrawer);
    saveToDrawerView.setOnClickListener((View v) -> {
      addToDrawers();
      bottomSheetDialog.dismiss();
    });

    View deleteView = bottomSheetView.findViewById(com.marketsource.repfirst.R.id.delete);
    deleteView.setOnClickListener(v -> {
      deleteDocument();
      bottomSheetDialog.dismiss();
    });

    View renameView = bottomSheetView.findViewById(com.marketsource.repfirst.R.id.rename);
    renameView.setOnClickListener(v -> {
      Intent renameIntent = new Intent(this, RenameDocumentActivity.class);
      renameIntent.putExtra(EXTRA_DOCUMENT, document);
      startActivityForResult(renameIntent, RENAME_ATTACHMENT_REQUEST);
      bottomSheetDialog.dismiss();
    });

    // Delete and rename appear only for a document the user may edit; a plain attachment never
    // shows them.
    if (!isDocument || (isDocument && !document.getCanEdit())) {
      deleteView.setVisibility(View.GONE);
      renameView.setVisibility(View.GONE);
    }

    // Save to drawer needs drawer admin rights and a positive attachment id; an id of 0 hides it.
    if (!userSession.getUser().getCanAdminDrawers() || attachment.getId() <= 0) {
      saveToDrawerView.setVisibility(View.GONE);
    }

    TextView saveToGallery = bottomSheetView.findViewById(com.marketsource.repfirst.R.id.saveToGallery);
    // The sheet is dismissed before the save starts; saveToGallery itself ignores the tap if a
    // save is already running.
    saveToGallery.setOnClickListener((View v) -> {
      bottomSheetDialog.dismiss();
      saveToGallery();
    });
    // The label keeps the layout's text unless the type is image or video, so gif uses the default
    // wording.
    if ("image".equals(attachment.getFileType())) {
      saveToGallery.setText(R.string.save_image);
    }
    if ("video".equals(attachment.getFileType())) {
      saveToGallery.setText(R.string.save_video);
    }

    View printView = bottomSheetView.findViewById(com.marketsource.repfirst.R.id.print);
    // Print is offered only when the attachment reports that it can be printed.
    printView.setVisibility(attachment.canPrint() ? View.VISIBLE : View.GONE);
    printView.setOnClickListener((View v) -> {
      printManager.doPrint(this, attachment.getFileFullUrl());
      bottomSheetDialog.dismiss();
    });

    View shareView = bottomSheetView.findViewById(com.marketsource.repfirst.R.id.share);
    // Shares the file URL as plain text through a system chooser.
    shareView.setOnClickListener(v -> {
      Intent sendIntent = new Intent();
      sendIntent.setAction(Intent.ACTION_SEND);
      sendIntent.putExtra(Intent.EXTRA_TEXT, attachment.getFileFullUrl());
      sendIntent.setType("text/plain");
      startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_via)));
    });

    bottomSheetDialog.show();
  }

  private void deleteDocument() {

    // Cancels an earlier delete still in flight, so only the latest request reports back.
    if (deleteSub != null) {
      deleteSub.dispose();
    }

    // The request runs on the io scheduler. Completion closes the screen on the main thread, and
    // failures are only logged to Crashlytics.
    deleteSub = apiInterface.deleteDocumentFromDrawer(document.getId())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(this::finish, Crashlytics::logException);

  }

  private void addToDrawers() {
    Intent intent = new Intent(this, DocumentSaveDrawersActivity.class);
    // Passes the attachment id, plus the displayed title (the document's when there is one), under
    // the plain keys id and title.
    intent.putExtra("id", attachment.getId());
    intent.putExtra("title",
          isDocument ? document.getTitle() : attachment.getTitle());
    this.startActivity(intent);
  }

  private void saveToGallery() {
    // A save that is still running turns further taps into no-ops; a finished or disposed one
    // allows a new save.
    if (downloadSub != null && !downloadSub.isDisposed()) {
      return;
    }
    String url = attachment.getFileFullUrl();
    // Without a URL nothing is downloaded and isDownloading stays false.
    if (url == null) {
      return;
    }

    // Set before subscribing so that an onPause during the download leaves it running; both
    // outcomes clear it again.
    isDownloading = true;
    downloadSub = attachmentHandler.downloadAttachment(this, url)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
                result -> {
                  isDownloading = false;
                  AttachmentViewActivity.this.showSuccessToast();
                },
                e -> {
                  isDownloading = false;
                  // Failures are only printed; the user sees no message.
                  e.printStackTrace();
                }
          );
  }

  private void showSuccessToast() {
    // A custom layout is shown as a centered short toast.
    View view = View.inflate(AttachmentViewActivity.this, R.layout.toast_item_saved, null);
    Toast toast = new Toast(AttachmentViewActivity.this);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.setDuration(Toast.LENGTH_SHORT);
    toast.setView(view);
    toast.show();
  }

  @Override
  protected void onPause() {
    // While a download runs, nothing is disposed, not even a pending delete, and print cleanup is
    // skipped; the first pause after the download ends does all of it.
    if (!isDownloading) {
      if (deleteSub != null) {
        deleteSub.dispose();
      }
      if (downloadSub != null) {
        downloadSub.dispose();
      }
      printManager.cleanup();
    }

    super.onPause();
  }
}
