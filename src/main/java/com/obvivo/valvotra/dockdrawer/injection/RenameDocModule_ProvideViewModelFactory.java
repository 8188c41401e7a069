/*
 * Builds the RenameDocumentViewModel for a RenameDocumentActivity. get resolves the activity and a
 * RenameDocumentViewModelFactory from their providers, passes both to RenameDocModule's
 * provideViewModel and rejects a null result. Both providers are queried again on every get, and
 * this class stores no result, so any reuse of one view model has to come from the module or the
 * factory.
 */
package com.obvivo.valvotra.dockdrawer.injection;

import com.obvivo.valvotra.dockdrawer.view.RenameDocumentActivity;
import com.obvivo.valvotra.dockdrawer.viewmodel.RenameDocumentViewModel;
import com.obvivo.valvotra.dockdrawer.viewmodel.RenameDocumentViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RenameDocModule_ProvideViewModelFactory implements Factory<RenameDocumentViewModel> {
  private final RenameDocModule module;

  /**
   * Gives the activity that the view model belongs to.
   */
  private final Provider<RenameDocumentActivity> activityProvider;

  /**
   * Gives the factory that provideViewModel uses to construct the view model.
   */
  private final Provider<RenameDocumentViewModelFactory> factoryProvider;

  public RenameDocModule_ProvideViewModelFactory(RenameDocModule module,
      Provider<RenameDocumentActivity> activityProvider,
      Provider<RenameDocumentViewModelFactory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RenameDocumentViewModel get() {
    return provideInstance(module, activityProvider, factoryProvider);
  }

  public static RenameDocumentViewModel provideInstance(RenameDocModule module,
      Provider<RenameDocumentActivity> activityProvider,
      Provider<RenameDocumentViewModelFactory> factoryProvider) {
    // Arguments are evaluated left to right, so the activity is fetched before the factory. A
    // provider that throws stops the call before provideViewModel runs.
    return proxyProvideViewModel(module, activityProvider.get(), factoryProvider.get());
  }

  public static RenameDocModule_ProvideViewModelFactory create(RenameDocModule module,
      Provider<RenameDocumentActivity> activityProvider,
      Provider<RenameDocumentViewModelFactory> factoryProvider) {
    return new RenameDocModule_ProvideViewModelFactory(module, activityProvider, factoryProvider);
  }

  public static RenameDocumentViewModel proxyProvideViewModel(RenameDocModule instance,
      RenameDocumentActivity activity, RenameDocumentViewModelFactory factory) {
    // A null from provideViewModel throws a NullPointerException with this message, so injection
    // fails at once.
    return Preconditions.checkNotNull(instance.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
