/*
 * Declares the four quanzi activities Dagger may inject, drawing bindings from QuanziModule and
 * from what BaseAppComponent exposes. The component is scoped with ActivityScope. Each activity
 * type needs its own inject overload here.
 */
package com.telrorio.telrorio.di.home;

import com.telrorio.telrorio.ui.quanzi.QuanziAddActivity;
import com.telrorio.telrorio.ui.quanzi.QuanziDetailActivity;
import com.telrorio.telrorio.ui.quanzi.QuanziListActivity;
import com.telrorio.telrorio.ui.quanzi.QuanziMessageActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(
    modules = QuanziModule.class,
    dependencies = BaseAppComponent.class
)
public interface QuanziComponent {
    void inject(QuanziListActivity activity);
    void inject(QuanziAddActivity activity);
    void inject(QuanziDetailActivity activity);
    void inject(QuanziMessageActivity activity);
}
