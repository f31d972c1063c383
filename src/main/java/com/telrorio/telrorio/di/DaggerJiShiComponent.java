/*
 * Builds the JiShiComponent implementation. The builder takes a JiShiModule and a
 * BaseAppComponent, and build() passes both to JiShiComponentImpl. On each inject call, a new
 * model is made from the module and the base component's manager() value. That model and the
 * module's view go into a new JiShiPresenter, whose share field is then set from sp1(). The
 * presenter and the same sp1() value are then set on the target fragment or activity. The
 * component caches nothing between calls, so every target gets its own presenter and model.
 */
package com.telrorio.telrorio.di;

import com.telrorio.telrorio.mvp.JiShiConstant;
import com.telrorio.telrorio.mvp.JiShiPresenter;
import com.telrorio.telrorio.mvp.JiShiPresenter_Factory;
import com.telrorio.telrorio.mvp.JiShiPresenter_MembersInjector;
import com.telrorio.telrorio.ui.fragment.JiShiFragment;
import com.telrorio.telrorio.ui.fragment.JiShiFragment_MembersInjector;
import com.telrorio.telrorio.ui.fragment.JiShiV2Fragment;
import com.telrorio.telrorio.ui.fragment.JiShiV2Fragment_MembersInjector;
import com.telrorio.telrorio.ui.jishi.JishiSecondActivity;
import com.telrorio.telrorio.ui.jishi.JishiSecondActivity_MembersInjector;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.base.BaseFragment_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerJiShiComponent {
    private DaggerJiShiComponent() {
    }

    /**
     * Both the module and the base component must be set on the returned builder before build() is
     * called, or build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    private static final class JiShiComponentImpl implements JiShiComponent {
        private final JiShiComponentImpl jiShiComponentImpl = this;

        private final JiShiModule jiShiModule;

        private final BaseAppComponent baseAppComponent;

        private JiShiComponentImpl(JiShiModule jiShiModuleParam, BaseAppComponent baseAppComponentParam) {
            this.jiShiModule = jiShiModuleParam;
            this.baseAppComponent = baseAppComponentParam;
        }

        /**
         * Throws NullPointerException if manager() returns null; otherwise it passes the value to
         * the module's pModel, so every call returns a new model.
         */
        private JiShiConstant.Model model() {
            return JiShiModule_PModelFactory.pModel(jiShiModule,
                    Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
        }

        /**
         * Model and view are resolved first, then the presenter is constructed and its share field
         * injected, so no two targets share a presenter.
         */
        private JiShiPresenter getJiShiPresenter() {
            return injectJiShiPresenter(JiShiPresenter_Factory.newInstance(model(), JiShiModule_PViewFactory.pView(jiShiModule)));
        }

        @Override
        public void inject(JiShiFragment jiShiFragmentParam) {
            injectJiShiFragment(jiShiFragmentParam);
        }

        @Override
        public void inject(JiShiV2Fragment jiShiV2FragmentParam) {
            injectJiShiV2Fragment(jiShiV2FragmentParam);
        }

        @Override
        public void inject(JishiSecondActivity jishiSecondActivityParam) {
            injectJishiSecondActivity(jishiSecondActivityParam);
        }

        /**
         * This runs after the constructor, so mShare is still unset while the presenter's
         * constructor runs; a null from sp1() throws NullPointerException here.
         */
        private JiShiPresenter injectJiShiPresenter(JiShiPresenter instance) {
            JiShiPresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
            return instance;
        }

        private JiShiFragment injectJiShiFragment(JiShiFragment instance) {
            // The presenter field is set before the share field, and a new presenter is built for
            // this fragment on every inject call.
            BaseFragment_MembersInjector.injectMPresenter(instance, getJiShiPresenter());
            JiShiFragment_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
            return instance;
        }

        private JiShiV2Fragment injectJiShiV2Fragment(JiShiV2Fragment instance) {
            BaseFragment_MembersInjector.injectMPresenter(instance, getJiShiPresenter());
            JiShiV2Fragment_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
            return instance;
        }

        /**
         * The presenter goes in through the activity base injector, while the two fragment paths
         * use the fragment base injector.
         */
        private JishiSecondActivity injectJishiSecondActivity(JishiSecondActivity instance) {
            BaseActivity_MembersInjector.injectMPresenter(instance, getJiShiPresenter());
            JishiSecondActivity_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
            return instance;
        }
    }

    public static final class Builder {
        private BaseAppComponent baseAppComponentParam;

        private JiShiModule jiShiModuleParam;

        private Builder() {
        }

        public Builder jiShiModule(JiShiModule jiShiModuleParam) {
            // Rejects a null module at once with NullPointerException instead of waiting for
            // build().
            this.jiShiModuleParam = Preconditions.checkNotNull(jiShiModuleParam);
            return this;
        }

        public Builder baseAppComponent(BaseAppComponent baseAppComponentParam) {
            this.baseAppComponentParam = Preconditions.checkNotNull(baseAppComponentParam);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing class if either setter was never called;
         * the stored module and base component then back every inject call on the result.
         */
        public JiShiComponent build() {
            Preconditions.checkBuilderRequirement(jiShiModuleParam, JiShiModule.class);
            Preconditions.checkBuilderRequirement(baseAppComponentParam, BaseAppComponent.class);
            return new JiShiComponentImpl(jiShiModuleParam, baseAppComponentParam);
        }
    }
}
