/*
 * Shows the hosting AttachmentViewActivity's attachment inside a Google Drive embedded viewer page
 * in a WebView. onCreateView inflates the view, turns on JavaScript, injects the WebView client
 * from the session component, marks it as an attachment client, and then loads the viewer URL with
 * the attachment URL appended.
 */
package com.obvivo.valvotra;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obvivo.valvotra.attachment.view.AttachmentViewActivity;
import com.obvivo.valvotra.webview.ValvotraWebViewClient;

import javax.inject.Inject;

public class WebAttachmentFragment extends Fragment {

    /**
     * Viewer page in embedded mode; the document address follows the trailing url= parameter.
     */
    private static final String DRIVE_PDF_PREPEND_URL = "https://drive.google.com/viewerng/viewer?embedded=true&url=";

    /**
     * Filled during onCreateView, so it is null until then.
     */
    @Inject public ValvotraWebViewClient webViewClient;

    public WebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_web_attachment, container, false);
        webView = (WebView) view.findViewById(com.marketsource.repfirst.R.id.webView);
        // JavaScript is enabled because the embedded viewer page depends on it.
        webView.getSettings().setJavaScriptEnabled(true);
        ((ValvotraApp) getActivity().getApplication()).getSessionComponent().newWebView().inject(this);

        // The cast assumes this host; any other host throws ClassCastException here.
        AttachmentViewActivity activity = (AttachmentViewActivity)getActivity();
        if (activity == null) {
            throw new IllegalStateException("No activity");
        }
        // Flagged before being attached, so the client is already in attachment mode when the page
        // starts loading.
        webViewClient.setIsAttachment(true);
        webView.setWebViewClient(webViewClient);

        // The attachment URL is encoded, all but its ':' and '/', and appended after the viewer's
        // url= parameter.
        String attachmentUrl = DRIVE_PDF_PREPEND_URL + Uri.encode(activity.getAttachmentUrl(), ":/");
        webView.loadUrl(attachmentUrl);
        return view;
    }
}
