package com.fenmevik.component.commonservice.newschanneldialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A new channel order: the selected channels in order, the unselected ones, and the channel
 * to show first.
 */
public class NewChannelEvent {
    public List<Channel> selectedDatas;
    public List<Channel> unSelectedDatas;
    public String firstAddChannelId;

    public NewChannelEvent(List<Channel> selectedDatas, String firstAddChannelId) {
        this(selectedDatas, new ArrayList<>(), firstAddChannelId);
    }

    public NewChannelEvent(List<Channel> selectedDatas, List<Channel> unSelectedDatas, String firstAddChannelId) {
        this.selectedDatas = selectedDatas;
        this.unSelectedDatas = unSelectedDatas;
        this.firstAddChannelId = firstAddChannelId;
    }
}
