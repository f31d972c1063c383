/*
 * Assembles what the user project screens need and injects it into either a
 * UserProjectListActivity or a UserProjectEditActivity. The Builder takes a UserProjectModule and
 * a BaseAppComponent, and build() fails if either is absent. Both inject overloads go through the
 * same presenter path. That path builds a model from the app component's manager(), pairs it with
 * the module's single view to construct a presenter, sets the presenter's mShare from sp1(), and
 * assigns the presenter to the activity. The two activities share the module's view instance but
 * never share a presenter.
 */
package com.telrorio.telrorio.di.user.update;

import com.telrorio.telrorio.mvp.user.update.UserProjectConstant;
import com.telrorio.telrorio.mvp.user.update.UserProjectPresenter;
import com.telrorio.telrorio.mvp.user.update.UserProjectPresenter_Factory;
import com.telrorio.telrorio.mvp.user.update.UserProjectPresenter_MembersInjector;
import com.telrorio.telrorio.ui.user.update.UserProjectEditActivity;
import com.telrorio.telrorio.ui.user.update.UserProjectListActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerUserProjectComponent {
    private DaggerUserProjectComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    private static final class UserProjectComponentImpl implements UserProjectComponent {
        private final BaseAppComponent baseAppComponent;

        private final UserProjectModule userProjectModule;

        private final UserProjectComponentImpl userProjectComponentImpl = this;

        private UserProjectComponentImpl(UserProjectModule userProjectModuleParam,
                BaseAppComponent baseAppComponentParam) {

            this.userProjectModule = userProjectModuleParam;
            this.baseAppComponent = baseAppComponentParam;

        }

        private UserProjectConstant.Model model() {
            // A fresh model is created on each call, and a null manager() throws before the module
            // is invoked.
            return UserProjectModule_PModelFactory.pModel(userProjectModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
        }

        private UserProjectPresenter userProjectPresenter() {
            // Because every inject calls this, a list activity and an edit activity injected from
            // one component get separate presenters built around the same view object.
            return injectUserProjectPresenter(UserProjectPresenter_Factory.newInstance(model(), UserProjectModule_PViewFactory.pView(userProjectModule)));
        }

        @Override
        public void inject(UserProjectListActivity userProjectListActivity) {
            injectUserProjectListActivity(userProjectListActivity);
        }

        @Override
        public void inject(UserProjectEditActivity userProjectEditActivity) {
            injectUserProjectEditActivity(userProjectEditActivity);
        }

        private UserProjectPresenter injectUserProjectPresenter(UserProjectPresenter instance) {
            // sp1() must be non-null, or this line throws a NullPointerException.
            UserProjectPresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
            return instance;
        }

        private UserProjectListActivity injectUserProjectListActivity(
                UserProjectListActivity instance) {
            // The presenter goes into the base activity's field, so the list screen reads it the
            // same way as the edit screen does.
            BaseActivity_MembersInjector.injectMPresenter(instance, userProjectPresenter());
            return instance;
        }

        private UserProjectEditActivity injectUserProjectEditActivity(
                UserProjectEditActivity instance) {
            // This uses the same presenter path as the list screen, but builds a separate
            // instance.
            BaseActivity_MembersInjector.injectMPresenter(instance, userProjectPresenter());
            return instance;
        }
    }

    public static final class Builder {
        private BaseAppComponent baseAppComponent;

        private UserProjectModule userProjectModule;

        private Builder() {
        }

        public Builder userProjectModule(UserProjectModule userProjectModule) {
            // A null module is rejected here with a NullPointerException.
            this.userProjectModule = Preconditions.checkNotNull(userProjectModule);
            return this;
        }

        public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
            this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
            return this;
        }

        public UserProjectComponent build() {
            // A missing module or app component makes build() throw IllegalStateException naming
            // that class.
            Preconditions.checkBuilderRequirement(userProjectModule, UserProjectModule.class);
            Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
            return new UserProjectComponentImpl(userProjectModule, baseAppComponent);
        }
    }
}
