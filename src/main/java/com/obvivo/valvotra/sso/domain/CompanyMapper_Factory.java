/*
 * Supplies CompanyMapper objects to Dagger: one shared factory, carrying no dependencies, creates
 * a new mapper with the no-argument constructor on each get call.
 */
package com.obvivo.valvotra.sso.domain;

import dagger.internal.Factory;

public final class CompanyMapper_Factory implements Factory<CompanyMapper> {
  private static final CompanyMapper_Factory INSTANCE = new CompanyMapper_Factory();

  @Override
  public CompanyMapper get() {
    return provideInstance();
  }

  public static CompanyMapper provideInstance() {
    return new CompanyMapper();
  }

  public static CompanyMapper_Factory create() {
    return INSTANCE;
  }

  public static CompanyMapper newCompanyMapper() {
    return new CompanyMapper();
  }
}
