/*
 * Draws a row of overlapping circular avatars for the users who reacted, ending in an ellipsis
 * icon when the row cannot hold them all. setReactors stores the list and starts one Volley image
 * request per user, and each response caches a circular drawable under the username and redraws.
 * onMeasure picks the avatar size and the step between avatars, then fills reactorListToDraw and
 * the useEllipses flag, which onDraw reads. That is why setReactors also calls requestLayout.
 * Users without a loaded avatar are drawn with the default avatar.
 */
package com.obvivo.valvotra.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.common.collect.ImmutableMap;
import com.obvivo.valvotra.R;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.connection.ValvotraImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReactionView extends View {
    private static final String TAG = "ReactionView";

    /**
     * Default border stroke width in pixels when the attribute is absent.
     */
    private static final int BORDER_WIDTH = 8;
    /**
     * Avatar size in pixels, used when the parent leaves the height unspecified.
     */
    private static final int AVATAR_HEIGHT = 72;

    /**
     * Reused on every draw so onDraw creates no objects.
     */
    private final Rect bounds = new Rect();
    private final RectF ovalBounds = new RectF();

    private List<User> mReactorList;
    /**
     * Subset of mReactorList chosen in onMeasure and drawn by onDraw.
     */
    private List<User> reactorListToDraw;
    /**
     * Circular avatar drawables keyed by username. Entries stay until setReactors is given an
     * empty list.
     */
    private Map<String, Drawable> mSmallAvatars;
    private boolean useEllipses;
    private int dimension;
    private int stagger;
    private Paint mBorderPaint;
    /**
     * Fraction of the avatar size by which each next avatar is shifted right. The default of 0.69
     * leaves 31 percent overlap.
     */
    private float ratio = 0.69f;
    private Drawable defaultAvatar;
    private Drawable ellipses;

    public ReactionView(Context context) {
        super(context);
        init(null, 0);
    }

    public ReactionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ReactionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.ReactionView, defStyle, 0);
        int borderWidth;
        try {
            // Styleable index 0 is the default avatar, 1 the border width, 2 the ellipsis drawable
            // and 3 the overlap ratio.
            int drawableResId = a.getResourceId(0,
                    R.mipmap.avatar_default);
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawableResId);
            defaultAvatar = getCircularBitmap(bitmap);

            drawableResId = a.getResourceId(2, R.drawable.icon_more);
            ellipses = ContextCompat.getDrawable(getContext(), drawableResId);
            ratio = a.getFloat(3, ratio);

            borderWidth = a.getDimensionPixelSize(1,
                    BORDER_WIDTH);
        } finally {
            a.recycle();
        }

        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(borderWidth);

        if (!isInEditMode()) {
            mReactorList = new ArrayList<>();
            reactorListToDraw = new ArrayList<>();
            mSmallAvatars = new HashMap<>();
        } else {
            // Editor preview data: three dummy users plus one mapped to the ellipsis icon.
            User dummy = new User().withUsername("dummy");
            mReactorList = Arrays.asList(dummy, dummy, dummy, new User().withUsername("more"));
            mSmallAvatars = ImmutableMap.of("dummy", defaultAvatar, "more", ellipses);
            reactorListToDraw = new ArrayList<>();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        // The height is the spec size unless it is unspecified, in which case it is 72. A height
        // of 72 with ratio 0.69 gives a stagger of 49.
        dimension = hMode == MeasureSpec.UNSPECIFIED ? AVATAR_HEIGHT : hSize;
        stagger = (int)(ratio * dimension);

        // For an AT_MOST width, the width is one full avatar plus one stagger per further avatar,
        // capped by the offered size. useEllipses here still holds the value from the previous
        // measure. For example, four users give 72 + 3*49 = 219. With one user or none, the width
        // is just the avatar size.
        if (wMode == MeasureSpec.AT_MOST) {
            int size = mReactorList.size();
            if (useEllipses) size++;
            int fixed = size >= 1 ? dimension : 0;
            if (--size > 0) {
                int w = fixed + size * stagger;
                wSize = w < wSize ? w : wSize;
            } else {
                wSize = dimension;
            }
        }

        int allowed = mReactorList.size();
        int available;
        if (wSize > 0 && stagger > 0) {
            // Number of stagger steps that fit in the width.
            available = wSize / stagger;
        } else {
            available = 0;
        }

        reactorListToDraw.clear();
        // When the users do not fit and at least two steps fit, it keeps available minus 2 users
        // plus the ellipsis. For example, ten users in 200 px give 200/49 = 4, so two avatars and
        // the ellipsis. With 0 or 1 steps the whole list is kept.
        if (allowed > available && available > 1) {
            reactorListToDraw.addAll(mReactorList.subList(0, available - 2));
            setUseEllipses(true);
        } else {
            reactorListToDraw.addAll(mReactorList);
            setUseEllipses(false);
        }

        setMeasuredDimension(MeasureSpec.makeMeasureSpec(wSize, wMode),
                MeasureSpec.makeMeasureSpec(dimension, MeasureSpec.EXACTLY));
    }

    public void setUseEllipses(boolean useEllipses) {
        this.useEllipses = useEllipses;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // paddingLeft serves as the running x position and advances by stagger after each avatar,
        // so later avatars are drawn over earlier ones.
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int d = dimension;

        for (User reactor : reactorListToDraw) {
            Drawable avatar = mSmallAvatars.get(reactor.getUsername());
            if (avatar == null) {
                avatar = defaultAvatar;
            }
            bounds.set(paddingLeft, paddingTop, paddingLeft + d, paddingTop + d);
            // Each avatar fills a d by d square inset 4 px on every side, and the white ring is
            // then stroked on the same oval.
            bounds.inset(4, 4);
            ovalBounds.set(bounds);
            avatar.setBounds(bounds);
            avatar.draw(canvas);
            canvas.drawOval(ovalBounds, mBorderPaint);
            paddingLeft += stagger;
        }

        // The ellipsis takes the next position after the last avatar.
        if (useEllipses) {
            bounds.set(paddingLeft, paddingTop, paddingLeft + d, paddingTop + d);
            bounds.inset(4, 4);
            ovalBounds.set(bounds);
            ellipses.setBounds(bounds);
            ellipses.draw(canvas);
            canvas.drawOval(ovalBounds, mBorderPaint);
        }
    }

    /**
     * The list is stored as given. Avatars of earlier users stay cached unless the new list is
     * empty.
     */
    public void setReactors(List<User> reactors) {
        mReactorList = reactors;
        if (reactors.isEmpty()) {
            mSmallAvatars.clear();
        }
        for (final User reactor : reactors) {
            try {
                final String name = reactor.getUsername();
                ValvotraImageLoader.getInstance(getContext()).getImageLoader()
                        .get(reactor.getSmallAvatarFullUrl(), new ImageLoader.ImageListener() {
                            @Override
                            public void onResponse(ImageLoader.ImageContainer response, boolean
                                    wasInstant) {
                                // Volley's ImageLoader may call onResponse with a null bitmap
                                // before the image arrives. That call is skipped, and a later one
                                // fills the cache.
                                Bitmap bitmap = response.getBitmap();
                                if (bitmap == null) {
                                    return;
                                }
                                Drawable drawable = getCircularBitmap(bitmap);
                                mSmallAvatars.put(name, drawable);
                                invalidate();
                            }

                            // Failed loads are ignored, leaving the default avatar in place.
                            @Override
                            public void onErrorResponse(VolleyError error) { }
                        });
            } catch (Exception e) {
                // A failure while starting one user's request is logged, and the loop moves on to
                // the next user.
                Log.d(TAG, "Problem getting small avatar: " + e);
            }
        }

        // Layout is requested because the count changes which users fit and whether the ellipsis
        // shows.
        requestLayout();
        invalidate();
    }

    /**
     * Wraps the bitmap in a RoundedBitmapDrawable drawn as an anti-aliased circle.
     */
    private Drawable getCircularBitmap(Bitmap bitmap) {
        RoundedBitmapDrawable circularBitmap = RoundedBitmapDrawableFactory.create(getResources(),
                bitmap);
        circularBitmap.setCircular(true);
        circularBitmap.setAntiAlias(true);
        return circularBitmap;
    }
}
