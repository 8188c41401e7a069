/*
 * Gets the PDF for an Attachment into the public Downloads directory, naming the file after the
 * attachment uid, and reports that file to a LoadPdfListener. loadPdf answers at once when the
 * file already exists. Otherwise it starts a DownloadFilesTask that streams the attachment's full
 * URL into the file on a background thread. When the task completes, it hands the file, or null
 * after an I/O error, to the listener on the main thread. The task holds the listener only weakly,
 * and cancel() reaches only the task started most recently.
 */
package com.obvivo.valvotra;

import android.os.AsyncTask;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.obvivo.valvotra.api.Attachment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class PdfLoader {

    static final int WRITE_STORAGE_PERMISSION_REQUEST_CODE = 1;
    private LoadPdfListener mListener;
    private Attachment mAttachment;
    private DownloadFilesTask asyncDownloadTask;

    void loadPdf(final Attachment attachment, final LoadPdfListener listener) {
        mAttachment = attachment;
        mListener = listener;

        // For example, an attachment with uid 42 maps to "42.pdf" directly inside Downloads.
        String fileName = attachment.getUid() + ".pdf";

        String directoryPublicDownloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator;
        File chatsPdf = new File(directoryPublicDownloads + fileName);

        // Check if pdf already exists
        if (chatsPdf.isFile()) {
            // This callback runs synchronously on the caller's thread, before loadPdf returns.
            mListener.onPdfDownloadResult(attachment, chatsPdf);
        } else {
            // A second call overwrites this reference, so cancel() no longer reaches the earlier
            // task.
            asyncDownloadTask = new DownloadFilesTask(listener, attachment);
            asyncDownloadTask.execute(attachment);
        }
    }

    public void cancel() {
        if (asyncDownloadTask != null) {
            // With cancel(true) the running thread may be interrupted. AsyncTask then calls
            // onCancelled(File) instead of onPostExecute, so the listener hears nothing.
            asyncDownloadTask.cancel(true);
        }
    }

    private static class DownloadFilesTask extends AsyncTask<Attachment, Integer, File> {
        private WeakReference<LoadPdfListener> pdfListenerWeakReference;
        private Attachment attachment;

        DownloadFilesTask(@NonNull LoadPdfListener listener, @NonNull Attachment attachment) {
            pdfListenerWeakReference = new WeakReference<>(listener);
            this.attachment = attachment;
        }

        @Override
        protected File doInBackground(Attachment... mAttachment) {
            // Only the first argument is used. The callback later reports the attachment given to
            // the constructor.
            Attachment attachment = mAttachment[0];
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

            //Need to check if directory exists or not! TODO
            String fileName = attachment.getUid() + ".pdf";
            File chatsPdf = new File(path + File.separator, fileName);

            try {
                // createNewFile returns false when the file already exists. In that case nothing
                // is downloaded, and the existing file is returned as it is.
                boolean newFile = chatsPdf.createNewFile();
                if (newFile) {
                    FileOutputStream fileOutput = new FileOutputStream(chatsPdf);
                    HttpURLConnection urlConnection = null;
                    try {
                        URL url = new URL(attachment.getFileFullUrl());

                        urlConnection = (HttpURLConnection) url.openConnection();
                        urlConnection.setRequestMethod("GET");
                        urlConnection.connect();
                        InputStream inputStream = urlConnection.getInputStream();
                        try {
                            // Copies the stream in 1024-byte chunks. The loop stops when read
                            // returns -1 at the end of the stream.
                            byte[] buffer = new byte[1024];
                            int bytesRead;
                            while ((bytesRead = inputStream.read(buffer)) > 0) {
                                fileOutput.write(buffer, 0, bytesRead);
                            }
                        } finally {
                            inputStream.close();
                        }
                        fileOutput.flush();
                        // Flushing and syncing force the written bytes to storage before the file
                        // is handed back.
                        fileOutput.getFD().sync();
                    } finally {
                        // Runs even when the copy throws. The output file is closed before the
                        // connection is released.
                        fileOutput.close();
                        if (urlConnection != null) {
                            urlConnection.disconnect();
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Deleting here removes a partly written file, so the next loadPdf for this uid
                // downloads it again instead of finding a broken file.
                chatsPdf.delete();
                // The file is deleted, so nothing is returned for the listener to open.
                return null;
            }
            return chatsPdf;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            //Nothing to do now TODO
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        /**
         * Receives doInBackground's return value, which is null after a failed download. The delete
         * removes a partly written file.
         */
        @Override
        protected void onCancelled(File pdfFile) {
            super.onCancelled(pdfFile);
            //Clean up broken files
            if (pdfFile != null) pdfFile.delete();
        }

        @Override
        protected void onPostExecute(File pdfFile) {
            // The listener may already have been garbage-collected, because the task holds it only
            // weakly. In that case the result is silently dropped.
            LoadPdfListener listener = pdfListenerWeakReference.get();
            if (listener != null) {
                listener.onPdfDownloadResult(attachment, pdfFile);
            }
        }
    }
}
