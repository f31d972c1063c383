/*
 * Builds GongyingshangPresenter instances from two injection providers, one for the Model and one
 * for the View. get reads both providers on each call and passes the values to newInstance. create
 * and newInstance are static entry points that let callers build either the factory or a presenter
 * directly.
 */
package com.telrorio.telrorio.mvp.gongyingshang;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GongyingshangPresenter_Factory implements Factory<GongyingshangPresenter> {

    private final Provider<GongyingshangConstant.Model> mModelProvider;
    private final Provider<GongyingshangConstant.View> mViewProvider;

    public GongyingshangPresenter_Factory(Provider<GongyingshangConstant.Model> model_provider,
                                          Provider<GongyingshangConstant.View> view_provider) {
        this.mModelProvider = model_provider;
        this.mViewProvider = view_provider;
    }

    @Override
    public GongyingshangPresenter get() {
        // Each call asks both providers again and constructs a new presenter, so presenters are
        // not shared between calls unless the providers themselves return shared objects.
        return newInstance(mModelProvider.get(), mViewProvider.get());
    }

    public static GongyingshangPresenter_Factory create(Provider<GongyingshangConstant.Model> model_provider,
                                                        Provider<GongyingshangConstant.View> view_provider) {
        return new GongyingshangPresenter_Factory(model_provider, view_provider);
    }

    /**
     * The direct construction path that get also uses, so presenter construction happens only
     * here.
     */
    public static GongyingshangPresenter newInstance(GongyingshangConstant.Model model, GongyingshangConstant.View view) {
        return new GongyingshangPresenter(model, view);
    }

}
