/*
 * Finds the toolbar and map view by id, in the activity's window or in a given root view, and
 * writes them to the activity's fields. unbind clears them and may run only once.
 */
package com.sellaren.psb.task.taskmap;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.sellaren.psb.R;

/**
 * Binds the screen's toolbar and map view to views in its layout.
 */
public class GoogleTaskMapActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private GoogleTaskMapActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public GoogleTaskMapActivity_ViewBinding(GoogleTaskMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoogleTaskMapActivity_ViewBinding(GoogleTaskMapActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
  }

  /**
   * Throws IllegalStateException if called a second time.
   */
  @Override
  public void unbind() {
    GoogleTaskMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mapView = null;
  }
}
