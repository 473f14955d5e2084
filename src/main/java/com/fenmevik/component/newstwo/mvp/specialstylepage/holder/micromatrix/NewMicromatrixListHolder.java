/*
 * Binds one block as a titled horizontal strip of its items, with an optional label and a "more"
 * link. The constructor sets the layout once, and each setData builds a fresh child adapter over
 * the block's items. Tapping a child or "more" goes through NewsUtil with the ARouter-provided
 * dispatch service.
 */
package com.fenmevik.component.newstwo.mvp.specialstylepage.holder.micromatrix;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonsdk.utils.SpaceItemDecoration;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.util.NewsUtil;

public class NewMicromatrixListHolder extends BaseViewHolder<NewsListEntity.BlockBean> {

    @BindView(R2.id.tv_more)
    TextView more;
    @BindView(R2.id.tv_title_icon)
    TextView titleIcon;
    @BindView(R2.id.tv_title)
    TextView title;
    @BindView(R2.id.rv_list)
    RecyclerView recyclerView;

    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    /**
     * Layout and spacing are set once per holder, because the same RecyclerView is reused across
     * binds. mContext must already be set by the base constructor.
     */
    public NewMicromatrixListHolder(View itemView) {
        super(itemView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // Adding this decoration in setData would stack another 10-unit spacing on every rebind.
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
    }

    @Override
    public void setData(NewsListEntity.BlockBean bean, int position) {

        // Only "微矩阵" and "专题" show the label text and background, and only "推荐" hides "more". Any
        // other template name shows "more" and no label.
        if (TextUtils.equals(bean.getTemplate_name(), "微矩阵")) {
            more.setVisibility(View.VISIBLE);
            titleIcon.setText(bean.getTemplate_name());
            titleIcon.setBackgroundResource(R.drawable.newstwo_micromatrix_background);

        } else if (TextUtils.equals(bean.getTemplate_name(), "专题")) {
            more.setVisibility(View.VISIBLE);
            titleIcon.setText(bean.getTemplate_name());
            titleIcon.setBackgroundResource(R.drawable.newstwo_micromatrix_background);
        }else if (TextUtils.equals(bean.getTemplate_name(), "推荐")) {
            more.setVisibility(View.GONE);
            titleIcon.setText("");
            titleIcon.setBackground(null);
        } else {
            more.setVisibility(View.VISIBLE);
            titleIcon.setText("");
            titleIcon.setBackground(null);
        }
        // String concatenation turns a null name into the text "null" instead of an empty title.
        title.setText("" + bean.getName());

        // A new adapter is made on every bind, and every child row uses
        // NewMicromatrixListItemHolder whatever its view type.
        BaseRecyclerAdapter<NewsListEntity.BlockBean.ItemsBean> adapter = new BaseRecyclerAdapter<NewsListEntity.BlockBean.ItemsBean>(
                bean.getItems(),
                R.layout.newstwo_holder_new_micromatrix_list_item) {
            @Override
            public BaseViewHolder createHolder(View itemView, int viewType, int position) {
                return new NewMicromatrixListItemHolder(itemView);
            }
        };

        // The tapped child's position and the whole block are passed, so the detail page is chosen
        // from the block's items.
        adapter.setOnItemClickListener(itemPosition -> {
            NewsUtil.DispatchNewsDetail(dispatchNewsDetailService, itemPosition, bean);
        });
        more.setOnClickListener(v -> {
            NewsUtil.IntentNewsListActivity(dispatchNewsDetailService, bean.getId(), bean.getName());
        });
        // Setting the adapter replaces the previous block's adapter on a recycled holder.
        recyclerView.setAdapter(adapter);
    }

}
