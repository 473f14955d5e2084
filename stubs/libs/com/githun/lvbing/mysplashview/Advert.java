/* Stand-in for mysplashview (com.githun.lvbing.mysplashview): one splash advert, its image, its link and how many seconds it shows. */
package com.githun.lvbing.mysplashview;

import java.io.Serializable;

public class Advert implements Serializable {
    private String imageurl;
    private String url;
    private int duration;

    public String getImageurl() {
        return imageurl;
    }

    public String getUrl() {
        return url;
    }

    public int getDuration() {
        return duration;
    }
}
