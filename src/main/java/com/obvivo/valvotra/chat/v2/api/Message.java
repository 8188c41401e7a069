/*
 * Models one chat message as a Realm-stored record that is also read from JSON through Gson field
 * names and passed between Android components as a Parcelable. The Gson-annotated fields hold
 * message data, while the read flags, send date, status, attachment URI and link preview carry no
 * Gson annotations. Setters and fluent with-methods change the same instance, equality and hashing
 * rest on the id alone, and media items are merged by URL through addMedia. writeToParcel and
 * CREATOR must keep the same field order, because the parcel is read back by position.
 */
package com.obvivo.valvotra.chat.v2.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;
import androidx.core.util.PatternsCompat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.obvivo.valvotra.api.Attachment;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.chat.data.LinkPreview;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Message extends RealmObject implements Parcelable {
    @Nullable
    @PrimaryKey
    @Expose
    @SerializedName("id")
    private Integer id;
    @Nullable
    @Expose
    @SerializedName("ts")
    private Double ts;
    @Nullable
    @Expose
    @SerializedName("user")
    private Integer user;
    @Nullable
    @Expose
    @SerializedName("channel")
    private Integer channel;
    @Nullable
    @Expose
    @SerializedName("body")
    private String body;
    @Nullable
    @Expose
    @SerializedName("biscuit")
    private String biscuit;
    @Nullable
    @Expose
    @SerializedName("previous")
    private Integer previous;
    @Nullable
    @Expose
    @SerializedName("attachment")
    private Attachment attachment;
    @Nullable
    @Expose
    @SerializedName("amends")
    private Integer amends;
    @Nullable
    @Expose
    @SerializedName("payload")
    private Payload payload;
    @Nullable
    @Expose
    @SerializedName("time_modified")
    private Double timeModified;

    /**
     * Every constructor sets this to false, and it is not written to the parcel, so a parcel round
     * trip resets it to false.
     */
    private boolean participantRead;

    /**
     * Boxed so it can be null, which getRead reports as read. Every constructor starts it at
     * false.
     */
    private Boolean read;
    /**
     * Set only through setDateSent, which also updates ts. It is not written to the parcel.
     */
    @Nullable
    private Date dateSent;
    @Nullable
    private String status;

    private String attachmentUri;
    @Nullable
    @Expose
    @SerializedName("sender")
    private User sender;

    /**
     * Starts as an empty list, so getMedia never returns null for an object built with new.
     * addMedia merges into it by URL.
     */
    @Expose
    @SerializedName("media")
    private RealmList<MessageMedia> media = new RealmList<>();
    @Nullable
    private LinkPreview linkPreview;

    /**
     * No-argument constructor used by Realm and by CREATOR. It leaves every field except the two
     * read flags null.
     */
    public Message() {
        super();
        this.read = false;
        this.participantRead = false;
    }

    /**
     * Unlike setSender, this constructor does not derive the user id from sender. Biscuit,
     * attachment, amends and payload stay null.
     */
    public Message(@Nullable Integer id, @Nullable Double ts, @Nullable Integer user,
                   @Nullable Integer channel, @Nullable String body, @Nullable Integer previous,
                   @Nullable User sender) {
        super();
        this.read = false;
        this.participantRead = false;
        this.id = id;
        this.ts = ts;
        this.user = user;
        this.channel = channel;
        this.body = body;
        this.previous = previous;
        this.sender = sender;
    }

    /**
     * The id stays null, so getId reports 0 and isUnfurlable returns false until an id is
     * assigned.
     */
    public Message(@NonNull String body) {
        super();
        this.read = false;
        this.participantRead = false;
        this.body = body;
    }

    /**
     * Same as the body-only constructor but also stores the biscuit, which MessageSendRequestBody
     * copies into the send request.
     */
    public Message(@NonNull String body, @Nullable String biscuit) {
        super();
        this.read = false;
        this.participantRead = false;
        this.body = body;
        this.biscuit = biscuit;
    }

    public boolean isParticipantRead() {
        return participantRead;
    }

    public void setParticipantRead(boolean participantRead) {
        this.participantRead = participantRead;
    }

    @NonNull
    public Integer getId() {
        // A null id is reported as 0. writeToParcel reads the field directly, so a null id
        // survives a parcel round trip instead of becoming 0.
        return (id != null) ? id : 0;
    }

    public void setId(@Nullable Integer id) {
        this.id = id;
    }

    /**
     * The with-methods change this instance in place and return it for chaining. They do not make
     * a copy.
     */
    @NonNull
    public Message withId(@Nullable Integer id) {
        this.id = id;
        return this;
    }

    @Nullable
    public Double getTs() {
        return ts;
    }

    public void setTs(@Nullable Double ts) {
        this.ts = ts;
    }

    @NonNull
    public Message withTs(@Nullable Double ts) {
        this.ts = ts;
        return this;
    }

    @Nullable
    public Integer getUserId() {
        return user;
    }

    public void setUserId(@Nullable Integer user) {
        this.user = user;
    }

    @NonNull
    public Message withUser(@Nullable Integer user) {
        this.user = user;
        return this;
    }

    @Nullable
    public Integer getChannel() {
        return channel;
    }

    public void setChannel(@Nullable Integer channel) {
        this.channel = channel;
    }

    @NonNull
    public Message withChannel(@Nullable Integer channel) {
        this.channel = channel;
        return this;
    }

    @Nullable
    public String getBody() {
        return body;
    }

    public void setBody(@Nullable String body) {
        this.body = body;
    }

    @NonNull
    public Message withBody(@Nullable String body) {
        this.body = body;
        return this;
    }

    @Nullable
    public Integer getPrevious() {
        return previous;
    }

    public void setPrevious(@Nullable Integer previous) {
        this.previous = previous;
    }

    @NonNull
    public Message withPrevious(@Nullable Integer previous) {
        this.previous = previous;
        return this;
    }

    @Nullable
    public Boolean getRead() {
        // A null flag counts as read: null and true both give true, and only false gives false.
        return this.read == null || this.read;
    }

    public void setRead(@Nullable Boolean read) {
        this.read = read;
    }

    @Nullable
    public Attachment getAttachment() {
        return this.attachment;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    @Nullable
    public Integer getAmends() {
        return amends;
    }

    public void setAmends(@Nullable Integer amends) {
        this.amends = amends;
    }

    @NonNull
    public Message withAmends(@Nullable Integer amends) {
        this.amends = amends;
        return this;
    }

    @Nullable
    public String getAttachmentUri() {
        return attachmentUri;
    }

    public void setAttachmentUri(@Nullable String attachmentUri) {
        this.attachmentUri = attachmentUri;
    }

    @Override
    public String toString() {
        return "(" + id + ", " + previous + ") " + user + ": " + body;
    }

    @Override
    public int hashCode() {
        // Built from id alone, matching equals.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder().append(id);
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof Message)) {
            return false;
        } else {
            Message rhs = (Message) other;
            // Requires a non-null id on this side, so two distinct messages with null ids are
            // never equal, even though hashCode gives them the same value.
            return this.id != null && this.id.equals(rhs.id);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match CREATOR exactly. Biscuit, time modified, participant read, send
        // date, status, attachment URI and link preview are not written, so they come back null or
        // at their defaults after a round trip.
        dest.writeValue(id);
        dest.writeValue(getTs());
        dest.writeValue(getUserId());
        dest.writeValue(getChannel());
        dest.writeValue(getBody());
        dest.writeValue(getPrevious());
        dest.writeValue(read);
        dest.writeValue(getAttachment());
        dest.writeValue(getAmends());
        // CREATOR reads these items into a plain list and merges them back with addMedia.
        dest.writeList(getMedia());
        dest.writeValue(getSender());
        dest.writeValue(getPayload());
    }

    @Nullable
    public LinkPreview getLinkPreview() {
        return linkPreview;
    }

    public void setLinkPreview(LinkPreview linkPreview) {
        this.linkPreview = linkPreview;
    }

    @Nullable
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            Message object = new Message();
            // Values are read in the order writeToParcel wrote them. If that order drifts, a cast
            // can fail with ClassCastException.
            object.setId((Integer) in.readValue(Integer.class.getClassLoader()));
            object.setTs((Double) in.readValue(Double.class.getClassLoader()));
            object.setUserId((Integer) in.readValue(Integer.class.getClassLoader()));
            object.setChannel((Integer) in.readValue(Integer.class.getClassLoader()));
            object.setBody((String) in.readValue(String.class.getClassLoader()));
            object.setPrevious((Integer) in.readValue(Integer.class.getClassLoader()));
            object.setRead((Boolean) in.readValue(Boolean.class.getClassLoader()));
            object.setAttachment((Attachment) in.readValue(Attachment.class.getClassLoader()));
            object.setAmends((Integer) in.readValue(Integer.class.getClassLoader()));
            ArrayList<MessageMedia> items = new ArrayList<>();
            in.readList(items, MessageMedia.class.getClassLoader());
            object.addMedia(items);
            // withSender keeps the user id read above and accepts a null sender. setSender would
            // overwrite that id and dereference the sender.
            object.withSender((User) in.readValue(User.class.getClassLoader()));
            object.setPayload((Payload) in.readValue(Payload.class.getClassLoader()));
            return object;
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    @NonNull
    public RealmList<MessageMedia> getMedia() {
        return media;
    }

    // Adds each item, replacing any existing equal entry
    public void addMedia(List<MessageMedia> listItems) {
        for (MessageMedia object : listItems) {
            this.addMedia(object);
        }
    }

    /**
     * Null items are skipped. Equality comes from MessageMedia.equals, which compares URLs, so an
     * item whose URL is already present replaces that entry at the same index and keeps the list
     * order. Example: [A(url x), B(url y)] plus C(url x) gives [C, B]. Items with a null URL never
     * equal anything and are always appended.
     */
    private void addMedia(@Nullable MessageMedia object) {
        if (object == null) return;
        if (getMedia().contains(object)) {
            getMedia().set(getMedia().indexOf(object), object);
        } else {
            getMedia().add(object);
        }
    }

    public boolean isUnfurlable() {
        // getId turns a null id into 0, so a message without a positive id or without a body is
        // never unfurled.
        if (getId() == null || getId() <= 0 || getBody() == null) {
            return false;
        }

        // Only the space character is removed. Tabs and line breaks are kept.
        String modifiedBody = getBody().replace(" ", ""); // remove spaces
        if (modifiedBody.isEmpty()) {
            return false;
        }

        // matches requires the whole lowercased, space-free string to fit the web URL pattern, not
        // merely contain a URL. For example, the body "Go to example.com" is tested as
        // "gotoexample.com".
        Matcher matcher = PatternsCompat.AUTOLINK_WEB_URL.matcher(modifiedBody.toLowerCase());
        return matcher.matches();
    }

    boolean isRealMessage() {
        // True when there is text or an attachment and the message does not amend another one.
        return (getBody() != null || getAttachment() != null) && getAmends() == null;
    }

    @Nullable
    public Date getDateSent() {
        return dateSent;
    }

    public void setDateSent(Date dateSent) {
        // Also sets ts to the date's epoch milliseconds: a date at 1500 ms gives ts 1500.0. A null
        // date throws NullPointerException before any field changes.
        this.setTs((double) dateSent.getTime());
        this.dateSent = dateSent;
    }

    public boolean isValidMessage() {
        return isValidMessage(this);
    }


    /**
     * Needs a user id, a timestamp, and either a body or an amends target. An attachment alone
     * does not pass, unlike in isRealMessage.
     */
    private static boolean isValidMessage(@NonNull Message aMessage) {
        if (aMessage.getUserId() == null) {
            return false;
        }
        if (aMessage.getBody() == null && aMessage.getAmends() == null) {
            return false;
        }
        return aMessage.getTs() != null;
    }

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public String getBiscuit() {
        return biscuit;
    }

    public void setBiscuit(String biscuit) {
        this.biscuit = biscuit;
    }

    @Nullable
    public User getSender() {
        return sender;
    }

    public void setSender(@NonNull User aSender) {
        // Copies the sender's id into the user field so the two agree. A null sender throws here;
        // withSender accepts null and leaves the user id untouched.
        this.setUserId(aSender.getId());
        this.sender = aSender;
    }

    @NonNull
    public Message withSender(User aSender) {
        this.sender = aSender;
        return this;
    }

    public double getTimeModified() {
        // A missing modification time reads as 0.
        return (timeModified != null) ? timeModified : 0;
    }

    public void setTimeModified(double timeModified) {
        this.timeModified = timeModified;
    }

    /**
     * Lint checks this source-retained string set wherever a String is annotated with Status. It
     * has no effect at run time.
     */
    @StringDef({
            Status.SENT,
            Status.WAITING,
            Status.PENDING,
            Status.RECEIVED,
            Status.FAILED
    })
    @Retention(RetentionPolicy.SOURCE)

    public @interface Status {
        String SENT = "sent";
        String WAITING = "waiting";
        String PENDING = "pending";
        String RECEIVED = "received";
        String FAILED = "failed";
    }
}
