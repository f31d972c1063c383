/*
 * Wires PhotoAlbumActivity. The Builder needs a PhotoModule and a BaseAppComponent. inject builds
 * a new PhotoPresenter from a model over the app component's manager and the module's view. It
 * then sets the presenter's mShare from sp1 and stores the presenter in the activity's mPresenter.
 * A presenter is created per injection and not cached.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.PhotoConstant;
import com.telrorio.telrorio.mvp.user.PhotoPresenter;
import com.telrorio.telrorio.mvp.user.PhotoPresenter_Factory;
import com.telrorio.telrorio.mvp.user.PhotoPresenter_MembersInjector;
import com.telrorio.telrorio.ui.user.PhotoAlbumActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerPhotoComponent {
  private DaggerPhotoComponent() {
  }

  public static Builder builder() {
    return new DaggerPhotoComponent.Builder();
  }

  public static final class Builder {
    private PhotoModule photoModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    /**
     * Throws on null immediately; omitting the call entirely fails in build().
     */
    public Builder photoModule(PhotoModule photoModule) {
      this.photoModule = Preconditions.checkNotNull(photoModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * Both inputs are checked here, so a missing one fails before any injection is attempted.
     */
    public PhotoComponent build() {
      Preconditions.checkBuilderRequirement(photoModule, PhotoModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new PhotoComponentImpl(photoModule, baseAppComponent);
    }
  }

  private static final class PhotoComponentImpl implements PhotoComponent {
    private final BaseAppComponent baseAppComponent;

    private final PhotoComponentImpl photoComponentImpl = this;

    private final PhotoModule photoModule;

    private PhotoComponentImpl(PhotoModule photoModuleParam,
        BaseAppComponent baseAppComponentParam) {
      this.photoModule = photoModuleParam;

      this.baseAppComponent = baseAppComponentParam;
    }

    private PhotoConstant.Model model() {
      // Throws if the parent component returns a null manager.
      return PhotoModule_PModelFactory.pModel(photoModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    private PhotoPresenter photoPresenter() {
      // The model is built, the view is fetched, and mShare is injected, all before the presenter
      // reaches the activity.
      return injectPhotoPresenter(PhotoPresenter_Factory.newInstance(model(), PhotoModule_PViewFactory.pView(photoModule)));
    }

    @Override
    public void inject(PhotoAlbumActivity photoAlbumActivity) {
      injectPhotoAlbumActivity(photoAlbumActivity);
    }

    private PhotoPresenter injectPhotoPresenter(PhotoPresenter instance) {
      PhotoPresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    private PhotoAlbumActivity injectPhotoAlbumActivity(PhotoAlbumActivity instance) {
      // The activity only receives the presenter; it gets no other fields from this component.
      BaseActivity_MembersInjector.injectMPresenter(instance, photoPresenter());
      return instance;
    }
  }
}
