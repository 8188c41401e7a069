/*
 * Dagger component for the application scope, built from AppModule, in which each @Singleton
 * binding is created once per component instance. Its provision methods hand out those bindings,
 * and inject fills the injected members of a MessagingService. Callers must build it through
 * Builder and pass the Application, because AppModule's providers depend on that binding.
 */
package com.obvivo.valvotra.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.base.ScreenRouter;
import com.obvivo.valvotra.firebase.MessagingService;

import dagger.BindsInstance;
import dagger.Component;

import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface ApiComponent {

  ValvotraApp app();

  Pattern pattern();

  @Named("baseUrl") String baseUrl();

  Gson gson();

  ScreenRouter screenRouter();

  SharedPreferences sharedPreferences();

  @Named("firebaseToken") Callable<String> firebaseToken();

  UserComponent.Builder userComponent();

  LoginComponent loginComponent();

  @Named("headerAppId") String headerAppId();

  void inject(MessagingService messagingService);

  @Component.Builder
  interface Builder {
    /**
     * Calling build() before application() makes Dagger throw IllegalStateException.
     */
    @BindsInstance
    Builder application(Application application);

    ApiComponent build();
  }
}
