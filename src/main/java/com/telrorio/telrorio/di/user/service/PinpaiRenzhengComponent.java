/*
 * Declares the injection contract for four activities. Dagger fulfils it in
 * DaggerPinpaiRenzhengComponent using PinpaiRenzhengModule bindings and the repository manager and
 * sp1() value exposed by BaseAppComponent.
 */
package com.telrorio.telrorio.di.user.service;

import com.telrorio.telrorio.ui.service.PinpaiRenzhengEditActivity;
import com.telrorio.telrorio.ui.service.PinpaiRenzhengInfoActivity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengDetailActivity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengResultActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(
    modules = PinpaiRenzhengModule.class,
    dependencies = BaseAppComponent.class
)
public interface PinpaiRenzhengComponent {
  /**
   * The overload is picked by the argument's static type. Each overload fills the activity's
   * presenter field with a new presenter.
   */
  void inject(PinpaiRenzhengEditActivity activity);

  void inject(PinpaiRenzhengInfoActivity activity);

  void inject(PinpaiRenzhengDetailActivity activity);

  void inject(PinpaiRenzhengResultActivity activity);
}
