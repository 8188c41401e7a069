/*
 * Plays the hosting AttachmentViewActivity's attachment URL in a VideoView with standard media
 * controls. Playback starts as soon as the view is created, is paused and resumed with the
 * fragment, and is stopped when the fragment is destroyed.
 */
package com.obvivo.valvotra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obvivo.valvotra.attachment.view.AttachmentViewActivity;

public class VideoAttachmentFragment extends Fragment {

    private VideoView videoView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_video_attachment, container, false);
        videoView = view.findViewById(R.id.videoView);

        // The cast assumes the fragment is hosted by AttachmentViewActivity; any other host throws
        // ClassCastException here.
        AttachmentViewActivity activity = (AttachmentViewActivity)getActivity();
        if (activity == null) {
            throw new IllegalStateException("No activity");
        }
        videoView.setVideoPath(activity.getAttachmentUrl());

        MediaController mediaController = new MediaController(getActivity());
        // Anchors the control bar to the video view.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);

        // Playback begins once the player is prepared.
        videoView.start();

        return view;
    }

    @Override
    public void onResume() {
        // Playback resumes before the fragment's own resume work runs.
        videoView.resume();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pauses playback so it doesn't continue while the fragment is off screen.
        videoView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stops playback when the fragment is destroyed.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
