/*
 * Shows the user's invite code, the reward for each invite, how many people joined, and a paged
 * list of invitees. The list supports pull-to-refresh and load-more. Each getData call sends a
 * summary request and a list request for the current page; both answers are applied on the main
 * thread. The page and isLoadMore fields drive paging, and refresh resets both of them. The menu
 * also offers saving a rendered invite card as an image on external storage, built off-screen and
 * written on a background thread.
 */
package com.fenmevik.component.mine.mvp.inviteCode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.user.entity.PersonalInfo;
import com.fenmevik.component.commonsdk.utils.NetUtils;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.commonsdk.utils.Utils;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.mine.R;
import com.fenmevik.component.mine.R2;
import com.fenmevik.component.mine.app.DataService;
import com.fenmevik.component.commonadapter.common_adapter.adapter.CommonAdapter;
import com.fenmevik.component.mine.mvp.inviteCode.entity.Invitee;
import com.fenmevik.component.mine.mvp.inviteCode.entity.MyInviteCode;
import com.fenmevik.component.mine.mvp.inviteCode.holder.MyInviteHistoryListHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

@Route(path = "/mine/invite_code_activity")
public class InviteCodeActivity extends BaseActivity {

    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.invite_code)
    AppCompatTextView inviteCode;
    @BindView(R2.id.invite_get_code)
    AppCompatTextView canGetCode;
    @BindView(R2.id.invite_people_number)
    AppCompatTextView numberOfPeople;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initAdapter before the first getData, because list responses add to it. Rows are
     * rendered by MyInviteHistoryListHolder.
     */
    private CommonAdapter<Invitee, MyInviteHistoryListHolder> adapter;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Set in setupActivityComponent. It must be non-null before initData calls getData.
     */
    DataService service;
    /**
     * The page is 1-based. A refresh resets it to 1, and each load-more adds 1. isLoadMore becomes
     * false once a page brings fewer than 10 items.
     */
    int page = 1;
    boolean isLoadMore = true;
    @BindView(R2.id.multiple_status_view)
    LoadingLayout multipleStatusView;

    /**
     * Filled by the ARouter inject call in initData. Until then it is null, so sharing only works
     * after initData.
     */
    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Gets the Retrofit-backed DataService from the app component's repository manager instead
        // of through injected fields.
        service = ArmsUtils.obtainAppComponentFromContext(getBaseContext()).repositoryManager()
                .obtainRetrofitService(DataService.class);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_invite_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Injection runs first so the @Autowired share service is in place. initAdapter must also
        // run before getData, since a fast list response calls adapter.
        ARouter.getInstance().inject(InviteCodeActivity.this);
        toolbar.setTitle("");
        // The toolbar title is blanked and the text goes to tvTitle instead, so the title is not
        // shown twice once the toolbar becomes the action bar.
        tvTitle.setText("邀请好友");
        setSupportActionBar(toolbar);
        initAdapter();
        getData();
        setOnRefreshLoadMoreListener();
        // A retry asks again for the current page.
        multipleStatusView.setOnRetryClickListener(v -> getData());
    }

    void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = CommonAdapter.create(InviteCodeActivity.this, MyInviteHistoryListHolder.class).attach(recyclerView);
    }

    /**
     * Null until the first successful summary response. savePic checks for null and leaves the
     * code text unset in that case.
     */
    MyInviteCode myInviteCode;

    /**
     * With no network, only the error view is shown and no request is sent. Otherwise two
     * independent requests go out: the summary and the list at the current page. Their responses
     * can arrive in either order.
     */
    final void getData() {
        if (!NetUtils.isConnected(Utils.getApp())) {
            multipleStatusView.showError();
            return;
        }

        service.getInvitationAndTotal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<MyInviteCode>>() {
                    @Override
                    public void onSuccess(BaseEntity<MyInviteCode> myInviteCodeBaseEntity) {
                        // A response marked unsuccessful leaves the header views unchanged. The
                        // summary's onFail also does nothing, so a failed summary keeps the
                        // previous values.
                        if (myInviteCodeBaseEntity.isSuccess()) {
                            myInviteCode = myInviteCodeBaseEntity.getData();
                            inviteCode.setText(myInviteCode.getInvitationCode());
                            canGetCode.setText("每成功邀请一位新用户注册并填写该邀请码可获得" + myInviteCode.getInvitationPoint()+"积分");
                            // An empty or null user count shows as 0.
                            numberOfPeople.setText(TextUtils.isEmpty(myInviteCode.getUserCount()) ? "0" : myInviteCode.getUserCount());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });

        // The page number is sent as a string. For example, page 3 is sent as "3".
        Map map = new HashMap();
        map.put("page", page + "");
        service.queryMyInvitationList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<LinkedList<Invitee>>>() {
                    @Override
                    public void onSuccess(BaseEntity<LinkedList<Invitee>> linkedListBaseEntity) {

                        // A successful response goes to inviteeList; an unsuccessful one leaves
                        // the list and page unchanged.
                        if (linkedListBaseEntity.isSuccess()) {
                            LinkedList<Invitee> data = linkedListBaseEntity.getData();
                            inviteeList(data);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // The failed page is asked again by the next load-more; a first page by retry.
                        if (page > 1) page--;
                        else multipleStatusView.showError();
                    }
                });
    }

    /**
     * A null or empty page changes nothing: the adapter, isLoadMore and the status view stay as
     * they were. Otherwise the page is added and the content view is shown. For example, page 1
     * with 7 items clears the list, shows 7 rows and sets isLoadMore to false. A later page with
     * 10 items is appended and keeps isLoadMore true.
     */
    public void inviteeList(LinkedList<Invitee> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        //加载更多或下拉刷新
        if (data.size() < 10) isLoadMore = false;
        // Only page 1 replaces the list. Every other page appends, so responses must arrive with
        // page already set to the page they answer.
        if (page == 1) adapter.clear();
        adapter.addAll(data);
        adapter.notifyDataSetChanged();
        multipleStatusView.showContent();
    }

    @OnClick({R2.id.copy_invite_code, R2.id.share_invite})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.copy_invite_code) {
            // Copies the trimmed code text currently shown, which is empty until a summary has
            // arrived.
            ClipboardManager   cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(inviteCode.getText().toString().trim());
            ToastUtils.showShort("复制成功");
        } else if (id == R.id.share_invite) {
            // The shared link carries the user's nickname and the displayed invite code as query
            // values, added without encoding.
            String url = "http://m.invite-share.example/invitateCode.html?nickname=" + UserInfoContainer.getUser().getNickname() + "&code=" + inviteCode.getText().toString();
            String title = "看" + getResources().getString(R.string.global_app_name) + "，拿积分好礼";
            String subTitle = "邀好友，下载" + getResources().getString(R.string.global_app_name) + "拿积分好礼！";
            dispatchNewsDetailService.doShare(null, "", this,getSupportFragmentManager(), url, subTitle, null, null, title);
        }
    }

    private void setOnRefreshLoadMoreListener() {
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // Refresh re-enables load-more and restarts at page 1. finishRefresh runs right
                // after the requests are sent, not when the responses arrive.
                isLoadMore = true;
                page = 1;
                getData();
                refresh.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                // Once a short page has been seen, the layout is finished with no delay and marked
                // as having no more data. No request is sent in that case.
                if (!isLoadMore) {
                    refresh.finishLoadMore(0, false, true);
                } else {
                    // The page is raised before getData so the request asks for the next page. A
                    // failed request lowers it again in onFail.
                    page++;
                    getData();
                    refresh.finishLoadMore();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mine_menu_save_pic, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // The home button goes back, but super.onOptionsItemSelected is still called for every
        // item.
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.save_to_pic) {
            savePic();
        }

        return super.onOptionsItemSelected(item);
    }

    private void savePic() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The card layout is inflated with no parent and never attached to the window. It exists
        // only to be drawn into a bitmap.
        View inflate = LayoutInflater.from(this).inflate(R.layout.mine_invite_save_picture, null, false);
        AppCompatTextView userName = inflate.findViewById(R.id.userName);
        AppCompatTextView appIntro = inflate.findViewById(R.id.app_intro);
        appIntro.setText("看"+getResources().getString(R.string.global_app_name)+",知晓天下事");
        PersonalInfo people = UserInfoContainer.getPeople();
        if(people != null){
            userName.setText(people.getUser().getNickname());
        }
        AppCompatTextView inviteCode = inflate.findViewById(R.id.inviteCode);
        if(myInviteCode!=null){
            inviteCode.setText(myInviteCode.getInvitationCode() + "");
        }
        // Measuring gives exactly the screen width and lets the height grow up to 10000 pixels.
        // The second layout then sizes the card to its measured height, which loadBitmapFromView
        // reads.
        inflate.layout(0, 0, width, height);
        inflate.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
        // Drawing and file writing run on a new thread, so the menu tap returns at once. Any
        // failure is only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = loadBitmapFromView(inflate);
                String fileName = null;
                try {
                    boolean sdCardExit = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
                    if (sdCardExit) {
                        // The name comes from the current time in milliseconds; for example, 12345
                        // gives pic12345.png. Any existing file with that name is deleted first.
                        fileName = "pic" + System.currentTimeMillis() + ".png";
                        String filePath = null;
                        // Two specific brand values save under DCIM/Camera; every other device
                        // saves directly under DCIM.
                        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
                            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/" + fileName;
                        } else if (Build.BRAND.equals("Huawei") || Build.BRAND.equals("HUAWEI")) {
                            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/" + fileName;
                        } else {
                            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/" + fileName;
                        }
                        File file = new File(filePath);
                        if (file.exists()) {
                            file.delete();
                        }
                        Log.e("ssh", file.toString());
                        OutputStream out = new FileOutputStream(file);
                        bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
                        out.flush();
                        out.close();
                        ToastUtils.showShort("保存成功!");

                        // After writing, a media scan broadcast is sent for the file, and the
                        // image is also inserted into the media store with the file name as its
                        // title.
                        Uri uri = Uri.fromFile(file);
                        InviteCodeActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        //把文件插入到系统图库
                        MediaStore.Images.Media.insertImage(InviteCodeActivity.this.getContentResolver(), file.getAbsolutePath(), fileName, null);
                    } else {
                        // If external storage is not mounted, nothing is written. The thrown
                        // exception goes to the catch below, so no success toast appears.
                        throw new Exception("创建文件失败!");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                inflate.destroyDrawingCache();
            }
        }).start();
    }

    /**
     * Uses the size from the view's last layout, so savePic must lay the view out first;
     * Bitmap.createBitmap rejects a zero width or height. Painting white first makes transparent
     * parts of the card come out white in the image.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

}
