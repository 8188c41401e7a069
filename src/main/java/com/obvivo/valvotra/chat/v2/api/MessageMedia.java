/*
 * Holds the metadata of one media item attached to a message: its URL, service name, URL and icon,
 * title and title URL, description, image, width, height and a media type. Instances come from
 * JSON through the Gson names, from Realm, or from CREATOR. The class offers getters only, so
 * CREATOR fills its package-private fields directly. Identity is the URL alone, which lets
 * Message.addMedia replace an entry with a newer copy instead of adding a duplicate.
 */
package com.obvivo.valvotra.chat.v2.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StringDef;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class MessageMedia extends RealmObject implements Parcelable {

    /**
     * Fields are package-private and have no setters, so CREATOR assigns them directly.
     */
    @Expose
    @SerializedName("url")
    String url;
    @Expose
    @SerializedName("service_name")
    String serviceName;
    @Expose
    @SerializedName("service_url")
    String serviceUrl;
    @Expose
    @SerializedName("service_icon")
    String serviceIcon;
    @Expose
    @SerializedName("title")
    String title;
    @Expose
    @SerializedName("title_url")
    String titleUrl;
    @Expose
    @SerializedName("description")
    String description;
    @Expose
    @SerializedName("image")
    String image;
    @Expose
    @SerializedName("width")
    Integer width;
    @Expose
    @SerializedName("height")
    Integer height;
    @Expose
    @SerializedName("media_type")
    String mediaType;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the order CREATOR reads. Width and height go through writeValue, so a null
        // size survives the round trip.
        dest.writeValue(getUrl());
        dest.writeValue(getServiceName());
        dest.writeValue(getServiceUrl());
        dest.writeValue(getIcon());
        dest.writeValue(getTitle());
        dest.writeValue(getTitleUrl());
        dest.writeValue(getDescription());
        dest.writeValue(getImage());
        dest.writeValue(getWidth());
        dest.writeValue(getHeight());
        dest.writeValue(getMediaType());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MessageMedia> CREATOR = new Creator<MessageMedia>() {
        @Override
        public MessageMedia createFromParcel(Parcel in) {
            MessageMedia object = new MessageMedia();
            // Fields are read in writeToParcel's order. Swapping two string lines would silently
            // exchange their values, because any string reads back without a type error.
            object.url = (String) in.readValue(String.class.getClassLoader());
            object.serviceName = (String) in.readValue(String.class.getClassLoader());
            object.serviceUrl = (String) in.readValue(String.class.getClassLoader());
            object.serviceIcon = (String) in.readValue(String.class.getClassLoader());
            object.title = (String) in.readValue(String.class.getClassLoader());
            object.titleUrl = (String) in.readValue(String.class.getClassLoader());
            object.description = (String) in.readValue(String.class.getClassLoader());
            object.image = (String) in.readValue(String.class.getClassLoader());
            object.width = (Integer) in.readValue(Integer.class.getClassLoader());
            object.height = (Integer) in.readValue(Integer.class.getClassLoader());
            object.mediaType = (String) in.readValue(String.class.getClassLoader());
            return object;
        }

        @Override
        public MessageMedia[] newArray(int size) {
            return new MessageMedia[size];
        }
    };

    /**
     * Public no-argument constructor required by Realm and used by CREATOR. All fields start null.
     */
    public MessageMedia() {
    }

    public String getUrl() {
        return url;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    /**
     * Returns the service_icon field, even though the getter's name differs from the field's.
     */
    public String getIcon() {
        return serviceIcon;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public String getMediaType() {
        return mediaType;
    }

    @Override
    public int hashCode() {
        // Hashes the URL only, in step with equals. A null URL still gives a fixed hash.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder().append(getUrl());
        return hashCodeBuilder.toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof MessageMedia)) {
            return false;
        } else {
            MessageMedia rhs = (MessageMedia) other;
            // A null URL on this side makes the object unequal to any other instance, so
            // Message.addMedia always appends such items. A null URL only on the other side also
            // gives false through String.equals.
            if (this.getUrl() == null) {
                return false;
            }
            return this.getUrl().equals(rhs.getUrl());
        }
    }

    /**
     * Source-retained set of mediaType values for lint. The mediaType field itself is not
     * annotated, so any string from JSON is stored as it is.
     */
    @StringDef({
            MessageMedia.MediaType.IMAGE,
            MediaType.GIF,
            MediaType.WEBSITE,
            MediaType.VIDEO,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaType {
        String IMAGE = "image";
        String GIF = "gif";
        String WEBSITE = "website";
        String VIDEO = "video";
    }
}
