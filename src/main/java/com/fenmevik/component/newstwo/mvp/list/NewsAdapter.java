/*
 * Turns each layout resource id, used as the view type, into the holder that binds rows of that
 * layout. MultiTypeSupport chooses the layout for each item, and BaseRecyclerAdapter calls
 * createHolder whenever it needs a new row view. Several layouts share one holder, and any layout
 * not listed gets a plain common-head holder.
 */
package com.fenmevik.component.newstwo.mvp.list;

import android.view.View;

import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonres.base.adapter.MultiTypeSupport;
import com.fenmevik.component.commonres.base.adapter.ViewTypeItem;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.mvp.list.holder.BlueMediaItemHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.ExpressHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.RecommendLeftImageItemHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.RecommendOneLargeImageItemHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.RecommendRightImageItemHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.RecommendShortVideoHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.RecommendThreeImageHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.activity.ActivityItemHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.banner.BannerHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseHolderWithCommonHead;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseRecommendHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.carousel.CarouselHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.gov.GovAffairHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.livehorizatonlist.HorizatonLiveListHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.liveitem.LiveItemHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.liveplayer.LivePlayerHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.matrix.NewMatrixHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.matrix.NewSubscribeMatrixHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.service.ServiceHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.subject.NewSubjectHeaderHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.subject.SubjectHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.townshipstreets.TownshipStreetsListHolder;
import com.fenmevik.component.newstwo.mvp.list.holder.visual.NewVisualHolder;
import com.fenmevik.component.newstwo.mvp.specialstylepage.holder.micromatrix.NewMatrixListTitleHolder;

import java.util.List;

/**
 * A column's rows: the view type is the layout that NewsListFragmentModule picked, and each
 * layout has its holder. Layouts without a holder of their own show the block's common head.
 */
public class NewsAdapter extends BaseRecyclerAdapter<ViewTypeItem> {
    /**
     * The data list and the type support go straight to the base. The layout the type support
     * picks for an item is the value createHolder later receives as layout.
     */
    public NewsAdapter(List<ViewTypeItem> data, MultiTypeSupport<ViewTypeItem> multiTypeSupport) {
        super(data, multiTypeSupport);
    }

    /**
     * position is ignored, and the choice rests only on the layout id. Two rows with the same
     * layout therefore always get the same holder class. The checks run in order and the first
     * match wins. Each layout id appears in only one branch, so reordering the branches does not
     * change any result.
     */
    @Override
    public BaseViewHolder createHolder(View v, int layout, int position) {
        // Four header and banner layouts share BannerHolder, which has to work with each of their
        // view trees. For example, a row whose layout is newstwo_holder_live_banner becomes a
        // BannerHolder.
        if (layout == R.layout.newstwo_holder_banner || layout == R.layout.newstwo_holder_head_rotary
                || layout == R.layout.newstwo_holder_head_rotary_by_kaihua || layout == R.layout.newstwo_holder_live_banner) {
            return new BannerHolder(v);
        } else if (layout == R.layout.news_holder_matrix_list) {
            return new NewMatrixHolder(v);
        } else if (layout == R.layout.news_holder_matrix_subscribe) {
            return new NewSubscribeMatrixHolder(v);
        } else if (layout == R.layout.newstwo_holder_new_matrix_title) {
            return new NewMatrixListTitleHolder(v);
        } else if (layout == R.layout.newstwo_holder_express) {
            return new ExpressHolder(v);
        } else if (layout == R.layout.newstwo_holder_carousel) {
            return new CarouselHolder(v);
        } else if (layout == R.layout.newstwo_holder_live_horizaton_list) {
            return new HorizatonLiveListHolder(v);
        } else if (layout == R.layout.newstwo_holder_live_player) {
            // The live player holder, like the short video holder below, is also given this
            // adapter. All other holders get only the row view.
            return new LivePlayerHolder(v, this);
        } else if (layout == R.layout.newstwo_holder_service) {
            return new ServiceHolder(v);
        } else if (layout == R.layout.newstwo_holder_subject) {
            return new SubjectHolder(v);
        } else if (layout == R.layout.newstwo_holder_visual_list) {
            return new NewVisualHolder(v);
        } else if (layout == R.layout.news_holder_township_streets_list) {
            return new TownshipStreetsListHolder(v);
        } else if (layout == R.layout.news_holder_new_subject_header) {
            return new NewSubjectHeaderHolder(v);
        } else if (layout == R.layout.newstwo_holder_activity_by_kaihua) {
            // Rows with the activity layout get ActivityItemHolder, not the common head.
            return new ActivityItemHolder(v);
        } else if (layout == R.layout.newstwo_holder_recommend_sub_holder_left_image) {
            return new RecommendLeftImageItemHolder(v);
        } else if (layout == R.layout.newstwo_holder_recommend_sub_holder_right_image) {
            return new RecommendRightImageItemHolder(v);
        } else if (layout == R.layout.newstwo_holder_recommend_sub_holder_one_large_image
                || layout == R.layout.newstwo_holder_recommend_sub_holder_one_large_image_top_title) {
            return new RecommendOneLargeImageItemHolder(v);
        } else if (layout == R.layout.newstwo_holder_recommend_sub_holder_three_image
                || layout == R.layout.newstwo_holder_recommend_sub_holder_three_image_title_top) {
            return new RecommendThreeImageHolder(v);
        } else if (layout == R.layout.newstwo_holder_recommend_sub_holder_plain_text) {
            // Plain-text recommend rows use the base recommend holder directly, with no subclass.
            return new BaseRecommendHolder(v);
        } else if (layout == R.layout.newstwo_holder_recommend_sub_holder_video) {
            // Short video rows also receive the adapter, like the live player rows.
            return new RecommendShortVideoHolder(v, this);
        } else if (layout == R.layout.newstwo_holder_recommend_video_blue_media) {
            return new BlueMediaItemHolder(v);
        } else if (layout == R.layout.newstwo_holder_live_item) {
            return new LiveItemHolder(v);
        } else if (layout == R.layout.newstwo_holder_gov_affair) {
            return new GovAffairHolder(v);
        }
        // Any layout not matched above falls through to this empty anonymous subclass, including a
        // layout newly added to MultiTypeSupport without a branch here. Such rows bind only what
        // BaseHolderWithCommonHead binds. For example, a layout id missing from every branch shows
        // just the block's common head.
        return new BaseHolderWithCommonHead(v) {
        };
    }
}
