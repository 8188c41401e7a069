/*
 * Builds a SaveDrawerDataSourceFactoryImpl through its constructor from six providers: an
 * ObvivoApiInterface, a Mapper, a Pattern, a CompositeDisposable, a Boolean canEdit and an Integer
 * hasAttachment. The instance get() passes the stored providers to the static provideInstance,
 * which resolves them in constructor order and creates a new object.
 * newSaveDrawerDataSourceFactoryImpl takes resolved values instead, and nothing in this file
 * checks for null.
 */
package com.obvivo.valvotra.dockdrawer.datasource;

import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.dockdrawer.domain.Mapper;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import java.util.regex.Pattern;

import javax.inject.Provider;

public final class SaveDrawerDataSourceFactoryImpl_Factory implements Factory<SaveDrawerDataSourceFactoryImpl> {
  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  private final Provider<Mapper> mapperProvider;

  private final Provider<Pattern> patternProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * The value is taken boxed, and it is only resolved when get() or provideInstance runs, not when
   * this supplier is created.
   */
  private final Provider<Boolean> canEditProvider;

  /**
   * Held as an Integer despite its name, and passed on unchanged as the sixth constructor
   * argument.
   */
  private final Provider<Integer> hasAttachmentProvider;

  public SaveDrawerDataSourceFactoryImpl_Factory(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider, Provider<Mapper> mapperProvider,
      Provider<Pattern> patternProvider,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<Boolean> canEditProvider,
      Provider<Integer> hasAttachmentProvider) {
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
    this.mapperProvider = mapperProvider;
    this.patternProvider = patternProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.canEditProvider = canEditProvider;
    this.hasAttachmentProvider = hasAttachmentProvider;
  }

  @Override
  public SaveDrawerDataSourceFactoryImpl get() {
    return provideInstance(obvivoApiInterfaceProvider, mapperProvider, patternProvider, compositeDisposableProvider, canEditProvider, hasAttachmentProvider);
  }

  public static SaveDrawerDataSourceFactoryImpl provideInstance(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider, Provider<Mapper> mapperProvider,
      Provider<Pattern> patternProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Boolean> canEditProvider, Provider<Integer> hasAttachmentProvider) {
    // All six providers are queried on every call, in constructor order. A new
    // SaveDrawerDataSourceFactoryImpl is therefore created with the current canEdit and
    // hasAttachment values, so changing what those providers return changes later instances but
    // not ones already built.
    return new SaveDrawerDataSourceFactoryImpl(obvivoApiInterfaceProvider.get(), mapperProvider.get(), patternProvider.get(), compositeDisposableProvider.get(), canEditProvider.get(), hasAttachmentProvider.get());
  }

  public static SaveDrawerDataSourceFactoryImpl_Factory create(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider, Provider<Mapper> mapperProvider,
      Provider<Pattern> patternProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<Boolean> canEditProvider, Provider<Integer> hasAttachmentProvider) {
    return new SaveDrawerDataSourceFactoryImpl_Factory(obvivoApiInterfaceProvider, mapperProvider, patternProvider, compositeDisposableProvider, canEditProvider, hasAttachmentProvider);
  }

  public static SaveDrawerDataSourceFactoryImpl newSaveDrawerDataSourceFactoryImpl(
      ObvivoApiInterface obvivoApiInterface, Mapper mapper, Pattern validation,
      CompositeDisposable compositeDisposable, boolean canEdit, int hasAttachment) {
    // canEdit and hasAttachment are primitives on this path, so unlike provideInstance, neither
    // can arrive here as null.
    return new SaveDrawerDataSourceFactoryImpl(obvivoApiInterface, mapper, validation, compositeDisposable, canEdit, hasAttachment);
  }
}
