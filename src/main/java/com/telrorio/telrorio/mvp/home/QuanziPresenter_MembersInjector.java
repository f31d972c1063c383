/*
 * Fills QuanziPresenter's injected SharedPreferences field. injectMembers takes a value from the
 * provider and delegates to the static injectMShare, which the factory also calls directly after
 * construction.
 */
package com.telrorio.telrorio.mvp.home;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class QuanziPresenter_MembersInjector implements MembersInjector<QuanziPresenter> {
    private final Provider<SharedPreferences> mShareProvider;

    public QuanziPresenter_MembersInjector(Provider<SharedPreferences> mShareProvider) {
        this.mShareProvider = mShareProvider;
    }

    public static MembersInjector<QuanziPresenter> create(
            Provider<SharedPreferences> mShareProvider) {
        return new QuanziPresenter_MembersInjector(mShareProvider);
    }

    @Override
    public void injectMembers(QuanziPresenter instance) {
        injectMShare(instance, mShareProvider.get());
    }

    @Named("default")
    public static void injectMShare(QuanziPresenter instance, SharedPreferences mShare) {
        // Writes the field directly, which works because the field is package-private and this
        // class is in the same package.
        instance.mShare = mShare;
    }
}
