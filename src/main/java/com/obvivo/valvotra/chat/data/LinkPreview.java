/*
 * Stores a fetched link preview as a Realm-managed object and converts between it and the plain
 * SourceContent holder. FromSourceContent copies a SourceContent into a new object created in the
 * given Realm and keeps only the first image. getSourceContent goes the other way and wraps the
 * single stored image in a one-element list. Equality and hashing use the title, description,
 * image URL and final URL, so two previews that differ only in MIME type compare equal.
 */
package com.obvivo.valvotra.chat.data;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class LinkPreview extends RealmObject {
    private String imageUrl;
    private String title;
    private String description;
    private String mimeType;
    private String finalUrl;

    public LinkPreview() {}

    /**
     * Realm only allows createObject inside an open write transaction, so the caller must begin
     * one first. The setters that follow then write straight into the managed object.
     */
    public static LinkPreview FromSourceContent(Realm realm, SourceContent sourceContent) {
        LinkPreview linkPreview = realm.createObject(LinkPreview.class);
        linkPreview.setTitle(sourceContent.getTitle());
        linkPreview.setDescription(sourceContent.getDescription());
        // The images list must be non-null with at least one entry, or this line throws. Any
        // images after the first are dropped.
        linkPreview.setImageUrl(sourceContent.getImages().get(0));
        linkPreview.setFinalURL(sourceContent.getFinalUrl());
        linkPreview.setMimeType(sourceContent.getMimeType());
        return linkPreview;
    }

    // getters

    public String getMimeType() {
        return mimeType;
    }

    public String getFinalUrl() {
        return finalUrl;
    }

    // setters

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * The name differs in case from getFinalUrl but sets the same finalUrl field.
     * FromSourceContent relies on this setter.
     */
    public void setFinalURL(String finalURL) {
        this.finalUrl = finalURL;
    }

    // accessors
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    // utilities

    public SourceContent getSourceContent() {
        // Builds a new, unmanaged SourceContent on each call. Icon, id, width and height are not
        // stored on LinkPreview, so they come back as null or 0.
        SourceContent sourceContent = new SourceContent();
        sourceContent.setTitle(this.title);
        sourceContent.setDescription(this.description);
        // The list always holds exactly one entry, and that entry is null when no image URL was
        // stored.
        List<String> images = new ArrayList<>();
        images.add(this.imageUrl);
        sourceContent.setImages(images);
        sourceContent.setFinalUrl(this.finalUrl);
        sourceContent.setMimeType(this.mimeType);
        return sourceContent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The check compares getClass rather than using instanceof, so only objects of the exact
        // same runtime class can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        LinkPreview that = (LinkPreview) o;

        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null)
            return false;
        if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null)
            return false;
        if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null)
            return false;
        // mimeType is not compared, and hashCode leaves it out as well, which keeps the two
        // methods consistent.
        return getFinalUrl() != null ? getFinalUrl().equals(that.getFinalUrl()) : that.getFinalUrl() == null;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0. For example, title "a" with every other field null gives
        // 97*31*31*31 = 2889727, and a preview with all four fields null hashes to 0.
        int result = getTitle() != null ? getTitle().hashCode() : 0;
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
        result = 31 * result + (getFinalUrl() != null ? getFinalUrl().hashCode() : 0);
        return result;
    }

    /**
     * A plain mutable holder that is not persisted. LinkPreview reads the title, description,
     * images, final URL and MIME type from it, while icon, id, width and height are carried only
     * here.
     */
    public static class SourceContent {
        private String title;
        private String description;
        private List<String> images;
        private String finalUrl;
        private String mimeType;
        private String icon;
        private int id;

        public Integer getWidth() {
            return width;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }

        public Integer getHeight() {
            return height;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        /**
         * Width and height are boxed, so they stay null until set. id is a primitive and defaults
         * to 0.
         */
        private Integer width;
        private Integer height;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getFinalUrl() {
            return finalUrl;
        }

        public void setFinalUrl(String finalUrl) {
            this.finalUrl = finalUrl;
        }

        public String getMimeType() {
            return mimeType;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
}
}
