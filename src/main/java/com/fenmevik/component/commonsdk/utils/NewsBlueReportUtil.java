package com.fenmevik.component.commonsdk.utils;

import com.chinablue.report.ReportActionEntity;
import com.chinablue.report.ReportSDK;

/**
 * Sends a behaviour report (view, stop, share, comment, favourite, dislike) to the analytics SDK.
 */
public class NewsBlueReportUtil {
    public static void pushAction(ReportActionEntity entity) {
        ReportSDK.push(entity);
    }
}
