/*
 * Builds a bottom-anchored dialog with a text field and a send button the first time it is shown
 * for an activity, and reuses it while the owner activity stays the same. Send calls the listener
 * only when the trimmed input is non-empty. The listener reads the text through getContent.
 */
package com.fenmevik.component.commonres.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The comment input at the bottom of a page; send is only acted on with some text.
 */
public class EditCommentDialog {
    private Dialog mDialog;
    private EditText mInput;
    private SendListener mSendListener;

    public static void showEditCommentDialog(EditCommentDialog dialog, Activity activity) {
        dialog.show(activity);
    }

    private void show(Activity activity) {
        // A different activity gets a new dialog and field, so text typed for the old one is lost.
        if (mDialog == null || mDialog.getOwnerActivity() != activity) {
            mDialog = new Dialog(activity);
            mDialog.setOwnerActivity(activity);
            LinearLayout root = new LinearLayout(activity);
            mInput = new EditText(activity);
            mInput.setHint("写评论...");
            Button send = new Button(activity);
            send.setText("发送");
            send.setOnClickListener(v -> {
                // Whitespace-only text counts as empty, because getContent trims.
                if (!getContent().isEmpty() && mSendListener != null) mSendListener.onSend();
            });
            // Zero width with weight 1 lets the field fill all the space beside the button.
            root.addView(mInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            root.addView(send);
            mDialog.setContentView(root);
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        mDialog.show();
    }

    public void setSendListener(SendListener listener) {
        mSendListener = listener;
    }

    public String getContent() {
        // Before the first show there is no field, so the content is an empty string.
        return mInput == null ? "" : mInput.getText().toString().trim();
    }

    public void clearContent() {
        if (mInput != null) mInput.setText("");
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }

    public interface SendListener {
        void onSend();
    }
}
