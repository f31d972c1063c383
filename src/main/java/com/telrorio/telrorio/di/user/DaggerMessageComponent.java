/*
 * Wires the three message activities. The Builder needs a MessageModule and a BaseAppComponent.
 * Each inject call creates a MessagePresenter from a model over the app component's manager and
 * the module's view, then stores it in the activity's mPresenter. No extra fields are injected
 * into the presenter or the activities, and nothing is held between calls.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.MessageConstant;
import com.telrorio.telrorio.mvp.user.MessagePresenter;
import com.telrorio.telrorio.ui.user.MessageActivity;
import com.telrorio.telrorio.ui.user.MessageNewActivity;
import com.telrorio.telrorio.ui.user.MessageNewDetailActivity;
import com.quaranex.basemodule.base.BaseActivity_MembersInjector;
import com.quaranex.basemodule.di.BaseAppComponent;

import dagger.internal.Preconditions;

public final class DaggerMessageComponent {
  private DaggerMessageComponent() {
  }

  public static Builder builder() {
    return new DaggerMessageComponent.Builder();
  }

  public static final class Builder {
    private MessageModule messageModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    /**
     * Null is rejected here; leaving it unset is caught by build().
     */
    public Builder messageModule(MessageModule messageModule) {
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }

    /**
     * Throws if either required input is missing, so no component exists without both.
     */
    public MessageComponent build() {
      Preconditions.checkBuilderRequirement(messageModule, MessageModule.class);
      Preconditions.checkBuilderRequirement(baseAppComponent, BaseAppComponent.class);
      return new MessageComponentImpl(messageModule, baseAppComponent);
    }
  }

  private static final class MessageComponentImpl implements MessageComponent {
    private final BaseAppComponent baseAppComponent;

    private final MessageComponentImpl messageComponentImpl = this;

    private final MessageModule messageModule;

    private MessageComponentImpl(MessageModule messageModuleParam,
        BaseAppComponent baseAppComponentParam) {
      this.messageModule = messageModuleParam;

      this.baseAppComponent = baseAppComponentParam;
    }

    private MessageConstant.Model model() {
      // Null checks the parent component's manager before the module builds the model from it.
      return MessageModule_PModelFactory.pModel(messageModule, Preconditions.checkNotNullFromComponent(baseAppComponent.manager()));
    }

    private MessagePresenter messagePresenter() {
      // The presenter's constructor is called directly, and the result gets no field injection,
      // unlike the other presenters in these components.
      return new MessagePresenter(model(), MessageModule_PViewFactory.pView(messageModule));
    }

    @Override
    public void inject(MessageActivity messageActivity) {
      injectMessageActivity(messageActivity);
    }

    @Override
    public void inject(MessageNewActivity messageNewActivity) {
      injectMessageNewActivity(messageNewActivity);
    }

    @Override
    public void inject(MessageNewDetailActivity messageNewDetailActivity) {
      injectMessageNewDetailActivity(messageNewDetailActivity);
    }

    private MessageActivity injectMessageActivity(MessageActivity instance) {
      // All three injectors call messagePresenter() separately, so each activity gets its own
      // presenter and model.
      BaseActivity_MembersInjector.injectMPresenter(instance, messagePresenter());
      return instance;
    }

    private MessageNewActivity injectMessageNewActivity(MessageNewActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, messagePresenter());
      return instance;
    }

    private MessageNewDetailActivity injectMessageNewDetailActivity(
        MessageNewDetailActivity instance) {
      BaseActivity_MembersInjector.injectMPresenter(instance, messagePresenter());
      return instance;
    }
  }
}
