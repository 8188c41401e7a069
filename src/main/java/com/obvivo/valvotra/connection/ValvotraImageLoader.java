package com.obvivo.valvotra.connection;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.annotation.NonNull;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * One Volley request queue and image loader for the whole process, with an in-memory cache of
 * decoded bitmaps. Used where an image is needed as a Bitmap outside a view, such as notification
 * avatars and reaction avatars.
 */
public final class ValvotraImageLoader {

    /** Number of bitmaps kept in memory. */
    private static final int CACHE_SIZE = 20;

    private static ValvotraImageLoader instance;

    private final ImageLoader imageLoader;

    private ValvotraImageLoader(@NonNull Context context) {
        // The application context keeps the queue from holding on to an activity or service.
        RequestQueue requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            private final LruCache<String, Bitmap> cache = new LruCache<>(CACHE_SIZE);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    public static synchronized ValvotraImageLoader getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new ValvotraImageLoader(context);
        }
        return instance;
    }

    @NonNull
    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
