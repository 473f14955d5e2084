/*
 * Connects IntroFragment to its inflated layout by assigning webView and titleTV from the view
 * tree. It also attaches debouncing click listeners to the four share buttons, each forwarding to
 * onViewClicked. The constructor performs every lookup and keeps the button views so that unbind
 * can detach their listeners later. unbind nulls the fragment's fields, clears the listeners and
 * may run only once.
 */
package com.fenmevik.component.matrix.mvp.matrixdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.component.matrix.R;

public class IntroFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private IntroFragment target;

  private View shareWechatView;
  private View shareWechatMomentsView;
  private View shareQqView;
  private View shareSinaweiboView;

  @UiThread
  public IntroFragment_ViewBinding(final IntroFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type; the message names the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", AppCompatTextView.class);
    shareWechatView = Utils.findRequiredView(source, R.id.share_wechat, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a rapid double
    // tap starts one share, not two.
    shareWechatView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    shareWechatMomentsView = Utils.findRequiredView(source, R.id.share_wechat_moments, "method 'onViewClicked'");
    shareWechatMomentsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    shareQqView = Utils.findRequiredView(source, R.id.share_qq, "method 'onViewClicked'");
    shareQqView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    shareSinaweiboView = Utils.findRequiredView(source, R.id.share_sinaweibo, "method 'onViewClicked'");
    shareSinaweiboView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the target for clearing its fields after this.target has been reset to
    // mark the binding as released.
    IntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleTV = null;

    // Removing each listener drops the button's reference to the fragment, since the anonymous
    // listener captured target.
    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareWechatMomentsView.setOnClickListener(null);
    shareWechatMomentsView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareSinaweiboView.setOnClickListener(null);
    shareSinaweiboView = null;
  }
}
