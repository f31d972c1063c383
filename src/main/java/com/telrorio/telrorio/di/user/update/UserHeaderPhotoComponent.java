/*
 * Declares the injector for the header photo activity, at activity scope. It draws bindings from
 * BaseAppComponent and UserheaderPhotoModule.
 */
package com.telrorio.telrorio.di.user.update;

import com.telrorio.telrorio.ui.user.update.UserHeaderPhotoActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseAppComponent.class, modules = UserheaderPhotoModule.class)
public interface UserHeaderPhotoComponent {
    void inject (UserHeaderPhotoActivity activity);
}
