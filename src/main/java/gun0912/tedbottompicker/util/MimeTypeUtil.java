/*
 * Finds a MIME type for a Uri. Uris with the content scheme ask the ContentResolver, and all
 * others map their file extension through MimeTypeMap. The Context overload wraps the
 * ContentResolver overload and turns any exception into the wildcard type. Either overload may
 * return null when no type is known.
 */
package gun0912.tedbottompicker.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

public class MimeTypeUtil {

    @Nullable
    public static String getMimeType(ContentResolver contentResolver, Uri uri) throws UnsupportedEncodingException {

        final String mimeType;
        if (Objects.equals(ContentResolver.SCHEME_CONTENT, uri.getScheme())) {
            mimeType = contentResolver.getType(uri);
        } else {
            // Asterisks are removed before the extension is read, and lowercasing turns an
            // extension such as JPG into jpg before the lookup.
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.getHost() + uri.getEncodedPath().replace("*", ""));
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }

        return mimeType;
    }

    @Nullable
    public static String getMimeType(Context context, Uri uri) {
        try {
            return getMimeType(context.getContentResolver(), uri);
        } catch (Exception e) {
            return MimeType.WILDCARD;
        }
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface MimeType {
        String VIDEO = "video/mp4";
        String IMAGE = "image/jpeg";
        String WILDCARD = "*/*";
    }
}
