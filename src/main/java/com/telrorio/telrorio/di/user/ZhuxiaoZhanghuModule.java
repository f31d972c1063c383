/*
 * Binds the ZhuxiaoConstant view given at construction and builds a ZhuxiaoModel around the
 * repository manager for ZhuxiaoZhanghuComponent.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.ZhuxiaoConstant;
import com.telrorio.telrorio.mvp.user.ZhuxiaoModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Provides;

@dagger.Module
public class ZhuxiaoZhanghuModule {
    ZhuxiaoConstant.View view;

    public ZhuxiaoZhanghuModule(ZhuxiaoConstant.View view) {
        this.view = view;
    }

    @Provides
    ZhuxiaoConstant.View pView() {
        return view;
    }

    @Provides
    ZhuxiaoConstant.Model pModel(RepositoryManager manager) {
        return new ZhuxiaoModel(manager);
    }
}
