/*
 * Dagger factory that builds UserPresenter in two steps. get() calls the constructor with the
 * model and view from their providers, then sets mShare through UserPresenter_MembersInjector. The
 * field is therefore only filled after construction.
 */
package com.telrorio.telrorio.mvp.user;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
    private final Provider<UserConstant.Model> mModelProvider;
    private final Provider<UserConstant.View> mViewProvider;
    private final Provider<SharedPreferences> mShareProvider;
    public UserPresenter_Factory(
            Provider<UserConstant.Model> modelProvider,
            Provider<UserConstant.View> viewProvider,
            Provider<SharedPreferences> shareProvider)  {
        this.mModelProvider = modelProvider;
        this.mViewProvider = viewProvider;
        this.mShareProvider = shareProvider;
    }@Override
    public UserPresenter get() {
        // Each get() asks the providers again and returns a new presenter.
        UserPresenter instance =newInstance(mModelProvider.get(), mViewProvider.get());
        UserPresenter_MembersInjector.injectMShare(instance, mShareProvider.get());
        return instance;
}public static UserPresenter_Factory create(
            Provider<UserConstant.Model> modelProvider,
            Provider<UserConstant.View> viewProvider,
            Provider<SharedPreferences> shareProvider) {
    // Static entry used by generated component code to wrap the three providers.
    return new UserPresenter_Factory(modelProvider, viewProvider,shareProvider);
}public static UserPresenter newInstance(UserConstant.Model model, UserConstant.View view) {
    return new UserPresenter(model, view);
}
}
