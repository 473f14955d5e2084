/* Stand-in for QMUI's dialogs (com.qmuiteam.qmui), served only for androidx: a dialog button. */
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
