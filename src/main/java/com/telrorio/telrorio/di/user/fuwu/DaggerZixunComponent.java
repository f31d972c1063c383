/*
 * Builds ZixunComponent objects that hand HangyeZixunActivity and HangyeZixunDetailActivity a
 * presenter. The Builder needs a ZixunModule and a BaseAppComponent, checked in build(). Each
 * inject call makes a new ZixunPresenter from a model, created by the module with the base
 * component's RepositoryManager, and the view held by the module. No instance is cached between
 * injections.
 */
package com.telrorio.telrorio.di.user.fuwu;

import com.telrorio.telrorio.mvp.user.fuwu.ZixunConstant;
import com.telrorio.telrorio.mvp.user.fuwu.ZixunPresenter;
import com.telrorio.telrorio.ui.user.fuwu.HangyeZixunActivity;
import com.telrorio.telrorio.ui.user.fuwu.HangyeZixunDetailActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerZixunComponent {
  private DaggerZixunComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class ZixunComponentImpl implements ZixunComponent {
    private final ZixunComponentImpl zixunComponentImpl = this;

    private final ZixunModule zixunModule;

    private final BaseAppComponent baseAppComponent;

    private ZixunComponentImpl(ZixunModule zixunModule, BaseAppComponent baseAppComponent) {

      this.zixunModule = zixunModule;
      this.baseAppComponent = baseAppComponent;
    }

    private ZixunConstant.Model model() {
      // Throws NullPointerException if the base component yields a null manager; otherwise returns
      // a new model.
      return ZixunModule_PModelFactory.pModel(zixunModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    private ZixunPresenter zixunPresenter() {
      // Constructed anew on each call with (model, view).
      return new ZixunPresenter(model(), ZixunModule_PViewFactory.pView(zixunModule));
    }

    @Override
    public void inject(HangyeZixunActivity activity) {
      injectHangyeZixunActivity(activity);
    }

    @Override
    public void inject(HangyeZixunDetailActivity activity) {
      injectHangyeZixunDetailActivity(activity);
    }

    private HangyeZixunActivity injectHangyeZixunActivity(HangyeZixunActivity instance) {
      // Stores a fresh presenter in the activity's mPresenter field.
      BaseActivity_MembersInjector.injectMPresenter(instance, zixunPresenter());
      return instance;
    }

    private HangyeZixunDetailActivity injectHangyeZixunDetailActivity(
        HangyeZixunDetailActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, zixunPresenter());
      return instance;
    }
  }

  public static final class Builder {
    private ZixunModule zixunModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder zixunModule(ZixunModule zixunModule) {
      // Null is rejected here with NullPointerException.
      this.zixunModule = Preconditions.checkNotNull(zixunModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    public ZixunComponent build() {
      // Throws IllegalStateException if either required part was not set.
      Preconditions.checkBuilderRequirement(zixunModule, ZixunModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new ZixunComponentImpl(zixunModule, baseAppComponent);
    }
  }
}
