/*
 * Declares a Dagger component in ActivityScope that takes BaseAppComponent as a dependency and
 * FanganFuwuModule's bindings to inject a FanganFuwuDetailAcitivity.
 */
package com.telrorio.telrorio.di.gongzuotai;

import com.telrorio.telrorio.ui.gongzuotai.FanganFuwuDetailAcitivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseAppComponent.class,modules = {FanganFuwuModule.class})
public interface FanganFuwuComponent {
    void inject(FanganFuwuDetailAcitivity acitivity);
}
