package com.obvivo.valvotra.chat.v2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvivo.valvotra.GlideApp;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.chat.v2.api.Channel;
import com.obvivo.valvotra.chat.v2.api.Message;

import java.util.List;
import java.util.Objects;

/**
 * Lists chat channels, showing a last-message preview, unread styling, a relative time and avatars
 * chosen by channel category.
 */
class ChannelsAdapter extends RecyclerView.Adapter<ChannelsAdapter.ChannelViewHolder> {

    private static final String TAG = "ChannelsAdapter";
    private static final int BORDER_WIDTH_DP = 3;

    @ColorInt
    private int colorWhite;
    private int avatarBorder;
    private final LassoChatService chatService;
    private final Context context;
    private List<Channel> channels;

    ChannelsAdapter(@NonNull Context context, @NonNull LassoChatService chatService) {
        this.context = context;
        this.chatService = chatService;
        this.colorWhite = ContextCompat.getColor(context, android.R.color.white);
        // Converts the dp border to pixels. For example, 480 dpi gives a density of 3.0, so 3 dp
        // becomes 9 px. The int cast truncates any fraction.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int dpi = dm.densityDpi;
        float density = dpi / 160f;
        avatarBorder = (int)(BORDER_WIDTH_DP * density);
    }

    /**
     * Keeps the caller's list by reference. Callers still have to notify the adapter themselves
     * after changing it.
     */
    void setChannels(List<Channel> channels) {
        this.channels = channels;
    }

    /**
     * Returns null instead of throwing for a position outside the list.
     */
    Channel getChannel(int position) {
        try {
            return channels.get(position);
        }
        catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_list_item, parent, false);
        return new ChannelViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        Channel channel = channels.get(position);
        // A null message means the channel has no last message and takes the empty-channel branch
        // below.
        Message message = chatService.getLastMessage(channel);

        holder.name.setText(channel.getTitle());

        if (message != null) {
            // stays empty if building the preview text fails
            String str = "";

            try {
                String text = "";
                if (message.getBody() != null) {
                    // Mentions are turned into display text before the preview is shown.
                    text =
                            Mentions.INSTANCE.replaceRfcAtMentionsWithSpannable(context, message.getBody(), chatService).toString();
                }
                // An attachment replaces any body text with the "uploaded image" string.
                if (message.getAttachment() != null) {
                    text = context.getResources().getString(R.string.uploaded_image);
                    // Objects.equals keeps a null category from throwing here. Only non-"chat"
                    // channels prefix the sender's first name, e.g. "Ann uploaded an image".
                    if (!Objects.equals(channel.getCategory(), "chat") && message.getUserId() != null) {
                        User user = null;

                        // The sender embedded in the message is preferred over a lookup by user id
                        // through the chat service.
                        if (message.getSender() != null) {
                            user = message.getSender();
                        } else {
                            user = chatService.getUser(message.getUserId());
                        }

                        if (user != null) {
                            text = user.getFirstName() + " " + text.toLowerCase();
                        }
                    }
                }
                str = text;
            } catch (Exception e) {}
            holder.lastMessage.setText(str);

            // bold unread messages
            if (channel.getLastRead() < message.getId()) {
                holder.unreadDot.setVisibility(View.VISIBLE);
                holder.name.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                holder.timestamp.setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
                holder.timestamp.setTextColor(ContextCompat.getColor(context, R.color.brandSecondary));
            } else {
                holder.unreadDot.setVisibility(View.GONE);
                holder.name.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                holder.timestamp.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                holder.timestamp.setTextColor(ContextCompat.getColor(context, R.color.gray));
            }

            // timestamp
            if (null != message.getTs()) {
                long milliseconds = (long) (message.getTs() * 1E3);
                String time = DateUtils.getRelativeTimeSpanString(context, milliseconds).toString();
                holder.timestamp.setText(time);
            }
        } else {
            // Clears every preview field so a recycled row shows no leftover text.
            Log.w(TAG, "onBindViewHolder: empty channel " + channel.getTitle() + " " + channel.getId());
            holder.unreadDot.setVisibility(View.GONE);
            holder.lastMessage.setText("");
            holder.timestamp.setText("");
        }

        // figure out avatars from channel type
        switch (channel.getCategory()) {
            case "group":   // show 2 avatars
            {
                holder.stack.setVisibility(View.VISIBLE);
                holder.avatar.setVisibility(View.GONE);
                List<String> avatarUrls = channel.getAvatarUrls();
                // The first URL is drawn behind and the second in front with a white border. A
                // missing URL loads null into that view.
                String backUrl = avatarUrls.size() > 0 ? avatarUrls.get(0) : null;
                String frontUrl = avatarUrls.size() > 1 ? avatarUrls.get(1) : null;
                GlideApp.with(context)
                        .load(frontUrl)
                        .roundedAvatarBorder(this.colorWhite, avatarBorder)
                        .into(holder.frontAvatar);

                GlideApp.with(context)
                        .load(backUrl)
                        .roundedAvatar()
                        .into(holder.backAvatar);
            }
            break;
            case "team":
                holder.stack.setVisibility(View.GONE);
                holder.avatar.setVisibility(View.VISIBLE);

                List<String> avatarUrls = channel.getAvatarUrls();
                // With no URLs, no load is issued for a team channel.
                if (avatarUrls.size() > 0) {
                    String imageUrl = avatarUrls.get(0);
                    GlideApp.with(context)
                            .load(imageUrl)
                            .roundedAvatar()
                            .into(holder.avatar);
                }
            break;
            default:
                holder.stack.setVisibility(View.GONE);
                holder.avatar.setVisibility(View.VISIBLE);
                // With no URLs, null is loaded so the image request for this view is still
                // replaced.
                String avatarUrl = null;
                List<String> avatarUrls_ = channel.getAvatarUrls();
                if (avatarUrls_.size() > 0) {
                    avatarUrl = avatarUrls_.get(0);
                }
                GlideApp.with(context)
                        .load(avatarUrl)
                        .roundedAvatar()
                        .into(holder.avatar);
        }
    }

    @Override
    public int getItemCount() {
        // An unset list shows as empty instead of throwing.
        return channels != null ? channels.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The channel id is used as the row id.
        return (long) channels.get(position).getId();
    }

    static class ChannelViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView timestamp;
        final TextView header;
        final TextView lastMessage;
        final View stack;
        final ImageView frontAvatar;
        final ImageView backAvatar;
        final View unreadDot;

        ChannelViewHolder(View v) {
            super(v);
            avatar = (ImageView) v.findViewById(R.id.avatarView);
            name = (TextView) v.findViewById(R.id.nameText);
            timestamp = (TextView) v.findViewById(R.id.timestamp);
            header = (TextView) v.findViewById(R.id.headerTitle);
            lastMessage = (TextView) v.findViewById(R.id.messageText);
            stack = v.findViewById(R.id.avatarStack);
            frontAvatar = (ImageView) v.findViewById(R.id.frontAvatar);
            backAvatar = (ImageView) v.findViewById(R.id.backAvatar);
            // Looked up through itemView, the same view passed to super.
            unreadDot = itemView.findViewById(R.id.new_dot);
        }
    }
}
