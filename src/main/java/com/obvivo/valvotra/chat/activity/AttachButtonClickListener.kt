/*
 * When its view is clicked, this listener asks at runtime for camera, microphone and storage
 * permissions. Only if they are granted does it show a bottom sheet picker with camera and gallery
 * tiles over the conversation fragment. The permission result arrives through an Rx subscription.
 * A denial is only logged, and an error from the request is printed as a stack trace. The picker's
 * meme tile opens an in-app web page, and its result comes back to the fragment under the RC_MEME
 * request code.
 */
package com.obvivo.valvotra.chat.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import com.obvivo.valvotra.R
import com.obvivo.valvotra.WebViewActivity
import com.tedpark.tedpermission.rx2.TedRx2Permission
import gun0912.tedbottompicker.TedBottomPicker

/**
 * The fragment receives the picker and the meme result. The context is used for the permission
 * request and to build the web activity intent. The host view's context is used to create the
 * picker.
 */
internal class AttachButtonClickListener(
        private val fragment: ConversationFragment,
        private val context: Context,
        private val hostView: View
) : View.OnClickListener {
    override fun onClick(p0: View) {
        // The picker is shown only when the emitted result reports the permissions as granted;
        // otherwise the else branch writes an info log and nothing is shown.
        TedRx2Permission.with(context)
                .setPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .request()
                .subscribe(
                        { permissionResult ->
                            if (permissionResult.isGranted) {
                                // The title is set blank and hidden. The camera tile has a dark
                                // blue background and the gallery tile has a gray one.
                                TedBottomPicker.Builder()
                                        .setTitle("")
                                        .showTitle(false)
                                        .showCameraTile(true)
                                        .showGalleryTile(true)
                                        .setMediaTypes(1, 2, 3, 4)
                                        .setCameraTile(R.drawable.camera_white)
                                        .setVideoCameraTile(R.drawable.video_white)
                                        .setCameraTileBackgroundResId(R.color.darkBlue)
                                        .setGalleryTile(R.drawable.iconphotoalbums)
                                        .setGalleryTileBackgroundResId(R.color.gray)
                                        .setMemeClickListener(View.OnClickListener {
                                            val intent = Intent(context, WebViewActivity::class.java)
                                            WebViewActivity.setUrl(
                                                    intent, "https://chatapp.example/auth-set-redirect?url=https://chatapp.example/messages/memegenerator?webview_url=true"
                                            )
                                            // The intent is marked as needing authentication and
                                            // gets the screen title before it is launched.
                                            WebViewActivity.setNeedsAuth(intent, true)
                                            WebViewActivity.setTitle(intent, "Meme Generator")
                                            // Launching from the fragment rather than the context
                                            // delivers the result to the fragment's
                                            // onActivityResult under RC_MEME.
                                            fragment.startActivityForResult(intent, fragment.RC_MEME)
                                        })
                                        .create(hostView.context)
                                        .show(fragment.fragmentManager)
                            } else {
                                Log.i("ConversationFragment", "permissions denied")
                            }
                        },
                        { it.printStackTrace() }
                )
    }
}
