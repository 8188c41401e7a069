/*
 * Shows one image attachment on a black background while it loads, with pinch-to-zoom. The
 * fragment reads the image URL from its hosting AttachmentViewActivity.
 */
package com.obvivo.valvotra;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;
import com.obvivo.valvotra.attachment.view.AttachmentViewActivity;

public class ImageAttachmentFragment extends Fragment {

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final FragmentActivity activity = getActivity();
        // Returns no view when the fragment is not attached to an activity.
        if (activity == null) {
            return null;
        }

        View view = inflater.inflate(R.layout.fragment_image_attachment, container, false);

        ImageView ivImage = view.findViewById(R.id.ivImage);

        // The host must be an AttachmentViewActivity, or this cast throws ClassCastException.
        final AttachmentViewActivity context = (AttachmentViewActivity) activity;

        GlideApp
            .with(this)
            .load(context.getAttachmentUrl())
            .placeholder(new ColorDrawable(Color.BLACK))
            .into(ivImage);

        final ImageMatrixTouchHandler imageMatrixTouchHandler = new ImageMatrixTouchHandler(ivImage.getContext());
        // The handler changes the image matrix on touch, which gives pinch zoom and panning.
        ivImage.setOnTouchListener(imageMatrixTouchHandler);

        return view;
    }

}
