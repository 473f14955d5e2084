package com.fenmevik.moduletv.mvp.vod;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.moduletv.mvp.liveContent.LiveContentFragment;

/**
 * Nothing in the app says more of this page than its name: it shows its title.
 */
@Route(path = "/tv/tv_vod_fragment")
public class VodFragment extends LiveContentFragment {
    @Override
    protected String title() {
        return "点播";
    }
}
