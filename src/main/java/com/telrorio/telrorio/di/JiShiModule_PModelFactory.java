/*
 * Adapts JiShiModule.pModel to a factory. get() pulls a RepositoryManager from its provider and
 * calls the static pModel, which delegates to the module and rejects a null result.
 */
package com.telrorio.telrorio.di;

import com.telrorio.telrorio.mvp.JiShiConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JiShiModule_PModelFactory implements Factory<JiShiConstant.Model> {
    private final JiShiModule module;

    private final Provider<RepositoryManager> repositoryManagerProvider;

    public JiShiModule_PModelFactory(
            JiShiModule module, Provider<RepositoryManager> repositoryManagerProvider) {
        this.module = module;
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    @Override
    public JiShiConstant.Model get() {
        // The provider is queried on every get(), and each call builds a new model through the
        // module rather than returning a stored one.
        return pModel(module, repositoryManagerProvider.get());
    }

    public static JiShiModule_PModelFactory create(
            JiShiModule module, Provider<RepositoryManager> repositoryManagerProvider) {
        return new JiShiModule_PModelFactory(module, repositoryManagerProvider);
    }

    /**
     * The component calls this static path directly, without a factory instance; it throws
     * NullPointerException if the module method returns null.
     */
    public static JiShiConstant.Model pModel(
            JiShiModule instance, RepositoryManager repositoryManager) {
        return Preconditions.checkNotNullFromProvides(
                instance.pModel(repositoryManager));
    }
}
