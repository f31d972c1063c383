/*
 * Provides a presenter to SearchActivity with Dagger. The Builder collects a SearchModule and a
 * BaseAppComponent, and build() checks that both are present. On inject, a model is made over the
 * app component's manager() and passed to a new SearchPresenter together with the module's view.
 * The presenter is then placed into the activity's base presenter field.
 */
package com.telrorio.telrorio.di.home;

import com.telrorio.telrorio.mvp.home.SearchConstant;
import com.telrorio.telrorio.mvp.home.SearchPresenter;
import com.telrorio.telrorio.ui.SearchActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSearchComponent {
  private DaggerSearchComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class SearchComponentImpl implements SearchComponent {
    private final SearchComponentImpl searchComponentImpl = this;

    private final SearchModule searchModule;

    private final BaseAppComponent baseAppComponent;

    private SearchComponentImpl(SearchModule searchModuleParam,
        BaseAppComponent baseAppComponentParam) {
      this.searchModule = searchModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    private SearchConstant.Model model() {
      // A null manager() throws NullPointerException before the module can build a model.
      return SearchModule_PModelFactory.pModel(searchModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    private SearchPresenter searchPresenter() {
      // Built with a plain constructor and given no further fields afterward, unlike the home and
      // quanzi presenters, which get mShare from sp1(). A new presenter is made for every call.
      return new SearchPresenter(model(), SearchModule_PViewFactory.pView(searchModule));
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      // Only the base presenter field is set; SearchActivity receives nothing else from this
      // component.
      BaseActivity_MembersInjector.injectMPresenter(instance, searchPresenter());
      return instance;
    }
  }

  public static final class Builder {
    private SearchModule searchModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder searchModule(SearchModule searchModuleParam) {
      this.searchModule = Preconditions.checkNotNull(searchModuleParam);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponentParam) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was skipped; otherwise returns a component
     * holding both parts.
     */
    public SearchComponent build() {
      Preconditions.checkBuilderRequirement(searchModule, SearchModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new SearchComponentImpl(searchModule, baseAppComponent);
    }
  }
}
