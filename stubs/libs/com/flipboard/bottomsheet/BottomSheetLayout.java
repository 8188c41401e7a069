// Stand-in for Flipboard's BottomSheetLayout (com.flipboard.bottomsheet), which no registry here
// serves. A FrameLayout over the app's content: showWithSheetView adds the sheet view at the bottom
// on top of the content, dismissSheet removes it. The peek translation is how much of the sheet
// shows: a sheet taller than it is moved down so that only that much is visible.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {
    private View sheetView;
    private float peekSheetTranslation = -1;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPeekSheetTranslation(float peekSheetTranslation) {
        this.peekSheetTranslation = peekSheetTranslation;
        applyTranslation();
    }

    public void showWithSheetView(View sheetView) {
        if (this.sheetView != null) {
            removeView(this.sheetView);
        }
        if (sheetView.getParent() instanceof ViewGroup) {
            ((ViewGroup) sheetView.getParent()).removeView(sheetView);
        }
        this.sheetView = sheetView;
        ViewGroup.LayoutParams given = sheetView.getLayoutParams();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
            given != null ? given.height : LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(sheetView, params);
        applyTranslation();
    }

    public void dismissSheet() {
        if (sheetView != null) {
            removeView(sheetView);
            sheetView = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyTranslation();
    }

    private void applyTranslation() {
        if (sheetView != null) {
            sheetView.setTranslationY(peekSheetTranslation < 0 ? 0
                : Math.max(0, sheetView.getHeight() - peekSheetTranslation));
        }
    }
}
