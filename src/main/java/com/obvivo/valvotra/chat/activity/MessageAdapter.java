/*
 * Binds a live Realm message query to a RecyclerView of chat rows and appends typing rows after
 * the messages. Positions below messageList.size() are messages; later positions are typing rows,
 * with one row per typist in channels under four members or a single combined text row otherwise.
 * The consumer from messages() swaps in each new result list and turns Realm changesets into
 * notify calls. onBindViewHolder sends message rows through bindChatMessage, which runs the
 * header, attachment, sender, payload or delivery, and reaction helpers in turn. setMessageView
 * must be called before the first emission or typing event, and setChannel must be called before
 * the typing mode or payload taps are used.
 */
package com.obvivo.valvotra.chat.activity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.ArrayMap;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.obvivo.valvotra.EmojiHelper;
import com.obvivo.valvotra.GlideApp;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.attachment.ImageAttachment;
import com.obvivo.valvotra.chat.data.LinkPreview;
import com.obvivo.valvotra.chat.v2.FixLinearLayout;
import com.obvivo.valvotra.chat.v2.Mentions;
import com.obvivo.valvotra.chat.v2.PayloadAdapter;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.chat.v2.api.Message;
import com.obvivo.valvotra.chat.v2.api.MessageMedia;
import com.obvivo.valvotra.chat.v2.api.Payload;
import com.obvivo.valvotra.chat.v2.api.PayloadKt;
import com.obvivo.valvotra.chat.v2.api.ReactionSet;
import com.obvivo.valvotra.ui.LinkPreviewView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.OrderedCollectionChangeSet;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.rx.CollectionChange;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Row layout by position, for example 20 messages and 2 typists in bubble mode: positions 0 to 19
 * are messages and 20 to 21 are typing rows, one for each entry of typists in list order.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {
    private static final String TAG = "MessageAdapter";
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any other
     * code makes onCreateViewHolder throw.
     */
    private static final int TYPE_SENT = 0;
    private static final int TYPE_RECV = 1;
    private static final int TYPE_MONUMENT = 2;
    private static final int TYPE_TYPING = 4;
    /**
     * Item id of the single combined typing-text row.
     */
    private static final int TYPING_TEXT_ID = -1;
    /**
     * OR'd with a typist id to form the item id of that typist's bubble row, for example (1 << 30)
     * | 7 = 1073741831.
     */
    private static final int TYPING_ID = 1 << 30;

    private final Context context;
    private final User userMe;
    private final ConversationAdapterContract.View view;

    private final SimpleDateFormat headerDateFormat;
    private final SimpleDateFormat timeFormat;
    private RecyclerView messageView;

    /**
     * Stays false until the first emission of messages(); while false, getItemCount reports 0, so
     * no rows are drawn before data arrives.
     */
    private boolean loaded = false;
    /**
     * onSingleTapUp returns true, so onTouchEvent reports true only when a single tap ends; the
     * payload option listener uses this to react to taps but not to drags or scrolls.
     */
    private final GestureDetector gestureDetector;
    private final LayoutInflater inflater;
    /**
     * Yellow marks the count of the reaction the current user chose; grey is reset on every count
     * by updateReaction.
     */
    private final int colorYellow;
    private final int colorGrey;
    /**
     * Three looping colour animators shared by every typing-dot row; each holder adds its own
     * update listeners, and onViewRecycled removes them.
     */
    private final ValueAnimator animatorOne;
    private final ValueAnimator animatorTwo;
    private final ValueAnimator animatorThree;
    private final AnimatorSet animatorSet;
    private static final int DURATION = 1000;
    /**
     * Replaced with the Realm result collection on every emission of messages(); getItemCount,
     * getItemId and the bind path all index into it.
     */
    private List<Message> messageList = Collections.emptyList();
    /**
     * List order sets the order of typing rows; a typist at index i sits at adapter position
     * messageList.size() + i in bubble mode.
     */
    private final List<User> typists = new ArrayList<>();

    /**
     * Only used in text mode: true while the single typing-text row is counted by getItemCount.
     */
    private boolean typingTextShowing = false;
    /**
     * Set by the first touch the list intercepts. After that, updates scroll to the bottom only
     * when a message lands at the end while the list is already at the bottom.
     */
    private boolean userHasScrolled = false;

    /**
     * One five-second timer per typist that removes the typist when no new typing event arrives in
     * time.
     */
    private final Map<User, Disposable> typistToWatchdog = new ArrayMap<>();

    /**
     * Null until setChannel is called; while null, showTypingBubble returns false, so typing uses
     * the text-row mode.
     */
    @Nullable
    private Channel channel;


    /**
     * Builds the tap detector, resolves colours and prepares the dot animators; the animators do
     * not run until startAnimations is called.
     */
    public MessageAdapter(@NonNull Context context, @NonNull ConversationAdapterContract.View view, @NonNull User userMe, @NonNull SimpleDateFormat headerDateFormat, @NonNull SimpleDateFormat timeFormat) {
        this.context = context;
        this.userMe = userMe;
        this.view = view;
        this.headerDateFormat = headerDateFormat;
        this.timeFormat = timeFormat;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        this.inflater = LayoutInflater.from(context);

        int colorDark = ContextCompat.getColor(context, R.color.darkGray);
        int colorMed = ContextCompat.getColor(context, R.color.mediumGray);
        int colorLight = ContextCompat.getColor(context, R.color.gray);
        colorYellow = ContextCompat.getColor(context, R.color.brandSecondary);
        colorGrey = ContextCompat.getColor(context, R.color.gray);

        LinearInterpolator interpolator = new LinearInterpolator();
        // Each animator steps through five ARGB stops over 1000 ms with linear timing, so each
        // segment lasts 250 ms. The three start from shifted colours, which makes the dots pulse
        // one after another.
        animatorOne = ValueAnimator.ofArgb(colorDark, colorLight, colorMed, colorLight, colorDark);
        animatorOne.setInterpolator(interpolator);
        animatorOne.setDuration(DURATION);
        animatorOne.setRepeatCount(ValueAnimator.INFINITE);
        animatorTwo = ValueAnimator.ofArgb(colorLight, colorDark, colorLight, colorMed, colorLight);
        animatorTwo.setInterpolator(interpolator);
        animatorTwo.setDuration(DURATION);
        animatorTwo.setRepeatCount(ValueAnimator.INFINITE);
        animatorThree = ValueAnimator.ofArgb(colorMed, colorLight, colorDark, colorLight, colorMed);
        animatorThree.setInterpolator(interpolator);
        animatorThree.setDuration(DURATION);
        animatorThree.setRepeatCount(ValueAnimator.INFINITE);

        // play().with() starts all three animators together, so a single start or cancel controls
        // every dot row.
        animatorSet = new AnimatorSet();
        animatorSet.play(animatorOne).with(animatorTwo).with(animatorThree);
    }

    /**
     * Stores the list used for auto-scrolling and adds a touch listener that only observes
     * touches. It returns false, so the list still scrolls and children still get their clicks.
     */
    public void setMessageView(RecyclerView messageView) {
        this.messageView = messageView;
        messageView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Any touch, including a plain tap, counts as the user having scrolled.
                userHasScrolled = true;
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Starts the shared dot animators; bound dot rows begin tinting through the listeners that
     * animateDots added.
     */
    public void startAnimations() {
        animatorSet.start();
    }

    /**
     * Cancels all three animators; listeners stay attached, so a later startAnimations resumes
     * tinting the same rows.
     */
    public void stopAnimations() {
        animatorSet.cancel();
    }

    /**
     * Called with the holder's adapter position at click time, so the bottom sheet gets the
     * message now at that row.
     */
    private void onMessageLongClick(int position) {
        Message message = messageList.get(position);
        if(view != null) {
            view.showBottomSheetForMessage(message);
        }
    }

    /**
     * Offers a resend of a failed message through the view contract; cancelling only closes the
     * dialog.
     */
    private void showRetryDialog(Message message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.alertDialog);
        alertDialogBuilder.setTitle("Message Failed to Send");
        alertDialogBuilder.setMessage("An error occurred and this message was not sent.");
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton("Try Again", (dialog, id) -> view.clickedResendMessage(message));
        alertDialogBuilder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // Button colours are set after show() because AlertDialog buttons are only available once
        // the dialog is shown.
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.red));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.brandPrimary));
    }

    /**
     * Each emission replaces messageList. The first emission refreshes everything and jumps to the
     * end. Later emissions that carry a changeset get per-range notifications. Later emissions
     * without a changeset swap the list without notifying.
     */
    public Consumer<CollectionChange<RealmResults<Message>>> messages() {
        return messageChange -> {
            messageList = messageChange.getCollection();

            if(loaded && null != messageChange.getChangeset()) {
                OrderedCollectionChangeSet changes = messageChange.getChangeset();

                boolean insertAtEnd = false;

                OrderedCollectionChangeSet.Range[] deletions = changes.getDeletionRanges();
                // Deletions are reported from the last range back to the first, so removing later
                // rows never shifts the earlier ranges' indices; for ranges at 2 (length 1) and 5
                // (length 2), 5 to 6 go first and index 2 stays valid.
                for (int i = deletions.length - 1; i >= 0; i--) {
                    notifyItemRangeRemoved(deletions[i].startIndex, deletions[i].length);
                }

                for (OrderedCollectionChangeSet.Range range : changes.getInsertionRanges()) {
                    // An insertion starting at the last index means a message was appended; for
                    // example, with a new size of 10 and a range starting at 9, index 8 is handed
                    // to cleanUpPreviousItems for a possible rebind.
                    if (range.startIndex == messageList.size() - 1) {
                        insertAtEnd = true;
                        cleanUpPreviousItems(range.startIndex - 1);
                    }

                    notifyItemRangeInserted(range.startIndex, range.length);
                }

                // Changed ranges rebind in place; message positions match Realm indices because
                // typing rows always come after the messages.
                for (OrderedCollectionChangeSet.Range range : changes.getChangeRanges()) {
                    notifyItemRangeChanged(range.startIndex, range.length);
                }


                // Scroll to the bottom unless the user has scrolled, or when a message was added
                // at the end while the list is already at the bottom
                if (!userHasScrolled || (insertAtEnd && !messageView.canScrollVertically(1))) {
                    // getItemCount() - 1 includes any typing rows, so the scroll reveals them as
                    // well as the newest message.
                    messageView.scrollToPosition(getItemCount() - 1);
                }
            } else if (!loaded) {
                // Initial load.
                loaded = true;
                notifyDataSetChanged();

                // The first load always jumps to the newest row, whatever userHasScrolled holds.
                messageView.scrollToPosition(getItemCount() - 1);
            }
        };
    }

    /**
     * Rebinds the row before a newly appended message so its headers and reactions are recomputed.
     * This happens only when that row is past index 0, is not the last message, and was sent by
     * the current user; for example, index 8 in a list of 10 sent by me triggers
     * notifyItemChanged(8).
     */
    private void cleanUpPreviousItems(int prevMsgIdx) {
        if(prevMsgIdx <= 0 || prevMsgIdx == messageList.size() - 1 || getItemViewType(prevMsgIdx) != TYPE_SENT) {
            return;
        }

        notifyItemChanged(prevMsgIdx);
    }

    /**
     * Detaches this holder's dot listeners from the shared animators, so a reused view is no
     * longer tinted for its previous typist.
     */
    @Override
    public void onViewRecycled(@NonNull MessageViewHolder holder) {
        super.onViewRecycled(holder);

        stopDotAnimation(holder);
    }

    /**
     * For example, with 20 messages and 2 typists, bubble mode counts 22 rows, while text mode
     * counts 21 if the text row is showing and 20 otherwise.
     */
    @Override
    public int getItemCount() {
        if (!loaded) {
            return 0;
        }

        final int count;

        if (showTypingBubble()) {
            count = typists.size() + messageList.size();
        } else {
            count = messageList.size() + (typingTextShowing ? 1 : 0);
        }

        return count;
    }

    /**
     * Typing bubble rows get ids from their typist and the text row gets TYPING_TEXT_ID; message
     * rows use the message id.
     */
    @Override
    public long getItemId(int position) {
        if (getItemViewType(position) == TYPE_TYPING) {
            if (showTypingBubble()) {
                // Subtracting the message count turns the adapter position into an index into
                // typists; position 21 with 20 messages is typists.get(1).
                int adjustedPosition = position - messageList.size();
                User typist = typists.get(adjustedPosition);

                return TYPING_ID | typist.getId();
            } else {
                return TYPING_TEXT_ID;
            }
        } else {
            return messageList.get(position).getId();
        }
    }

    /**
     * A message's user id decides its type: the current user's id gives TYPE_SENT, 0 gives
     * TYPE_MONUMENT, and any other id gives TYPE_RECV. The current user's id is tested first.
     * Positions past the messages are typing rows. A message without a user id throws.
     */
    @Override
    public int getItemViewType(int position) {
        final int itemType;

        if (position < messageList.size()) {
            Message message = messageList.get(position);

            if (message.getUserId() == null) {
                throw new IllegalStateException("Message does not have a user");
            }

            int textUserId = message.getUserId();
            if(userMe.getId() == textUserId) {
                itemType = TYPE_SENT;
            } else if(textUserId == 0) {
                itemType = TYPE_MONUMENT;
            } else {
                itemType = TYPE_RECV;
            }

        } else {
            itemType = TYPE_TYPING;
        }

        return itemType;
    }

    /**
     * Inflates the layout for the view type. For typing rows, the channel mode at creation time
     * chooses between the dots layout and the text layout.
     */
    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View root;

        if (viewType == TYPE_RECV) {
            root = inflater.inflate(R.layout.chat_left, parent, false);
        } else if(viewType == TYPE_SENT) {
            root = inflater.inflate(R.layout.chat_right, parent, false);
        } else if(viewType == TYPE_MONUMENT) {
            root = inflater.inflate(R.layout.chat_monument, parent, false);
        } else if (viewType == TYPE_TYPING) {
            if (showTypingBubble()) {
                root = inflater.inflate(R.layout.chat_dots, parent, false);
            } else {
                root = inflater.inflate(R.layout.chat_typing_text, parent, false);
            }
        } else {
            throw new IllegalStateException("Bad viewType");
        }

        return new MessageViewHolder(root);
    }

    /**
     * Formats the date with the header format and bolds the whole string for the date header row.
     */
    @NonNull
    private Spannable buildDateString(Date date) {
        SpannableStringBuilder sp = new SpannableStringBuilder();

        String textCurrentTime = headerDateFormat.format(date);
        SpannableString dateString = new SpannableString(textCurrentTime);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        dateString.setSpan(boldSpan, 0, dateString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.append(dateString);

        return sp;
    }

    /**
     * Expects milliseconds; callers multiply seconds by 1000 first, and the cast drops any
     * fraction.
     */
    @NonNull
    private String buildTimeString(double ts) {
        Date date = new Date((long) ts);

        return timeFormat.format(date);
    }

    /**
     * With no typists, returns the generic typing string. Otherwise it picks the plural form by
     * typist count and passes the first two names, with null as the second name when only one
     * typist is listed; for 3 typists, quantity 3 is used with the names of typists 0 and 1.
     */
    @NonNull
    private String createTypingString(@NonNull List<User> typists) {
        String weeUs;
        String weeUp;

        if (typists.isEmpty()) {
            return context.getString(R.string.someone_typing);
        } else {
            weeUs = typists.get(0).getFullName();

            if (typists.size() > 1) {
                weeUp = typists.get(1).getFullName();
            } else {
                weeUp = null;
            }

            return context.getResources().getQuantityString(R.plurals.typing, typists.size(), weeUs, weeUp);
        }
    }

    /**
     * Uses the holder's current adapter position rather than the position parameter, and skips
     * binding when the holder has none.
     */
    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        final int adapterPos = holder.getAdapterPosition();

        if (adapterPos == RecyclerView.NO_POSITION) {
            Log.i(TAG, "NO POSITION");
            return;
        }

        int viewType = getItemViewType(adapterPos);

        if (viewType == TYPE_TYPING) {
            if (showTypingBubble()) {
                try {
                    // An out-of-range typist index, or any other failure while starting the dots,
                    // is logged and the row is left unbound instead of crashing the list.
                    int adjustedPosition = adapterPos - messageList.size();
                    User typist = typists.get(adjustedPosition);
                    animateDots(holder, typist);
                } catch (Exception e) {
                    // Log but don't crash
                    Log.e(TAG, "Can't show typist", e);
                }
            } else {
                TextView typingText = holder.getTypingText();
                if (null != typingText) {
                    // The single text row always shows the text built from the full current
                    // typists list.
                    String textString = createTypingString(typists);
                    typingText.setText(textString);
                }
            }
        } else {
            final Message message = messageList.get(adapterPos);

            if (viewType == TYPE_SENT || viewType == TYPE_RECV) {
                bindChatMessage(message, holder, adapterPos, viewType);
            } else if(viewType == TYPE_MONUMENT) {
                View button = holder.getButton();
                if(button != null) {
                    // Monument rows only wire their button, which passes the message to the view
                    // contract.
                    button.setOnClickListener(v -> view.handleMonument(message));
                }
            } else {
                Log.i(TAG, "UNKNOWN ITEM " + adapterPos);
            }
        }
    }

    /**
     * Fills one sent or received row. It sets the body text first, then picks the headers by
     * comparing with the previous message, then runs timestamp, attachments, sender, payload or
     * delivery status, and reactions. Last it sets the long press and text size, and posts a read
     * update.
     */
    private void bindChatMessage(@NonNull Message message, @NonNull MessageViewHolder holder, int adapterPos, int messageType) {
        final TextView textView = holder.getBody();
        if(textView == null) {
            throw new IllegalArgumentException();
        }

        if(message.getUserId() == null) {
            throw new IllegalStateException("Message doesn't have a user");
        }

        // LinkMovementMethod makes clickable spans in the body, such as mention spans, respond to
        // taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        CharSequence messageBody;
        if(message.getBody() != null) {
            // Mentions in the raw body are replaced with spannable text before display; a null
            // body stays null and hides the text view.
            messageBody = Mentions.INSTANCE.replaceRfcAtMentionsWithSpannable(context, message.getBody(), null);
        } else {
            messageBody = message.getBody();
        }

        if (messageBody != null && messageBody.length() > 0) {
            textView.setText(messageBody);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        final boolean showTime;
        final boolean showTimeStamp;
        final boolean showUsername;

        // Headers depend on the previous message. A date header appears when the calendar day
        // differs, and a time when the minute differs. Both appear when either
        // timestamp is missing. The first row always shows date, name and time.
        if (adapterPos > 0) {
            Message lastMessage = messageList.get(adapterPos - 1);

            if(lastMessage.getUserId() == null) {
                throw new IllegalStateException("Message does not have a user");
            }

            if(lastMessage.getTs() != null && message.getTs() != null) {
                showTime = shouldShowDate(message, lastMessage);
                showTimeStamp = shouldShowTime(message, lastMessage);
            } else {
                showTime = showTimeStamp = true;
            }
            // The name and avatar show when the sender changes or a date header appears. For
            // example, the same sender on the same day in a new minute gives showTimeStamp true
            // and showUsername false, so only the name and time line shows.
            showUsername = !lastMessage.getUserId().equals(message.getUserId()) || showTime;
        } else {
            showUsername = showTimeStamp = showTime = true;
        }

        handleTimeStamp(message, holder, showTime);

        handleAttachments(message, holder);

        // The name and time line shows when either the sender changed or the minute changed; the
        // avatar shows only when the sender changed or a date header appears.
        handleSender(message, holder, showUsername || showTimeStamp, showUsername);

        if(holder.getReactions() != null) {
            holder.getReactions().setOnClickListener(view -> this.view.showReactions(message));
        }

        // Received rows can show payload options; sent rows show the failed-delivery icon instead.
        if (messageType == TYPE_RECV) {
            handlePayload(message, holder, adapterPos);
        } else if(messageType == TYPE_SENT) {
            handleDeliveryStatus(message, holder);
        }

        // The current user's own reaction, read at bind time and handed to the reaction popup.
        String reactionYou = null;
        if(message.getPayload() != null) {
            if(message.getPayload().getReactionYou() != null) {
                reactionYou = message.getPayload().getReactionYou();
            }
        }

        handleReactions(message, holder, reactionYou);

        // The listener reads the holder's position when the press happens, so it stays correct
        // after rows shift.
        holder.setOnLongClickListener(view -> {
            onMessageLongClick(holder.getAdapterPosition());
            return true;
        });

        final int textSize;

        // Bodies that EmojiHelper flags for large emoji are shown at 48sp; all others use 15sp.
        if (message.getBody() != null && EmojiHelper.shouldShowLargeEmoji(message.getBody())) {
            textSize = 48;
        } else {
            textSize = 15;
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Mark this message as read
        new Handler().post(() -> view.updateLastRead(message));
    }

    /**
     * ts is in seconds and is scaled to milliseconds, dropping any fraction. The comparison uses
     * the year and day of year in the default time zone.
     */
    private boolean shouldShowDate(@NonNull Message message, Message lastMessage) {
        // The YEAR check is needed because two timestamps a year apart can share the same
        // DAY_OF_YEAR; two timestamps an hour apart still differ when they fall on either side of
        // local midnight.
        boolean result = false;

        if(lastMessage.getTs() != null && message.getTs() != null) {
            Date lastDate = new Date(lastMessage.getTs().longValue() * 1000L);
            Date currentDate = new Date(message.getTs().longValue() * 1000L);

            Calendar lastMessageCal = Calendar.getInstance();
            lastMessageCal.setTime(lastDate);

            Calendar messageCal = Calendar.getInstance();
            messageCal.setTime(currentDate);

            result = lastMessageCal.get(Calendar.YEAR) != messageCal.get(Calendar.YEAR)
                    || lastMessageCal.get(Calendar.DAY_OF_YEAR) != messageCal.get(Calendar.DAY_OF_YEAR);
        }

        return result;
    }

    /**
     * Integer division by 60000 puts each millisecond time into a whole minute since the epoch; ts
     * 120 and 179 seconds both give minute 2 and return false, while 179 and 180 differ by one
     * second but give minutes 2 and 3 and return true.
     */
    private boolean shouldShowTime(@NonNull Message message, Message lastMessage) {
        boolean result = false;

        if(lastMessage.getTs() != null && message.getTs() != null) {
            Date lastDate = new Date(lastMessage.getTs().longValue() * 1000L);
            Date currentDate = new Date(message.getTs().longValue() * 1000L);

            result = lastDate.getTime() / 60000L != currentDate.getTime() / 60000L;
        }

        return result;
    }

    /**
     * Throws when the message lacks a user id or timestamp, or the row lacks a name or avatar
     * view. It asks the view to refresh the sender, then uses the message's embedded sender and
     * falls back to the view's cached user detail.
     */
    private void handleSender(@NonNull Message message, @NonNull MessageViewHolder holder, boolean showUserInfo, boolean showThumbnail) {
        if(message.getUserId() == null || message.getTs() == null) {
            throw new IllegalStateException();
        }

        if(holder.getUserName() == null || holder.getAvatar() == null) {
            throw new IllegalArgumentException();
        }

        view.updateUser(message.getUserId());

        final User user;
        if(message.getSender() != null) {
            user = message.getSender();
        } else {
            user = view.getUserDetail(message.getUserId());
        }

        // ts is in seconds; the scaled double is truncated to milliseconds in buildTimeString.
        String timeString = buildTimeString(message.getTs() * 1000.0d);
        if(showUserInfo && user != null && user.getId() != null) {
            // A non-empty name is combined with the time through the format resource; an empty
            // name shows the time alone.
            if(!user.getFullName().isEmpty()) {
                String name = String.format(context.getResources().getString(R.string.user_full_name_time), user.getFullName(), timeString);
                holder.getUserName().setText(name);
            } else {
                holder.getUserName().setText(timeString);
            }

            holder.getUserName().setVisibility(View.VISIBLE);
        } else {
            holder.getUserName().setVisibility(View.GONE);
        }

        // The avatar click opens the detail view for the resolved user.
        if (user != null && showThumbnail) {
            holder.getAvatar().setVisibility(View.VISIBLE);

            GlideApp.with(context).load(user.getSmallAvatarFullUrl())
                    .roundedAvatar()
                    .into(holder.getAvatar());
            holder.getAvatar().setOnClickListener(v -> view.showUserDetail(user));
        } else {
            holder.getAvatar().setVisibility(View.GONE);
        }
    }

    /**
     * The icon is hidden first because holders are reused; it reappears, with a click that opens
     * the retry dialog, only when the status is exactly "failed".
     */
    private void handleDeliveryStatus(@NonNull Message message, @NonNull MessageViewHolder holder) {
        // not delivered
        if(holder.getNotDeliveredIcon() == null) {
            throw new IllegalArgumentException();
        }

        holder.getNotDeliveredIcon().setVisibility(View.GONE);

        if ("failed".equals(message.getStatus())) {
            holder.getNotDeliveredIcon().setOnClickListener(v -> showRetryDialog(message));
            holder.getNotDeliveredIcon().setVisibility(View.VISIBLE);
        }
    }

    /**
     * When the view allows reactions, shows the reaction views, fills the counts, and wires the
     * button to open the popup. Otherwise it hides both views. bindReactions may hide the reaction
     * container again when all counts are zero.
     */
    private void handleReactions(@NonNull Message message, @NonNull MessageViewHolder holder, String reactionYou) {
        int messageId = message.getId();

        if(view.showReactionButton()) {
            if(holder.getReactions() != null) {
                holder.getReactions().setVisibility(View.VISIBLE);
            }

            if(holder.getReactionButton() != null) {
                holder.getReactionButton().setVisibility(View.VISIBLE);
            }
            bindReactions(holder, message.getPayload());

            if(holder.getReactionButton() != null) {
                holder.getReactionButton().setOnClickListener(v -> {
                    // The popup is anchored to the body when it is visible, or else to the link
                    // preview; if neither is visible, no popup opens.
                    View visibleView = holder.getBody();
                    if(visibleView != null && visibleView.getVisibility() != View.VISIBLE) {
                        visibleView = holder.getLinkPreviewView();
                    }

                    if(visibleView != null && visibleView.getVisibility() == View.VISIBLE) {
                        view.moveReactionPopup(visibleView, messageId, reactionYou);
                    }
                });
            }
        } else {
            if (holder.getReactionButton() != null) {
                holder.getReactionButton().setVisibility(View.GONE);
            }

            if (holder.getReactions() != null) {
                holder.getReactions().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows tappable reply options only on the last message row, and only when the payload has at
     * most four options. The previous listener is removed first because holders are reused;
     * otherwise listeners would pile up and one tap could send several messages.
     */
    private void handlePayload(@NonNull Message message, @NonNull MessageViewHolder holder, int adapterPos) {
        RecyclerView options = holder.getOptions();

        if (options == null) {
            throw new IllegalStateException();
        }

        final RecyclerView.OnItemTouchListener oldListener = holder.getListener();

        if (oldListener != null) {
            options.removeOnItemTouchListener(oldListener);
        }

        if (message.getPayload() != null && holder.getOptions() != null && message.getPayload().getOptions().size() <= 4
                && isLastReceivedMessage(adapterPos)) {
            RealmList<com.obvivo.valvotra.chat.v2.api.Option> payloadOptions = message.getPayload().getOptions();
            // The option click callback does nothing; taps are handled by the touch listener added
            // below.
            PayloadAdapter adapter = new PayloadAdapter(context, (option, index) -> Unit.INSTANCE, payloadOptions);
            options.setAdapter(adapter);
            options.setLayoutManager(new FixLinearLayout(context));

            RecyclerView.OnItemTouchListener newListener = new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());

                    // Acts only when a single tap ends over an option. It builds a reply from the
                    // tapped option, stamps it with the channel, the current user and the time,
                    // hands it to the view, and hides the options. The channel must already be set
                    // through setChannel.
                    if (child != null && gestureDetector.onTouchEvent(e)) {
                        int adapterPos = rv.getChildAdapterPosition(child);
                        Message message = adapter.createMessage(adapterPos);
                        message.setChannel(channel.getId());
                        message.setSender(userMe);
                        // Milliseconds are divided as longs, so the fraction is dropped before the
                        // seconds value is widened to double.
                        message.setTs((double)(new Date().getTime() / 1000L));
                        MessageAdapter.this.view.clickedSendMessage(message);
                        options.setAdapter(null);
                        options.setVisibility(View.GONE);
                    }

                    // Returning false leaves the event to the option list, so it still handles
                    // scrolling and presses normally.
                    return false;
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            };

            options.addOnItemTouchListener(newListener);
            options.setVisibility(View.VISIBLE);

            // Kept on the holder so the next bind of this holder can remove it.
            holder.setListener(newListener);
        } else {
            options.setAdapter(null);
            options.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the bold date header only when a date header is wanted and a timestamp exists;
     * otherwise the header container is hidden.
     */
    private void handleTimeStamp(@NonNull Message message, @NonNull MessageViewHolder holder, boolean showTime) {
        if(holder.getTimestamp() == null || holder.getTimestampView() == null) {
            throw new IllegalArgumentException();
        }

        if (message.getTs() != null && showTime) {
            // Seconds scaled to milliseconds; longValue() drops any fraction.
            Double ts = message.getTs() * 1000.0d;
            Date date = new Date(ts.longValue());
            Spannable dateString = buildDateString(date);
            holder.getTimestamp().setText(dateString);
            holder.getTimestampView().setVisibility(View.VISIBLE);
        } else {
            holder.getTimestampView().setVisibility(View.GONE);
        }
    }

    /**
     * Fills the preview view from the first source that applies, in this order: server link
     * preview, first media item, file attachment, local attachment URI, a "waiting" status
     * placeholder. The preview is hidden only when none of these applies.
     */
    private void handleAttachments(@NonNull Message message, @NonNull MessageViewHolder holder) {
        LinkPreviewView linkPreviewView = holder.getLinkPreviewView();

        if(linkPreviewView == null) {
            throw new IllegalArgumentException();
        }

        if(message.getLinkPreview() != null && holder.getLinkPreviewView() != null) {
            holder.getLinkPreviewView().applySourceContent(message.getLinkPreview().getSourceContent());
            linkPreviewView.setOnClickListener(linkPreviewView);
            linkPreviewView.setVisibility(View.VISIBLE);
        } else if(!message.getMedia().isEmpty()) {
            MessageMedia messageMedia = message.getMedia().first();
            if(messageMedia == null) {
                return;
            }

            LinkPreview.SourceContent sourceContent = new LinkPreview.SourceContent();
            List<String> images = new ArrayList<>();

            // Only media of type "website" carries its icon into the preview.
            if(Objects.equals(messageMedia.getMediaType(), "website")) {
                sourceContent.setIcon(messageMedia.getIcon());
            }

            if(messageMedia.getImage() != null) {
                images.add(messageMedia.getImage());
            }

            sourceContent.setImages(images);
            sourceContent.setFinalUrl(messageMedia.getUrl());
            sourceContent.setMimeType(messageMedia.getMediaType());
            sourceContent.setTitle(messageMedia.getTitle());

            linkPreviewView.applySourceContent(sourceContent);
            linkPreviewView.setOnClickListener(linkPreviewView);
            linkPreviewView.setVisibility(View.VISIBLE);
        } else if (message.getAttachment() != null) {
            // A pending attachment asks the view to reload the message on each bind, so the row
            // refreshes once processing finishes.
            if(Objects.equals("pending", message.getAttachment().getStatus().toLowerCase())) {
                view.reloadMessage(message.getId());
            }

            // A thumbnail is shown once the status is "success", or while "pending" if a thumbnail
            // URL already exists; otherwise a loading placeholder is shown.
            if ("success".equals(message.getAttachment().getStatus()) || ("pending".equals(message.getAttachment().getStatus()) && message.getAttachment().getThumbImageUrl() != null)) {
                LinkPreview.SourceContent sourceContent = new LinkPreview.SourceContent();
                List<String> images = new ArrayList<>();

                images.add(message.getAttachment().getThumbImageUrl());
                sourceContent.setWidth(message.getAttachment().getWidth());
                sourceContent.setHeight(message.getAttachment().getHeight());

                sourceContent.setImages(images);
                sourceContent.setFinalUrl(message.getAttachment().getFileFullUrl());
                // The MIME type is built from two parts, for example "image" + "/" + "jpeg" gives
                // "image/jpeg".
                sourceContent.setMimeType(message.getAttachment().getFileType() + "/" + message.getAttachment().getFileSubtype());
                sourceContent.setTitle(message.getBody());
                sourceContent.setId(message.getAttachment().getId());

                linkPreviewView.setAttachment(message.getAttachment());
                linkPreviewView.applySourceContent(sourceContent);
            } else {
                linkPreviewView.setLoading("", -1);
            }

            linkPreviewView.setOnClickListener(linkPreviewView);
            linkPreviewView.setVisibility(View.VISIBLE);
        } else if (message.getAttachmentUri() != null) {
            // A local file is measured from its URI: the first stream decodes only the bounds, and
            // a second stream is opened because the first is used up. Any failure leaves width and
            // height null, and these are passed on as they are.
            Uri uri = Uri.parse(message.getAttachmentUri());
            Integer width = null;
            Integer height = null;

            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inJustDecodeBounds fills outWidth and outHeight without allocating a bitmap.
                options.inJustDecodeBounds = true;
                try (InputStream boundsStream = context.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(boundsStream, null, options);
                }

                try (InputStream dimensStream = context.getContentResolver().openInputStream(uri)) {
                    Pair<Integer, Integer> dimens = ImageAttachment.Companion.getRotatedAndScaledDimensions(
                            dimensStream,
                            options.outWidth,
                            options.outHeight
                    );

                    width = dimens.getFirst();
                    height = dimens.getSecond();
                }
            } catch (Exception e) {
                // No op
            }

            linkPreviewView.applyUri(uri, width, height);
        } else if (Objects.equals(message.getStatus(), "waiting")) {
            linkPreviewView.setLoading("", -1);
            linkPreviewView.setVisibility(View.VISIBLE);
        } else {
            linkPreviewView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the default reaction's icon on the reaction button.
     */
    private void setDefaultReaction(@NonNull ImageView reactionButton, @NonNull String defaultReaction) {
        reactionButton.setImageResource(PayloadKt.getResourceIdForReaction(defaultReaction));
    }

    /**
     * A positive count is shown with Locale.US digits; zero hides both the icon and the count. The
     * colour is reset to grey every time, which is why setUserReaction runs afterwards.
     */
    private void updateReaction(@NonNull View icon, @NonNull TextView textView, int count) {
        final int visibility;

        if(count > 0) {
            textView.setText(String.format(Locale.US, "%d", count));
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        textView.setVisibility(visibility);
        textView.setTextColor(colorGrey);
        icon.setVisibility(visibility);
    }

    /**
     * Maps the reaction name to the count view it recolours. A name outside the five cases falls
     * to index -1, which picks the default branch and highlights the "yes" count.
     */
    private void setUserReaction(@NonNull MessageViewHolder holder, @NonNull String reaction) {
        int index = -1;
        switch(reaction) {
            case "YES":
                index = 4;
                break;
            case "HUH":
                index = 1;
                break;
            case "LOL":
                index = 0;
                break;
            case "LOVE":
                index = 3;
                break;
            case "MAD":
                index = 2;
                break;
        }

        TextView textView;
        switch(index) {
            case 0:
                textView = holder.getLol();
                break;
            case 1:
                textView = holder.getHuh();
                break;
            case 2:
                textView = holder.getMad();
                break;
            case 3:
                textView = holder.getLove();
                break;
            case 4:
                textView = holder.getYes();
                break;
            default:
                textView = holder.getYes();
                break;
        }

        if(textView == null) {
            return;
        }

        textView.setTextColor(colorYellow);
    }

    /**
     * Treats missing counts as zero and hides the container when every count is zero. Inside the
     * visible branch, payload is non-null because positive counts can only come from it. The
     * button shows the payload's default reaction, or "YES" when none is given.
     */
    private void bindReactions(@NonNull MessageViewHolder holder, @Nullable Payload payload) {
        View reactionsView = holder.getReactions();

        if(reactionsView == null) {
            return;
        }
        int huh = 0;
        int love = 0;
        int yes = 0;
        int mad = 0;
        int lol = 0;

        if(payload != null && payload.getReactionSet() != null) {
            ReactionSet reactionSet = payload.getReactionSet();
            if(reactionSet.getHuh() != null) {
                huh = reactionSet.getHuh();
            }

            if(reactionSet.getLove() != null) {
                love = reactionSet.getLove();
            }

            if(reactionSet.getYes() != null) {
                yes = reactionSet.getYes();
            }

            if(reactionSet.getMad() != null) {
                mad = reactionSet.getMad();
            }

            if(reactionSet.getLol() != null) {
                lol = reactionSet.getLol();
            }
        }

        boolean nonZeroReactions = huh > 0 || love > 0 || yes > 0 || mad > 0 || lol > 0;

        if(nonZeroReactions) {
            reactionsView.setVisibility(View.VISIBLE);

            if(holder.getHuh() != null && holder.getHuhIcon() != null) {
                updateReaction(holder.getHuhIcon(), holder.getHuh(), huh);
            }

            if(holder.getLove() != null && holder.getLoveIcon() != null) {
                updateReaction(holder.getLoveIcon(), holder.getLove(), love);
            }

            if(holder.getYes() != null && holder.getYesIcon() != null) {
                updateReaction(holder.getYesIcon(), holder.getYes(), yes);
            }

            if(holder.getMad() != null && holder.getMadIcon() != null) {
                updateReaction(holder.getMadIcon(), holder.getMad(), mad);
            }

            if(holder.getLol() != null && holder.getLolIcon() != null) {
                updateReaction(holder.getLolIcon(), holder.getLol(), lol);
            }

            if(holder.getReactionButton() != null) {
                // Recolouring happens after the updateReaction calls so the grey reset does not
                // overwrite the highlight.
                if(payload.getReactionYou() != null) {
                    setUserReaction(holder, payload.getReactionYou());
                }

                String defaultReaction = "YES";
                if(payload.getReactionDefault() != null) {
                    defaultReaction = payload.getReactionDefault();
                }
                setDefaultReaction(holder.getReactionButton(), defaultReaction);
            }
        } else {
            reactionsView.setVisibility(View.GONE);
        }
    }

    /**
     * True only for the final index of messageList; for 10 messages, only position 9 qualifies.
     * The sender is not checked here; handlePayload is only called for received rows.
     */
    private boolean isLastReceivedMessage(int adapterPos) {
        boolean result = false;

        if(adapterPos == (messageList.size() - 1)) {
            result = true;
        }

        return result;
    }

    /**
     * Loads the typist's avatar and registers one tint listener for each dot on the shared
     * animators. The listeners are stored on the holder so stopDotAnimation can remove them. Rows
     * with any dot view missing are left untouched.
     */
    private void animateDots(@NonNull MessageViewHolder holder, @NonNull User user) {
        if(holder.getTypingDots() == null || holder.getDotOne() == null || holder.getDotTwo() == null || holder.getDotThree() == null) {
            return;
        }

        holder.getTypingDots().setVisibility(View.VISIBLE);

        if (null != holder.getAvatar()) {
            GlideApp.with(context).load(user.getSmallAvatarFullUrl())
                    .roundedAvatar()
                    .into(holder.getAvatar());
        }

        // Each animation frame's ARGB value becomes the tint of this holder's dot.
        holder.setListenerOne(animation -> holder.getDotOne().setImageTintList(ColorStateList.valueOf((Integer) animation.getAnimatedValue())));
        animatorOne.addUpdateListener(holder.getListenerOne());

        holder.setListenerTwo(animation -> holder.getDotTwo().setImageTintList(ColorStateList.valueOf((Integer) animation.getAnimatedValue())));
        animatorTwo.addUpdateListener(holder.getListenerTwo());

        holder.setListenerThree(animation -> holder.getDotThree().setImageTintList(ColorStateList.valueOf((Integer) animation.getAnimatedValue())));
        animatorThree.addUpdateListener(holder.getListenerThree());
    }

    /**
     * Only rows with typing dots can hold listeners; for other rows this returns early.
     */
    private void stopDotAnimation(@NonNull MessageViewHolder holder) {
        if(holder.getTypingDots() == null) {
            return;
        }

        animatorOne.removeUpdateListener(holder.getListenerOne());
        animatorTwo.removeUpdateListener(holder.getListenerTwo());
        animatorThree.removeUpdateListener(holder.getListenerThree());
    }

    /**
     * Ignores the current user, users without an id, and the User.rodiobot() user. In bubble mode
     * each typist gets or loses its own row; in text mode the single row is inserted, refreshed or
     * removed. A typing event restarts that typist's five-second watchdog; a stop event cancels
     * it.
     */
    public void addTypist(@NonNull User typist, boolean typing) {
        if (!typist.equals(userMe) && null != typist.getId() && !typist.equals(User.rodiobot())) {
            final boolean showTypingBubble = showTypingBubble();

            if (showTypingBubble) {
                if (typing) {
                    if (!typists.contains(typist)) {
                        typists.add(typist);
                        // The count is read after the add, so its last position is the new
                        // typist's row.
                        notifyItemInserted(getItemCount() - 1);
                    }

                    createTypingWatchdog(typist);
                } else {
                    int index = typists.indexOf(typist);
                    if (index > -1) {
                        typists.remove(index);
                        // Uses the typist's old index: with 20 messages, removing the typist at
                        // index 1 removes position 21.
                        notifyItemRemoved(messageList.size() + index);
                    }

                    removeTypingWatchdog(typist);
                }
            } else {
                if (typing) {
                    if (!typists.contains(typist)) {
                        typists.add(typist);
                    }

                    if (!typingTextShowing) {
                        typingTextShowing = true;
                        // Inserted the first time someone types, then only rebound as names
                        // change.
                        notifyItemInserted(getItemCount() - 1);
                    } else {
                        notifyItemChanged(getItemCount() - 1);
                    }

                    createTypingWatchdog(typist);
                } else {
                    int index = typists.indexOf(typist);
                    if (index > -1) {
                        typists.remove(index);
                    }

                    if (typists.isEmpty() && typingTextShowing) {
                        // Notified before the flag is cleared, while getItemCount still counts the
                        // row; for 20 messages the count is 21, so position 20 is removed and the
                        // count drops to 20.
                        notifyItemRemoved(getItemCount() - 1);
                        typingTextShowing = false;
                    } else if(typingTextShowing) {
                        notifyItemChanged(getItemCount() - 1);
                    }

                    removeTypingWatchdog(typist);
                }
            }

            // If the view isn't scrolled, and the user hasn't scrolled manually, scroll to the
            // bottom.
            if (!messageView.canScrollVertically(1) && !userHasScrolled) {
                // Keeps the bottom in view only if the list is already at the bottom and
                // untouched.
                messageView.scrollToPosition(getItemCount() - 1);
            }
        }
    }

    /**
     * Bubble mode needs a known member count below four; for example, 3 members show bubbles,
     * while 4 members or an unknown count use the text row.
     */
    private boolean showTypingBubble() {
        return channel != null && channel.getMemberCount() != null && channel.getMemberCount() < 4;
    }

    public boolean isEmpty() {
        return messageList.isEmpty();
    }

    /**
     * Any earlier timer for this typist is disposed first, so each typist has at most one. The
     * timer fires on the main thread and calls addTypist(typist, false), which removes the typist
     * and disposes the map entry.
     */
    private void createTypingWatchdog(@NonNull User typist) {
        removeTypingWatchdog(typist);

        Disposable disposable = Observable.timer(5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(o -> addTypist(typist, false), Crashlytics::logException);

        typistToWatchdog.put(typist, disposable);
    }

    private void removeTypingWatchdog(@NonNull User typist) {
        Disposable disposable = typistToWatchdog.remove(typist);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Disposes every timer; typists stay listed, and map entries stay until removeTypingWatchdog
     * is called for that typist.
     */
    private void removeAllTypingWatchdogs() {
        for (Disposable disposable : typistToWatchdog.values()) {
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    /**
     * Sets the channel that decides the typing mode and supplies the id for payload replies.
     */
    public void setChannel(@NonNull final Channel channel) {
        this.channel = channel;
    }

    /**
     * Stops every pending typing timeout, so listed typists are not removed automatically while
     * paused.
     */
    public void pause() {
        removeAllTypingWatchdogs();
    }

    /**
     * True only for a message with no previous message, sent by the User.rodiobot() user, in a
     * channel other than the current user's rodiobot channel; channel must be set.
     */
    private boolean showWelcomeImage(@NonNull Message message) {
        boolean result = false;

        if(message.getPrevious() == null && Objects.equals(message.getUserId(), User.rodiobot().getId()) && !Objects.equals(channel.getId(), userMe.getRodiobotChannel())) {
            result = true;
        }

        return result;
    }
}
