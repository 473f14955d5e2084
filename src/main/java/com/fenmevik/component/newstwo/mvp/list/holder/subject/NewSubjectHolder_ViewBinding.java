/*
 * ButterKnife view binding for NewSubjectHolder. The constructor looks up each bound view by id in
 * the source view and assigns it to the matching holder field. The lookup fails if a view is
 * missing or has the wrong type. unbind nulls those fields and may run only once.
 */
package com.fenmevik.component.newstwo.mvp.list.holder.subject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevik.component.jzvideoplayer.CommonVideoView;
import com.fenmevik.component.newstwo.R;

public class NewSubjectHolder_ViewBinding implements Unbinder {
    private NewSubjectHolder target;

    @UiThread
    public NewSubjectHolder_ViewBinding(NewSubjectHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has the wrong type, and
        // the quoted field description names the field in the error.
        target.hhmmssTime = Utils.findRequiredViewAsType(source, R.id.new_subject_hhmmsstimeId, "field 'hhmmssTime'", TextView.class);
        target.yymmddTime = Utils.findRequiredViewAsType(source, R.id.new_subject_yymmddtimeId, "field 'yymmddTime'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.new_subject_contentId, "field 'content'", TextView.class);
        target.thumb = Utils.findRequiredViewAsType(source, R.id.new_subject_image, "field 'thumb'", ImageView.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_playerId, "field 'videoPlayer'", CommonVideoView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewSubjectHolder target = this.target;
        // Because the target reference is cleared below, a second unbind reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the bound views.
        target.hhmmssTime = null;
        target.yymmddTime = null;
        target.content = null;
        target.thumb = null;
        target.videoPlayer = null;
        target.recyclerView = null;
    }
}
