/*
 * Builds a list of programmes in code, with no layout file, and fills it once from
 * TvService.programs. The view starts with an empty mData. The request runs on the io scheduler,
 * then on the main thread it replaces mData with the list of the first program entry and refreshes
 * the adapter. Taps rewrite the select flag across mData so that only the tapped row is true.
 * Subclasses change only type().
 */
package com.fenmevik.moduletv.mvp.zhiBoRoom;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.moduletv.R;
import com.fenmevik.moduletv.app.TvService;
import com.fenmevik.moduletv.mvp.liveContent.TvProgram;
import com.fenmevik.moduletv.mvp.zhiBoRoom.holder.ZhiBoRoomHolder;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's TV schedule; a tapped programme is the selected one.
 */
@Route(path = "/tv/tv_live_room_fragment")
public class ZhiBoRoomFragment extends Fragment {
    /**
     * Shared by the adapter and the response callback; it is cleared and refilled in place, so the
     * adapter keeps the same list object.
     */
    protected final List<TvProgram.ProgramBean.ListBean> mData = new ArrayList<>();

    /**
     * Sent as the argument of the programs request; a subclass overrides it, for example with
     * "radio".
     */
    protected String type() {
        return "tv";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView rv = new RecyclerView(inflater.getContext());
        // Gives the list built in code the rv id, so it can be found by that id.
        rv.setId(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<TvProgram.ProgramBean.ListBean>(mData, R.layout.tv_item_zhibo_room) {
            @Override
            public BaseViewHolder createHolder(View itemView, int viewType, int position) {
                return new ZhiBoRoomHolder(itemView);
            }
        };
        adapter.setOnItemClickListener(position -> {
            // With five rows, tapping position 2 sets select to false, false, true, false, false;
            // a full refresh follows because any row may have changed.
            for (int i = 0; i < mData.size(); i++) mData.get(i).setSelect(i == position);
            adapter.notifyDataSetChanged();
        });
        rv.setAdapter(adapter);
        // Requests the schedule for type() through the app component's Retrofit service, off the
        // main thread.
        ArmsUtils.obtainAppComponentFromContext(inflater.getContext()).repositoryManager().obtainRetrofitService(TvService.class)
                .programs(type()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<TvProgram>>() {
                    @Override
                    public void onSuccess(BaseEntity<TvProgram> entity) {
                        // Leaves the list as it was when the response failed or has no program
                        // entries; only the first entry's list is shown, and any later entries are
                        // ignored.
                        if (!entity.isSuccess() || entity.getData().getProgram() == null || entity.getData().getProgram().isEmpty()) return;
                        mData.clear();
                        mData.addAll(entity.getData().getProgram().get(0).getList());
                        adapter.notifyDataSetChanged();
                    }

                    // A failed request changes nothing, so the list keeps what it held.
                    @Override
                    public void onFail(Throwable t) {
                    }
                });
        return rv;
    }
}
