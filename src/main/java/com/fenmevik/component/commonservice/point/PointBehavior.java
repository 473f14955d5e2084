package com.fenmevik.component.commonservice.point;

/**
 * The user actions that earn points.
 */
public enum PointBehavior {
    Login, Share, VodShare, ReadNews, ReadPaper, WatchVideo, Comment, CollectionNews, JoinActivity, StartPush
}
