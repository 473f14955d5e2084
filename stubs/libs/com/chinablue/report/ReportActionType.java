/* Plain stand-in for the chinablue analytics SDK (com.chinablue.report), a vendor service not rebuilt here: the kinds of behaviour reported. */
package com.chinablue.report;

public enum ReportActionType {
    VIEW(1), STOP(2), REPOST(3), COMMENT(4), COLLECTION(5), DISLIKE(6);

    private final int value;

    ReportActionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
