/*
 * Binds a group of accounts into a titled card: the block name as heading, a vertical list of at
 * most three of its sub-categories, and a more link. Tapping an item passes its type, id, redirect
 * URL and name, with the dispatch service, to NewsUtil.DispatchMatrixDetail. Tapping more routes
 * to the subscribe-matrix screen with the block's father id, its name and the ALL type.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.matrix;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonres.base.adapter.OnItemClickListener;
import com.fenmevik.component.commonsdk.utils.SpaceItemDecoration;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.fenmevik.component.newstwo.mvp.matrix.MySubscribeMatrixActivity;
import com.fenmevik.component.newstwo.util.NewsUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMatrixHolder extends BaseViewHolder<NewsListEntity.BlockBean> {

    @BindView(2131493503)
    AppCompatTextView name;
    @BindView(R2.id.more_matrix)
    AppCompatTextView more;
    @BindView(R2.id.matrix_list)
    RecyclerView recyclerView;
    /**
     * ARouter fills this field from the service path. It is passed to NewsUtil when an item is
     * tapped.
     */
    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;


    /**
     * Layout manager and spacing are set once per holder, so a rebind only swaps the adapter.
     */
    public NewMatrixHolder(View itemView) {
        super(itemView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
    }

    @Override
    public void setData(final NewsListEntity.BlockBean data, int position) {

        name.setText(data.getName());
        // 最多显示前三个
        List<NewsListEntity.BlockBean.SubCategoryBean> newCategory = new ArrayList<>();
        // Caps the count at 3. For example, 5 sub-categories give num 3, 2 give 2, and an empty
        // list gives 0 and an empty adapter. The sub-category list must not be null, because
        // size() is called on it.
        int num = data.getSub_category().size()<3? data.getSub_category().size():3;
        for(int i =0;i<num;i++){
            newCategory.add(data.getSub_category().get(i));
        }

        // A fresh adapter is built on each bind over the trimmed copy, so adapter positions index
        // newCategory.
        BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter<NewsListEntity.BlockBean.SubCategoryBean>(newCategory,R.layout.news_holder_item_matrix) {
            @Override
            public BaseViewHolder createHolder(View itemView, int itemType,int position) {
                return new NewMatrixItemHolder(itemView);
            }
        };
        baseRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is looked up in the trimmed list, which is the adapter's own data.
                // Type and id are converted to strings for the dispatcher.
                NewsListEntity.BlockBean.SubCategoryBean subCategoryBean =newCategory.get(position);
                NewsUtil.DispatchMatrixDetail(dispatchNewsDetailService,subCategoryBean.getType()+"",subCategoryBean.getId()+"",subCategoryBean.getRedirect_url(),subCategoryBean.getName());
            }
        });
        recyclerView.setAdapter(baseRecyclerAdapter);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route sends the block's father id, not its own id, together with the block
                // name and the ALL type constant from MySubscribeMatrixActivity.
                ARouter.getInstance().build("/news/my_subscribe_matrix_activity")
                        .withString("id",data.getFather_id())
                        .withString("name",data.getName())
                        .withString("type", MySubscribeMatrixActivity.ALL)
                        .navigation();
            }
        });

    }
}
