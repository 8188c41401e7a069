/*
 * Models a file attachment that Gson fills from JSON, that Realm stores keyed by uid, and that is
 * passed between Android components as a Parcelable or through Java serialization. The persisted
 * fields are read and written only through the realmGet$ and realmSet$ accessors, which the public
 * getters, setters and chaining with-methods call. The four @Ignore fields are kept out of Realm
 * and are reached directly. The parcel layout, equals and hashCode each cover only some of the
 * fields, so a value can be kept or dropped depending on which path it takes.
 */
package com.obvivo.valvotra.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_obvivo_rodio_api_AttachmentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public class Attachment extends RealmObject implements Serializable, Parcelable,
        com_obvivo_rodio_api_AttachmentRealmProxyInterface {
    private static final long serialVersionUID = -4550452525045547296L;

    @Expose
    @SerializedName("status")
    private String status;
    /**
     * uid is the Realm primary key, so Realm allows at most one stored object per uid value.
     */
    @Expose
    @SerializedName("uid")
    @PrimaryKey
    private String uid;
    @Expose
    @SerializedName("file_type")
    private String fileType;
    @Expose
    @SerializedName("file_full_url")
    @Nullable
    private String fileFullUrl;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("created")
    private Date created;
    @Expose
    @SerializedName("file_subtype")
    private String fileSubtype;
    @Expose
    @SerializedName("title")
    @Nullable
    private String title;
    @Expose
    @SerializedName("path")
    private String path;
    @Expose
    @SerializedName("original_file")
    private String originalFile;
    @Expose
    @SerializedName("thumb_image_full_url")
    @Nullable
    private String thumbImageUrl;
    @Expose
    private Integer id;

    @Expose
    private Integer width;

    @Expose
    private Integer height;

    @SerializedName("creator")
    @Expose
    @Ignore
    private User creator;

    @Expose
    @SerializedName("signed_upload_url")
    @Ignore
    private String signedUploadUrl;

    @Ignore
    @Expose
    @SerializedName("file_size")
    private Integer fileSize;
    @Ignore
    @Expose
    @SerializedName("requires_processing")
    private Boolean needsProcessing;

    /**
     * When the runtime object is a Realm proxy, its object context is injected at construction;
     * plain instances built with new skip this step.
     */
    public Attachment() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Rebuilds an Attachment from a parcel made by writeToParcel; the result is a new object
     * holding only the parcelled fields.
     */
    public static final Parcelable.Creator<Attachment> CREATOR = new Creator<Attachment>() {
        // Reads values in exactly the order writeToParcel writes them, so changing one side
        // without the other shifts every later field. width, height and the four @Ignore fields
        // are never written, so they come back null.
        @Override
        public Attachment createFromParcel(Parcel source) {
            Attachment attachment = new Attachment();
            // readValue returns whatever type tag writeValue stored, including null, so absent
            // strings survive the round trip as null.
            attachment.realmSet$status((String) source.readValue(String.class.getClassLoader()));
            attachment.realmSet$uid((String) source.readValue(String.class.getClassLoader()));
            attachment.realmSet$fileType((String) source.readValue(String.class.getClassLoader()));
            attachment.realmSet$fileFullUrl((String) source.readValue(String.class.getClassLoader()));
            attachment.realmSet$thumbImageUrl((String) source.readValue(String.class.getClassLoader()));
            attachment.realmSet$description((String) source.readValue(String.class.getClassLoader()));
            attachment.realmSet$created((Date) source.readValue(Date.class.getClassLoader()));
            attachment.realmSet$fileSubtype((String) source.readValue(String.class.getClassLoader()));
            attachment.realmSet$title((String) source.readValue(String.class.getClassLoader()));
            attachment.realmSet$path((String) source.readValue(String.class.getClassLoader()));
            attachment.realmSet$originalFile((String) source.readValue(String.class.getClassLoader()));
            // Pairs with writeInt in writeToParcel, which writes getId(), so a missing id
            // arrives as -1.
            attachment.realmSet$id(source.readInt());
            return attachment;
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    /**
     * Each with-method sets the same field as its matching setter and returns this, so calls chain
     * in one expression, for example new Attachment().withUid(u).withStatus(s).
     */
    public Attachment withStatus(String status) {
        realmSet$status(status);
        return this;
    }

    /**
     * Unlike setId, this returns the object; passing an int always stores a non-null id.
     */
    public Attachment withId(int id) {
        realmSet$id(id);
        return this;
    }

    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public Attachment withUid(String uid) {
        realmSet$uid(uid);
        return this;
    }

    public String getFileType() {
        return realmGet$fileType();
    }

    public void setFileType(String fileType) {
        realmSet$fileType(fileType);
    }

    public Attachment withFileType(String fileType) {
        realmSet$fileType(fileType);
        return this;
    }

    @Nullable
    public String getFileFullUrl() {
        return realmGet$fileFullUrl();
    }

    public void setFileFullUrl(String fileFullUrl) {
        realmSet$fileFullUrl(fileFullUrl);
    }

    public Attachment withFileFullUrl(String fileFullUrl) {
        realmSet$fileFullUrl(fileFullUrl);
        return this;
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public Attachment withDescription(String description) {
        realmSet$description(description);
        return this;
    }

    public Date getCreated() {
        return realmGet$created();
    }

    public void setCreated(Date created) {
        realmSet$created(created);
    }

    public Attachment withCreated(Date created) {
        realmSet$created(created);
        return this;
    }

    public String getFileSubtype() {
        return realmGet$fileSubtype();
    }

    public void setFileSubtype(String fileSubtype) {
        realmSet$fileSubtype(fileSubtype);
    }

    public Attachment withFileSubtype(String fileSubtype) {
        realmSet$fileSubtype(fileSubtype);
        return this;
    }

    @Nullable
    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public Attachment withTitle(String title) {
        realmSet$title(title);
        return this;
    }

    public String getPath() {
        return realmGet$path();
    }

    public void setPath(String path) {
        realmSet$path(path);
    }

    public Attachment withPath(String path) {
        realmSet$path(path);
        return this;
    }

    public String getOriginalFile() {
        return realmGet$originalFile();
    }

    public void setOriginalFile(String originalFile) {
        realmSet$originalFile(originalFile);
    }

    public Attachment withOriginalFile(String originalFile) {
        realmSet$originalFile(originalFile);
        return this;
    }

    @Nullable
    public String getThumbImageUrl() {
        return realmGet$thumbImageUrl();
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        realmSet$thumbImageUrl(thumbImageUrl);
    }

    public Attachment withThumbImageUrl(String thumbImageUrl) {
        realmSet$thumbImageUrl(thumbImageUrl);
        return this;
    }

    /**
     * Field order here defines the parcel layout read by CREATOR; each value goes through
     * writeValue's type tag, so null fields stay null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(realmGet$status());
        dest.writeValue(realmGet$uid());
        dest.writeValue(realmGet$fileType());
        dest.writeValue(realmGet$fileFullUrl());
        dest.writeValue(realmGet$thumbImageUrl());
        dest.writeValue(realmGet$description());
        dest.writeValue(realmGet$created());
        dest.writeValue(realmGet$fileSubtype());
        dest.writeValue(realmGet$title());
        dest.writeValue(realmGet$path());
        dest.writeValue(realmGet$originalFile());
        dest.writeInt(getId());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Attachment that = (Attachment) o;
        // The negated OR of inequalities is true only when every listed pair matches under
        // Objects.equals, which treats two nulls as equal.
        return !(!Objects.equals(getStatus(), that.getStatus()) ||
                !Objects.equals(getUid(), that.getUid()) ||
                !Objects.equals(getFileType(), that.getFileType()) ||
                !Objects.equals(getFileFullUrl(), that.getFileFullUrl()) ||
                !Objects.equals(getDescription(), that.getDescription()) ||
                !Objects.equals(getThumbImageUrl(), that.getThumbImageUrl()) ||
                !Objects.equals(getCreated(), that.getCreated()) ||
                !Objects.equals(getFileSubtype(), that.getFileSubtype()) ||
                !Objects.equals(getTitle(), that.getTitle()) ||
                !Objects.equals(getPath(), that.getPath()) ||
                !Objects.equals(getOriginalFile(), that.getOriginalFile()));
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects always get equal hashes.
        return Objects.hash(getStatus(), getUid(), getFileType(), getFileFullUrl(),
                getDescription(), getThumbImageUrl(), getCreated(), getFileSubtype(),
                getTitle(), getPath(), getOriginalFile());
    }

    /**
     * Maps a null id to -1 so callers get a primitive int; an id actually stored as -1 looks the
     * same as no id.
     */
    public int getId() {
        if (realmGet$id() == null) {
            return -1;
        }
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public User getCreator() {
        return creator;
    }

    public void setCreator(User creator) {
        this.creator = creator;
    }

    public Attachment withCreator(User creator) {
        this.creator = creator;
        return this;
    }

    /**
     * signedUploadUrl and fileSize have no setters here. Apart from Gson, which writes fields
     * reflectively, only withSignedUploadUrl changes either of them.
     */
    public String getSignedUploadUrl() {
        return signedUploadUrl;
    }

    @NonNull
    public Attachment withSignedUploadUrl(@Nullable String signedUploadUrl) {
        this.signedUploadUrl = signedUploadUrl;
        return this;
    }


    /**
     * May be null when the JSON had no file_size key.
     */
    public Integer getFileSize() {
        return fileSize;
    }

    @Nullable
    public Boolean getNeedsProcessing() {
        return needsProcessing;
    }

    public void setNeedsProcessing(Boolean needsProcessing) {
        this.needsProcessing = needsProcessing;
    }

    public Attachment withNeedsProcessing(Boolean needsProcessing) {
        this.needsProcessing = needsProcessing;
        return this;
    }

    /**
     * Width and height go through the Realm accessors like the persisted strings, so they are
     * stored, yet they are left out of the parcel, equals and hashCode.
     */
    public Integer getWidth() {
        return realmGet$width();
    }

    public void setWidth(Integer width) {
        realmSet$width(width);
    }

    public Integer getHeight() {
        return realmGet$height();
    }

    public void setHeight(Integer height) {
        realmSet$height(height);
    }

    /**
     * && binds tighter than ||, so the result is true for any pdf subtype whatever the type, or
     * for an image that is not a gif. Type image with subtype gif gives false, type application
     * with subtype pdf gives true, and a null type with subtype pdf also gives true. The constants
     * are the receivers of equals, so null fields simply fail the match.
     */
    public boolean canPrint() {
        return ApplicationSubType.PDF.equals(realmGet$fileSubtype()) || AttachmentType.IMAGE.equals(realmGet$fileType()) && !AttachmentType.GIF.equals(realmGet$fileSubtype());
    }

    /**
     * String values matched against fileType, except GIF, which canPrint compares with
     * fileSubtype.
     */
    public static class AttachmentType {
        public static final String IMAGE = "image";
        public static final String GIF = "gif";
        public static final String APPLICATION = "application";
        public static final String VIDEO = "video";
    }

    public static class ApplicationSubType {
        public static final String PDF = "pdf";
    }

    /**
     * These accessors are the only code here that touches the persisted fields; every getter and
     * setter above routes through them.
     */
    @Override
    public Date realmGet$created() {
        return this.created;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public String realmGet$fileFullUrl() {
        return this.fileFullUrl;
    }

    @Override
    public String realmGet$fileSubtype() {
        return this.fileSubtype;
    }

    @Override
    public String realmGet$fileType() {
        return this.fileType;
    }

    @Override
    public Integer realmGet$height() {
        return this.height;
    }

    @Override
    public Integer realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$originalFile() {
        return this.originalFile;
    }

    @Override
    public String realmGet$path() {
        return this.path;
    }

    @Override
    public String realmGet$status() {
        return this.status;
    }

    @Override
    public String realmGet$thumbImageUrl() {
        return this.thumbImageUrl;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public String realmGet$uid() {
        return this.uid;
    }

    @Override
    public Integer realmGet$width() {
        return this.width;
    }

    @Override
    public void realmSet$created(Date realmValue) {
        this.created = realmValue;
    }

    @Override
    public void realmSet$description(String realmValue) {
        this.description = realmValue;
    }

    @Override
    public void realmSet$fileFullUrl(String realmValue) {
        this.fileFullUrl = realmValue;
    }

    @Override
    public void realmSet$fileSubtype(String realmValue) {
        this.fileSubtype = realmValue;
    }

    @Override
    public void realmSet$fileType(String realmValue) {
        this.fileType = realmValue;
    }

    @Override
    public void realmSet$height(Integer realmValue) {
        this.height = realmValue;
    }

    @Override
    public void realmSet$id(Integer realmValue) {
        this.id = realmValue;
    }

    @Override
    public void realmSet$originalFile(String realmValue) {
        this.originalFile = realmValue;
    }

    @Override
    public void realmSet$path(String realmValue) {
        this.path = realmValue;
    }

    @Override
    public void realmSet$status(String realmValue) {
        this.status = realmValue;
    }

    @Override
    public void realmSet$thumbImageUrl(String realmValue) {
        this.thumbImageUrl = realmValue;
    }

    @Override
    public void realmSet$title(String realmValue) {
        this.title = realmValue;
    }

    @Override
    public void realmSet$uid(String realmValue) {
        this.uid = realmValue;
    }

    @Override
    public void realmSet$width(Integer realmValue) {
        this.width = realmValue;
    }
}
