/*
 * Runs the settings screen: a font size picked in a three-item dialog and saved through
 * UserConfigUtil, a push switch backed by PushService, a cache size shown and cleared through
 * CleanAndCountCache, and a link to the permissions screen. Both services are filled by ARouter
 * injection in setupActivityComponent, and the code allows either to be null. currentPos and
 * selectPos carry the saved and pending font size between the dialog's item and confirm listeners.
 * All three row clicks go to onViewClicked, which branches on the view id.
 */
package com.fenmevik.component.mine.mvp.systemSetting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonsdk.utils.Utils;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.commonservice.point.PointBehavior;
import com.fenmevik.component.commonservice.point.PointService;
import com.fenmevik.component.commonservice.push.PushService;
import com.fenmevik.component.mine.R;
import com.fenmevik.component.mine.R2;
import com.fenmevik.component.mine.base.SettingContainer;
import com.fenmevik.component.mine.utils.CleanAndCountCache;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

@Route(path = "/mine/system_setting_activity")
public class SystemSettingActivity extends BaseActivity {


    @BindView(R2.id.public_toolbar_title)
    TextView tvTitle;
    @BindView(R2.id.tv_font_size)
    AppCompatTextView tvFontSize;
    @BindView(R2.id.tv_cache)
    AppCompatTextView tvCache;
    @BindView(R2.id.fragment_my_switchId)
    SwitchCompat fragmentMySwitchId;

    @Autowired(name = "/push/service/push_setting")
    PushService pushService;

    /**
     * The saved text size is used as an index into items, so it must be 0, 1 or 2.
     */
    final String[] items = new String[]{"小", "中", "大"};

    /**
     * currentPos is the saved size and the dialog's initial check. selectPos follows taps and is
     * only saved on confirm.
     */
    private int currentPos;
    private int selectPos;

    @Autowired(name = "/mine/PointServiceSetting")
    PointService pointService;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_system_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("设置");

        currentPos = UserConfigUtil.getUserTextSize();
        selectPos = UserConfigUtil.getUserTextSize();
        tvFontSize.setText(items[currentPos]);

        initPushSwitch();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The cache size is recomputed on every resume, so it stays current after returning from
        // another screen.
        if (null != tvCache) {
            getCacheAndSet();
        }
    }

    private void initPushSwitch() {
        // Without an injected PushService the switch gets neither its state nor a listener.
        if (pushService != null) {
            // The state is set before the listener is attached, so this initial setChecked doesn't
            // call switchPushService.
            fragmentMySwitchId.setChecked(pushService.getPushStatus());

            fragmentMySwitchId.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                pushService.switchPushService(isChecked);
                // Only turning push on is tracked, and only when a PointService was injected.
                if (isChecked && pointService != null)
                    pointService.track(PointBehavior.StartPush, "");
            });
        }
    }


    @OnClick({R2.id.rl_txt_size, R2.id.rl_clear_cache, R2.id.rl_permissions_setting})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Ids are compared against R.id values, the same ones the binding class uses to find these
        // rows.
        if (viewId == R.id.rl_txt_size) {
            //设置文字大小
            // A choice left unconfirmed in an earlier dialog is dropped.
            selectPos = currentPos;
            new QMUIDialog.CheckableDialogBuilder(this)
                    .setCheckedIndex(currentPos)//字体设置
                    .addItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Tapping an item only records it; nothing is saved until confirm.
                            selectPos = which;
                        }
                    })
                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Confirm saves the pending choice, shows its label and makes it the
                            // new initial check.
                            UserConfigUtil.setUserTextSize(selectPos);
                            tvFontSize.setText(items[selectPos]);
                            currentPos = selectPos;
                            dialog.dismiss();
                        }
                    })
                    .create(SettingContainer.mCurrentDialogStyle).show();

        } else if (viewId == R.id.rl_clear_cache) {
            // 清除缓存
            String cache = tvCache.getText().toString();
            // When the shown size is exactly "0K", no dialog opens.
            if (TextUtils.equals(cache, "0K")) {
                return;
            }
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle("")
                    .setMessage("确定清除所有缓存吗？")
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction("确定", (dialog, index) -> {
                        dialog.dismiss();
                        // 清除缓存
                        CleanAndCountCache.clearAllCache(Utils.getApp());
                        // The size is read again after clearing, so the row shows what remains.
                        getCacheAndSet();
                    })
                    .create(SettingContainer.mCurrentDialogStyle).show();


        } else if (viewId == R.id.rl_permissions_setting) {
            // Opens the permission screen by ARouter path with no extras.
            ARouter.getInstance().build("/mine/permission_setting_activity").navigation();
        }
    }

    private void getCacheAndSet() {
        try {
            // If counting fails, the exception is printed and the row keeps its previous text.
            tvCache.setText(CleanAndCountCache.getTotalCacheSize(Utils.getApp()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
