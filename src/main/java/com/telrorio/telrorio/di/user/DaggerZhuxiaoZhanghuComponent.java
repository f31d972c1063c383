/*
 * Prepares ZhuxiaoActivity by giving it a ZhuxiaoZhanghuPresenter and an mShared value. The
 * Builder stores a ZhuxiaoZhanghuModule and a BaseAppComponent, and build() requires both. On
 * inject, the model is built from the module and manager(). The presenter is built from that model
 * and the module's view, and gets mShare from sp1(). The activity then receives the presenter and
 * its own mShared from a second sp1() call. Nothing is cached between injections.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.ZhuxiaoConstant;
import com.telrorio.telrorio.mvp.user.ZhuxiaoZhanghuPresenter;
import com.telrorio.telrorio.mvp.user.ZhuxiaoZhanghuPresenter_Factory;
import com.telrorio.telrorio.mvp.user.ZhuxiaoZhanghuPresenter_MembersInjector;
import com.telrorio.telrorio.ui.user.ZhuxiaoActivity;
import com.telrorio.telrorio.ui.user.ZhuxiaoActivity_MembersInjector;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerZhuxiaoZhanghuComponent {
  private DaggerZhuxiaoZhanghuComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  private static final class ZhuxiaoZhanghuComponentImpl implements ZhuxiaoZhanghuComponent {
    private final ZhuxiaoZhanghuComponentImpl zhuxiaoZhanghuComponentImpl = this;

    private final ZhuxiaoZhanghuModule zhuxiaoZhanghuModule;

    private final BaseAppComponent baseAppComponent;

    private ZhuxiaoZhanghuComponentImpl(ZhuxiaoZhanghuModule zhuxiaoZhanghuModuleParam,
        BaseAppComponent baseAppComponentParam) {
      this.zhuxiaoZhanghuModule = zhuxiaoZhanghuModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    private ZhuxiaoConstant.Model model() {
      // The model type comes from ZhuxiaoConstant, not from a class with the component's own name.
      // manager() is null-checked before the module's factory receives it.
      return ZhuxiaoZhanghuModule_PModelFactory.pModel(zhuxiaoZhanghuModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    private ZhuxiaoZhanghuPresenter zhuxiaoZhanghuPresenter() {
      // mShare is set after newInstance returns, so the presenter's constructor cannot depend on
      // it being present.
      return injectZhuxiaoZhanghuPresenter(ZhuxiaoZhanghuPresenter_Factory.newInstance(model(), ZhuxiaoZhanghuModule_PViewFactory.pView(zhuxiaoZhanghuModule)));
    }

    @Override
    public void inject(ZhuxiaoActivity activity) {
      injectZhuxiaoActivity(activity);
    }

    private ZhuxiaoZhanghuPresenter injectZhuxiaoZhanghuPresenter(
        ZhuxiaoZhanghuPresenter instance) {
      // A null sp1() throws NullPointerException here, before the activity is touched.
      ZhuxiaoZhanghuPresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    private ZhuxiaoActivity injectZhuxiaoActivity(ZhuxiaoActivity instance) {
      // mPresenter is set before mShared. Both come from fresh calls: one to
      // zhuxiaoZhanghuPresenter() and one to sp1().
      BaseActivity_MembersInjector.injectMPresenter(instance, zhuxiaoZhanghuPresenter());
      // The activity field is named mShared, unlike the presenter's mShare. Both are filled from
      // separate sp1() calls, so whether they hold the same object depends on BaseAppComponent.
      ZhuxiaoActivity_MembersInjector.injectMShared(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }
  }

  public static final class Builder {
    private ZhuxiaoZhanghuModule zhuxiaoZhanghuModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder zhuxiaoZhanghuModule(ZhuxiaoZhanghuModule zhuxiaoZhanghuModule) {
      // Rejects null at once with a NullPointerException. A later call overwrites the earlier
      // module.
      this.zhuxiaoZhanghuModule = Preconditions.checkNotNull(zhuxiaoZhanghuModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    public ZhuxiaoZhanghuComponent build() {
      // If either part is unset, build() throws IllegalStateException naming its class. Each
      // successful call yields a separate component.
      Preconditions.checkBuilderRequirement(zhuxiaoZhanghuModule, ZhuxiaoZhanghuModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new ZhuxiaoZhanghuComponentImpl(zhuxiaoZhanghuModule, baseAppComponent);
    }
  }
}
