/* Stand-in for QMUI's dialogs (com.qmuiteam.qmui), served only for androidx: a message or single-choice dialog with a row of action buttons; a choice is checked and reported, and does not close the dialog. */
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {
    public QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    abstract static class Builder<T extends Builder> {
        final Context context;
        String title;
        final List<String> actionTexts = new ArrayList<>();
        final List<QMUIDialogAction.ActionListener> actions = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        public T setTitle(String title) {
            this.title = title;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T addAction(String text, QMUIDialogAction.ActionListener listener) {
            actionTexts.add(text);
            actions.add(listener);
            return (T) this;
        }

        abstract void addContent(QMUIDialog dialog, LinearLayout root);

        public QMUIDialog create(int style) {
            QMUIDialog dialog = new QMUIDialog(context, style);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(48, 32, 48, 16);
            if (title != null && !title.isEmpty()) {
                TextView t = new TextView(context);
                t.setText(title);
                root.addView(t);
            }
            addContent(dialog, root);
            LinearLayout buttons = new LinearLayout(context);
            for (int i = 0; i < actions.size(); i++) {
                final int index = i;
                Button b = new Button(context);
                b.setText(actionTexts.get(i));
                b.setOnClickListener(v -> actions.get(index).onClick(dialog, index));
                buttons.addView(b);
            }
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }
    }

    public static class MessageDialogBuilder extends Builder<MessageDialogBuilder> {
        private CharSequence message;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        @Override
        void addContent(QMUIDialog dialog, LinearLayout root) {
            TextView m = new TextView(context);
            m.setText(message);
            root.addView(m);
        }
    }

    public static class CheckableDialogBuilder extends Builder<CheckableDialogBuilder> {
        private CharSequence[] items = new CharSequence[0];
        private DialogInterface.OnClickListener listener;
        private int checkedIndex = -1;

        public CheckableDialogBuilder(Context context) {
            super(context);
        }

        public CheckableDialogBuilder setCheckedIndex(int index) {
            checkedIndex = index;
            return this;
        }

        public CheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.listener = listener;
            return this;
        }

        @Override
        void addContent(QMUIDialog dialog, LinearLayout root) {
            RadioGroup group = new RadioGroup(context);
            for (int i = 0; i < items.length; i++) {
                final int which = i;
                RadioButton item = new RadioButton(context);
                item.setId(i + 1);
                item.setText(items[i]);
                item.setChecked(i == checkedIndex);
                item.setOnClickListener(v -> listener.onClick(dialog, which));
                group.addView(item);
            }
            root.addView(group);
        }
    }
}
