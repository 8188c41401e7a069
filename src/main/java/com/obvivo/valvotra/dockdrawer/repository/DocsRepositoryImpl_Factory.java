/*
 * Builds DocsRepositoryImpl objects for Dagger from an ObvivoApiInterface and an
 * AttachmentHandler. get() resolves both providers and calls the repository constructor with the
 * API interface first and the attachment handler second. newDocsRepositoryImpl does the same with
 * objects the caller already holds.
 */
package com.obvivo.valvotra.dockdrawer.repository;

import com.obvivo.valvotra.attachment.AttachmentHandler;
import com.obvivo.valvotra.connection.ObvivoApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class DocsRepositoryImpl_Factory implements Factory<DocsRepositoryImpl> {
  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  private final Provider<AttachmentHandler> attachmentHandlerProvider;

  public DocsRepositoryImpl_Factory(Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<AttachmentHandler> attachmentHandlerProvider) {
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
    this.attachmentHandlerProvider = attachmentHandlerProvider;
  }

  @Override
  public DocsRepositoryImpl get() {
    return provideInstance(obvivoApiInterfaceProvider, attachmentHandlerProvider);
  }

  public static DocsRepositoryImpl provideInstance(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<AttachmentHandler> attachmentHandlerProvider) {
    // Java evaluates arguments left to right, so the API provider is read before the attachment
    // provider on each call. Whether the two dependencies are shared between repositories depends
    // on how those providers are scoped.
    return new DocsRepositoryImpl(obvivoApiInterfaceProvider.get(), attachmentHandlerProvider.get());
  }

  public static DocsRepositoryImpl_Factory create(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<AttachmentHandler> attachmentHandlerProvider) {
    // Only stores the providers; nothing is resolved until get() runs.
    return new DocsRepositoryImpl_Factory(obvivoApiInterfaceProvider, attachmentHandlerProvider);
  }

  public static DocsRepositoryImpl newDocsRepositoryImpl(ObvivoApiInterface obvivoApiInterface,
      AttachmentHandler attachmentHandler) {
    return new DocsRepositoryImpl(obvivoApiInterface, attachmentHandler);
  }
}
