/*
 * Callback that receives the located address name as text.
 */
package com.fenmevik.component.commonservice.location;

public interface OnLocationCallBack {
    void loadLocationData(String addressName);
}
