/*
 * Binds the views of a VodDetailActivity layout to its fields and later clears them. The
 * constructor looks each view up by id and checks its type, and unbind sets every bound field back
 * to null so the activity no longer holds the views. Build it only after the layout is set, and
 * call unbind at most once.
 */
package com.fenmevik.moduletv.mvp.vodDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenmevik.component.moduletv.R;

public class VodDetailActivity_ViewBinding implements Unbinder {
  private VodDetailActivity target;

  @UiThread
  public VodDetailActivity_ViewBinding(VodDetailActivity target) {
    // Without a given root, views are searched from the window's decor view, so the content view
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodDetailActivity_ViewBinding(final VodDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted field name is used in that error's message.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.common_video, "field 'videoPlayer'", CommonVideoView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VodDetailActivity target = this.target;
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.rv = null;
    target.refresh = null;
    target.toolbar = null;
    target.loadingLayout = null;
    target.share = null;
    target.mTitle = null;
  }
}
