/*
 * Dagger members injector that fills CacheUtil's package-visible mShare field from a
 * SharedPreferences provider. Until injectMembers or injectMShare has run on an instance, its save
 * and get methods have no preferences to work on.
 */
package com.quaranex.basemodule.util;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CacheUtil_MembersInjector implements MembersInjector<CacheUtil> {
  private final Provider<SharedPreferences> mShareProvider;

  public CacheUtil_MembersInjector(Provider<SharedPreferences> mShareProvider) {
    this.mShareProvider = mShareProvider;
  }

  public static MembersInjector<CacheUtil> create(Provider<SharedPreferences> mShareProvider) {
    return new CacheUtil_MembersInjector(mShareProvider);
  }

  @Override
  public void injectMembers(CacheUtil instance) {
    // Asks the provider for a value on each injection.
    injectMShare(instance, mShareProvider.get());
  }

  public static void injectMShare(CacheUtil instance, SharedPreferences mShare) {
    instance.mShare = mShare;
  }
}
