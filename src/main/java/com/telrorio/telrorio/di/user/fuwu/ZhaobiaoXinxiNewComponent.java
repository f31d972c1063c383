/*
 * Declares the two ZhaobiaoXinxi activities that can receive a presenter from
 * ZhaobaoXinxiNewModule plus a BaseAppComponent dependency; Dagger's builder requires both.
 */
package com.telrorio.telrorio.di.user.fuwu;

import com.telrorio.telrorio.ui.user.fuwu.ZhaobiaoXinxiDetailNewActivity;
import com.telrorio.telrorio.ui.user.fuwu.ZhaobiaoXinxiNewActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(
    modules = ZhaobaoXinxiNewModule.class,
    dependencies = BaseAppComponent.class
)
public interface ZhaobiaoXinxiNewComponent {
  void inject(ZhaobiaoXinxiNewActivity activity);

  void inject(ZhaobiaoXinxiDetailNewActivity activity);
}
