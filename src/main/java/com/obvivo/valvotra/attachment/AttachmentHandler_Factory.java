/*
 * Dagger factory that builds an AttachmentHandler from three providers: the API interface, the S3
 * API interface and the AttachmentRequestFactory. get resolves each provider on every call and
 * passes the results to the constructor in that order, so every call constructs a new handler.
 * create wraps the providers in a factory, and newAttachmentHandler builds directly from instances
 * that are already resolved.
 */
package com.obvivo.valvotra.attachment;

import com.obvivo.valvotra.api.S3ApiInterface;
import com.obvivo.valvotra.connection.ObvivoApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentHandler_Factory implements Factory<AttachmentHandler> {
  private final Provider<ObvivoApiInterface> apiInterfaceProvider;

  private final Provider<S3ApiInterface> s3ApiInterfaceProvider;

  private final Provider<AttachmentRequestFactory> attachmentRequestFactoryProvider;

  public AttachmentHandler_Factory(Provider<ObvivoApiInterface> apiInterfaceProvider,
      Provider<S3ApiInterface> s3ApiInterfaceProvider,
      Provider<AttachmentRequestFactory> attachmentRequestFactoryProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.s3ApiInterfaceProvider = s3ApiInterfaceProvider;
    this.attachmentRequestFactoryProvider = attachmentRequestFactoryProvider;
  }

  @Override
  public AttachmentHandler get() {
    return provideInstance(apiInterfaceProvider, s3ApiInterfaceProvider, attachmentRequestFactoryProvider);
  }

  public static AttachmentHandler provideInstance(
      Provider<ObvivoApiInterface> apiInterfaceProvider,
      Provider<S3ApiInterface> s3ApiInterfaceProvider,
      Provider<AttachmentRequestFactory> attachmentRequestFactoryProvider) {
    // Providers are resolved here, when a handler is requested, not when the factory is created.
    return new AttachmentHandler(apiInterfaceProvider.get(), s3ApiInterfaceProvider.get(), attachmentRequestFactoryProvider.get());
  }

  public static AttachmentHandler_Factory create(Provider<ObvivoApiInterface> apiInterfaceProvider,
      Provider<S3ApiInterface> s3ApiInterfaceProvider,Provider<AttachmentRequestFactory> attachmentRequestFactoryProvider) {
    return new AttachmentHandler_Factory(apiInterfaceProvider,s3ApiInterfaceProvider,attachmentRequestFactoryProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all three dependencies.
   */
  public static AttachmentHandler newAttachmentHandler(ObvivoApiInterface apiInterface, S3ApiInterface s3ApiInterface,AttachmentRequestFactory attachmentRequestFactory) {
    return new AttachmentHandler(apiInterface, s3ApiInterface,attachmentRequestFactory);
  }
}
