// Stand-in for the TedBottomPicker fork (gun0912.tedbottompicker) that the app builds with; no
// version is served. A bottom sheet with one row of tiles built in code: camera, video camera and
// gallery tiles start the system intents and hand the picked Uri to the OnImageSelectedListener
// (the context given to create(), when it is one); the meme tile calls the given click listener.
// Media types choose the tiles: 1 camera, 2 video camera, 3 gallery, 4 meme.
// gun0912.tedbottompicker.util.MimeTypeUtil is in the app sources and is not repeated here.
package gun0912.tedbottompicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class TedBottomPicker extends BottomSheetDialogFragment {
    private static final String TAG = "TedBottomPicker";
    private static final String STATE_CAMERA_URI = "tedbottompicker.cameraUri";
    private static final int RC_CAMERA = 1;
    private static final int RC_VIDEO_CAMERA = 2;
    private static final int RC_GALLERY = 3;

    public interface OnImageSelectedListener {
        void onImageSelected(Uri uri);
    }

    private Builder builder;
    private OnImageSelectedListener listener;
    private Uri cameraUri;

    public void show(FragmentManager fragmentManager) {
        if (fragmentManager != null) {
            show(fragmentManager, TAG);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
        }
        if (builder == null) {
            // Recreated by the fragment manager: the builder's settings are gone.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
    }

    /**
     * Only the tiles are built here, whereas the library's sheet also lists the device's recent
     * images as a grid to pick from directly.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder == null) {
            return root;
        }
        if (builder.showTitle && builder.title != null && !builder.title.isEmpty()) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setPadding(dp(16), dp(16), dp(16), 0);
            root.addView(title);
        }
        LinearLayout tiles = new LinearLayout(context);
        tiles.setOrientation(LinearLayout.HORIZONTAL);
        tiles.setPadding(dp(8), dp(8), dp(8), dp(8));
        root.addView(tiles);
        if (builder.showCameraTile && builder.hasMediaType(1)) {
            tiles.addView(tile(context, builder.cameraTile, builder.cameraTileBackground, v -> startCamera()));
        }
        if (builder.showCameraTile && builder.hasMediaType(2)) {
            tiles.addView(tile(context, builder.videoCameraTile, builder.cameraTileBackground, v -> startVideoCamera()));
        }
        if (builder.showGalleryTile && builder.hasMediaType(3)) {
            tiles.addView(tile(context, builder.galleryTile, builder.galleryTileBackground, v -> startGallery()));
        }
        if (builder.memeClickListener != null && builder.hasMediaType(4)) {
            TextView meme = new TextView(context);
            meme.setText("Meme");
            meme.setGravity(Gravity.CENTER);
            meme.setLayoutParams(tileParams());
            meme.setOnClickListener(v -> {
                builder.memeClickListener.onClick(v);
                dismissAllowingStateLoss();
            });
            tiles.addView(meme);
        }
        return root;
    }

    private View tile(Context context, @DrawableRes int icon, @ColorRes int background, View.OnClickListener onClick) {
        ImageView tile = new ImageView(context);
        tile.setLayoutParams(tileParams());
        tile.setScaleType(ImageView.ScaleType.CENTER);
        if (icon != 0) {
            tile.setImageResource(icon);
        }
        if (background != 0) {
            tile.setBackgroundColor(ContextCompat.getColor(context, background));
        }
        tile.setOnClickListener(onClick);
        return tile;
    }

    private LinearLayout.LayoutParams tileParams() {
        // The tiles share the row's width, so each of them stays on screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(96), 1f);
        params.setMargins(dp(4), dp(4), dp(4), dp(4));
        return params;
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
            getResources().getDisplayMetrics()));
    }

    private void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            cameraUri = requireContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            Log.w(TAG, "No place for the camera picture", e);
            cameraUri = null;
        }
        if (cameraUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        }
        start(intent, RC_CAMERA);
    }

    private void startVideoCamera() {
        start(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), RC_VIDEO_CAMERA);
    }

    private void startGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        start(intent, RC_GALLERY);
    }

    private void start(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "Nothing handles " + intent.getAction(), e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK
            || (requestCode != RC_CAMERA && requestCode != RC_VIDEO_CAMERA && requestCode != RC_GALLERY)) {
            return;
        }
        Uri uri = data != null ? data.getData() : null;
        if (uri == null && requestCode == RC_CAMERA) {
            uri = cameraUri;
        }
        if (uri != null) {
            if (listener != null) {
                listener.onImageSelected(uri);
            } else {
                Log.w(TAG, "No OnImageSelectedListener for " + uri);
            }
        }
        dismissAllowingStateLoss();
    }

    public static class Builder {
        private String title;
        private boolean showTitle = true;
        private boolean showCameraTile = true;
        private boolean showGalleryTile = true;
        private int[] mediaTypes = {1, 2, 3, 4};
        private int cameraTile;
        private int videoCameraTile;
        private int cameraTileBackground;
        private int galleryTile;
        private int galleryTileBackground;
        private View.OnClickListener memeClickListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder showTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder showCameraTile(boolean showCameraTile) {
            this.showCameraTile = showCameraTile;
            return this;
        }

        public Builder showGalleryTile(boolean showGalleryTile) {
            this.showGalleryTile = showGalleryTile;
            return this;
        }

        public Builder setMediaTypes(int... mediaTypes) {
            this.mediaTypes = mediaTypes;
            return this;
        }

        public Builder setCameraTile(@DrawableRes int cameraTile) {
            this.cameraTile = cameraTile;
            return this;
        }

        public Builder setVideoCameraTile(@DrawableRes int videoCameraTile) {
            this.videoCameraTile = videoCameraTile;
            return this;
        }

        public Builder setCameraTileBackgroundResId(@ColorRes int cameraTileBackground) {
            this.cameraTileBackground = cameraTileBackground;
            return this;
        }

        public Builder setGalleryTile(@DrawableRes int galleryTile) {
            this.galleryTile = galleryTile;
            return this;
        }

        public Builder setGalleryTileBackgroundResId(@ColorRes int galleryTileBackground) {
            this.galleryTileBackground = galleryTileBackground;
            return this;
        }

        public Builder setMemeClickListener(View.OnClickListener memeClickListener) {
            this.memeClickListener = memeClickListener;
            return this;
        }

        public TedBottomPicker create(Context context) {
            TedBottomPicker picker = new TedBottomPicker();
            picker.builder = this;
            if (context instanceof OnImageSelectedListener) {
                picker.listener = (OnImageSelectedListener) context;
            }
            return picker;
        }

        private boolean hasMediaType(int type) {
            for (int mediaType : mediaTypes) {
                if (mediaType == type) {
                    return true;
                }
            }
            return false;
        }
    }
}
