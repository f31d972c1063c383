/*
 * Assembles what the photo album screen needs and injects it into a UserPhotoAlbumActivity. The
 * Builder takes a UserPhotoAlbumModule and a BaseAppComponent, both of which must be set before
 * build(). On each inject call the component builds a model from the app component's
 * RepositoryManager and a presenter from that model and the module's view. It then sets the
 * presenter's mShare from sp1() and hands the presenter to the activity. No instance is kept
 * between calls.
 */
package com.telrorio.telrorio.di.user.update;

import com.telrorio.telrorio.mvp.user.update.UserPhotoAlbumConstant;
import com.telrorio.telrorio.mvp.user.update.UserPhotoAlbumPresenter;
import com.telrorio.telrorio.mvp.user.update.UserPhotoAlbumPresenter_Factory;
import com.telrorio.telrorio.mvp.user.update.UserPhotoAlbumPresenter_MembersInjector;
import com.telrorio.telrorio.ui.user.update.UserPhotoAlbumActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerUserPhotoAlbumComponent {
    private DaggerUserPhotoAlbumComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    private static final class UserPhotoAlbumComponentImpl implements UserPhotoAlbumComponent {
        private final BaseAppComponent baseAppComponent;

        private final UserPhotoAlbumModule userPhotoAlbumModule;

        private final UserPhotoAlbumComponentImpl userPhotoAlbumComponentImpl = this;

        private UserPhotoAlbumComponentImpl(UserPhotoAlbumModule userPhotoAlbumModuleParam,
                BaseAppComponent baseAppComponentParam) {

            this.userPhotoAlbumModule = userPhotoAlbumModuleParam;
            this.baseAppComponent = baseAppComponentParam;

        }

        private UserPhotoAlbumConstant.Model model() {
            // A new model is created per call, and a null manager() throws here instead of being
            // passed to pModel.
            return UserPhotoAlbumModule_PModelFactory.pModel(userPhotoAlbumModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
        }

        private UserPhotoAlbumPresenter userPhotoAlbumPresenter() {
            // The presenter receives member injection before it is returned, so its mShare is
            // populated before any activity holds it.
            return injectUserPhotoAlbumPresenter(UserPhotoAlbumPresenter_Factory.newInstance(model(), UserPhotoAlbumModule_PViewFactory.pView(userPhotoAlbumModule)));
        }

        @Override
        public void inject(UserPhotoAlbumActivity userPhotoAlbumActivity) {
            injectUserPhotoAlbumActivity(userPhotoAlbumActivity);
        }

        private UserPhotoAlbumPresenter injectUserPhotoAlbumPresenter(
                UserPhotoAlbumPresenter instance) {
            // If sp1() yields null, checkNotNullFromComponent throws a NullPointerException.
            UserPhotoAlbumPresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
            return instance;
        }

        private UserPhotoAlbumActivity injectUserPhotoAlbumActivity(
                UserPhotoAlbumActivity instance) {
            // Each inject call stores a freshly built presenter. Injecting the same activity twice
            // replaces its presenter with a new one.
            BaseActivity_MembersInjector.injectMPresenter(instance, userPhotoAlbumPresenter());
            return instance;
        }
    }

    public static final class Builder {
        private BaseAppComponent baseAppComponent;

        private UserPhotoAlbumModule userPhotoAlbumModule;

        private Builder() {
        }

        public Builder userPhotoAlbumModule(UserPhotoAlbumModule userPhotoAlbumModule) {
            // Passing null fails right away with a NullPointerException instead of surfacing later
            // in build().
            this.userPhotoAlbumModule = Preconditions.checkNotNull(userPhotoAlbumModule);
            return this;
        }

        public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
            this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
            return this;
        }

        public UserPhotoAlbumComponent build() {
            // build() throws IllegalStateException for whichever of the two inputs was never
            // supplied, with the module checked first.
            Preconditions.checkBuilderRequirement(userPhotoAlbumModule, UserPhotoAlbumModule.class);
            Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
            return new UserPhotoAlbumComponentImpl(userPhotoAlbumModule, baseAppComponent);
        }
    }
}
