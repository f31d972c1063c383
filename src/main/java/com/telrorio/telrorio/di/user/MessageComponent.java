/*
 * Declares a Dagger component that injects the three message activities from MessageModule's view
 * and model bindings and BaseAppComponent's shared objects.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.ui.user.MessageActivity;
import com.telrorio.telrorio.ui.user.MessageNewActivity;
import com.telrorio.telrorio.ui.user.MessageNewDetailActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

/**
 * MessageModule takes the view in its constructor, so the builder must receive a module instance
 * before build().
 */
@ActivityScope
@Component(modules = {MessageModule.class}, dependencies = {BaseAppComponent.class})
public interface MessageComponent {
    void inject(MessageActivity activity);
    void inject(MessageNewActivity activity);
    void inject(MessageNewDetailActivity activity);
}
