/*
 * Supplies the objects shared by the special-style pages. The layout managers and the adapter are
 * built from the NewsListContract.View that the component builder binds. Two separate item lists
 * are provided, and only the "NewData" list feeds the adapter. The adapter's layout chooser turns
 * each item's view type into a layout resource. The module is abstract because its @Binds method
 * must be abstract, so every @Provides method is static.
 */
package com.fenmevik.component.newstwo.mvp.specialstylepage.di;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import com.fenmevik.component.commonres.base.adapter.ViewTypeItem;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.mvp.list.NewsListContract;
import com.fenmevik.component.newstwo.mvp.list.config.BlockType;
import com.fenmevik.component.newstwo.mvp.list.config.DisplayType;
import com.fenmevik.component.newstwo.mvp.request.NewsFragmentModel;
import com.fenmevik.component.newstwo.mvp.specialstylepage.SpecialNewsAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

@Module
public abstract class SpecialPageModule {

    /**
     * The view's getActivity must already return a usable context when this manager is first
     * requested, which is during injection.
     */
    @FragmentScope
    @Provides
    static LinearLayoutManager provideLayoutManager(NewsListContract.View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getActivity());
        // Detached children are recycled into the view pool instead of staying attached to the
        // manager after the RecyclerView leaves the window.
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        return linearLayoutManager;
    }

    @FragmentScope
    @Provides
    @Named("VisualLayoutManager")
    static GridLayoutManager provideVisualLayoutManager(NewsListContract.View view) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(view.getActivity(), 2);
        gridLayoutManager.setRecycleChildrenOnDetach(true);
        return gridLayoutManager;
    }


    @FragmentScope
    @Provides
    @Named("OldData")
    static List<ViewTypeItem> provideOldList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    @Named("NewData")
    static List<ViewTypeItem> provideNewList() {
        return new ArrayList<>();
    }

    /**
     * Scoped, so the injections of one component share one adapter over the single scoped
     * "NewData" list.
     */
    @FragmentScope
    @Provides
    static SpecialNewsAdapter provideNewsListAdapter(@Named("NewData") List<ViewTypeItem> list) {

        // The layout is picked by the first matching view type, in this order. Calling equals on
        // the constant lets a null type fall through. Any unmatched type, like "666666", gets the
        // visual photo layout.
        return new SpecialNewsAdapter<>(list, (item, position) -> {
            // Example: for an item whose type equals BlockType.MATRIX_112, the first three checks
            // fail and the fourth returns the matrix grid layout.
            if (BlockType.SPECIALNEWMICROMATR.equals(item.getViewType())) {
                return R.layout.newstwo_new_micromatrix_list;
            }else if (DisplayType.OLD_MATRIX.equals(item.getViewType())) {
                return R.layout.newstwo_old_micromatrix_list_item;
            }else if (BlockType.SPECIALOLDMICROMATRTITLE.equals(item.getViewType())) {
                return R.layout.newstwo_holder_micro_matrix_round_navigation;
            }else if (BlockType.MATRIX_112.equals(item.getViewType())) {
                return R.layout.newstwo_holder_item_matrix_grid;
            }else if (DisplayType.READ_PAPER2.equals(item.getViewType())) {
                return R.layout.newstwo_holder_readpaper2;
            }else if (BlockType.CommonTab.equals(item.getViewType())||BlockType.LINK_SUBJECT.equals(item.getViewType())||BlockType.MULTIPLE_SUBJECT.equals(item.getViewType())) {
                return R.layout.newstwo_holder_subjecttwo_item;
            }else if (BlockType.TOWN_SUBSCRIBE_RECOMMAND.equals(item.getViewType())) {
                return R.layout.newstwo_holder_town_subscribe_recommand_list;
            }else if (BlockType.TOWN_SUBSCRIBE.equals(item.getViewType())) {
                return R.layout.newstwo_holder_town_subscribe_list;
            }else if (BlockType.QING_TIAN_VIDEO_TYPE.equals(item.getViewType())) {
                return R.layout.newstwo_holder_item_video_list_fragment_recyclerview;
            }else if (DisplayType.SHORT_VIDEO_ITEM.equals(item.getViewType())) {
                return R.layout.newstwo_holder_short_video_list_item;
            }else if (DisplayType.SHORT_VIDEO_ITEM.equals(item.getViewType())) {
                return R.layout.newstwo_holder_short_video_list_item;
            }else if (DisplayType.RECOMMEND_VIDEO.equals(item.getViewType())||DisplayType.RECOMMEND_VIDEO2.equals(item.getViewType())) {
                return R.layout.newstwo_holder_recommend_sub_holder_video_by_kaihua;
            }else if (DisplayType.VISUAL_PHOTO.equals(item.getViewType())) {
                return R.layout.newstwo_holder_visual_photo_item;
            }
            return R.layout.newstwo_holder_visual_photo_item;
        });
    }

    /**
     * Any request for NewsListContract.Model is served by the NewsFragmentModel binding.
     */
    @Binds
    abstract NewsListContract.Model bindNewsModel(NewsFragmentModel model);
}
