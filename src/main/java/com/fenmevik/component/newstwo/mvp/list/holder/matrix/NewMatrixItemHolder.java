/*
 * Shows one account row with logo, name and intro, plus an add button that subscribes or
 * unsubscribes through the news list Retrofit service. The action is chosen from the bound
 * issubscribe flag: 1 means already subscribed, so a tap unsubscribes; any other value subscribes.
 * Each request runs on the io scheduler and reports back on the main thread. A successful reply
 * posts a TownSubscribeEvent under the town-subscribe tag and shows a toast. Code 201 opens the
 * login screen, and any other failed reply toasts the server message.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.matrix;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.commonservice.newschanneldialog.TownSubscribeEvent;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.NewsListService;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.bzcoder.easyglide.EasyGlide;

import org.simple.eventbus.EventBus;

public class NewMatrixItemHolder extends BaseViewHolder<NewsListEntity.BlockBean.SubCategoryBean> {

    @BindView(R2.id.logo)
    AppCompatImageView logo;
    @BindView(R2.id.name)
    AppCompatTextView name;
    @BindView(R2.id.intro)
    AppCompatTextView intro;
    @BindView(R2.id.add_matrix)
    AppCompatImageView addMatrix;

    /**
     * Field initialisers run after the super constructor returns, so this reads mContext as the
     * base holder left it. Each holder gets its own service instance.
     */
    NewsListService service = ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager().obtainRetrofitService(NewsListService.class);


    public NewMatrixItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(NewsListEntity.BlockBean.SubCategoryBean data, int position) {
        // The logo is drawn as a circle, with the square loading drawable shown until the image
        // arrives.
        EasyGlide.loadCircleImage(mContext,data.getLogo(), logo, R.drawable.square_loading);
        name.setText(data.getName());
        intro.setText(data.getIntro());

        // The listener is replaced on every bind and captures that bind's data, so a recycled row
        // acts on the account it currently shows.
        addMatrix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                townSubscribe(data.getIssubscribe() == 1, data.getId()+"");
            }
        });

    }

    /**
     * status true means the account is currently subscribed. For example, issubscribe 1 gives
     * status true and calls unsubscribe(originId), while issubscribe 0 gives false and calls
     * subscribe(originId).
     */
    private void townSubscribe(boolean status, String originId) {
        if (!status) {
            service.subscribe(originId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity>() {
                        @Override
                        public void onSuccess(BaseEntity baseEntity) {
                            if (baseEntity.isSuccess()) {
                                // The event is posted with a tag, so only receivers registered for
                                // that tag get it.
                                EventBus.getDefault().post(new TownSubscribeEvent(),"commonpage/commonpage_town_subscribe");
                                ToastUtils.showShort("订阅成功");
                            } else {
                                // Code 201 is handled apart from other failures: it routes to the
                                // login screen instead of showing a toast.
                                if (baseEntity.getCode() == 201) {
                                    ARouter.getInstance().build("/mine/login_activity").navigation();
                                }else {
                                    ToastUtils.showShort(baseEntity.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                        }
                    });
        } else {
            service.unsubscribe(originId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseEntity>() {
                        @Override
                        public void onSuccess(BaseEntity baseEntity) {
                            if (baseEntity.isSuccess()) {
                                // The unsubscribe reply follows the same rules as subscribe: the
                                // same event and tag on success, the login route on 201, and the
                                // server message otherwise.
                                EventBus.getDefault().post(new TownSubscribeEvent(),"commonpage/commonpage_town_subscribe");
                                ToastUtils.showShort("取消订阅成功");
                            } else {
                                if (baseEntity.getCode() == 201) {
                                    ARouter.getInstance().build("/mine/login_activity").navigation();
                                } else {
                                    ToastUtils.showShort(baseEntity.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                        }
                    });
        }
    }

}
