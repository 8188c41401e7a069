/*
 * Dagger factory for AttachmentRequestFactory, which takes no dependencies: create always returns
 * the one shared factory, while get and newAttachmentRequestFactory each build a new
 * AttachmentRequestFactory.
 */
package com.obvivo.valvotra.attachment;

import dagger.internal.Factory;

public final class AttachmentRequestFactory_Factory implements Factory<AttachmentRequestFactory> {
  private static final AttachmentRequestFactory_Factory INSTANCE = new AttachmentRequestFactory_Factory();

  @Override
  public AttachmentRequestFactory get() {
    return provideInstance();
  }

  public static AttachmentRequestFactory provideInstance() {
    return new AttachmentRequestFactory();
  }

  public static AttachmentRequestFactory_Factory create() {
    return INSTANCE;
  }

  public static AttachmentRequestFactory newAttachmentRequestFactory() {
    return new AttachmentRequestFactory();
  }
}
