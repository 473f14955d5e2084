/*
 * Binds one ActivityEntity to a list row: thumbnail, title, a start–end date line, and a sign-up
 * button. The button's visibility depends on the entity type. Its label, clickability and
 * background depend on where the current time falls between the start and end times, and on
 * is_signup.
 */
package com.fenmevik.component.moduleactivity.mvp.list.holder;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonsdk.utils.date.DateFormatUtils;
import com.fenmevik.component.moduleactivity.R;
import com.fenmevik.component.moduleactivity.R2;
import com.fenmevik.component.moduleactivity.mvp.list.entity.ActivityEntity;

import me.bzcoder.easyglide.EasyGlide;

public class ActivityListHolder extends BaseViewHolder<ActivityEntity> {

    @BindView(R2.id.imageView)
    ImageView imageView;
    @BindView(R2.id.time)
    public AppCompatTextView time;
    @BindView(R2.id.btn)
    public AppCompatButton btn;
    @BindView(R2.id.title)
    public AppCompatTextView title;

    public ActivityListHolder(View view) {
        super(view);
    }

    @Override
    public void setData(ActivityEntity activityEntity, int position) {

        EasyGlide.loadImage(imageView.getContext(), activityEntity.getThumb(), imageView);


        // Only type 1 entities show the button. All other types hide it and still get their text
        // set below.
        if (activityEntity.getType() != 1) {
            btn.setVisibility(View.GONE);

        } else {
            btn.setVisibility(View.VISIBLE);
        }
        title.setText(activityEntity.getTitle());
        time.setText("时间：" + DateFormatUtils.TimeFormat(activityEntity.getStart_time(), "yyyy.MM.dd") + "-" + DateFormatUtils.TimeFormat(activityEntity.getEnd_time(), "yyyy.MM.dd"));

        // now is in Unix seconds, so start_time and end_time are compared as seconds. With start
        // 1000 and end 2000, now 2500 gives the ended label, 500 gives not-started, and 1500 gives
        // the sign-up or signed-up label from is_signup.
        long now = System.currentTimeMillis() / 1000;
        if (now > activityEntity.getEnd_time()) {//已结束
            btn.setText("已结束");
            btn.setClickable(false);
            btn.setBackgroundResource(R.drawable.activity_corner20_bg_globalbgcolor);
        } else if (now < activityEntity.getStart_time()) {//未开始
            btn.setText("未开始");
            btn.setClickable(false);
            btn.setBackgroundResource(R.drawable.activity_corner20_bg_globalbgcolor);
        } else if (now > activityEntity.getStart_time() && now < activityEntity.getEnd_time()) {//进行中
            if (activityEntity.getIs_signup() == 0) {
                btn.setText("报名");
                btn.setClickable(true);
                btn.setBackgroundResource(R.drawable.activity_corner20_bg_globalcolor);
            } else if (activityEntity.getIs_signup() == 1) {
                btn.setText("已报名");
                btn.setClickable(false);
                btn.setBackgroundResource(R.drawable.activity_corner20_bg_globalbgcolor);
            }

        }


    }
}
