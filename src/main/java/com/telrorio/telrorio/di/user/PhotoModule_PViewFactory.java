/*
 * Returns the view stored in a PhotoModule; each get() gives back the instance passed to the
 * module's constructor.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.PhotoConstant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoModule_PViewFactory implements Factory<PhotoConstant.View> {
  private final PhotoModule module;

  public PhotoModule_PViewFactory(PhotoModule module) {
    this.module = module;
  }

  @Override
  public PhotoConstant.View get() {
    return pView(module);
  }

  public static PhotoModule_PViewFactory create(PhotoModule module) {
    return new PhotoModule_PViewFactory(module);
  }

  public static PhotoConstant.View pView(PhotoModule instance) {
    // A null view held by the module fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.pView());
  }
}
