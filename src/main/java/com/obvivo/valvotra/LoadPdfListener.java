/*
 * A callback that receives an attachment with the local file holding its downloaded PDF.
 */
package com.obvivo.valvotra;

import com.obvivo.valvotra.api.Attachment;

import java.io.File;

public interface LoadPdfListener {
    void onPdfDownloadResult(Attachment attachment, File file);
}
