/*
 * Declares a Dagger component in ActivityScope that uses BaseAppComponent and GongzuotaiModule to
 * inject one fragment and two activities. All three are served by the same module and its single
 * view.
 */
package com.telrorio.telrorio.di.gongzuotai;

import com.telrorio.telrorio.ui.fragment.GongZuoTaiAcitivity;
import com.telrorio.telrorio.ui.fragment.GongZuoTaiFragment;
import com.telrorio.telrorio.ui.fragment.GongZuoTaiNewAcitivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseAppComponent.class,modules = {GongzuotaiModule.class})
public interface GongzuotaiComponent {
    // Each of these three overloads is chosen by the static type of its argument.
    void inject(GongZuoTaiFragment fragment);

    void inject(GongZuoTaiAcitivity acitivity);

    void inject(GongZuoTaiNewAcitivity acitivity);
}
