/*
 * Declares the injection entry points for four activities. Dagger implements them in
 * DaggerRenzhengComponent, combining RenzhengModule bindings with the repository manager and sp1()
 * value exposed by BaseAppComponent, on which it depends.
 */
package com.telrorio.telrorio.di.user.renzheng;

import com.telrorio.telrorio.ui.user.renzheng.QiyeRenzhengActivity;
import com.telrorio.telrorio.ui.user.renzheng.ShimingRenzhengActivity;
import com.telrorio.telrorio.ui.user.renzheng.ZizhiListAcitivity;
import com.telrorio.telrorio.ui.user.renzheng.ZizhiRenzhengActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(
    modules = RenzhengModule.class,
    dependencies = BaseAppComponent.class
)
public interface RenzhengComponent {
  void inject(ShimingRenzhengActivity activity);

  void inject(QiyeRenzhengActivity activity);

  void inject(ZizhiRenzhengActivity activity);

  void inject(ZizhiListAcitivity acitivity);
}
