/*
 * Connects ActivityAndFacListFragment to its layout: the constructor looks up views by id, assigns
 * them to the fragment's fields, and attaches debouncing click listeners that call the fragment's
 * onClick. The three clickable views are kept in fields so that unbind can detach their listeners
 * and clear every reference afterwards.
 */
package com.fenmevik.component.newstwo.mvp.activityfact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.component.newstwo.R;
import com.flyco.tablayout.CommonTabLayout;

public class ActivityAndFacListFragment_ViewBinding implements Unbinder {
  private ActivityAndFacListFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  private View view2131493361;

  private View view2131493965;

  private View view2131493188;

  @UiThread
  public ActivityAndFacListFragment_ViewBinding(final ActivityAndFacListFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing from the layout, so every bound id must
    // exist in the inflated view.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayoutId, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_fact_viewpagerId, "field 'viewPager'", ViewPager.class);
    // iv_msg is both a field and a click source: it is looked up once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'mIvMsg' and method 'onClick'");
    target.mIvMsg = Utils.castView(view, R.id.iv_msg, "field 'mIvMsg'", ImageView.class);
    view2131493361 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_tip, "field 'mTvMsgTip' and method 'onClick'");
    target.mTvMsgTip = Utils.castView(view, R.id.tv_msg_tip, "field 'mTvMsgTip'", TextView.class);
    view2131493965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for clicks and has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.fragment_interactive_baoliaoId, "method 'onClick'");
    view2131493188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAndFacListFragment target = this.target;
    // A second unbind call fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views after they are destroyed.
    target.tabLayout = null;
    target.viewPager = null;
    target.mIvMsg = null;
    target.mTvMsgTip = null;

    // The listeners capture target, so they are removed along with the stored view references.
    view2131493361.setOnClickListener(null);
    view2131493361 = null;
    view2131493965.setOnClickListener(null);
    view2131493965 = null;
    view2131493188.setOnClickListener(null);
    view2131493188 = null;
  }
}
