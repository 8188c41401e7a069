// Stand-in for AHBottomNavigation's badge notification (com.aurelhubert.ahbottomnavigation); the
// served 2.2.0 is built on the android.support design library. A badge text and its background
// color (0: the bar's notification background color).
package com.aurelhubert.ahbottomnavigation.notification;

public class AHNotification {
    private String text;
    private int backgroundColor;

    public String getText() {
        return text;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isEmpty() {
        return text == null || text.isEmpty();
    }

    public static class Builder {
        private final AHNotification notification = new AHNotification();

        public Builder setText(String text) {
            notification.text = text;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            notification.backgroundColor = backgroundColor;
            return this;
        }

        public AHNotification build() {
            return notification;
        }
    }
}
