/*
 * Declares which service activities can be injected from a SeviceModule together with a
 * BaseAppComponent. Dagger's Component annotation makes the Builder require both, and each
 * overload fills one activity's presenter.
 */
package com.telrorio.telrorio.di.user.fuwu;

import com.telrorio.telrorio.ui.service.guangao.ZhaomuHezuoHuobanActivity;
import com.telrorio.telrorio.ui.user.fuwu.BaoxianfuwuActivity;
import com.telrorio.telrorio.ui.user.fuwu.ChengduihuipiaoActivity;
import com.telrorio.telrorio.ui.user.fuwu.DianliketangActivity;
import com.telrorio.telrorio.ui.user.fuwu.FalvfuwuActivity;
import com.telrorio.telrorio.ui.user.fuwu.JinrongfuwuActivity;
import com.telrorio.telrorio.ui.user.fuwu.LvyuebaohanActivity;
import com.telrorio.telrorio.ui.user.fuwu.ZizhiShengtaiActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

/**
 * The module supplies the view and model; the dependency supplies RepositoryManager through its
 * manager() method.
 */
@ActivityScope
@Component(
    modules = SeviceModule.class,
    dependencies = BaseAppComponent.class
)
public interface SeviceComponent {
  /**
   * One overload per activity type; adding an activity means adding an overload here so its
   * presenter field gets filled.
   */
  void inject(ZizhiShengtaiActivity activity);

  void inject(ChengduihuipiaoActivity activity);

  void inject(LvyuebaohanActivity activity);

  void inject(BaoxianfuwuActivity activity);

  void inject(ZhaomuHezuoHuobanActivity activity);

  void inject(JinrongfuwuActivity activity);

  void inject(FalvfuwuActivity activity);

  void inject(DianliketangActivity activity);
}
