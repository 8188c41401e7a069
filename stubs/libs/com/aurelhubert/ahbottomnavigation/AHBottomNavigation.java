// Stand-in for AHBottomNavigation (com.aurelhubert.ahbottomnavigation); the served 2.2.0 is built on
// the android.support design library and its own resources. A bar of item views built in code,
// each an icon, a title and a notification badge. The current item is drawn in the accent color,
// the others in the inactive color. A tap (while enabled) or setCurrentItem asks the listener,
// and the item becomes current when the listener returns true.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * Items and their built views sit in two lists matched by index, with badges kept by position in a
 * sparse array. Any change of color, badge or selection goes through refresh, which repaints every
 * item from these fields. Each item's click handler holds the index it was added at and calls
 * setCurrentItem with it.
 */
public class AHBottomNavigation extends FrameLayout {

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final LinearLayout bar;
    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<ItemViews> itemViews = new ArrayList<>();
    private final SparseArray<AHNotification> notifications = new SparseArray<>();
    private OnTabSelectedListener listener;
    private int currentItem = 0;
    private int accentColor = Color.BLACK;
    private int inactiveColor = Color.GRAY;
    private int notificationBackgroundColor = Color.RED;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setDefaultBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setAccentColor(int color) {
        accentColor = color;
        refresh();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        refresh();
    }

    public void setNotificationBackgroundColorResource(@ColorRes int colorRes) {
        notificationBackgroundColor = ContextCompat.getColor(getContext(), colorRes);
        refresh();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void addItems(List<AHBottomNavigationItem> newItems) {
        for (AHBottomNavigationItem item : newItems) {
            final int position = items.size();
            items.add(item);
            ItemViews views = new ItemViews(getContext(), item);
            views.root.setOnClickListener(v -> {
                if (isEnabled()) {
                    setCurrentItem(position);
                }
            });
            bar.addView(views.root, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            itemViews.add(views);
        }
        refresh();
    }

    /**
     * There is no bounds check here: an out-of-range position still goes to the listener and, if
     * accepted, leaves no item in the accent color, where the library's setCurrentItem logs a
     * warning and ignores it.
     */
    public void setCurrentItem(int position) {
        boolean wasSelected = position == currentItem;
        if (listener == null || listener.onTabSelected(position, wasSelected)) {
            currentItem = position;
            refresh();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (ItemViews views : itemViews) {
            views.root.setEnabled(enabled);
        }
    }

    public void setNotification(AHNotification notification, int position) {
        notifications.put(position, notification);
        refresh();
    }

    public void setNotification(String text, int position) {
        setNotification(new AHNotification.Builder().setText(text).build(), position);
    }

    private void refresh() {
        for (int position = 0; position < itemViews.size(); position++) {
            ItemViews views = itemViews.get(position);
            int color = position == currentItem ? accentColor : inactiveColor;
            views.title.setTextColor(color);
            if (views.icon.getDrawable() != null) {
                DrawableCompat.setTint(views.icon.getDrawable(), color);
            }
            AHNotification notification = notifications.get(position);
            if (notification == null || notification.isEmpty()) {
                views.badge.setVisibility(View.GONE);
            } else {
                views.badge.setText(notification.getText());
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(dp(10));
                background.setColor(notification.getBackgroundColor() != 0
                    ? notification.getBackgroundColor() : notificationBackgroundColor);
                views.badge.setBackground(background);
                views.badge.setVisibility(View.VISIBLE);
            }
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
            getResources().getDisplayMetrics()));
    }

    private final class ItemViews {
        final FrameLayout root;
        final ImageView icon;
        final TextView title;
        final TextView badge;

        ItemViews(Context context, AHBottomNavigationItem item) {
            root = new FrameLayout(context);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            column.setPadding(0, dp(6), 0, dp(6));
            icon = new ImageView(context);
            Drawable drawable = item.getDrawable();
            if (drawable != null) {
                icon.setImageDrawable(DrawableCompat.wrap(drawable.mutate()));
            }
            column.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
            title = new TextView(context);
            title.setText(item.getTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            column.addView(title);
            root.addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            badge = new TextView(context);
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth(dp(20));
            badge.setPadding(dp(4), 0, dp(4), 0);
            badge.setVisibility(View.GONE);
            LayoutParams badgeParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeParams.leftMargin = dp(24);
            root.addView(badge, badgeParams);
        }
    }
}
