/* Plain stand-in for the chinablue analytics SDK (com.chinablue.report): keeps the reports it is handed, in order, instead of sending them. */
package com.chinablue.report;

import java.util.ArrayList;
import java.util.List;

public class ReportSDK {
    private static final List<ReportActionEntity> SENT = new ArrayList<>();

    public static synchronized void push(ReportActionEntity entity) {
        SENT.add(entity);
    }

    public static synchronized List<ReportActionEntity> sent() {
        return new ArrayList<>(SENT);
    }
}
