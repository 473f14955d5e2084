/*
 * Extends BaseRecyclerAdapter to map a row's layout id to a view holder. The constructor passes
 * the data and the multi-type lookup to the base, and createHolder picks the holder class from the
 * layout id it receives.
 */
package com.fenmevik.component.newstwo.mvp.specialstylepage;

import android.view.View;

import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonres.base.adapter.MultiTypeSupport;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.mvp.list.holder.RecommendRightImageItemHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.RecommendShortVideoByKaiHuaHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseHolderWithCommonHead;
import com.fenmevik.component.newstwo.mvp.list.holder.subject.SubjectHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.town.TownsSubscribeHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.visual.VisualItemHolder;
import com.fenmevik.component.newstwo.mvp.specialstylepage.holder.micromatrix.MatrixGridItemHolder;
import com.fenmevik.component.newstwo.mvp.specialstylepage.holder.micromatrix.NewMicromatrixListHolder;
import com.fenmevik.component.newstwo.mvp.specialstylepage.holder.micromatrix.OldMicroMatrixRoundNavigationGridHolder;
import com.fenmevik.component.newstwo.mvp.specialstylepage.holder.micromatrix.OldMicromatrixListItemHolder;

import java.util.List;

/**
 * A special page's rows, by the layout SpecialPageModule picked. Item layouts without a holder of
 * their own show as article rows, block layouts as the block's head.
 */
public class SpecialNewsAdapter<T> extends BaseRecyclerAdapter<T> {
    public SpecialNewsAdapter(List<T> data, MultiTypeSupport<T> multiTypeSupport) {
        super(data, multiTypeSupport);
    }

    /**
     * createHolder tests layout against each id in turn and returns at the first match. Any layout
     * not listed falls through to VisualItemHolder, so a new layout needs its own branch above the
     * final return or it is shown with that holder.
     */
    @Override
    public BaseViewHolder createHolder(View v, int layout, int position) {
        if (layout == R.layout.newstwo_new_micromatrix_list) {
            return new NewMicromatrixListHolder(v);
        } else if (layout == R.layout.newstwo_old_micromatrix_list_item) {
            return new OldMicromatrixListItemHolder(v);
        } else if (layout == R.layout.newstwo_holder_micro_matrix_round_navigation) {
            return new OldMicroMatrixRoundNavigationGridHolder(v);
        } else if (layout == R.layout.newstwo_holder_item_matrix_grid) {
            return new MatrixGridItemHolder(v);
        } else if (layout == R.layout.newstwo_holder_subjecttwo_item) {
            return new SubjectHolder(v);
        } else if (layout == R.layout.newstwo_holder_town_subscribe_recommand_list) {
            return new TownsSubscribeHolder(v);
        } else if (layout == R.layout.newstwo_holder_recommend_sub_holder_video_by_kaihua) {
            // This holder alone also receives the adapter itself.
            return new RecommendShortVideoByKaiHuaHolder(v, this);
        } else if (layout == R.layout.newstwo_holder_readpaper2 || layout == R.layout.newstwo_holder_short_video_list_item) {
            return new RecommendRightImageItemHolder(v);
        } else if (layout == R.layout.newstwo_holder_town_subscribe_list || layout == R.layout.newstwo_holder_item_video_list_fragment_recyclerview) {
            // The empty braces create an anonymous subclass of BaseHolderWithCommonHead for these
            // two layouts, adding nothing to it.
            return new BaseHolderWithCommonHead(v) {
            };
        }
        return new VisualItemHolder(v);
    }
}
