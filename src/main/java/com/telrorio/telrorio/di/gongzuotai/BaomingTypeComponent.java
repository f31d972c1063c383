/*
 * Declares a Dagger component in ActivityScope that uses BaseAppComponent as a dependency and
 * BaomingTypeModule's bindings to inject a BaomingTypeFragment.
 */
package com.telrorio.telrorio.di.gongzuotai;

import com.telrorio.telrorio.ui.fragment.BaomingTypeFragment;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseAppComponent.class,modules = {BaomingTypeModule.class})
public interface BaomingTypeComponent {
    void inject(BaomingTypeFragment fragment);
}
