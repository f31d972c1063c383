/*
 * Dagger factory for ZhuxiaoConstant.Model. It keeps the module and a RepositoryManager provider.
 * On get it takes the manager from the provider and passes both to the static pModel, which
 * delegates to the module and rejects null.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.ZhuxiaoConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZhuxiaoZhanghuModule_PModelFactory implements Factory<ZhuxiaoConstant.Model> {
    private final ZhuxiaoZhanghuModule module;

    private final Provider<RepositoryManager> managerProvider;

    public ZhuxiaoZhanghuModule_PModelFactory(ZhuxiaoZhanghuModule module,
                                                Provider<RepositoryManager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    @Override
    public ZhuxiaoConstant.Model get() {
        // The static pModel is public, so generated component code can build the model directly
        // from a manager without going through this factory.
        return pModel(module, managerProvider.get());
    }

    public static ZhuxiaoZhanghuModule_PModelFactory create(ZhuxiaoZhanghuModule module,
                                                              Provider<RepositoryManager> managerProvider) {
        return new ZhuxiaoZhanghuModule_PModelFactory(module, managerProvider);
    }

    public static ZhuxiaoConstant.Model pModel(ZhuxiaoZhanghuModule module, RepositoryManager manager) {
        return Preconditions.checkNotNullFromProvides(module.pModel(manager));
    }
}
