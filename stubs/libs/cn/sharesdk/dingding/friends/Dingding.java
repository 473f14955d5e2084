/* Plain stand-in for ShareSDK (cn.sharesdk): the Dingding platform's name. */
package cn.sharesdk.dingding.friends;

public class Dingding {
    public static final String NAME = "Dingding";
}
