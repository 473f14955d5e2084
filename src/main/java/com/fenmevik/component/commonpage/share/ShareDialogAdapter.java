/*
 * Supplies the six cells of the share sheet from three parallel arrays indexed by position: the
 * Share target, its label and its icon. getItem returns the Share for a tapped position, so all
 * three arrays must keep the same length and order.
 */
package com.fenmevik.component.commonpage.share;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evratix.baseproject.share.Share;
import com.fenmevik.component.commonres.R;

/**
 * The six cells of the share sheet, in the order ShareUtils reads the position: Weibo, WeChat,
 * Moments, QQ, DingTalk, complaint.
 */
public class ShareDialogAdapter extends BaseAdapter {
    private static final Share[] ITEMS = {Share.SINA, Share.WEIXIN, Share.WEIXIN_CIRCLE, Share.QQ, Share.DINGDING, Share.REPORT};
    private static final String[] NAMES = {"微博", "微信", "朋友圈", "QQ", "钉钉", "投诉"};
    private static final int[] ICONS = {R.mipmap.share_icon_sinaweibo, R.mipmap.share_icon_wechat, R.mipmap.share_icon_wechat_moments,
            R.mipmap.share_icon_qq, R.mipmap.share_icon_dingding, R.mipmap.share_icon_complain};
    private final Context mContext;

    public ShareDialogAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return ITEMS.length;
    }

    @Override
    public Share getItem(int position) {
        return ITEMS[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the list never changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only TextViews are ever made here, so a recycled cell can be cast. Text and icon are set
        // again each time, so nothing from the cell's old position stays.
        TextView cell = convertView != null ? (TextView) convertView : new TextView(mContext);
        cell.setGravity(Gravity.CENTER);
        // These values are raw pixels, not dp.
        cell.setPadding(0, 24, 0, 24);
        cell.setText(NAMES[position]);
        // Places the icon above the label.
        cell.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[position], 0, 0);
        return cell;
    }
}
