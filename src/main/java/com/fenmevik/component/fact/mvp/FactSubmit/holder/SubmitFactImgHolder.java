/*
 * Draws one item of the fact-submission media grid. A MediaSelectorFile whose path is "default"
 * shows the add icon with the delete button hidden. Any other path is loaded into the image with
 * EasyGlide and shows the delete button. Video items also show an overlay with their duration
 * formatted by DateUtils.
 */
package com.fenmevik.component.fact.mvp.FactSubmit.holder;

import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonsdk.utils.date.DateUtils;
import com.fenmevik.component.fact.R;
import com.fenmevik.component.fact.R2;
import com.fenmevik.component.fact.mvp.FactSubmit.entity.MediaSelectorFile;

import me.bzcoder.easyglide.EasyGlide;

public class SubmitFactImgHolder extends BaseViewHolder<MediaSelectorFile> {

    @BindView(R2.id.img)
    ImageView img;

    @BindView(R2.id.is_video)
    RelativeLayout isVideo;

    @BindView(R2.id.duration)
    TextView duration;

    /**
     * This is public so code outside the holder can reach the delete button.
     */
    @BindView(R2.id.item_image_delete)
    public AppCompatImageButton delete;

    public SubmitFactImgHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(MediaSelectorFile data, int position) {
        // path must be non-null, since equals is called on it directly.
        if (data.path.equals("default")) {
            img.setImageResource(R.drawable.ico_factimg_add);
            // INVISIBLE rather than GONE keeps the button's space, so the add tile keeps the same
            // layout as the image tiles.
            delete.setVisibility(View.INVISIBLE);
        } else {
            EasyGlide.loadImage(img.getContext(),data.path,img);
            delete.setVisibility(View.VISIBLE);
        }
        // Both branches set the overlay's visibility, so a recycled holder never keeps a stale
        // video badge from an earlier item.
        if (!data.isVideo) {
            isVideo.setVisibility(View.GONE);
        } else {
            isVideo.setVisibility(View.VISIBLE);
            duration.setText( DateUtils.videoDuration(data.duration));
        }
    }
}
