/*
 * Binds the message contract: pView returns the view given at construction, while pModel wraps the
 * graph's RepositoryManager in a new MessageModel.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.MessageConstant;
import com.telrorio.telrorio.mvp.user.MessageModel;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageModule {
    /**
     * The one view instance handed to every consumer of this module.
     */
    MessageConstant.View view;

    public MessageModule(MessageConstant.View view) {
        this.view = view;
    }
    /**
     * 提供View
     * @return
     */
    @Provides
    MessageConstant.View pView(){
        return this.view;
    }

    /**
     * 提供Model
     * @param manager
     * @return
     */
    @Provides
    MessageConstant.Model pModel(RepositoryManager manager){
        // Carries no scope, so each injection request produces a distinct model.
        return new MessageModel(manager);
    }
}
