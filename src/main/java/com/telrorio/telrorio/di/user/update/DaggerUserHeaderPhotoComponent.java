/*
 * Assembles what the header photo screen needs and injects it into a UserHeaderPhotoActivity. The
 * Builder collects a UserheaderPhotoModule and a BaseAppComponent, and build() refuses to continue
 * if either is missing. On each inject call the component builds a model from the app component's
 * manager() and a presenter from that model and the module's view. It then sets the presenter's
 * mShare from sp1() and stores the presenter in the activity. Nothing is cached, so every inject
 * produces a new model and a new presenter.
 */
package com.telrorio.telrorio.di.user.update;

import com.telrorio.telrorio.mvp.user.update.UserHeaderPhotoConstant;
import com.telrorio.telrorio.mvp.user.update.UserHeaderPhotoPresenter;
import com.telrorio.telrorio.mvp.user.update.UserHeaderPhotoPresenter_Factory;
import com.telrorio.telrorio.mvp.user.update.UserHeaderPhotoPresenter_MembersInjector;
import com.telrorio.telrorio.ui.user.update.UserHeaderPhotoActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerUserHeaderPhotoComponent {
    private DaggerUserHeaderPhotoComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    private static final class UserHeaderPhotoComponentImpl implements UserHeaderPhotoComponent {
        private final BaseAppComponent baseAppComponent;

        private final UserheaderPhotoModule userheaderPhotoModule;

        private final UserHeaderPhotoComponentImpl userHeaderPhotoComponentImpl = this;

        private UserHeaderPhotoComponentImpl(UserheaderPhotoModule userheaderPhotoModuleParam,
                BaseAppComponent baseAppComponentParam) {

            this.userheaderPhotoModule = userheaderPhotoModuleParam;
            this.baseAppComponent = baseAppComponentParam;

        }

        /**
         * A new model is built on every call. If manager() returns null, checkNotNullFromComponent
         * throws a NullPointerException here, so the null never reaches the module.
         */
        private UserHeaderPhotoConstant.Model model() {
            return UserheaderPhotoModule_PModelFactory.pModel(userheaderPhotoModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
        }

        private UserHeaderPhotoPresenter userHeaderPhotoPresenter() {
            // Member injection runs on the new presenter before it is returned, so mShare is
            // already set when the activity receives the presenter.
            return injectUserHeaderPhotoPresenter(UserHeaderPhotoPresenter_Factory.newInstance(model(), UserheaderPhotoModule_PViewFactory.pView(userheaderPhotoModule)));
        }

        @Override
        public void inject(UserHeaderPhotoActivity userHeaderPhotoActivity) {
            injectUserHeaderPhotoActivity(userHeaderPhotoActivity);
        }

        private UserHeaderPhotoPresenter injectUserHeaderPhotoPresenter(
                UserHeaderPhotoPresenter instance) {
            // A null from sp1() throws at this point rather than leaving mShare unset.
            UserHeaderPhotoPresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
            return instance;
        }

        private UserHeaderPhotoActivity injectUserHeaderPhotoActivity(
                UserHeaderPhotoActivity instance) {
            // The presenter is assigned through the base activity's injector, so it lands in the
            // field the base class declares.
            BaseActivity_MembersInjector.injectMPresenter(instance, userHeaderPhotoPresenter());
            return instance;
        }
    }

    public static final class Builder {
        private BaseAppComponent baseAppComponent;

        private UserheaderPhotoModule userheaderPhotoModule;

        private Builder() {
        }

        public Builder userheaderPhotoModule(UserheaderPhotoModule userheaderPhotoModule) {
            // Null is rejected as soon as it is passed in, so a later build() failure can only
            // mean this setter was never called.
            this.userheaderPhotoModule = Preconditions.checkNotNull(userheaderPhotoModule);
            return this;
        }

        public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
            this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
            return this;
        }

        public UserHeaderPhotoComponent build() {
            // Both inputs are required, and a missing one makes build() throw
            // IllegalStateException naming that class. Example: calling only baseAppComponent(...)
            // fails on this line before any component exists.
            Preconditions.checkBuilderRequirement(userheaderPhotoModule, UserheaderPhotoModule.class);
            Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
            return new UserHeaderPhotoComponentImpl(userheaderPhotoModule, baseAppComponent);
        }
    }
}
