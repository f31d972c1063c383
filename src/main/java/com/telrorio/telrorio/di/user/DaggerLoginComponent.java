/*
 * Wires the login-related activities. The Builder needs a LoginModule and a BaseAppComponent. Each
 * inject call builds a new LoginPresenter from a model over the app component's manager and the
 * module's view, then fills the presenter's mShare and mContext from the app component. It also
 * stores the presenter in the activity. PhoneCodeActivity and LoginActivity additionally get their
 * own mShare, taken from the same sp1 source; WxBindPhoneActivity gets only the presenter.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.LoginConstant;
import com.telrorio.telrorio.mvp.user.LoginPresenter;
import com.telrorio.telrorio.mvp.user.LoginPresenter_Factory;
import com.telrorio.telrorio.mvp.user.LoginPresenter_MembersInjector;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.LoginActivity_MembersInjector;
import com.telrorio.telrorio.ui.PhoneCodeActivity;
import com.telrorio.telrorio.ui.PhoneCodeActivity_MembersInjector;
import com.telrorio.telrorio.ui.WxBindPhoneActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerLoginComponent {
  private DaggerLoginComponent() {
  }

  public static Builder builder() {
    return new DaggerLoginComponent.Builder();
  }

  public static final class Builder {
    private LoginModule loginModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    /**
     * Throws on null at once; omitting the call is caught by build().
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * Fails here if either required input was never set.
     */
    public LoginComponent build() {
      Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new LoginComponentImpl(loginModule, baseAppComponent);
    }
  }

  private static final class LoginComponentImpl implements LoginComponent {
    private final BaseAppComponent baseAppComponent;

    private final LoginComponentImpl loginComponentImpl = this;

    private final LoginModule loginModule;

    private LoginComponentImpl(LoginModule loginModuleParam,
        BaseAppComponent baseAppComponentParam) {
      this.loginModule = loginModuleParam;

      this.baseAppComponent = baseAppComponentParam;
    }

    private LoginConstant.Model model() {
      // Null checks the parent's manager before the module turns it into a model.
      return LoginModule_PModelFactory.pModel(loginModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    private LoginPresenter loginPresenter() {
      // A new presenter for every call. Its fields are filled before return, so activities never
      // see it half-injected.
      return injectLoginPresenter(LoginPresenter_Factory.newInstance(model(), LoginModule_PViewFactory.pView(loginModule)));
    }

    @Override
    public void inject(PhoneCodeActivity phoneCodeActivity) {
      injectPhoneCodeActivity(phoneCodeActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(WxBindPhoneActivity wxBindPhoneActivity) {
      injectWxBindPhoneActivity(wxBindPhoneActivity);
    }

    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      // mShare is set before mContext. Both are null checked, so a parent component that lacks
      // either stops injection here.
      LoginPresenter_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      LoginPresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.context()));
      return instance;
    }

    private PhoneCodeActivity injectPhoneCodeActivity(PhoneCodeActivity instance) {
      // The presenter is injected before the activity's own mShare, and both read sp1 from the
      // same app component.
      BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenter());
      PhoneCodeActivity_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenter());
      LoginActivity_MembersInjector.injectMShare(instance, Preconditions.checkNotNullFromComponent(baseAppComponent.sp1()));
      return instance;
    }

    private WxBindPhoneActivity injectWxBindPhoneActivity(WxBindPhoneActivity instance) {
      // Unlike the other two activities, no mShare is injected here.
      BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenter());
      return instance;
    }
  }
}
