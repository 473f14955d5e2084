/*
 * Wires a FactSubmitFragment to its layout. The constructor looks up each required view in the
 * source by id, stores the two text inputs, the list, the submit text and the agreement checkbox
 * in the fragment's fields, and attaches debouncing click listeners that all forward to the
 * fragment's single onClick. Three clickable views are kept in fields of this class, so unbind can
 * remove their listeners. unbind runs after the constructor and works once: it nulls the
 * fragment's fields, detaches the listeners, and throws IllegalStateException on a second call.
 */
package com.fenmevik.component.fact.mvp.FactSubmit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.component.fact.R;

public class FactSubmitFragment_ViewBinding implements Unbinder {
  private FactSubmitFragment target;

  private View view2131493492;

  private View view2131493072;

  private View view2131493460;

  @UiThread
  public FactSubmitFragment_ViewBinding(final FactSubmitFragment target, View source) {
    this.target = target;

    View view;
    target.mFactTitle = Utils.findRequiredViewAsType(source, R.id.et_fact_title, "field 'mFactTitle'", AppCompatEditText.class);
    target.mFactContent = Utils.findRequiredViewAsType(source, R.id.et_fact_content, "field 'mFactContent'", AppCompatEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The submit view is found once and then used both for the mSubmitFact field and for the click
    // listener, so both refer to the same widget.
    view = Utils.findRequiredView(source, R.id.tv_submit_fact, "field 'mSubmitFact' and method 'onClick'");
    target.mSubmitFact = Utils.castView(view, R.id.tv_submit_fact, "field 'mSubmitFact'", AppCompatTextView.class);
    view2131493492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox only gets a field here; its checked state is read by the fragment, not through
    // a listener.
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", AppCompatCheckBox.class);
    // This view and tv_agreement below have no field in the fragment, so the fields of this class
    // are the only references unbind can use to clear their listeners.
    view = Utils.findRequiredView(source, R.id.fact_call_phoneId, "method 'onClick'");
    view2131493072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    view2131493460 = view;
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
    FactSubmitFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast rather than touch views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFactTitle = null;
    target.mFactContent = null;
    target.recyclerView = null;
    target.mSubmitFact = null;
    target.agreement = null;

    // Each listener is removed before its reference is dropped, so a detached view can no longer
    // call back into the fragment.
    view2131493492.setOnClickListener(null);
    view2131493492 = null;
    view2131493072.setOnClickListener(null);
    view2131493072 = null;
    view2131493460.setOnClickListener(null);
    view2131493460 = null;
  }
}
