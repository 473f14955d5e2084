/*
 * Provides the live room's activity-scoped objects: an empty fragment list, an empty stream list,
 * the picker adapter over that stream list, and the model binding.
 */
package com.fenmevik.component.commonpage.mvp.liveroom.di;

import android.support.v4.app.Fragment;

import com.fenmevik.component.commonpage.mvp.liveroom.LiveRoomContract;
import com.fenmevik.component.commonpage.mvp.liveroom.LiveRoomModel;
import com.fenmevik.component.commonpage.mvp.liveroom.adapter.StreamsPickerAdapter;
import com.fenmevik.component.commonpage.mvp.liveroom.entity.LiveRoomDetailEntity;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class LiveRoomModule {
    @ActivityScope
    @Provides
    static List<Fragment> provideFragments() {
        return new ArrayList<>();
    }

    /** Scoped, so the picker shows the list the page fills. */
    @ActivityScope
    @Provides
    static List<LiveRoomDetailEntity.StreamsBean> provideStreams() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static StreamsPickerAdapter providePickerAdapter(List<LiveRoomDetailEntity.StreamsBean> streams) {
        // The adapter wraps the scoped stream list itself. Adding streams to that list and then
        // calling setmSelected or a notify method refreshes the picker.
        return new StreamsPickerAdapter(streams);
    }

    @Binds
    abstract LiveRoomContract.Model bindModel(LiveRoomModel model);
}
