/*
 * Shows a bottom sheet whose content is one child fragment, chosen by the routed "type" and given
 * the routed "url". onCreate injects both extras, and onCreateDialog pins the window to the bottom
 * with a translucent backdrop and full width. onCreateView sets the sheet's top offset from the
 * screen height. onViewCreated builds the child through ARouter and places it in the container. An
 * onStart callback snaps any drag back to the expanded state, and show ignores calls while the
 * fragment is already added.
 */
package com.fenmevik.component.commonpage.mvp.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonsdk.utils.ViewUtil;

@Route(path = "/common_page/common_page_step_link_web_dialogfragment", name = "商城")
public class StepLinkWebDialogFragment extends BaseFullBottomSheetFragment {

    /**
     * Passed through unchanged to the child fragment as its "url" extra.
     */
    @Autowired(name = "url")
    String url;
    /**
     * Only XIHUANTING_LINK (1) picks the web fragment. Any other value, including the default 0,
     * picks the ask-policy fragment.
     */
    @Autowired(name = "type")
    int type;
    public  final int XIHUANTING_LINK = 1;
    public  final int ASK_LINK = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onViewCreated, which reads url and type to choose and configure the child.
        ARouter.getInstance().inject(this);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog =  super.onCreateDialog(savedInstanceState);
        // Touching outside is the main way to dismiss, because onStart stops the sheet from being
        // dragged away.
        dialog.setCanceledOnTouchOutside(true);
        Window window =    dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.public_DialogAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#40000000")));

        // Removing the decor padding lets the MATCH_PARENT width reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置window属性
        WindowManager.LayoutParams layoutParams = window.getAttributes();
//设置宽高
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // behavior comes from the base class. Any exception while setting the callback is
        // swallowed, which leaves the default drag behaviour in place.
        try {
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    //拖拽时保持展开状态
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        // Each drag is forced back to expanded, so the user cannot pull the sheet
                        // down to collapse or hide it.
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        } catch (Exception e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView=  inflater.inflate(R.layout.commonpage_dialogfragment_steplink,container,false);
        // Scales the screen height by a fixed factor and truncates the result. For example, a
        // 1920-pixel-high screen gives (int) 701.48 = 701 pixels.
        int  topOffset = (int)(ViewUtil.getScreenHeight(getActivity())*0.3653566229985444d);
        setTopOffset(topOffset);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // navigation returns an Object, so it is cast to Fragment. The route path follows type,
        // and url is forwarded as an extra.
        Fragment goodsFragment= (Fragment) ARouter.getInstance().build(type==XIHUANTING_LINK? "/common_page/common_page_step_link_web_fragment":"/common_page/common_page_ask_policy_fragment")
                .withString("url",url)
                .navigation();
        transaction.replace(R.id.commonpage_dialog_steplink_containerId,goodsFragment);
        // commit is asynchronous, so the child is attached on a later main-thread pass rather than
        // immediately.
        transaction.commit();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing an already-added fragment again would throw, so a repeated show while visible
        // returns early.
        if (isAdded()){
            return;
        }
        super.show(manager, tag);
    }
}
