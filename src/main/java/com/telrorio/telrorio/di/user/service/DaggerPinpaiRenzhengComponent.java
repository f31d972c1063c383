/*
 * Builds the object graph that supplies presenters to four activities. builder() returns a Builder
 * that needs a PinpaiRenzhengModule and a BaseAppComponent before build() succeeds. Each inject
 * call on the component follows one path. A model is created from the base component's repository
 * manager, and a presenter from that model plus the module's view. The presenter's mShared field
 * is filled from sp1(), and the presenter is then placed in the activity. No binding is held
 * between calls, so each activity gets its own presenter and model.
 */
package com.telrorio.telrorio.di.user.service;

import com.telrorio.telrorio.mvp.user.service.PinpaiRenzhengConstant;
import com.telrorio.telrorio.mvp.user.service.PinpaiRenzhengPresenter;
import com.telrorio.telrorio.mvp.user.service.PinpaiRenzhengPresenter_Factory;
import com.telrorio.telrorio.mvp.user.service.PinpaiRenzhengPresenter_MembersInjector;
import com.telrorio.telrorio.ui.service.PinpaiRenzhengEditActivity;
import com.telrorio.telrorio.ui.service.PinpaiRenzhengInfoActivity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengDetailActivity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengResultActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "ProtoTypeFieldName",
    "PrivateConstructorForUtilityClass",
    "PublicBridge"
})
public final class DaggerPinpaiRenzhengComponent {
  private DaggerPinpaiRenzhengComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  // Holds the module and base component handed over by Builder.build(). They are read afresh by
  // each provision method and never reassigned.
  private static final class PinpaiRenzhengComponentImpl implements PinpaiRenzhengComponent {
    private final PinpaiRenzhengModule pinpaiRenzhengModule;

    private final BaseAppComponent baseAppComponent;

    private final PinpaiRenzhengComponentImpl pinpaiRenzhengComponentImpl = this;

    private PinpaiRenzhengComponentImpl(PinpaiRenzhengModule pinpaiRenzhengModuleParam,
        BaseAppComponent baseAppComponentParam) {
      this.pinpaiRenzhengModule = pinpaiRenzhengModuleParam;
      this.baseAppComponent = baseAppComponentParam;
    }

    /**
     * Calls manager() on the base component every time a model is needed. A null manager stops the
     * chain with NullPointerException before PinpaiRenzhengModel is constructed.
     */
    private PinpaiRenzhengConstant.Model model() {
      return PinpaiRenzhengModule_PModelFactory.pModel(pinpaiRenzhengModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    /**
     * The constructor receives model and view, and mShared is set only afterwards, so code in the
     * constructor cannot yet use it. Injecting the edit and info activities, for example, creates
     * two separate presenters backed by two separate models.
     */
    private PinpaiRenzhengPresenter pinpaiRenzhengPresenter() {
      return injectPinpaiRenzhengPresenter(PinpaiRenzhengPresenter_Factory.newInstance(model(), PinpaiRenzhengModule_PViewFactory.pView(pinpaiRenzhengModule)));
    }

    @Override
    public void inject(PinpaiRenzhengEditActivity activity) {
      injectPinpaiRenzhengEditActivity(activity);
    }

    @Override
    public void inject(PinpaiRenzhengResultActivity activity) {
      injectPinpaiRenzhengResultActivity(activity);
    }

    @Override
    public void inject(PinpaiRenzhengInfoActivity activity) {
      injectPinpaiRenzhengInfoActivity(activity);
    }

    @Override
    public void inject(PinpaiRenzhengDetailActivity activity) {
      injectPinpaiRenzhengDetailActivity(activity);
    }

    /**
     * The value for mShared comes from sp1() on the base component. If that returns null,
     * injection fails with NullPointerException.
     */
    private PinpaiRenzhengPresenter injectPinpaiRenzhengPresenter(PinpaiRenzhengPresenter instance) {
      PinpaiRenzhengPresenter_MembersInjector.injectMShared(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    /**
     * The edit, result, info and detail injectors are identical: each builds one new presenter and
     * stores it through BaseActivity_MembersInjector.
     */
    private PinpaiRenzhengEditActivity injectPinpaiRenzhengEditActivity(PinpaiRenzhengEditActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, pinpaiRenzhengPresenter());
      return instance;
    }

    private PinpaiRenzhengResultActivity injectPinpaiRenzhengResultActivity(PinpaiRenzhengResultActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, pinpaiRenzhengPresenter());
      return instance;
    }

    private PinpaiRenzhengInfoActivity injectPinpaiRenzhengInfoActivity(PinpaiRenzhengInfoActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, pinpaiRenzhengPresenter());
      return instance;
    }

    private PinpaiRenzhengDetailActivity injectPinpaiRenzhengDetailActivity(PinpaiRenzhengDetailActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, pinpaiRenzhengPresenter());
      return instance;
    }
  }

  // Gathers the two required inputs. A null argument to either setter fails immediately, and
  // repeated calls keep only the last value.
  public static final class Builder {
    private PinpaiRenzhengModule pinpaiRenzhengModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    public Builder pinpaiRenzhengModule(PinpaiRenzhengModule pinpaiRenzhengModule) {
      this.pinpaiRenzhengModule = Preconditions.checkNotNull(pinpaiRenzhengModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * The module requirement is checked before the base component, so an unset module is reported
     * first. Either gap raises IllegalStateException naming the missing class.
     */
    public PinpaiRenzhengComponent build() {
      Preconditions.checkBuilderRequirement(pinpaiRenzhengModule, PinpaiRenzhengModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new PinpaiRenzhengComponentImpl(pinpaiRenzhengModule, baseAppComponent);
    }
  }
}
