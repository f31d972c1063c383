/*
 * Binds, for the JiShiBaoming graph, the view passed to the constructor, always the same object,
 * and a new JishiBaomingModel around the supplied RepositoryManager for each request.
 */
package com.telrorio.telrorio.di.jishi;

import com.telrorio.telrorio.mvp.jishi.JishiBaomingConstant;
import com.telrorio.telrorio.mvp.jishi.JishiBaomingModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class JiShiBaomingModule {
    JishiBaomingConstant.View view;

    public JiShiBaomingModule(JishiBaomingConstant.View view) {
        this.view = view;
    }

    @Provides
    JishiBaomingConstant.View pView() {
        return view;
    }

    @Provides
    JishiBaomingConstant.Model pModel(RepositoryManager manager) {
        return new JishiBaomingModel(manager);
    }

}
