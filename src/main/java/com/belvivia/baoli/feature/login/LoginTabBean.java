/*
 * Wraps a fixed title for the tab library's CustomTabEntity; the title is final and set once, and
 * both icon getters return 0 as their resource id.
 */
package com.belvivia.baoli.feature.login;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A log-in tab: a title and no icons.
 */
public class LoginTabBean implements CustomTabEntity {

    private final String title;

    public LoginTabBean(String title) {
        this.title = title;
    }

    @Override public String getTabTitle() {
        return title;
    }

    @Override public int getTabSelectedIcon() {
        return 0;
    }

    @Override public int getTabUnselectedIcon() {
        return 0;
    }
}
