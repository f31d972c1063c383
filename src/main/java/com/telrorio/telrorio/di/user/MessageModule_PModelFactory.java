/*
 * Supplies MessageConstant.Model: get() pulls a RepositoryManager from its provider and hands it,
 * together with the stored module, to the static pModel, which calls the module and fails on null.
 */
package com.telrorio.telrorio.di.user;

import com.telrorio.telrorio.mvp.user.MessageConstant;
import com.quaranex.basemodule.net.RepositoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_PModelFactory implements Factory<MessageConstant.Model> {
  private final MessageModule module;

  private final Provider<RepositoryManager> managerProvider;

  public MessageModule_PModelFactory(
      MessageModule module, Provider<RepositoryManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public MessageConstant.Model get() {
    // The manager is fetched per call, not cached, so whether models share it is decided by its
    // own binding.
    return pModel(module, managerProvider.get());
  }

  public static MessageModule_PModelFactory create(
      MessageModule module, Provider<RepositoryManager> managerProvider) {
    return new MessageModule_PModelFactory(module, managerProvider);
  }

  public static MessageConstant.Model pModel(MessageModule instance, RepositoryManager manager) {
    // checkNotNullFromProvides throws NullPointerException on a null model, stopping injection
    // early.
    return Preconditions.checkNotNullFromProvides(instance.pModel(manager));
  }
}
