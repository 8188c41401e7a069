/*
 * Renders a preview card for a link or media URI inside an inflated layout: a title, the final
 * URL, an optional site icon, a large image with its own spinner, and a play button for video.
 * setLoading shows a spinner and arms a delayed timeout message. applySourceContent cancels that
 * message, fills the text views and, when images exist, sizes and loads the first one. Image work
 * is posted to the container so that sizing can read its measured width.
 * computeConstraintsForImage turns an image's width and height into a ConstraintSet bounded by
 * that width and maxHeight. The attachment, when set, fills in missing sizes and becomes the click
 * target.
 */
package com.obvivo.valvotra.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.obvivo.valvotra.GlideApp;
import com.obvivo.valvotra.GlideRequest;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.api.Attachment;
import com.obvivo.valvotra.attachment.view.AttachmentViewActivity;
import com.obvivo.valvotra.chat.data.LinkPreview;

import java.lang.ref.WeakReference;

public class LinkPreviewView extends RelativeLayout
        implements View.OnClickListener {

    @BindView(R.id.title_view) TextView title;
    @BindView(R.id.url_view) TextView url;
    @BindView(R.id.image_view) ImageView image;
    @BindView(R.id.image_progress) ProgressBar imageProgressBar;
    @BindView(R.id.small_image) ImageView smallImage;
    @BindView(R.id.link_progressbar) ProgressBar linkProgressBar;
    @BindView(gun0912.tedbottompicker.R.id.container) ConstraintLayout container;
    @BindView(R.id.text_container) ViewGroup textContainer;
    @BindView(R.id.play_button) View playButton;
    private Drawable drawable;
    private LinkPreview.SourceContent sourceContent;
    /**
     * Handler() with no argument binds to the Looper of the constructing thread, so the view must
     * be built on a thread that has one. Message code 0 is the loading timeout.
     */
    private TimeoutHandler timeoutHandler = new TimeoutHandler(this);
    private final RequestOptions options = new RequestOptions().fitCenter();

    /**
     * maxHeight caps the scaled image height, and undefinedHeight is the height used when the
     * image size is unknown. Both are read from attributes in init(AttributeSet).
     */
    private int maxHeight;
    private int undefinedHeight;
    /**
     * Optional. It supplies width and height when none are passed, and when set it makes a click
     * open the attachment viewer instead of a browser.
     */
    private Attachment attachment;

    /**
     * No attributes are read here, so drawable stays null and maxHeight and undefinedHeight stay
     * 0.
     */
    public LinkPreviewView(Context context) {
        super(context);
        init();
    }

    public LinkPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LinkPreviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    public void applyUri(@NonNull final Uri uri, @Nullable final Integer width, @Nullable final Integer height) {
        // Posted so the work runs later on the UI thread. layoutPreview reads the container's
        // measured width, and a width still 0 makes computeConstraintsForImage use its fallback
        // sizing.
        container.post(new Runnable() {
            @Override
            public void run() {
                image.setVisibility(VISIBLE);
                imageProgressBar.setVisibility(GONE);
                playButton.setVisibility(GONE);
                layoutPreview(width, height);
                GlideApp.with(getContext())
                        .load(uri)
                        .into(image);
            }
        });
    }

    public void applySourceContent(LinkPreview.SourceContent sourceContent) {
        this.sourceContent = sourceContent;
        // Cancels a pending timeout from setLoading so it cannot hide the title and icon after
        // content has arrived.
        if (timeoutHandler.hasMessages(0)) {
            timeoutHandler.removeMessages(0);
        }

        //Quick links
        if (sourceContent.getMimeType() != null &&
                !sourceContent.getMimeType().contains("text") && !sourceContent.getMimeType().contains("website")) {
            // A MIME type containing neither text nor website, e.g. image/png or video/mp4, hides
            // the text block. A null type or text/html goes to layoutTextOrWebsite instead.
            playButton.setVisibility(GONE);
            textContainer.setVisibility(GONE);
        } else {
            layoutTextOrWebsite(sourceContent, options);
        }

        // Images
        if (!sourceContent.getImages().isEmpty()) {
            // getImages() must be non-null here. layoutTextOrWebsite hid the image synchronously,
            // and this posted runnable makes it visible again once the load starts.
            container.post(new Runnable() {
                @Override
                public void run() {
                    imageProgressBar.setVisibility(VISIBLE);
                    layoutImage(sourceContent);
                    // The light gray drawable is built as a separate request and passed to
                    // error(), so it replaces the image only when loading the URL fails.
                    Drawable placeHolder = new ColorDrawable(getResources().getColor(R.color.lightGray));
                    GlideRequest<Drawable> request = GlideApp.with(image)
                            .load(placeHolder);

                    String selectedImage = sourceContent.getImages().get(0);
                    // Only the first image is shown. Both callbacks hide the image spinner and
                    // return false, so Glide still sets the loaded image or runs the error
                    // request.
                    GlideApp.with(getContext())
                            .load(selectedImage)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    imageProgressBar.setVisibility(GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    imageProgressBar.setVisibility(GONE);
                                    return false;
                                }
                            })
                            .error(request)
                            .into(image);

                    //Add play button for videos
                    playButton.setVisibility(sourceContent.getMimeType() != null && sourceContent.getMimeType().contains("video") ? VISIBLE : GONE);

                    image.setVisibility(VISIBLE);
                }
            });
        }

        // The link spinner is hidden right away, while the image spinner stays until Glide reports
        // back.
        linkProgressBar.setVisibility(GONE);
        invalidate();
    }

    private void layoutTextOrWebsite(LinkPreview.SourceContent sourceContent, RequestOptions options) {
        title.setText(sourceContent.getTitle());
        url.setText(sourceContent.getFinalUrl());

        // Only an empty title hides the view. A null title is set as text and the view stays
        // visible.
        if (sourceContent.getTitle() != null && sourceContent.getTitle().isEmpty()) {
            title.setVisibility(GONE);
        } else {
            title.setVisibility(VISIBLE);
        }

        String finalUrl = sourceContent.getFinalUrl();
        if (finalUrl == null || finalUrl.isEmpty()) {
            url.setVisibility(GONE);
        } else {
            url.setVisibility(VISIBLE);
        }

        // Show the site icon only when there are no preview images
        if (sourceContent.getIcon() != null && !sourceContent.getIcon().isEmpty() && sourceContent.getImages().isEmpty()) {
            String selectedImage = sourceContent.getIcon();
            GlideApp.with(getContext())
                    .load(selectedImage)
                    .centerCrop()
                    .into(smallImage);
            smallImage.setVisibility(VISIBLE);
        } else {
            smallImage.setVisibility(GONE);
        }

        // Ends with the text block shown and the large image hidden. applySourceContent shows the
        // image again later when there are images.
        textContainer.setVisibility(VISIBLE);
        image.setVisibility(GONE);
    }

    private void layoutImage(LinkPreview.SourceContent sourceContent) {
        layoutPreview(sourceContent.getWidth(), sourceContent.getHeight());
    }

    private void layoutPreview(Integer width, Integer height) {
        // Missing sizes fall back to the attachment's. With no attachment they stay null, and the
        // image gets the full width and undefinedHeight.
        if (width == null && attachment != null) {
            width = attachment.getWidth();
        }
        if (height == null && attachment != null) {
            height = attachment.getHeight();
        }
        computeConstraintsForImage(container, maxHeight, width, height)
                .applyTo(container);
    }

    /**
     * Shows the loading state: the text goes in the URL view and the title is hidden. A
     * timeoutTime above 0 schedules message 0 after that many milliseconds. With 0 or less there
     * is no timeout, so only applySourceContent clears the spinner.
     */
    public void setLoading(String text, int timeoutTime) {
        linkProgressBar.setVisibility(VISIBLE);
        this.url.setText(text);
        this.title.setVisibility(GONE);
        image.setVisibility(VISIBLE);
        imageProgressBar.setVisibility(VISIBLE);
        image.setBackgroundColor(Color.TRANSPARENT);
        Glide.with(getContext())
                .load("")
                .into(image);

        if (timeoutTime > 0) {
            timeoutHandler.sendMessageDelayed(timeoutHandler.obtainMessage(0), timeoutTime);
        }
    }

    /**
     * Inflates link_preview_view into this layout and looks up each child by id, filling the same
     * fields LinkPreviewView_ViewBinding sets. Every field used elsewhere is null until this runs.
     */
    private void init() {
        if (linkProgressBar != null) linkProgressBar.setVisibility(VISIBLE);

        final View v = inflate(getContext(), R.layout.link_preview_view, this);
        title = v.findViewById(R.id.title_view);
        url = v.findViewById(R.id.url_view);
        image = v.findViewById(R.id.image_view);
        smallImage = v.findViewById(R.id.small_image);
        linkProgressBar = v.findViewById(R.id.link_progressbar);
        container = v.findViewById(gun0912.tedbottompicker.R.id.container);
        textContainer = v.findViewById(R.id.text_container);
        imageProgressBar = v.findViewById(R.id.image_progress);
        playButton = v.findViewById(R.id.play_button);
        // drawable is non-null only when init(AttributeSet) has already read it, which is why that
        // overload reads attributes before calling here.
        if (drawable != null) {
            image.setImageDrawable(drawable);
        }
        // In the layout editor the preview shows the launcher icon with no text.
        if (isInEditMode()) {
            textContainer.setVisibility(GONE);
            image.setImageResource(R.mipmap.ic_launcher);
        }
    }

    private void init(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.LinkPreviewView);
        try {
            // Styleable indexes 0, 1 and 4 are read. Both heights default to 400 pixels when their
            // attribute is absent.
            drawable = attributes.getDrawable(0);
            maxHeight = attributes.getDimensionPixelSize(1, 400);
            undefinedHeight = attributes.getDimensionPixelSize(4, 400);
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            attributes.recycle();
        }
        init();
    }

    /**
     * Does nothing until applySourceContent has stored content with a non-empty final URL, even
     * when an attachment is set. The attachment must be Parcelable or the cast throws
     * ClassCastException. Any failure to start the activity, such as no app for the URL, is caught
     * and ignored.
     */
    @Override
    public void onClick(View v) {
        if (sourceContent != null &&
                sourceContent.getFinalUrl() != null &&
                sourceContent.getFinalUrl().length() > 0) {
            Intent i;
            if (attachment != null) {
                i = new Intent(getContext(), AttachmentViewActivity.class);
                i.putExtra("attachment", (Parcelable) attachment);
            } else {
                i = new Intent(Intent.ACTION_VIEW, Uri.parse(sourceContent.getFinalUrl()));
            }
            try {
                getContext().startActivity(i);
            } catch (Exception ex) {
            }
        }
    }

    // Fits the image into maxHeight and the layout's width while keeping its aspect ratio
    public ConstraintSet computeConstraintsForImage(ConstraintLayout constraintLayout,
                                                     int maxHeight, @Nullable Integer width, @Nullable Integer height)
    {
        // Starts from a copy of the layout's current constraints, so only the image's constraints
        // change.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);

        int maxWidth = constraintLayout.getMeasuredWidth();
        if (maxWidth == 0) {
            Log.e("ImageAttachment", "maxWidth is 0");
        }
        if (width == null || height == null || width == 0 || height == 0 || maxWidth == 0) {
            // Unknown size or unmeasured layout: the image is pinned to the parent's end and given
            // width maxWidth and height undefinedHeight. A maxWidth of 0 passes 0, which
            // ConstraintSet treats as MATCH_CONSTRAINT, so the width then follows the image's
            // connections.
            constraintSet.connect(R.id.image_view, ConstraintSet.END, constraintLayout.getId(), ConstraintSet.END);
            constraintSet.constrainWidth(R.id.image_view, maxWidth);
            constraintSet.constrainHeight(R.id.image_view, undefinedHeight);
        } else {
            // Removes the image's end connection, so it is no longer tied to the parent's end as
            // in the fallback branch.
            constraintSet.clear(R.id.image_view, ConstraintSet.END);
            float aspect = (float) width / (float) height;
            int newWidth;
            int newHeight;
            // Landscape images fit the width first, then clamp the height. For 1600x900 with
            // maxWidth 1000 and maxHeight 400: the aspect is 1.78, width 1000 gives height 562,
            // which is over 400, so the height becomes 400 and the width 711.
            if (width > height) {
                newWidth = StrictMath.min(width, maxWidth);
                newHeight = Float.valueOf((float) newWidth / aspect).intValue();
                if (newHeight > maxHeight) {
                    newHeight = maxHeight;
                    newWidth = Float.valueOf((float) newHeight * aspect).intValue();
                }
            } else {
                // Portrait or square images fit the height first, then clamp the width. For
                // 300x600 with maxHeight 400: the aspect is 0.5, the height is 400 and the width
                // 200. An image smaller than both limits keeps its own size because of the min
                // calls.
                newHeight = StrictMath.min(height, maxHeight);
                newWidth = Float.valueOf((float) newHeight * aspect).intValue();
                if (newWidth > maxWidth) {
                    newWidth = maxWidth;
                    newHeight = Float.valueOf((float) newWidth / aspect).intValue();
                }
            }
            constraintSet.constrainHeight(R.id.image_view, newHeight);
            constraintSet.constrainWidth(R.id.image_view, newWidth);
        }
        return constraintSet;
    }

    // Hides the loading state when the preview does not arrive in time
    private static class TimeoutHandler extends Handler {

        /**
         * Held weakly so a pending delayed message does not keep the view from being garbage
         * collected.
         */
        WeakReference<LinkPreviewView> viewRef;

        TimeoutHandler(@NonNull LinkPreviewView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (viewRef == null) {
                return;
            }
            LinkPreviewView view = viewRef.get();
            if (view == null) {
                return;
            }
            // Any message hides the link spinner, title and site icon, while the URL text set by
            // setLoading stays. The null checks cover fields not yet set or already cleared by
            // unbind.
            if (view.linkProgressBar != null && view.linkProgressBar.getVisibility() == VISIBLE) {
                view.linkProgressBar.setVisibility(GONE);
            }
            if (view.title != null) {
                view.title.setVisibility(GONE);
            }
            if (view.smallImage != null) {
                view.smallImage.setVisibility(GONE);
            }
        }
    }
}
