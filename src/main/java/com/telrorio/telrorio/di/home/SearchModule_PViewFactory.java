/*
 * Exposes SearchModule.pView as a Dagger Factory. It always hands back the single view object
 * stored when the module was constructed.
 */
package com.telrorio.telrorio.di.home;

import com.telrorio.telrorio.mvp.home.SearchConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchModule_PViewFactory implements Factory<SearchConstant.View> {
  private final SearchModule module;

  public SearchModule_PViewFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchConstant.View get() {
    return pView(module);
  }

  public static SearchModule_PViewFactory create(SearchModule module) {
    return new SearchModule_PViewFactory(module);
  }

  public static SearchConstant.View pView(SearchModule instance) {
    // If the module was built with a null view, this throws NullPointerException before the
    // presenter is created.
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
