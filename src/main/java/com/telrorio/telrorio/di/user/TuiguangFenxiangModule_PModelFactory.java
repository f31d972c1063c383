/*
 * Supplies TuiguangFenxiangConstant.Model instances to Dagger. It takes a RepositoryManager from
 * its provider and passes it to the module's pModel method. The generated component builds this
 * factory through create and calls get whenever a model is needed. The static pModel lets callers
 * get the model without a factory object.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.TuiguangFenxiangConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TuiguangFenxiangModule_PModelFactory implements Factory<TuiguangFenxiangConstant.Model> {
    private final TuiguangFenxiangModule module;

    private final Provider<RepositoryManager> managerProvider;

    public TuiguangFenxiangModule_PModelFactory(TuiguangFenxiangModule module,
                                                Provider<RepositoryManager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    @Override
    public TuiguangFenxiangConstant.Model get() {
        // The manager is looked up again on every get, so whether the same manager comes back each
        // time is decided by the provider, not here.
        return pModel(module, managerProvider.get());
    }

    public static TuiguangFenxiangModule_PModelFactory create(TuiguangFenxiangModule module,
                                                              Provider<RepositoryManager> managerProvider) {
        return new TuiguangFenxiangModule_PModelFactory(module, managerProvider);
    }

    public static TuiguangFenxiangConstant.Model pModel(TuiguangFenxiangModule module, RepositoryManager manager) {
        return Preconditions.checkNotNullFromProvides(module.pModel(manager));
    }
}
