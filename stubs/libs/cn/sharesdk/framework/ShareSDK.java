/* Plain stand-in for ShareSDK (cn.sharesdk): one Platform per name. */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform p = PLATFORMS.get(name);
        if (p == null) PLATFORMS.put(name, p = new Platform(name));
        return p;
    }

    /**
     * Empty here; ShareSDK keeps this setting for authorization.
     */
    public static void removeCookieOnAuthorize(boolean remove) {
    }
}
