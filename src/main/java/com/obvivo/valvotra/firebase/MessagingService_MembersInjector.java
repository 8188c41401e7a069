package com.obvivo.valvotra.firebase;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.connection.event.LocalNotificationEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets both package-visible LiveData fields of MessagingService. The service's onCreate runs this
 * through its inject call before either field is used.
 */
public final class MessagingService_MembersInjector implements MembersInjector<MessagingService> {
  private final Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider;

  public MessagingService_MembersInjector(
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider) {
    this.notificationLiveDataProvider = notificationLiveDataProvider;
    this.maintenanceModeLiveDataProvider = maintenanceModeLiveDataProvider;
  }

  public static MembersInjector<MessagingService> create(
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider) {
    return new MessagingService_MembersInjector(notificationLiveDataProvider, maintenanceModeLiveDataProvider);
  }

  @Override
  public void injectMembers(MessagingService instance) {
    // Each field gets the provider's current value. Whether the service and the screens share one
    // LiveData depends on how those providers are scoped.
    injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
  }

  public static void injectNotificationLiveData(MessagingService instance,
      MutableLiveData<LocalNotificationEvent> notificationLiveData) {
    // These are direct field writes, so the fields in MessagingService must not be made private.
    instance.notificationLiveData = notificationLiveData;
  }

  public static void injectMaintenanceModeLiveData(MessagingService instance,
      MutableLiveData<Boolean> maintenanceModeLiveData) {
    instance.maintenanceModeLiveData = maintenanceModeLiveData;
  }
}
