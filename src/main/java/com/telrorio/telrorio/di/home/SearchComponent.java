/*
 * Declares that only SearchActivity can be injected, using SearchModule and BaseAppComponent
 * bindings under ActivityScope.
 */
package com.telrorio.telrorio.di.home;

import com.telrorio.telrorio.ui.SearchActivity;
import com.quaranex.basemodule.di.ActivityScope;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.Component;

@ActivityScope
@Component(
    modules = SearchModule.class,
    dependencies = BaseAppComponent.class
)
public interface SearchComponent {
    void inject(SearchActivity activity);
}
