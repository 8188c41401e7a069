package com.obvivo.valvotra.chat.v2.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.obvivo.valvotra.api.User;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * A Channel instance.
 */
public class Channel extends RealmObject implements Parcelable {
    private static final String ID = "id";
    private static final String MEMBER_COUNT = "member_count";
    private static final String CATEGORY = "category";
    private static final String TITLE = "title";
    private static final String LAST_READ = "last_read";
    private static final String TEAM = "team";
    private static final String BULLETIN = "bulletin";
    private static final String  AVATARS = "small_avatar_full_urls";
    private static final String RECENT_MESSAGES = "recent_messages";
    private static final String DESCRIPTION = "description";
    private static final String ADMIN = "admin";
    private static final String NOTIFY = "notify";


    public @interface ChannelCategory {
        String CHAT = "chat";
        String GROUP = "group";
        String TEAM = "team";
        String BULLETIN = "bulletin";

        @ChannelCategory
        String[] ALL = {CHAT, GROUP, TEAM, BULLETIN};
        @ChannelCategory
        String[] EXCLUDE_BULLETINS = {CHAT, GROUP, TEAM};
        @ChannelCategory
        String[] DM = {CHAT, GROUP};
        @ChannelCategory
        String[] TEAMS = {TEAM};
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change on one side must be
     * made on the other. Recent messages, avatars, lastRead, the latest ids and notify are not
     * parcelled and come back as constructor defaults.
     */
    public static final Creator<Channel> CREATOR = new Creator<Channel>() {

        @Override
        public Channel createFromParcel(Parcel in) {
            Channel channel = new Channel();
            channel.setId((Integer) in.readValue(Integer.class.getClassLoader()));
            channel.setMemberCount((Integer) in.readValue(Integer.class.getClassLoader()));
            channel.setCategory((String) in.readValue(String.class.getClassLoader()));
            channel.setTitle((String) in.readValue(String.class.getClassLoader()));
            List<User> users = new ArrayList<>();
            in.readList(users, User.class.getClassLoader());
            channel.addUsers(users);
            channel.setTeamId((Integer) in.readValue(Integer.class.getClassLoader()));
            channel.setBulletinId((Integer) in.readValue(Integer.class.getClassLoader()));
            channel.setDescription((String) in.readValue(String.class.getClassLoader()));
            // There is no setter for admin, so the field is assigned directly.
            channel.admin = (User) in.readValue(User.class.getClassLoader());

            return channel;
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    @PrimaryKey
    private Integer id;
    private Integer memberCount;
    private String category;
    private String title;
    private String description;
    private RealmList<Message> recentMessages;
    private Integer latestMessageId;
    private int latestRealMessageId;
    private Integer lastRead;
    @Ignore
    private List<User> users;
    private RealmList<AvatarUrl> avatarUrls;
    private Integer teamId;
    private Integer bulletinId;
    @Ignore
    private boolean notify;

    @Ignore
    private User admin;


    public Channel() {
        setId(0);
        setCategory("");
        recentMessages = new RealmList<>();
        avatarUrls = new RealmList<>();
        users = new ArrayList<>();
        latestMessageId = 0;
        latestRealMessageId = 0;
    }

    public Channel(int id) {
        this();
        setId(id);
    }

    public Integer getLatestMessageId() {
        return latestMessageId;
    }

    /**
     * Only moves the id forward. Null and smaller values are ignored, so with 40 stored, passing
     * 35 keeps 40.
     */
    public void setLatestRealMessageId(Integer lastRealMessageId) {
        if (lastRealMessageId == null) return;
        if (lastRealMessageId > this.latestRealMessageId) {
            this.latestRealMessageId = lastRealMessageId;
        }
    }

    public Integer getLatestRealMessageId() {
        return latestRealMessageId;
    }

    /**
     * A null stored value takes any argument, even null. After that the value only grows, as in
     * setLatestRealMessageId.
     */
    public void setLatestMessageId(Integer latestMessageId) {
        if (this.latestMessageId == null) {
            this.latestMessageId = latestMessageId;
        } else if (latestMessageId != null && latestMessageId > this.latestMessageId) {
            this.latestMessageId = latestMessageId;
        }
    }

    /**
     * Fills this instance and returns it. Keys absent from the object leave their fields
     * unchanged. The avatar array is removed from the caller's JsonObject once it has been read.
     */
    public Channel fromJsonObject(JsonObject object, JsonDeserializationContext context) {
        List<String> avatarUrls = new ArrayList<>();
        if (object.has(AVATARS) && object.get(AVATARS).isJsonArray()) {
            for (JsonElement el : object.getAsJsonArray(AVATARS)) {
                avatarUrls.add(el.getAsString());
            }
            object.remove(AVATARS);
        }

        List<Message> recentMessages = new ArrayList<>();
        // Highest id among the recent messages that deserialized. Entries that throw
        // JsonSyntaxException are skipped silently.
        int lastRealMessageId = 0;
        if (object.has(RECENT_MESSAGES) && object.get(RECENT_MESSAGES).isJsonArray()) {
            for (JsonElement el : object.getAsJsonArray(RECENT_MESSAGES)) {
                try {
                    Message message = context.deserialize(el, Message.class);
                    recentMessages.add(message);
                    if (message.getId() > lastRealMessageId)
                        lastRealMessageId = message.getId();
                } catch (JsonSyntaxException ignored) {
                }
            }
        }

        if (object.has(ID)) this.setId(object.get(ID).getAsInt());
        if (object.has(MEMBER_COUNT))
            this.setMemberCount(object.get(MEMBER_COUNT).getAsInt());
        if (object.has(CATEGORY))
            this.setCategory(object.get(CATEGORY).getAsString());
        if (object.has(TITLE)) this.setTitle(object.get(TITLE).getAsString());
        if (object.has(LAST_READ))
            this.setLastRead(object.get(LAST_READ).getAsInt());
        if (object.has(TEAM))
            this.setTeamId(object.get(TEAM).isJsonNull() ? null : object.get(TEAM).getAsInt());
        if (object.has(BULLETIN))
            this.setBulletinId(object.get(BULLETIN).isJsonNull() ? null : object.get(BULLETIN).getAsInt());
        if (object.has(DESCRIPTION))
            this.setDescription(object.get(DESCRIPTION).isJsonNull() ? null : object.get(DESCRIPTION).getAsString());
        if (object.has(ADMIN))
            this.admin = context.deserialize(object.get(ADMIN), User.class);
        if (object.has(NOTIFY))
            this.notify = object.get(NOTIFY).getAsBoolean();

        // Lists are applied after the scalar fields. setRecentMessages also raises both latest ids
        // from each message.
        if (object.has(AVATARS)) setAvatarUrls(avatarUrls);
        if (object.has(RECENT_MESSAGES)) setRecentMessages(recentMessages);
        // Passes 0 when no message deserialized, which leaves an existing latest id unchanged
        // because that id only ever rises.
        setLatestMessageId(lastRealMessageId);

        return this;
    }

    /**
     * @return a unique identifier for this Channel.
     */
    @NonNull
    public Integer getId() {
        return id;
    }

    /**
     * @param id a unique identifier for this Channel.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    @NonNull
    public Channel withId(Integer id) {
        this.setId(id);
        return this;
    }

    @NonNull
    public Channel withUsers(List<User> users) {
        // Keeps the caller's list rather than a copy and overwrites memberCount with its size. A
        // null list throws here.
        this.users = users;
        this.memberCount = users.size();
        return this;
    }

    /**
     * @return the number of users in this Channel.
     */
    @Nullable
    public Integer getMemberCount() {
        return memberCount;
    }

    /**
     * @param memberCount the number of users in this Channel. WARNING: this field is overridden by users.
     */
    void setMemberCount(Integer memberCount) {
        this.memberCount = memberCount;
    }

    @NonNull
    public Channel withMemberCount(Integer memberCount) {
        this.memberCount = memberCount;
        return this;
    }

    public boolean isTeamChannel() {
        // Putting the constant first makes a null category return false instead of throwing.
        return ChannelCategory.TEAM.equals(this.category);
    }

    public boolean isChatChannel() {
        return ChannelCategory.CHAT.equals(this.category);
    }

    /**
     * @return the category of this Channel.
     */
    @NonNull
    public String getCategory() {
        return category;
    }

    /**
     * @param category the category of this Channel.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    @NonNull
    public Channel withCategory(String category) {
        this.category = category;
        return this;
    }

    /**
     * @return a user-friendly title for this Channel.
     */
    @Nullable
    public String getTitle() {
        return this.title;
    }

    /**
     * @param title a user-friendly title for this Channel.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return a user-friendly description for this Channel.
     */
    @Nullable
    public String getDescription() {
        return this.description;
    }

    /**
     * @param description a user-friendly description for this Channel.
     */
    public void setDescription(String description) {
        this.description = description;
    }


    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Hash and equality use only the id, so two channels with the same id are equal whatever
        // their other fields hold.
        return new HashCodeBuilder()
                .append(getId()).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof Channel))
            return false;

        Channel castOther = (Channel) other;
        return new EqualsBuilder().append(getId(), castOther.getId()).isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getId());
        dest.writeValue(getMemberCount());
        dest.writeValue(getCategory());
        dest.writeValue(getTitle());
        dest.writeList(this.users);
        dest.writeValue(getTeamId());
        dest.writeValue(getBulletinId());
        dest.writeValue(getDescription());
        dest.writeValue(admin);
    }

    public void addUsers(List<User> users) {
        for (User user : users) {
            addUser(user);
        }
    }

    /**
     * A user equal to one already in the list replaces it in place, so the list holds one entry
     * per equal user.
     */
    private void addUser(User user) {
        if (getUsers().contains(user)) {
            getUsers().set(getUsers().indexOf(user), user);
        } else {
            getUsers().add(user);
        }
    }

    @NonNull
    public List<User> getUsers() {
        return this.users;
    }

    @NonNull
    public RealmList<Message> getRecentMessages() {
        return recentMessages;
    }

    /**
     * Replaces the stored messages, but the latest ids are never lowered, even when the new
     * messages have smaller ids.
     */
    public void setRecentMessages(List<Message> messages) {
        recentMessages.clear();
        recentMessages.addAll(messages);
        for (Message message : messages) {
            setLatestMessageId(message.getId());
            if (message.isRealMessage())
                setLatestRealMessageId(message.getId());
        }
    }

    /**
     * Builds a new list on each call, so changes to it do not reach the channel.
     */
    @NonNull
    public List<String> getAvatarUrls() {
        List<String> values = new ArrayList<>();
        for (AvatarUrl url : avatarUrls) {
            values.add(url.getValue());
        }
        return values;
    }

    /**
     * Creates the RealmList if it is null, then replaces its contents.
     */
    public void setAvatarUrls(List<String> urls) {
        if (avatarUrls != null) {
            avatarUrls.clear();
        } else {
            avatarUrls = new RealmList<>();
        }
        for (String url : urls) {
            avatarUrls.add(new AvatarUrl(url));
        }
    }

    @NonNull
    public Integer getLastRead() {
        // A missing lastRead reads as 0, so any latest real message id above 0 counts as unread.
        return this.lastRead != null ? this.lastRead : 0;
    }

    public void setLastRead(Integer lastRead) {
        this.lastRead = lastRead;
    }

    @Nullable
    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    @Nullable
    public Integer getBulletinId() {
        return bulletinId;
    }

    public void setBulletinId(Integer bulletinId) {
        this.bulletinId = bulletinId;
    }

    /**
     * A managed object is read through the getter, which Realm's managed objects use to reach
     * stored data. An unmanaged one reads the field directly. With lastRead 10 and a latest real
     * id of 12, this returns true.
     */
    public boolean hasUnreadMessages() {

        return this.isManaged() ?
                this.getLastRead() < this.getLatestRealMessageId() :
                this.getLastRead() < this.latestRealMessageId;
    }

    @Nullable
    public User getAdmin() {
        return admin;
    }

    public boolean shouldNotify() {
        return notify;
    }
}
