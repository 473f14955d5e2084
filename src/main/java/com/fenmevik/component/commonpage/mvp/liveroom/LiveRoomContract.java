/*
 * Declares what the live room's presenter needs from its two sides. The view shows a loaded room
 * and exposes a fragment manager, and the model returns the room request as an Observable of the
 * server's wrapped answer.
 */
package com.fenmevik.component.commonpage.mvp.liveroom;

import android.support.v4.app.FragmentManager;

import com.fenmevik.component.commonpage.mvp.liveroom.entity.LiveRoomDetailEntity;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LiveRoomContract {
    interface View extends IView {
        FragmentManager getViewFragmentManager();

        void setView(LiveRoomDetailEntity liveRoomDetailEntity);
    }

    interface Model extends IModel {
        Observable<BaseEntity<LiveRoomDetailEntity>> liveDetail(String id);
    }
}
