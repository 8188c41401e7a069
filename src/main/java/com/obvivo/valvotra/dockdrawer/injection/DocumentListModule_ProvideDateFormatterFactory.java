/*
 * Dagger factory for a SimpleDateFormat taken from DocumentListModule.provideDateFormatter, with
 * no provider inputs, only the module instance. Each get() calls the module method again through
 * proxyProvideDateFormatter.
 */
package com.obvivo.valvotra.dockdrawer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

public final class DocumentListModule_ProvideDateFormatterFactory implements Factory<SimpleDateFormat> {
  private final DocumentListModule module;

  public DocumentListModule_ProvideDateFormatterFactory(DocumentListModule module) {
    this.module = module;
  }

  @Override
  public SimpleDateFormat get() {
    return provideInstance(module);
  }

  public static SimpleDateFormat provideInstance(DocumentListModule module) {
    return proxyProvideDateFormatter(module);
  }

  public static DocumentListModule_ProvideDateFormatterFactory create(DocumentListModule module) {
    return new DocumentListModule_ProvideDateFormatterFactory(module);
  }

  public static SimpleDateFormat proxyProvideDateFormatter(DocumentListModule instance) {
    // A null formatter from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideDateFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
