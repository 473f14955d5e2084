package com.fenmevik.component.moduleactivity.app.http;

/**
 * The device registration's reply, as the start screen reads it.
 */
public class ClientEntity extends com.fenmevik.component.app.mvp.splash.ClientEntity {
}
