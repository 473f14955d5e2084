/*
 * Finds the mine page's views inside a given root view, stores them into MineFragment's fields,
 * and routes taps on many of those views to the fragment's single onViewClicked method. The
 * constructor does all the wiring in one pass; unbind undoes it. Views that only need a click
 * handler are kept in this class's own private fields rather than in the fragment, so unbind can
 * still reach them. The binding must be built once and unbound at most once: a second unbind
 * fails.
 */
package com.fenmevik.component.mine.mvp.indexMine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmevik.component.mine.R;

/**
 * Holds the fragment in target from construction until unbind, which clears it. A null target
 * marks the binding as already cleared.
 */
public class MineFragment_ViewBinding implements Unbinder {
	private MineFragment target;

	/**
	 * Each required lookup throws if the id is missing from source or has the wrong type, so the
	 * layout must contain every id below. The quoted description strings only feed those error
	 * messages.
	 */
	@UiThread
	public MineFragment_ViewBinding(final MineFragment target, View source) {
		this.target = target;

		// Views with no click handler are found and cast in one step and written straight into the
		// fragment.
		target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AppCompatImageView.class);
		target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", AppCompatTextView.class);
		target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ScrollView.class);
		target.reportTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'reportTel'", AppCompatTextView.class);
		target.reportMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'reportMail'", AppCompatTextView.class);
		View view;
		// The view is looked up once and used twice: cast into the fragment field, and kept in
		// viewComment for the click listener. The description names both uses because both depend
		// on this lookup.
		view = Utils.findRequiredView(source, R.id.ll_comment, "field 'll_comment' and method 'onViewClicked'");
		target.ll_comment = Utils.castView(view, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
		viewComment = view;
		// Every listener forwards to the same onViewClicked with the tapped view. The fragment
		// must tell the cases apart by view id. The debouncing base class collapses rapid repeated
		// taps into one call.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_mine_integral, "field 'll_mine_integral' and method 'onViewClicked'");
		target.ll_mine_integral = Utils.castView(view, R.id.ll_mine_integral, "field 'll_mine_integral'", RelativeLayout.class);
		viewMineIntegral = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_mine_invite, "field 'll_mine_invite' and method 'onViewClicked'");
		target.ll_mine_invite = Utils.castView(view, R.id.ll_mine_invite, "field 'll_mine_invite'", LinearLayout.class);
		viewMineInvite = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_mine_invite_code, "field 'll_mine_invite_code' and method 'onViewClicked'");
		target.ll_mine_invite_code = Utils.castView(view, R.id.ll_mine_invite_code, "field 'll_mine_invite_code'", LinearLayout.class);
		viewMineInviteCode = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_activity, "field 'll_activity' and method 'onViewClicked'");
		target.ll_activity = Utils.castView(view, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
		viewActivity = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_report_tel, "field 'rlTel' and method 'onViewClicked'");
		target.rlTel = Utils.castView(view, R.id.rl_report_tel, "field 'rlTel'", RelativeLayout.class);
		viewReportTel = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// rlMail gets a field but no listener, so tapping it does not reach onViewClicked.
		target.rlMail = Utils.findRequiredViewAsType(source, R.id.rl_report_mail, "field 'rlMail'", RelativeLayout.class);
		// This and the views after it are bound only for clicks. The fragment has no field for
		// them, so the private view field here is the only reference unbind can use.
		view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
		viewLogin = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_tip_off, "method 'onViewClicked'");
		viewTipOff = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
		viewCollect = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_edu, "method 'onViewClicked'");
		viewEdu = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_qingtouzi, "method 'onViewClicked'");
		viewQingtouzi = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
		viewFeedback = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
		viewAboutUs = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_system_setting, "method 'onViewClicked'");
		viewSystemSetting = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.san_a_sanId, "method 'onViewClicked'");
		viewSanASanId = view;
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
		MineFragment target = this.target;
		// A second call to unbind lands here, because the first call set target to null before
		// anything else.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivHead = null;
		target.tvNickname = null;
		target.mRoot = null;
		target.reportTel = null;
		target.reportMail = null;
		target.ll_comment = null;
		target.ll_mine_integral = null;
		target.ll_mine_invite = null;
		target.ll_mine_invite_code = null;
		target.ll_activity = null;
		target.rlTel = null;
		target.rlMail = null;

		// Each stored view drops its listener before its reference is cleared. The listeners
		// capture target, so leaving them attached would keep the fragment reachable through the
		// views.
		viewComment.setOnClickListener(null);
		viewComment = null;
		viewMineIntegral.setOnClickListener(null);
		viewMineIntegral = null;
		viewMineInvite.setOnClickListener(null);
		viewMineInvite = null;
		viewMineInviteCode.setOnClickListener(null);
		viewMineInviteCode = null;
		viewActivity.setOnClickListener(null);
		viewActivity = null;
		viewReportTel.setOnClickListener(null);
		viewReportTel = null;
		viewLogin.setOnClickListener(null);
		viewLogin = null;
		viewTipOff.setOnClickListener(null);
		viewTipOff = null;
		viewCollect.setOnClickListener(null);
		viewCollect = null;
		viewEdu.setOnClickListener(null);
		viewEdu = null;
		viewQingtouzi.setOnClickListener(null);
		viewQingtouzi = null;
		viewFeedback.setOnClickListener(null);
		viewFeedback = null;
		viewAboutUs.setOnClickListener(null);
		viewAboutUs = null;
		viewSystemSetting.setOnClickListener(null);
		viewSystemSetting = null;
		viewSanASanId.setOnClickListener(null);
		viewSanASanId = null;
	}

	/**
	 * These references exist only so unbind can detach the listeners. They are set in the
	 * constructor and nulled in unbind.
	 */
	private View viewComment;
	private View viewMineIntegral;
	private View viewMineInvite;
	private View viewMineInviteCode;
	private View viewActivity;
	private View viewReportTel;
	private View viewLogin;
	private View viewTipOff;
	private View viewCollect;
	private View viewEdu;
	private View viewQingtouzi;
	private View viewFeedback;
	private View viewAboutUs;
	private View viewSystemSetting;
	private View viewSanASanId;
}
