/*
 * Builds the whole view in code inside a ScrollView and, after every edit, rebuilds all rows from
 * the two lists instead of updating single rows. The lists passed as arguments are edited in
 * place. changed records whether any real edit happened, and onDismiss posts the lists only then.
 * A channel-name tap posts that channel's id under its own tag and dismisses.
 */
package com.fenmevik.component.commonpage.mvp.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonservice.newschanneldialog.Channel;
import com.fenmevik.component.commonservice.newschanneldialog.NewChannelEvent;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The channel editor: my channels in tab order, each opened by a tap, moved up with ↑ or taken
 * off with ×; the other channels, added by a tap. Closing it hands a changed order back to the
 * news tab, with the first channel added as the one to show.
 */
@Route(path = "/common_page/common_page_channel_dialog_fragment")
public class ChannelDialogFragment extends DialogFragment {
    /**
     * The caller must pass both lists as arguments; draw reads them with no null checks.
     */
    private ArrayList<Channel> selected;
    private ArrayList<Channel> unselected;
    /**
     * Id of the first channel added from the more list while this dialog lives; later additions
     * don't replace it, and it stays null if nothing is added.
     */
    private String firstAddChannelId;
    /**
     * An ↑ tap on the top row leaves it false; it is cleared after posting, so a second dismiss
     * sends nothing.
     */
    private boolean changed;
    private LinearLayout content;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selected = getArguments().getParcelableArrayList("dataSelected");
        unselected = getArguments().getParcelableArrayList("dataUnSelected");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(content);
        draw();
        return scroll;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Applied after super.onStart has shown the dialog, so the full-screen size replaces the
        // default dialog size.
        if (dialog != null && dialog.getWindow() != null)
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    private TextView text(String s, float size) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextSize(size);
        t.setTextColor(0xFF333333);
        t.setPadding(24, 16, 24, 16);
        return t;
    }

    /**
     * Every tap handler calls this again, so each index captured as at always matches the list the
     * rows were built from.
     */
    private void draw() {
        content.removeAllViews();
        TextView done = text("完成", 16);
        done.setGravity(Gravity.END);
        done.setOnClickListener(v -> dismiss());
        content.addView(done);
        content.addView(text("我的频道", 18));
        for (int i = 0; i < selected.size(); i++) {
            Channel c = selected.get(i);
            int at = i;
            LinearLayout row = new LinearLayout(getContext());
            TextView name = text(c.getChannelName(), 16);
            name.setOnClickListener(v -> {
                EventBus.getDefault().post(c.getChannelId(), "commonpage/haved_verpager_page_pass_channel_id");
                dismiss();
            });
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView up = text("↑", 16);
            up.setOnClickListener(v -> {
                // Moves the row up one: removing index at and inserting at at-1, so [A,B,C] with
                // at 2 gives [A,C,B]; the top row stays put.
                if (at > 0) selected.add(at - 1, selected.remove(at));
                changed |= at > 0;
                draw();
            });
            row.addView(up);
            TextView remove = text("×", 16);
            remove.setOnClickListener(v -> {
                // The removed channel is marked unselected and goes to the end of the more list.
                Channel gone = selected.remove(at);
                gone.setChannelSelect(false);
                unselected.add(gone);
                changed = true;
                draw();
            });
            row.addView(remove);
            content.addView(row);
        }
        content.addView(text("更多频道", 18));
        for (Channel c : new ArrayList<>(unselected)) {
            TextView name = text("+ " + c.getChannelName(), 16);
            name.setOnClickListener(v -> {
                // The tapped channel moves to the end of my channels.
                unselected.remove(c);
                c.setChannelSelect(true);
                selected.add(c);
                if (firstAddChannelId == null) firstAddChannelId = c.getChannelId();
                changed = true;
                draw();
            });
            content.addView(name);
        }
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        // A name tap that dismisses also lands here, so edits made before it are still posted;
        // both lists are sent even when only the order changed.
        if (changed) EventBus.getDefault().post(new NewChannelEvent(selected, unselected, firstAddChannelId), "commonpage/haved_verpager_page_pass_all_data");
        changed = false;
    }
}
