/*
 * Declares the activity-scoped component that injects the two xunshangji screens, with providers
 * from XunshangjiModule and the manager and sp1 values from BaseAppComponent.
 */
package com.telrorio.telrorio.di.xunshangji;

import com.telrorio.telrorio.ui.xunshangji.XunshangjiActivity;
import com.telrorio.telrorio.ui.xunshangji.XunshangjiDetailActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(
    modules = XunshangjiModule.class,
    dependencies = BaseAppComponent.class
)
public interface XunshangjiComponent {

    void inject(XunshangjiActivity activity);
    void inject(XunshangjiDetailActivity activity);

}
