/*
 * Supplies a LinearLayoutManager to Dagger by handing a Context from contextProvider to the
 * module's provideLayoutManager method. get goes through provideInstance, which fetches the
 * Context, and then through proxyProvideLayoutManager, which calls the module and refuses a null
 * result.
 */
package com.obvivo.valvotra.schedule.viewslice.punchList.injection;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PunchListViewSliceModule_ProvideLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final PunchListViewSliceModule module;

  private final Provider<Context> contextProvider;

  public PunchListViewSliceModule_ProvideLayoutManagerFactory(PunchListViewSliceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module, contextProvider);
  }

  public static LinearLayoutManager provideInstance(PunchListViewSliceModule module,
      Provider<Context> contextProvider) {
    // Every get fetches a Context and calls the module again, so each request can yield its own
    // layout manager unless scoping wraps this factory.
    return proxyProvideLayoutManager(module, contextProvider.get());
  }

  public static PunchListViewSliceModule_ProvideLayoutManagerFactory create(
      PunchListViewSliceModule module, Provider<Context> contextProvider) {
    return new PunchListViewSliceModule_ProvideLayoutManagerFactory(module, contextProvider);
  }

  public static LinearLayoutManager proxyProvideLayoutManager(PunchListViewSliceModule instance,
      Context context) {
    // A null return from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
