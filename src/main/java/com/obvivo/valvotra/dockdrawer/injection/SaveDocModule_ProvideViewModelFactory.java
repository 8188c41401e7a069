/*
 * Supplies a SaveDocumentViewModel to Dagger by delegating to SaveDocModule.provideViewModel. The
 * module and two providers are stored at construction. get() resolves the activity and the
 * SaveDocumentViewModelFactory, then hands both, with the module, to proxyProvideViewModel, which
 * refuses a null result. The static methods let a caller enter at any stage: create wraps
 * providers, provideInstance resolves them, and proxyProvideViewModel takes ready objects.
 */
package com.obvivo.valvotra.dockdrawer.injection;

import com.obvivo.valvotra.dockdrawer.view.DocumentSaveDrawersActivity;
import com.obvivo.valvotra.dockdrawer.viewmodel.SaveDocumentViewModel;
import com.obvivo.valvotra.dockdrawer.viewmodel.SaveDocumentViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class SaveDocModule_ProvideViewModelFactory implements Factory<SaveDocumentViewModel> {
  // Kept as an instance because provideViewModel is called on it, not statically.
  private final SaveDocModule module;

  private final Provider<DocumentSaveDrawersActivity> activityProvider;

  private final Provider<SaveDocumentViewModelFactory> factoryProvider;

  public SaveDocModule_ProvideViewModelFactory(SaveDocModule module,
      Provider<DocumentSaveDrawersActivity> activityProvider,
      Provider<SaveDocumentViewModelFactory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SaveDocumentViewModel get() {
    return provideInstance(module, activityProvider, factoryProvider);
  }

  public static SaveDocumentViewModel provideInstance(SaveDocModule module,
      Provider<DocumentSaveDrawersActivity> activityProvider,
      Provider<SaveDocumentViewModelFactory> factoryProvider) {
    // Both providers are queried on every call; this factory never caches what they return.
    return proxyProvideViewModel(module, activityProvider.get(), factoryProvider.get());
  }

  public static SaveDocModule_ProvideViewModelFactory create(SaveDocModule module,
      Provider<DocumentSaveDrawersActivity> activityProvider,
      Provider<SaveDocumentViewModelFactory> factoryProvider) {
    return new SaveDocModule_ProvideViewModelFactory(module, activityProvider, factoryProvider);
  }

  public static SaveDocumentViewModel proxyProvideViewModel(SaveDocModule instance,
      DocumentSaveDrawersActivity activity, SaveDocumentViewModelFactory factory) {
    // If provideViewModel returns null, checkNotNull throws a NullPointerException with this
    // message, so the failure shows up at injection rather than later inside the activity.
    return Preconditions.checkNotNull(instance.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
