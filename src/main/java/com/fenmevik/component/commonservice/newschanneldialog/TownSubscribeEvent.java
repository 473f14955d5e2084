package com.fenmevik.component.commonservice.newschanneldialog;

/**
 * Posted on "commonpage/commonpage_town_subscribe" when a subscription changed.
 */
public class TownSubscribeEvent {
}
