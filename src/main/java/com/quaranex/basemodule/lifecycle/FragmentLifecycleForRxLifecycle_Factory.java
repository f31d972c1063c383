/*
 * Dagger factory for FragmentLifecycleForRxLifecycle, which takes no dependencies: get builds a
 * new instance on every call, while create hands back one shared factory that the holder class
 * creates lazily on first use.
 */
package com.quaranex.basemodule.lifecycle;

import dagger.internal.Factory;

public final class FragmentLifecycleForRxLifecycle_Factory implements Factory<FragmentLifecycleForRxLifecycle> {
  @Override
  public FragmentLifecycleForRxLifecycle get() {
    return newInstance();
  }

  public static FragmentLifecycleForRxLifecycle_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentLifecycleForRxLifecycle newInstance() {
    return new FragmentLifecycleForRxLifecycle();
  }

  private static final class InstanceHolder {
    private static final FragmentLifecycleForRxLifecycle_Factory INSTANCE = new FragmentLifecycleForRxLifecycle_Factory();
  }
}
