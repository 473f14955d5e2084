/*
 * Collects a tip-off in a form and sends it as one multipart request. Picked media live in mMedia,
 * which the grid adapter shows directly. initData seeds mMedia with the add tile, onActivityResult
 * inserts each pick before the last entry, and each tile's delete button removes that tile. submit
 * reads mMedia in order, skips the add tile, and posts the title, the content and one file part
 * per pick through the service set in setupFragmentComponent.
 */
package com.fenmevik.component.fact.mvp.FactSubmit;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.adapter.BaseRecyclerAdapter;
import com.fenmevik.component.commonres.base.adapter.BaseViewHolder;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.fact.R;
import com.fenmevik.component.fact.app.FactService;
import com.fenmevik.component.fact.mvp.FactSubmit.entity.MediaSelectorFile;
import com.fenmevik.component.fact.mvp.FactSubmit.holder.SubmitFactImgHolder;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends a tip-off: title, text and the photos and videos picked into the grid (the last tile adds
 * one), once the agreement is ticked.
 */
@Route(path = "/report/report_submit_fragment")
public class FactSubmitFragment extends BaseLazyLoadFragment {
    public static final int REQUEST_MEDIA = 1;
    AppCompatEditText mFactTitle;
    AppCompatEditText mFactContent;
    RecyclerView recyclerView;
    AppCompatTextView mSubmitFact;
    AppCompatCheckBox agreement;
    /**
     * The adapter shows this list directly, so every change to it must be followed by a notify
     * call to redraw the grid.
     */
    private final List<MediaSelectorFile> mMedia = new ArrayList<>();
    private BaseRecyclerAdapter mAdapter;
    private FactService service;

    @Override
    protected int getLayoutId() {
        return R.layout.fact_fragment_submit;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        service = appComponent.repositoryManager().obtainRetrofitService(FactService.class);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The "default" entry is the add tile; while nothing is picked it is the only tile in the
        // grid.
        mMedia.add(new MediaSelectorFile("default", false, 0));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mAdapter = new BaseRecyclerAdapter<MediaSelectorFile>(mMedia, R.layout.fact_item_submit_img) {
            @Override
            public BaseViewHolder createHolder(View itemView, int viewType, int position) {
                return new SubmitFactImgHolder(itemView);
            }
        };
        mAdapter.setOnItemClickListener(position -> {
            // Only the add tile reacts to taps. The picker is asked for any type, then the extra
            // narrows the choice to images and videos.
            if ("default".equals(mMedia.get(position).path))
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                        .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"}), REQUEST_MEDIA);
        }).setOnBindListener((BaseRecyclerAdapter.OnBindListener<MediaSelectorFile, SubmitFactImgHolder>) (position, item, holder) ->
                holder.delete.setOnClickListener(v -> {
                    // remove(Object) matches by identity because the entry class keeps Object's
                    // equals, so only the tapped tile goes even if two tiles share a path.
                    mMedia.remove(item);
                    // A full refresh is needed because the removal shifts the position of every
                    // later tile.
                    mAdapter.notifyDataSetChanged();
                }));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void lazyLoadData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled picker or a result with no URI leave the grid
        // unchanged.
        if (requestCode != REQUEST_MEDIA || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        String type = getActivity().getContentResolver().getType(uri);
        // An unknown type counts as a photo, so it is later sent as an image part.
        boolean video = type != null && type.startsWith("video");
        long duration = 0;
        if (video) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(getActivity(), uri);
                // The duration comes back as a string of milliseconds: "15000" becomes 15000. A
                // missing value keeps 0.
                String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (millis != null) duration = Long.parseLong(millis);
            } catch (Exception e) {
                // a video the retriever can't read keeps 0
            }
            // The retriever is released in its own try, so a failed read above still frees it.
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing more to free
            }
        }
        // Inserting at size - 1 places the pick just before the last entry: [default] becomes
        // [pick, default], so the add tile stays at the end.
        mMedia.add(mMedia.size() - 1, new MediaSelectorFile(uri.toString(), video, duration));
        mAdapter.notifyDataSetChanged();
    }

    public void onClick(View view) {
        int id = view.getId();
        // ACTION_DIAL only opens the dialer with the hotline filled in; the user still places the
        // call.
        if (id == R.id.fact_call_phoneId) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.hotline))));
        } else if (id == R.id.tv_agreement) {
            ARouter.getInstance().build("/mine/user_agreement_activity").navigation(getActivity());
        } else if (id == R.id.tv_submit_fact) {
            submit();
        }
    }

    private void submit() {
        String title = mFactTitle.getText().toString().trim();
        String content = mFactContent.getText().toString().trim();
        // The checks run title, content, then agreement, and the first that fails shows its toast
        // and stops. Because of trim(), whitespace-only input counts as empty.
        if (title.isEmpty()) {
            ToastUtils.showShort("请输入爆料标题");
            return;
        }
        if (content.isEmpty()) {
            ToastUtils.showShort("请输入爆料内容");
            return;
        }
        if (!agreement.isChecked()) {
            ToastUtils.showShort("请勾选爆料协议");
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (MediaSelectorFile file : mMedia) {
            if ("default".equals(file.path)) continue;
            try (InputStream in = getActivity().getContentResolver().openInputStream(Uri.parse(file.path))) {
                // The buffer is sized by available() and filled by one read. A read of -1 is
                // clamped to 0 below, which gives an empty body.
                byte[] bytes = new byte[in.available()];
                int read = in.read(bytes);
                String name = Uri.parse(file.path).getLastPathSegment();
                // Each part's field name is "video" or "image", and its file name is the URI's
                // last path segment.
                parts.add(MultipartBody.Part.createFormData(file.isVideo ? "video" : "image", name,
                        RequestBody.create(MediaType.parse(file.isVideo ? "video/*" : "image/*"), bytes, 0, Math.max(read, 0))));
            } catch (Exception e) {
                // A file that cannot be opened or read stops the whole submit, so no request is
                // sent with only part of the media.
                ToastUtils.showShort("无法读取文件");
                return;
            }
        }
        MediaType text = MediaType.parse("text/plain");
        // The request runs on the I/O scheduler and its result is handled on the main thread,
        // where toasts and finish() are allowed.
        service.submit(RequestBody.create(text, title), RequestBody.create(text, content), parts)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        ToastUtils.showShort(entity.getMsg());
                        // The server's message is always shown; the host activity closes only when
                        // the reply reports success and the fragment is still attached.
                        if (entity.isSuccess() && getActivity() != null) getActivity().finish();
                    }

                    @Override
                    public void onFail(Throwable t) {
                        ToastUtils.showShort("提交失败，请稍后重试");
                    }
                });
    }
}
