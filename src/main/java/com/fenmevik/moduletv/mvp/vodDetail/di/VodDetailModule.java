/*
 * Supplies the detail screen's Dagger bindings: one shared item list, two list adapters over that
 * list that differ only in row layout and holder, a ShareUtils built from the view, and the model
 * bound to its contract interface. Each @Provides method is @ActivityScope, so a component creates
 * each of these objects once.
 */
package com.fenmevik.moduletv.mvp.vodDetail.di;

import android.view.View;

import com.fenmevik.component.commonpage.share.ShareUtils;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.moduletv.R;
import com.fenmevik.moduletv.mvp.vodDetail.VodDetailContract;
import com.fenmevik.moduletv.mvp.vodDetail.VodDetailModel;
import com.fenmevik.moduletv.mvp.vodDetail.entity.VodDetailBean;
import com.fenmevik.moduletv.mvp.vodDetail.holder.BroadcastDetailHolder;
import com.fenmevik.moduletv.mvp.vodDetail.holder.VodDetailHolder;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

/**
 * des:点播详情Module
 */
@Module
public abstract  class VodDetailModule {

    /**
     * Starts empty. The activity fills it, and both adapters read this same instance.
     */
    @ActivityScope
    @Provides
    static   List<VodDetailBean> sets() {
        return new ArrayList<>();
    }



    @ActivityScope
    @Provides
    @Named("vodDetail")
    static    BaseRecyclerAdapter  provideVodDetailListAdapter(List<VodDetailBean> sets) {
        return new BaseRecyclerAdapter<VodDetailBean>(sets, R.layout.tv_item_vod_detail_recyclerview) {
            @Override
            public BaseViewHolder createHolder(View view, int viewType,int position) {
                return new VodDetailHolder(view);
            }
        };
    }

    /**
     * Used by the fragment; it draws the same list with the broadcast row layout and holder.
     */
    @ActivityScope
    @Provides
    @Named("broadcastDetail")
    static    BaseRecyclerAdapter  provideBroadcastDetailListAdapter(List<VodDetailBean> sets) {
        return new BaseRecyclerAdapter<VodDetailBean>(sets, R.layout.tv_item_broadcast_detail_recyclerview) {
            @Override
            public BaseViewHolder createHolder(View view, int viewType,int position) {
                return new BroadcastDetailHolder(view);
            }
        };
    }



    /**
     * Calls back into the view during injection, so getActivity and getVodDetailFragmentManager
     * must already work at that point.
     */
    @ActivityScope
    @Provides
   static   ShareUtils provideVodDetailShareUtils(VodDetailContract.View mView){
        return new ShareUtils(mView.getActivity(),mView.getVodDetailFragmentManager());
    }


    /**
     * Any request for VodDetailContract.Model receives VodDetailModel.
     */
    @Binds
    abstract VodDetailContract.Model bindActivityModel(VodDetailModel model);
}
