/*
 * Binds the view's child fields by id and clears them again. The two-argument constructor looks up
 * each id under source and writes the result into the matching field of target. A missing view, or
 * a view of the wrong class in the typed lookups, fails with an exception naming that field.
 * playButton is looked up as a plain View. unbind() nulls every field and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.obvivo.valvotra.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvivo.valvotra.R;

public class LinkPreviewView_ViewBinding implements Unbinder {
  private LinkPreviewView target;

  @UiThread
  public LinkPreviewView_ViewBinding(LinkPreviewView target) {
    // Uses the view itself as the root to search.
    this(target, target);
  }

  @UiThread
  public LinkPreviewView_ViewBinding(LinkPreviewView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title'", TextView.class);
    target.url = Utils.findRequiredViewAsType(source, R.id.url_view, "field 'url'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image'", ImageView.class);
    target.smallImage = Utils.findRequiredViewAsType(source, R.id.small_image, "field 'smallImage'", ImageView.class);
    target.linkProgressBar = Utils.findRequiredViewAsType(source, R.id.link_progressbar, "field 'linkProgressBar'", ProgressBar.class);
    target.container = Utils.findRequiredViewAsType(source, gun0912.tedbottompicker.R.id.container, "field 'container'", ConstraintLayout.class);
    target.textContainer = Utils.findRequiredViewAsType(source, R.id.text_container, "field 'textContainer'", ViewGroup.class);
    target.playButton = Utils.findRequiredView(source, R.id.play_button, "field 'playButton'");
    target.imageProgressBar = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'imageProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkPreviewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the null check above catches a repeated unbind.
    this.target = null;

    target.title = null;
    target.url = null;
    target.image = null;
    target.smallImage = null;
    target.linkProgressBar = null;
    target.container = null;
    target.textContainer = null;
    target.playButton = null;
    target.imageProgressBar = null;
  }
}
