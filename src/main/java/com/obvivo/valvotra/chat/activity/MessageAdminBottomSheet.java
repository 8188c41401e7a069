package com.obvivo.valvotra.chat.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.obvivo.valvotra.R;

/**
 * Options sheet for one chat message, shown inside a BottomSheetLayout. The caller picks which
 * options are visible and gets the user's choice through the listener.
 */
public class MessageAdminBottomSheet {
  public interface MessageAdminBottomSheetListener {

    /**
     * Fired when the user cancels the options.
     */
    void onClickedCancel();

    /**
     * Fired when the user selects the resend option.
     */
    void onClickedRetry();

    /**
     * Fired when the user selects the edit option.
     */
    void onClickedEdit();

    /**
     * Fired when the user selects the quote option.
     */
    void onClickedQuote();

    /**
     * Fired when the user selects the copy option.
     */
    void onClickedCopy();

    /**
     * Fired when the user selects the delete option.
     */
    void onClickedDelete();

    /**
     * Fired when the user selects to show reactions.
     */
    void onClickedShowReactions();

    /**
     * Fired when the user selects the report option.
     */
    void onClickReport();
  }

  private final BottomSheetLayout parent;
  private final View bottomSheetLayout, reportButton, deleteButton, resendButton;
  private MessageAdminBottomSheetListener listener;

  /**
   * A null argument throws when it is unboxed. The resend option is shown only for unsent
   * messages.
   */
  public void setIsUnsent(@NonNull Boolean isUnsent) {
    resendButton.setVisibility(isUnsent ? View.VISIBLE : View.GONE);
  }

  public void setCanDelete(@NonNull Boolean canDelete) {
    deleteButton.setVisibility(canDelete ? View.VISIBLE : View.GONE);
  }

  public void setCanReport(boolean canReport) {
    reportButton.setVisibility(canReport ? View.VISIBLE : View.GONE);
  }

  /**
   * Attachments cannot be quoted, so the quote option is hidden for them.
   */
  public void setIsAttachment(@NonNull Boolean isAttachment) {
    bottomSheetLayout.findViewById(R.id.quote).setVisibility(isAttachment ? View.GONE : View.VISIBLE);
  }

  /**
   * Sets the listener to be fired when the user clicks an option.
   */
  public void setListener(@Nullable MessageAdminBottomSheetListener listener) {
    this.listener = listener;
  }

  /**
   * Displays the bottom sheet.
   */
  public void show() {
    // Peeking at the parent's full height opens the whole sheet at once instead of a partial peek.
    parent.setPeekSheetTranslation(parent.getHeight());
    parent.showWithSheetView(bottomSheetLayout);
  }

  private void dismiss() {
    parent.dismissSheet();
  }

  public MessageAdminBottomSheet(Context context, BottomSheetLayout parent) {
    this.parent = parent;
    // The parent is passed only for layout params and the view is not attached here, because
    // showWithSheetView attaches it.
    this.bottomSheetLayout = LayoutInflater.from(context)
            .inflate(R.layout.content_delete_edit_message_bottom_sheet, parent, false);

    // One handler serves every option. A callback is skipped when no listener is set, but the
    // sheet still closes.
    View.OnClickListener clickListener = view -> {
      switch (view.getId()) {
        // Quote falls through to the cancel handling
        case R.id.quote:
          if (listener != null) listener.onClickedQuote();

        // Cancel button
        default:
        // The default label shares this branch, so any unmatched id, view0 included, is handled as
        // a cancel.
        case R.id.cancel:
          if (listener != null) listener.onClickedCancel();
          dismiss();
          break;

        case R.id.copy:
          if (listener != null) listener.onClickedCopy();
          dismiss();
          break;

        case R.id.edit:
          if (listener != null) listener.onClickedEdit();
          dismiss();
          break;

        case R.id.reactions:
          if (listener != null) listener.onClickedShowReactions();
          dismiss();
          break;

        // Delete is matched through a different R class than the other options. The button lookup
        // must use the same id, or its clicks fall through to cancel.
        case com.marketsource.repfirst.R.id.delete:
          if (listener != null) listener.onClickedDelete();
          dismiss();
          break;

        case R.id.report:
          if (listener != null) listener.onClickReport();
          dismiss();
          break;

        // Resend is the only option that leaves the sheet open.
        case R.id.resend:
          if (listener != null) listener.onClickedRetry();
          break;
      }
    };

    this.bottomSheetLayout.findViewById(R.id.copy).setOnClickListener(clickListener);

    View editBtn = this.bottomSheetLayout.findViewById(R.id.edit);
    editBtn.setOnClickListener(clickListener);

    this.reportButton = this.bottomSheetLayout.findViewById(R.id.report);
    this.reportButton.setOnClickListener(clickListener);

    this.deleteButton = this.bottomSheetLayout.findViewById(com.marketsource.repfirst.R.id.delete);
    this.deleteButton.setOnClickListener(clickListener);

    this.resendButton = this.bottomSheetLayout.findViewById(R.id.resend);
    this.resendButton.setOnClickListener(clickListener);

    this.bottomSheetLayout.findViewById(R.id.cancel).setOnClickListener(clickListener);

    this.bottomSheetLayout.findViewById(R.id.view0).setOnClickListener(clickListener);

    this.bottomSheetLayout.findViewById(R.id.reactions).setOnClickListener(clickListener);

    this.bottomSheetLayout.findViewById(R.id.quote)
            .setOnClickListener(clickListener);
  }
}
