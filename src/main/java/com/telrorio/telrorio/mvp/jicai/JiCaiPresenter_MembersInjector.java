/*
 * Fills the mShare field of an already built JiCaiPresenter with a SharedPreferences taken from
 * its provider. This happens either through injectMembers or through the static injectMShare,
 * which JiCaiPresenter_Factory calls right after construction.
 */
package com.telrorio.telrorio.mvp.jicai;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class JiCaiPresenter_MembersInjector implements MembersInjector<JiCaiPresenter> {
    private final Provider<SharedPreferences> mShareProvider;

    public JiCaiPresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
        this.mShareProvider = mShareProvider;
    }

    public static MembersInjector<JiCaiPresenter> create(Provider<SharedPreferences> mShareProvider) {
        return new JiCaiPresenter_MembersInjector(mShareProvider);
    }

    @Override
    public void injectMembers(JiCaiPresenter instance) {
        injectMShare(instance, mShareProvider.get());
    }

    @Named("default")
    public static void injectMShare(JiCaiPresenter jiCaiPresenter, SharedPreferences mShare) {
        jiCaiPresenter.mShare = mShare;
    }
}
