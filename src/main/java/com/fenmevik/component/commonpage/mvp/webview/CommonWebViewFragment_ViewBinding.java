/*
 * Binds the fragment's views from a layout root and sends clicks on the back, menu and close bars
 * to onViewClicked. The constructor assigns every annotated view field and keeps the three
 * clickable views, so unbind can detach their listeners. unbind nulls all of them, and a second
 * call throws IllegalStateException. Each required lookup fails with the quoted field description
 * if its id is missing or has the wrong type.
 */
package com.fenmevik.component.commonpage.mvp.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonsdk.utils.statusbar.StatusBarHeightView;

public class CommonWebViewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null as the already-unbound marker.
   */
  private CommonWebViewFragment target;

  /**
   * Kept separately so unbind can still remove the listener after it has nulled the fragment's
   * fields.
   */
  private View publicToolbarBackView;

  private View publicToolbarMenuView;

  private View publicToolbarCloseView;

  @UiThread
  public CommonWebViewFragment_ViewBinding(final CommonWebViewFragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", MyX5WebView.class);
    target.publicToolbarTitle = Utils.findRequiredViewAsType(source, R.id.public_toolbar_title, "field 'publicToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.public_toolbar_back, "field 'publicToolbarBack' and method 'onViewClicked'");
    target.publicToolbarBack = Utils.castView(view, R.id.public_toolbar_back, "field 'publicToolbarBack'", RelativeLayout.class);
    publicToolbarBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so one tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_toolbar_menu, "field 'publicToolbarMenu' and method 'onViewClicked'");
    target.publicToolbarMenu = Utils.castView(view, R.id.public_toolbar_menu, "field 'publicToolbarMenu'", RelativeLayout.class);
    publicToolbarMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.public_toolbar_close, "field 'publicToolbarClose' and method 'onViewClicked'");
    target.publicToolbarClose = Utils.castView(view, R.id.public_toolbar_close, "field 'publicToolbarClose'", RelativeLayout.class);
    publicToolbarCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.public_toolbar, "field 'toolbar'", Toolbar.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.public_toolbar_menu_textId, "field 'menu'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.public_toolbar_action, "field 'ivMenu'", AppCompatImageView.class);
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", StatusBarHeightView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebViewFragment target = this.target;
    // Unbinding twice is treated as an error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.publicToolbarTitle = null;
    target.publicToolbarBack = null;
    target.publicToolbarMenu = null;
    target.publicToolbarClose = null;
    target.toolbar = null;
    target.menu = null;
    target.ivMenu = null;
    target.statusBar = null;

    // Removing the listeners stops these views from holding the fragment through the click
    // callbacks after unbind.
    publicToolbarBackView.setOnClickListener(null);
    publicToolbarBackView = null;
    publicToolbarMenuView.setOnClickListener(null);
    publicToolbarMenuView = null;
    publicToolbarCloseView.setOnClickListener(null);
    publicToolbarCloseView = null;
  }
}
