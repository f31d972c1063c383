/*
 * Keeps the view supplied by its caller and gives Dagger that view plus a new
 * ZhaobiaoXinxiNewModel built on the RepositoryManager.
 */
package com.telrorio.telrorio.di.user.fuwu;

import com.telrorio.telrorio.mvp.user.fuwu.ZhaobiaoXinxiNewConstant;
import com.telrorio.telrorio.mvp.user.fuwu.ZhaobiaoXinxiNewModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Module;
import dagger.Provides;

@Module
public class ZhaobaoXinxiNewModule {
    /**
     * Assigned once in the constructor; every presenter built from this module receives this same
     * object.
     */
    ZhaobiaoXinxiNewConstant.View view;
    public ZhaobaoXinxiNewModule(ZhaobiaoXinxiNewConstant.View view) {
        this.view = view;
    }
    @Provides
    ZhaobiaoXinxiNewConstant.View pView() {
        return  view;
    }
    @Provides
    ZhaobiaoXinxiNewConstant.Model pModel(RepositoryManager manager) {
        return  new ZhaobiaoXinxiNewModel(manager);
    }
}
