/* Stand-in for MVPArms (com.jess.arms): the application's activity manager; presenters only hold it. */
package com.jess.arms.integration;

public final class AppManager {
}
