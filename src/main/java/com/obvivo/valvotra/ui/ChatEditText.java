/*
 * Accepts GIF and PNG content committed by the keyboard and republishes each item's link URI as a
 * string on an RxJava Observable. gifs must be subscribed before such content arrives, since
 * subscribing is what stores the emitter the commit callback uses. onCreateInputConnection
 * declares the accepted MIME types and wraps the connection so committed content reaches that
 * callback.
 */
package com.obvivo.valvotra.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class ChatEditText extends AppCompatMultiAutoCompleteTextView {

    /**
     * Holds only the latest subscriber's emitter; a second subscription to gifs replaces the
     * first.
     */
    private ObservableEmitter<CharSequence> emitter;

    public ChatEditText(Context context) {
        super(context);
    }

    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    public Observable<CharSequence> gifs() {
        return Observable.create(emitter ->
                this.emitter = emitter
        );
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        final InputConnection ic = super.onCreateInputConnection(editorInfo);
        EditorInfoCompat.setContentMimeTypes(editorInfo, new String[]{"image/gif", "image/png"});

        return InputConnectionCompat.createWrapper(ic, editorInfo, (inputContentInfo, flags, opts) -> {
            // Permission is requested only when the keyboard sets the read-grant flag, and a
            // failed request rejects the content.
            if ((flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    inputContentInfo.requestPermission();
                } catch (Exception e) {
                    return false; // return false if failed
                }
            }
            final Uri linkUri = inputContentInfo.getLinkUri();
            if (linkUri == null) {
                return false;
            }
            final String path = linkUri.toString();
            // After the subscriber disposes, nothing is emitted, yet the permission is still
            // released and true returned.
            if (!this.emitter.isDisposed()) {
                this.emitter.onNext(path);
            }

            inputContentInfo.releasePermission();

            return true;  // return true if succeeded
        });
    }
}
