/*
 * Binds, for the XuqiuDetail graph, the view passed to the constructor, the same object every
 * time, and a newly built XuqiuDetailModel over the supplied RepositoryManager per request.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.mvp.jishi.XuqiuDetailConstant;
import com.telrorio.telrorio.mvp.jishi.XuqiuDetailModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class XuqiuDetailModule {
    XuqiuDetailConstant.View view;

    public XuqiuDetailModule(XuqiuDetailConstant.View view) {
        this.view = view;
    }

    @Provides
    XuqiuDetailConstant.View pView() {
        return view;
    }

    @Provides
    XuqiuDetailConstant.Model pModel(RepositoryManager manager) {
        return new XuqiuDetailModel(manager);
    }
}
