/*
 * Adapts GongyingshangModule.pModel to a factory. get() reads a RepositoryManager from the
 * provider and hands it to the static pModel, which calls the module and refuses a null result.
 */
package com.telrorio.telrorio.di.gongyingshang;

import com.telrorio.telrorio.mvp.gongyingshang.GongyingshangConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GongyingshangModule_PModelFactory implements Factory<GongyingshangConstant.Model> {
    private final GongyingshangModule module;

    private final Provider<RepositoryManager> repositoryManagerProvider;

    public GongyingshangModule_PModelFactory(
            GongyingshangModule module, Provider<RepositoryManager> repositoryManagerProvider) {
        this.module = module;
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public GongyingshangConstant.Model get() {
        // The provider is read on every call, and a new model is built each time instead of a
        // cached one being returned.
        return pModel(module, repositoryManagerProvider.get());
    }

    public static GongyingshangModule_PModelFactory create(
            GongyingshangModule module, Provider<RepositoryManager> repositoryManagerProvider) {
        return new GongyingshangModule_PModelFactory(module, repositoryManagerProvider);
    }

    /**
     * The component calls this static form directly; a null from the module's pModel ends in
     * NullPointerException instead of a null being injected.
     */
    public static GongyingshangConstant.Model pModel(
            GongyingshangModule instance, RepositoryManager repositoryManager) {
        return Preconditions.checkNotNullFromProvides(
                instance.pModel(repositoryManager));
    }
}
