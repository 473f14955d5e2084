package com.fenmevik.component.app.mvp.splash;

/**
 * A splash advert as the start screen reads it.
 */
public class Advert extends com.githun.lvbing.mysplashview.Advert {
}
