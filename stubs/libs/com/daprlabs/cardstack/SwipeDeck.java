// Stand-in for SwipeDeck (com.daprlabs.cardstack), which no registry here serves. A FrameLayout
// stacking its adapter's views: the top card is the first item not yet swiped, with the next one
// beneath it. Dragging the top card sideways past a third of the deck's width, or
// swipeTopCardRight, sends it off and tells the callback its position; cardsDepleted follows when
// no item remains. The views with the left/right image ids inside the top card fade in while it is
// dragged that way. notifyDataSetChanged rebuilds the stack from the same item;
// notifyDataSetInvalidated starts again from the first item.
package com.daprlabs.cardstack;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;

public class SwipeDeck extends FrameLayout {
    /**
     * The deck always shows at most two cards here, and the AttributeSet only reaches FrameLayout,
     * whereas the library reads the number of visible cards and other deck settings from layout
     * attributes.
     */
    private static final int VISIBLE_CARDS = 2;

    public interface SwipeEventCallback {
        void cardSwipedLeft(int position);

        void cardSwipedRight(int position);

        void cardsDepleted();

        void cardActionDown();

        void cardActionUp();
    }

    private final int touchSlop;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            topPosition = 0;
            rebuild();
        }
    };
    private Adapter adapter;
    private SwipeEventCallback callback;
    private int leftImageId;
    private int rightImageId;
    private int topPosition;
    private View topCard;
    private boolean swiping;
    private float downX;
    private float downY;

    public SwipeDeck(Context context) {
        this(context, null);
    }

    public SwipeDeck(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        topPosition = 0;
        adapter.registerDataSetObserver(observer);
        rebuild();
    }

    public void setLeftImage(@IdRes int imageId) {
        leftImageId = imageId;
    }

    public void setRightImage(@IdRes int imageId) {
        rightImageId = imageId;
    }

    public void setEventCallback(SwipeEventCallback callback) {
        this.callback = callback;
    }

    public void swipeTopCardRight(int duration) {
        swipeTopCard(true, duration);
    }

    private void rebuild() {
        removeAllViews();
        topCard = null;
        swiping = false;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        topPosition = Math.min(topPosition, count);
        // Added from the bottom of the stack up, so the top card is drawn last.
        for (int position = Math.min(topPosition + VISIBLE_CARDS, count) - 1; position >= topPosition; position--) {
            View card = adapter.getView(position, null, this);
            addView(card);
            topCard = card;
        }
        showSwipeImages(0);
    }

    private void swipeTopCard(boolean right, int duration) {
        if (topCard == null || swiping) {
            return;
        }
        swiping = true;
        float distance = getWidth() + topCard.getWidth();
        topCard.animate()
            .translationX(right ? distance : -distance)
            .setDuration(Math.max(0, duration))
            .withEndAction(() -> finishSwipe(right));
    }

    private void finishSwipe(boolean right) {
        int position = topPosition;
        topPosition++;
        rebuild();
        if (callback != null) {
            if (right) {
                callback.cardSwipedRight(position);
            } else {
                callback.cardSwipedLeft(position);
            }
            if (topPosition >= adapter.getCount()) {
                callback.cardsDepleted();
            }
        }
    }

    private void showSwipeImages(float dx) {
        if (topCard == null) {
            return;
        }
        float progress = getWidth() > 0 ? Math.min(1f, Math.abs(dx) * 3 / getWidth()) : 0f;
        setAlpha(leftImageId, dx < 0 ? progress : 0f);
        setAlpha(rightImageId, dx > 0 ? progress : 0f);
    }

    private void setAlpha(int id, float alpha) {
        View image = id != 0 ? topCard.findViewById(id) : null;
        if (image != null) {
            image.setAlpha(alpha);
        }
    }

    /** A card not dragged far enough goes back. */
    private void settleTopCard() {
        topCard.animate().translationX(0).setDuration(200);
        showSwipeImages(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (callback != null) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                callback.cardActionDown();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                callback.cardActionUp();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                return topCard != null && !swiping && Math.abs(dx) > touchSlop
                    && Math.abs(dx) > Math.abs(event.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (topCard == null || swiping) {
            return false;
        }
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                topCard.setTranslationX(dx);
                showSwipeImages(dx);
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(dx) > getWidth() / 3f) {
                    swipeTopCard(dx > 0, 200);
                } else {
                    settleTopCard();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                settleTopCard();
                return true;
            default:
                return true;
        }
    }
}
