/*
 * Supplies the pages of the looping banner. Each page is inflated fresh and gets its item's
 * thumbnail, and live items also get a status label with a matching left icon. getRealCount
 * reports the true item count to LoopPagerAdapter, which loops over those positions.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevik.component.commonsdk.utils.ViewUtil;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.util.TextDrawableUtil;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

import me.bzcoder.easyglide.EasyGlide;

public class BannerLoopAdapter extends LoopPagerAdapter {

    /**
     * The list is held by reference, so the page count follows the list the holder passed in.
     */
    private List<NewsListEntity.BlockBean.ItemsBean> adsList;

    public BannerLoopAdapter(RollPagerView rollPagerView, List<NewsListEntity.BlockBean.ItemsBean> models) {
        super(rollPagerView);
        this.adsList = models;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // It is inflated with attachToRoot false, so the view is returned for the pager to add.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.newstwo_rollpagerview, container, false);
        ImageView imageView = view.findViewById(R.id.iv_rpv);

        EasyGlide.loadImage(container.getContext(), adsList.get(position).getThumb(), imageView);
        //直播状态判断， 暂只支持这四种
        TextView statusView = view.findViewById(R.id.tv_status);
        // A live status of 0 hides the label; for any other status the label is shown and the
        // switch picks its text and icon.
        if (adsList.get(position).getLiveStatus() == 0) {
            statusView.setVisibility(View.GONE);
        } else {
            statusView.setVisibility(View.VISIBLE);
            switch (adsList.get(position).getLiveStatus()) {
                // Status 1 shows the starting-soon text with the red icon.
                case 1://未开始
                case 0:
                    statusView.setText("即将开始");
                    // The icon sits left of the text, with padding taken from ViewUtil.dip2px for
                    // 4.
                    TextDrawableUtil.setTextViewDrawPos(statusView.getContext(), statusView,
                            R.mipmap.news_list_live_icon_live_red, "left", (int) ViewUtil.dip2px(statusView.getContext(), 4));
                    break;
                // Status 2 shows the live-now text with the in-progress icon.
                case 2://进行中
                    statusView.setText("正在直播");
                    TextDrawableUtil.setTextViewDrawPos(statusView.getContext(), statusView,
                            R.mipmap.news_list_live_icon_live_ing, "left", (int) ViewUtil.dip2px(statusView.getContext(), 4));
                    break;
                // Statuses 3 and 4 share the replay text and the grey icon.
                case 3://已结束   回放实际上应该也是灰色
                case 4://主动停止也用   回放的
                    statusView.setText("直播回放");
                    TextDrawableUtil.setTextViewDrawPos(statusView.getContext(), statusView,
                            R.mipmap.news_list_live_icon_live_gray, "left", (int) ViewUtil.dip2px(statusView.getContext(), 4));
                    break;
            }

        }
        return view;
    }

    @Override
    public int getRealCount() {
        // This is the number of distinct pages, for example 3 for three ads, however the loop maps
        // positions.
        return adsList.size();
    }

}
