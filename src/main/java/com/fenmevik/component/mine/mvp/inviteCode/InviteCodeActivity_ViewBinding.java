/*
 * Finds InviteCodeActivity's views in a root view and stores them into its fields. It also sends
 * taps on the copy and share views to onViewClicked. unbind clears the fields and detaches both
 * listeners, and a second unbind throws.
 */
package com.fenmevik.component.mine.mvp.inviteCode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteCodeActivity_ViewBinding implements Unbinder {
	private InviteCodeActivity target;

	@UiThread
	public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
		// With no source given, the window's decor view is the search root, so the content layout
		// must already be set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
		this.target = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", AppCompatTextView.class);
		target.canGetCode = Utils.findRequiredViewAsType(source, R.id.invite_get_code, "field 'canGetCode'", AppCompatTextView.class);
		target.numberOfPeople = Utils.findRequiredViewAsType(source, R.id.invite_people_number, "field 'numberOfPeople'", AppCompatTextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
		target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", LoadingLayout.class);
		View view;
		// The copy and share views have no activity field. They are kept here only so unbind can
		// detach their debounced listeners.
		view = Utils.findRequiredView(source, R.id.copy_invite_code, "method 'onViewClicked'");
		copyInviteCodeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.share_invite, "method 'onViewClicked'");
		shareInviteView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		InviteCodeActivity target = this.target;
		// Clearing target first makes any later unbind call fail at this check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.toolbar = null;
		target.inviteCode = null;
		target.canGetCode = null;
		target.numberOfPeople = null;
		target.recyclerView = null;
		target.refresh = null;
		target.multipleStatusView = null;

		copyInviteCodeView.setOnClickListener(null);
		copyInviteCodeView = null;
		shareInviteView.setOnClickListener(null);
		shareInviteView = null;
	}

	private View copyInviteCodeView;
	private View shareInviteView;
}
