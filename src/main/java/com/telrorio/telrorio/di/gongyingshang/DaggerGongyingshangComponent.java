/*
 * Builds the GongyingshangComponent implementation from a GongyingshangModule and a
 * BaseAppComponent that the builder collects. Injecting a GongyingshangFragment makes a new model
 * from the module and manager(). That model and the module's view go into a new
 * GongyingshangPresenter, which is set as the fragment's presenter. The fragment's share field is
 * then set from sp1(), and nothing is kept between calls.
 */
package com.telrorio.telrorio.di.gongyingshang;

import com.telrorio.telrorio.mvp.gongyingshang.GongyingshangConstant;
import com.telrorio.telrorio.mvp.gongyingshang.GongyingshangPresenter;
import com.telrorio.telrorio.ui.fragment.GongyingshangFragment;
import com.telrorio.telrorio.ui.fragment.GongyingshangFragment_MembersInjector;
import com.quaranex.basemodule.base.BaseFragment_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerGongyingshangComponent {
    private DaggerGongyingshangComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    private static final class GongyingshangComponentImpl implements GongyingshangComponent {
        private final GongyingshangComponentImpl gongyingshangComponentImpl = this;

        private final GongyingshangModule gongyingshangModule;

        private final BaseAppComponent baseAppComponent;

        private GongyingshangComponentImpl(GongyingshangModule gongyingshangModuleParam, BaseAppComponent baseAppComponentParam) {
            this.gongyingshangModule = gongyingshangModuleParam;
            this.baseAppComponent = baseAppComponentParam;
        }

        /**
         * Fails with NullPointerException when manager() returns null; each call returns a new
         * model.
         */
        private GongyingshangConstant.Model model() {
            return GongyingshangModule_PModelFactory.pModel(gongyingshangModule,
                    Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
        }

        @Override
        public void inject(GongyingshangFragment gongyingshangFragmentParam) {
            injectGongyingshangFragment(gongyingshangFragmentParam);
        }

        /**
         * The presenter is made by a plain constructor call and gets no field injection here,
         * unlike the JiShi presenter; only the fragment receives the sp1() value.
         */
        private GongyingshangFragment injectGongyingshangFragment(GongyingshangFragment instance) {
            BaseFragment_MembersInjector.injectMPresenter(instance, new GongyingshangPresenter(model(), GongyingshangModule_PViewFactory.pView(gongyingshangModule)));
            GongyingshangFragment_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
            return instance;
        }
    }

    public static final class Builder {
        private BaseAppComponent baseAppComponentParam;

        private GongyingshangModule gongyingshangModuleParam;

        private Builder() {
        }

        public Builder gongyingshangModule(GongyingshangModule gongyingshangModuleParam) {
            // A null module is rejected right away with NullPointerException.
            this.gongyingshangModuleParam = Preconditions.checkNotNull(gongyingshangModuleParam);
            return this;
        }

        public Builder baseAppComponent(BaseAppComponent baseAppComponentParam) {
            this.baseAppComponentParam = Preconditions.checkNotNull(baseAppComponentParam);
            return this;
        }

        /**
         * Throws IllegalStateException for whichever requirement is missing, checking the module
         * before the base component.
         */
        public GongyingshangComponent build() {
            Preconditions.checkBuilderRequirement(gongyingshangModuleParam, GongyingshangModule.class);
            Preconditions.checkBuilderRequirement(baseAppComponentParam, BaseAppComponent.class);
            return new GongyingshangComponentImpl(gongyingshangModuleParam, baseAppComponentParam);
        }
    }
}
