/*
 * Declares GongyingshangFragment as the only injection target, filled from GongyingshangModule and
 * the BaseAppComponent dependency.
 */
package com.telrorio.telrorio.di.gongyingshang;

import com.telrorio.telrorio.ui.fragment.GongyingshangFragment;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@Component(dependencies = BaseAppComponent.class, modules = GongyingshangModule.class)
@ActivityScope
public interface GongyingshangComponent {

    void inject(GongyingshangFragment fragment);

}
