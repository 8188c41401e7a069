/*
 * Runs the screen where a signed-in user edits first name, last name, email and avatar. onCreate
 * needs a session component to inject the services, and onStart loads the current profile into the
 * fields once through ObvivoService. The save menu item checks the email format, and a changed
 * email is first checked for availability; a valid save updates the profile and closes the screen.
 * A new avatar goes from the image picker, through a storage permission check when one is needed,
 * to a square crop, then to a background decode, compress and upload. onDestroy cancels whatever
 * load, check or upload is still pending.
 */
package com.obvivo.valvotra;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.ObvivoService;
import com.obvivo.valvotra.di.UserComponent;
import com.valvotra.roast.Roast;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class EditProfile extends ValvotraBaseActivity {
    @Inject ObvivoService obvivoService;
    @Inject UserSession userSession;
    @Inject ObvivoApiInterface apiInterface;

    private final static String TAG = "EditProfile";

    private EditText first;
    private EditText last;
    private EditText email;
    private ImageView avatar;
    private ProgressBar progressBar;
    private String emailString;

    /**
     * Set by the first getUserProfile call. onStart uses it as a "loaded once" flag, and onDestroy
     * uses it to cancel a load still in flight.
     */
    private Call<User> meCall;

    private final int EDIT_PASSWORD_REQUEST = 1;
    /**
     * When a result with this code comes back as RESULT_OK, onActivityResult reloads the profile
     * from the server.
     */
    private final int EDIT_PHONE_REQUEST = 2;
    private Disposable availabilitySub;
    private Disposable avatarUpload;
    /**
     * Holds the last decoded avatar picked on this screen. While it is set, receiveUser shows it
     * in place of the server URL, so a later reload does not show the old picture again.
     */
    private Bitmap bitmapNewAvatar;
    /**
     * Keeps the picked image while the storage permission request is pending, because
     * onRequestPermissionsResult gets no URI of its own.
     */
    private Uri mCropImageUri;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        UserComponent userComponent = ((ValvotraApp) getApplication()).getSessionComponent();
        // The activity stops here rather than run with null injected fields. Every later step uses
        // userSession, obvivoService or apiInterface.
        if (userComponent == null) {
            throw new IllegalStateException("No session");
        }
        // Injection must happen before onStart, because getUserProfile returns early when
        // obvivoService is null.
        userComponent.inject(this);

        setContentView(R.layout.activity_edit_profile);

        Toolbar toolbar = findViewById(com.marketsource.repfirst.R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Going up only leaves the screen. Edits are saved only through the save menu item.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        first = findViewById(R.id.firstName);
        last = findViewById(R.id.lastName);
        email = findViewById(R.id.email);
        avatar = findViewById(com.marketsource.repfirst.R.id.avatar);
        progressBar = findViewById(com.marketsource.repfirst.R.id.progressbar);
        ViewGroup avatarLayout = findViewById(R.id.avatarLayout);
        // The click listener sits on the whole avatar container, not only on the image view.
        avatarLayout.setOnClickListener(v -> handleChangeAvatar());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The profile is loaded only on the first start, so unsaved edits survive a return from
        // the picker or crop screen.
        if (meCall == null) getUserProfile();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_profile, menu);

        // Returning true marks the click as handled, so no other handler runs for the save item.
        menu.findItem(R.id.save).setOnMenuItemClickListener(item -> {
            setUserProfile();
            return true;
        });

        return true;
    }

    private void getUserProfile() {
        if (obvivoService == null) return;

        meCall = obvivoService.getMe(new ObvivoService.UserInfoCallback() {
            @Override
            public void receiveUser(@Nullable User ur) {
                // A null user is ignored, so the fields keep whatever they already show.
                if (ur == null) return;
                first.setText(ur.getFirstName());
                last.setText(ur.getLastName());
                email.setText(ur.getEmail());

                if (bitmapNewAvatar == null) {
                    GlideApp.with(EditProfile.this)
                        .load(ur.getSmallAvatarFullUrl())
                        .roundedAvatar()
                        .into(avatar);
                } else {
                    avatar.setImageBitmap(bitmapNewAvatar);
                }
            }

            @Override
            public void onUnauthorized() {}

            @Override
            public void onFail(Throwable t) {
                // String.valueOf turns a null exception message into the text "null", so the log
                // call always gets a string.
                Log.i(TAG, String.valueOf(t.getMessage()));
            }
        }, true);
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    private void setUserProfile() {
        // The User is built from the current field text before validation, but only the two save
        // branches send it.
        User ur = new User()
                .withLastName(last.getText().toString())
                .withFirstName(first.getText().toString())
                .withEmail(email.getText().toString());

        // isValidEmail returns false for empty text before the pattern runs, so a cleared field
        // shows the invalid-email dialog.
        if (!isValidEmail(email.getText().toString())) {

            new AlertDialog.Builder(EditProfile.this)
                .setTitle(R.string.invalid_email_title)
                .setMessage(R.string.invalid_email_body)
                .setCancelable(true)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();

        } else if (Objects.equals(email.getText().toString(), userSession.getUser().getEmail())) {
            // This is being set to what existed before. Just update, no need to check for uniqueness.
            obvivoService.updateUserProfile(ur, null);
            // The screen closes straight after the update call is made, without waiting for any
            // result from it.
            finish();
        } else {
            // Check uniqueness and save.
            availabilitySub = apiInterface.getEmailAvailability(email.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(availability -> {
                        // The result arrives on the main thread. When the email is free, the
                        // profile is saved and the screen closes. When it is taken, a dialog is
                        // shown and the screen stays open so the user can change the email.
                        if (availability.getAvailable()) {
                            obvivoService.updateUserProfile(ur, null);
                            finish();
                        } else {
                            new AlertDialog.Builder(EditProfile.this)
                                    .setTitle(R.string.email_in_use_title)
                                    .setMessage(R.string.email_in_use_body)
                                    .setCancelable(true)
                                    .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                                    .show();
                        }
                    }, throwable -> {
                        // An error in the availability request, such as a network error, only
                        // shows an error banner. Nothing is saved and the screen stays open.
                        new Roast.Builder()
                                .setBody(getString(R.string.profile_error_body))
                                .setTitle(getString(R.string.error))
                                .setIconResource(R.drawable.notif_error)
                                .build()
                                .show(250);
                    });
        }
    }

    /**
     * Start crop image activity for the given image.
     */
    private void startCropImageActivity(Uri imageUri) {
        // The crop is fixed at a 1:1 ratio, so the avatar is always square. The cropped result
        // comes back to onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(imageUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAutoZoomEnabled(true)
                .setFixAspectRatio(true)
                .setAspectRatio(1, 1)
                .start(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // 201 is the request code used in onActivityResult. The crop starts only if a stored URI
        // exists and the first permission was granted. An empty grantResults, as when the request
        // is interrupted, takes the toast branch.
        if (requestCode == 201) {
            if (mCropImageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCropImageActivity(mCropImageUri);
            } else {
                Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void handleChangeAvatar() {
        // The picker's result arrives in onActivityResult with CropImage's picker request code.
        CropImage.startPickImageActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results that are cancelled or carry other codes fall through to the next
        // branches.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);

            // For API >= 23 we need to check specifically that we have permissions to read external storage.
            boolean requirePermissions = false;
            // When the library reports that reading this URI needs storage permission, the crop is
            // put off until the permission result arrives.
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {

                // request permissions and handle the result in onRequestPermissionsResult()
                requirePermissions = true;
                mCropImageUri = imageUri;
                // Runtime permission requests exist only from API 23 on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);

            }

            // Without a permission round trip, the crop starts at once on the picked URI.
            if (!requirePermissions) {
                startCropImageActivity(imageUri);
            }

        } else if (resultCode == RESULT_OK && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The cropped image's URI starts the avatar update.
            updateUserAvatar(CropImage.getActivityResult(data).getUri());
        } else if (requestCode == EDIT_PHONE_REQUEST && resultCode == RESULT_OK) {
            // Reloads the fields. Because meCall is replaced, the new call is the one cancelled in
            // onDestroy.
            getUserProfile();
        }
    }

    private void updateUserAvatar(@NonNull Uri uri) {
        setAvatarBusy(true);

        // Each step switches threads with observeOn. The decode runs on computation, the preview
        // on main, the JPEG encode on computation, the upload on io and the result on main. A null
        // bitmap from the decode step ends the chain in the error consumer, because RxJava 2 does
        // not allow null values.
        avatarUpload = Single
                .just(uri)
                .subscribeOn(AndroidSchedulers.mainThread())

                // Decode the picked image in background.
                .observeOn(Schedulers.computation())
                .map(new Function<Uri, Bitmap>() {
                    @Override
                    public Bitmap apply(Uri uri) {
                        Log.i(TAG, "apply: decode");
                        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                            return BitmapFactory.decodeStream(inputStream);
                        } catch (IOException e) {
                            // An IOException while opening or reading gives null, which ends the
                            // chain in the error consumer.
                            return null;
                        }
                    }
                })

                // Bounce back to main to show the new image.
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Bitmap, Bitmap>() {
                    @Override
                    public Bitmap apply(final Bitmap bitmap) {
                        Log.i(TAG, "apply: set picture");
                        // The preview is stored and shown before the upload, so it stays on screen
                        // even if the upload fails.
                        bitmapNewAvatar = bitmap;
                        avatar.setImageBitmap(bitmapNewAvatar);
                        return bitmap;
                    }
                })

                // Then compress in background.
                .observeOn(Schedulers.computation())
                .map(new Function<Bitmap, MultipartBody.Part>() {
                    @Override
                    public MultipartBody.Part apply(Bitmap bitmap) throws IOException {
                        Log.i(TAG, "apply: compress");
                        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
                            // Quality 100 is the highest JPEG quality the compress call accepts.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), bos.toByteArray());
                            // The upload is one multipart part with form field "avatar" and file
                            // name "avatar.jpg".
                            return MultipartBody.Part.createFormData("avatar", "avatar.jpg", requestFile);
                        }
                    }
                })

                // Update the backend.
                .observeOn(Schedulers.io())
                .flatMap(new Function<MultipartBody.Part, SingleSource<Response<User>>>() {
                    @Override
                    public SingleSource<Response<User>> apply(MultipartBody.Part part) {
                        Log.i(TAG, "apply: put");
                        return apiInterface.putPicture(part);
                    }
                })

                // Give result to user.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<User>>() {
                    @Override
                    public void accept(Response<User> response) {
                        // The busy state is cleared on success and on failure, so the progress bar
                        // never stays up after the chain ends.
                        setAvatarBusy(false);
                        User user = response.body();
                        // An HTTP error or an empty body leaves the session user unchanged and
                        // shows nothing to the user.
                        if (response.isSuccessful() && user != null) {
                            Log.i(TAG, "updateUserAvatar: updated successfully");
                            // The returned user replaces the session copy, and setUserProfile
                            // compares the email against that copy.
                            userSession.setUser(user);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        Log.e(TAG, "updateUserAvatar", e);
                        setAvatarBusy(false);
                    }
                });
    }

    private void setAvatarBusy(boolean busy) {
        // While busy, the avatar view stops taking clicks and the progress bar is shown; when not
        // busy, it is hidden with GONE.
        avatar.setClickable(!busy);
        progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling and disposing here stops callbacks from touching views after the activity is
        // destroyed.
        if (meCall != null) meCall.cancel();
        if (availabilitySub != null) availabilitySub.dispose();
        if (avatarUpload != null) {
            avatarUpload.dispose();
            // Setting the reference to null drops the disposed subscription.
            avatarUpload = null;
        }
    }
}
