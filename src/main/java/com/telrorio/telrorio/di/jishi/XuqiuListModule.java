/*
 * Binds, for the XuqiuList graph, the view passed to the constructor, returned unchanged each
 * time, and a new XuqiuListModel over the supplied RepositoryManager for every request.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.mvp.jishi.XuqiuListConstant;
import com.telrorio.telrorio.mvp.jishi.XuqiuListModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class XuqiuListModule {
    XuqiuListConstant.View view;

    public XuqiuListModule(XuqiuListConstant.View view) {
        this.view = view;
    }

    @Provides
    XuqiuListConstant.View pView(){
        return view;
    }

    @Provides
    XuqiuListConstant.Model pModel(RepositoryManager manager){
        return new XuqiuListModel(manager);
    }
}
