/*
 * Renders a service block as a grid of shortcut icons and routes taps on them. setData picks a
 * column count and a cell layout from the block, then builds an adapter that shows the block's
 * subblocks as ServiceItemHolder cells. Its click listener switches on each subblock's view type
 * and navigates through ARouter paths, the dispatch-page service, NewsUtil helpers or an EventBus
 * post. Some branches push a VIEW report action before navigating. The layout manager, adapter and
 * listener are rebuilt on every bind, so each bind replaces the previous grid.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.service;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chinablue.report.ReportActionEntity;
import com.chinablue.report.ReportActionType;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonres.base.adapter.OnItemClickListener;
import com.fenmevik.component.commonsdk.utils.NewsBlueReportUtil;
import com.fenmevik.component.commonsdk.utils.SpaceItemDecoration;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.commonservice.point.PointService;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.config.BlockType;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.list.holder.base.BaseHolderWithCommonHead;
import com.fenmevik.component.newstwo.util.NewsUtil;

import org.simple.eventbus.EventBus;

public class ServiceHolder extends BaseHolderWithCommonHead {

    @BindView(R2.id.rv_holder_service)
    RecyclerView recyclerView;

    /**
     * Resolved by ARouter path name. The CommonTab, ReadPaper and EDU_LINK branches hand it to
     * NewsUtil to open pages.
     */
    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;
    @Autowired(name = "/mine/PointServiceSetting")
    PointService pointService;

    public ServiceHolder(View itemView) {
        super(itemView);
        // Added once in the constructor rather than in setData, because each addItemDecoration
        // call stacks another decoration and rebinding would keep widening the spacing.
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
    }

    @Override
    public void setData(NewsListEntity.BlockBean data, int position) {

        // More than four subblocks gives five columns; otherwise, including a null list, there are
        // four. For example, 6 subblocks make 5 columns, wrapping into rows of 5 and 1, while 3
        // subblocks make 4 columns with one empty slot.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, data.getSubblocks() != null && data.getSubblocks().size() > 4 ? 5 : 4 );
        recyclerView.setLayoutManager(gridLayoutManager);
        int layoutId = R.layout.newstwo_holder_service_sub_holder;
        // The alternate layout applies when the block id is the literal "24380" or the first
        // subblock's name contains 侨乡. The block id must be non-null for equals, and the first
        // subblock's name must be non-null for contains.
        if (data.getId().equals("24380")
                || (data.getSubblocks() != null && data.getSubblocks().size() > 0 && data.getSubblocks().get(0).getName().contains("侨乡"))) {
            layoutId = R.layout.newstwo_holder_service_sub_holder_edu;
        }
        // The adapter reads data.getSubblocks() directly, and every cell is a ServiceItemHolder
        // inflated from the layout chosen above.
        BaseRecyclerAdapter<NewsListEntity.BlockBean.SubblocksBean> adapter = new BaseRecyclerAdapter<NewsListEntity.BlockBean.SubblocksBean>(data.getSubblocks(),layoutId){
            @Override
            public BaseViewHolder createHolder(View view, int viewType, int position) {
                return new ServiceItemHolder(view);
            }
        };
        // The listener captures this bind's data, so a tap looks up the subblock by adapter
        // position in the same list the adapter displays.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                NewsListEntity.BlockBean.SubblocksBean bean = data.getSubblocks().get(position);
                // The report entity is built on every tap but pushed only in the ReadPaper,
                // RadioTab and MicroMatrixTabTwo branches. parseInt requires a numeric subblock
                // id; otherwise it throws NumberFormatException before any navigation.
                ReportActionEntity entity = new ReportActionEntity();
                entity.setOrigin_item_id(Integer.parseInt(bean.getId()));
                entity.setAction_type(ReportActionType.VIEW.getValue());

                // Switches on the String view type against BlockType constants. Unmatched types do
                // nothing, and a null view type would throw.
                switch (bean.getViewType()){
                    case BlockType.CommonTab:
                        NewsUtil.IntentNewsListActivity(dispatchNewsDetailService,bean.getId(),bean.getName());
                        break;
                    case BlockType.NormalService:
                        // Does no navigation itself. It posts an empty Object under this tag, so
                        // the effect depends entirely on subscribers registered for that tag.
                        EventBus.getDefault().post(new Object(), "news/news_menu_service_to_service_fragment");
                        break;
                    case BlockType.ReadPaper:
                        NewsBlueReportUtil.pushAction(entity);
                        // Opens a fixed paper-layout page through the dispatch service, passing
                        // the view type and the id as an Integer.
                        NewsUtil.JustGoLink(dispatchNewsDetailService, bean.getViewType(), Integer.valueOf(bean.getId()),"http://newspaper.example/pad/layout/index.html");
                    break;
                    case BlockType.TVTab:
                        ARouter.getInstance().build("/tv/tv_activity").navigation();
                        break;
                    case BlockType.RadioTab:
                        NewsBlueReportUtil.pushAction(entity);
                        ARouter.getInstance().build("/tv/tv_broadcast_activity").navigation();
                        break;
                    case BlockType.EDU_LINK:
                        // The session token is appended with "&" when the URL already has a query,
                        // otherwise with "?". For example, a/b?x=1 becomes a/b?x=1&token=S and a/b
                        // becomes a/b?token=S. The redirect URL must be non-null.
                        String jumpUrl = bean.getRedirect_url();
                        if(jumpUrl.contains("?"))
                            jumpUrl = jumpUrl + "&token=" + UserConfigUtil.getSessionId();
                        else
                            jumpUrl = jumpUrl + "?token=" + UserConfigUtil.getSessionId();
                        NewsUtil.JustGoLink(dispatchNewsDetailService, Integer.parseInt(bean.getId()), jumpUrl);
                        break;
                    case BlockType.EarlyBroadcast:
                        // Both id and category_id carry the subblock id.
                        ARouter.getInstance().build("/common_page/common_page_early_broadcast_activity")
                                .withString("id", bean.getId())
                                .withString("category_id",bean.getId())
                                .withString("name",bean.getName())
                                .navigation();
                        break;

                    //纸质阅读
                    case BlockType.ReadPaper2:
                        ARouter.getInstance().build("/news/news_readpaper2_activity")
                                .withString("id", bean.getId())
                                .withString("name",bean.getName())
                                .withString("type",bean.getViewType())
                                .navigation();
                        break;
                        //政民互动
                    case BlockType.EDU_ASK_POLITY:
                        // Uses the same token-appending rule as EDU_LINK, but passes the URL as an
                        // extra to the ask-policy page instead of through NewsUtil.
                        String url = bean.getRedirect_url();
                        if(url.contains("?")){
                            url = url + "&token=" + UserConfigUtil.getSessionId();
                        }else{
                            url = url + "?token=" + UserConfigUtil.getSessionId();
                        }
                        ARouter.getInstance().build("/common_page/common_page_ask_policy_activity")
                                .withString("id", bean.getId() + "")
                                .withString("url", url + "")
                                .withString("title", bean.getName())
                                .navigation();
                        break;
                    case BlockType.MicroMatrixTab:
                        // The type extra is getType() turned into a String, whereas ReadPaper2
                        // passes the view type.
                        ARouter.getInstance().build("/news/news_micromatrix_activity")
                                .withString("id", bean.getId())
                                .withString("name",bean.getName())
                                .withString("type",bean.getType()+"")
                                .navigation();
                        break;
                    case BlockType.MicroMatrixTabTwo:
                        // Same route and extras as MicroMatrixTab; the only difference is that it
                        // pushes the VIEW report first.
                        NewsBlueReportUtil.pushAction(entity);
                        ARouter.getInstance().build("/news/news_micromatrix_activity")
                                .withString("id", bean.getId())
                                .withString("name",bean.getName())
                                .withString("type",bean.getType()+"")
                                .navigation();
                        break;
                    case BlockType.VisualPhoto: //视觉中心入口
                        ARouter.getInstance().build("/news/visual_photo_activity")
                                .withString("id", bean.getId())
                                .withString("name",bean.getName())
                                .withString("type",bean.getType()+"")
                                .navigation();
                        break;
                    // ShortVideo shares the default branch, so taps on it do nothing.
                    case BlockType.ShortVideo:
                    default:
                        break;
                }

            }
        });
        // Setting the adapter replaces any adapter from an earlier bind of this recycled holder.
        recyclerView.setAdapter(adapter);
    }
}
