/*
 * Lists the four JiCai screens that can be injected. Dagger satisfies them with JiCaiModule's
 * bindings plus manager() and sp1() taken from BaseAppComponent, and each call fills the given
 * screen's fields.
 */
package com.telrorio.telrorio.di.jicai;

import com.telrorio.telrorio.ui.jicai.JiCaiBaojiaActivity;
import com.telrorio.telrorio.ui.jicai.JiCaiFragment;
import com.telrorio.telrorio.ui.jicai.JicaiAddFileActivity;
import com.telrorio.telrorio.ui.jicai.JicaiDetaiActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = BaseAppComponent.class,modules = JiCaiModule.class)
public interface JiCaiComponent {

    void inject(JiCaiFragment jiCaiFragment);

    void inject(JicaiDetaiActivity jiCaiChaKan);

    void inject(JiCaiBaojiaActivity jiCaiBaojiaActivity);

    void inject(JicaiAddFileActivity jicaiAddFileActivity);
}
