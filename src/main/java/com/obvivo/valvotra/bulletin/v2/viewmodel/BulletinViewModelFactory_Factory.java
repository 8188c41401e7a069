/*
 * Assembles a BulletinViewModelFactory from nine providers: three paged bulletin LiveData lists,
 * three data source factories, the user session, the acknowledge use case and an EventBus. The
 * constructor and create only store the providers. get() forwards them to provideInstance, which
 * resolves each one and calls the BulletinViewModelFactory constructor, so every get() yields a
 * new object. newBulletinViewModelFactory does the same from values the caller has already
 * resolved.
 */
package com.obvivo.valvotra.bulletin.v2.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.api.Bulletin;
import com.obvivo.valvotra.bulletin.v2.datasource.NewBulletinDataSourceFactory;
import com.obvivo.valvotra.bulletin.v2.datasource.SentBulletinDataSourceFactory;
import com.obvivo.valvotra.bulletin.v2.datasource.ViewedBulletinDataSourceFactory;
import com.obvivo.valvotra.bulletin.v2.domain.AckBulletinUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BulletinViewModelFactory_Factory implements Factory<BulletinViewModelFactory> {
  /**
   * The three list providers share the type Provider<LiveData<PagedList<Bulletin>>>, so only their
   * position tells sent, viewed and new apart, and the compiler cannot catch two of them being
   * swapped.
   */
  private final Provider<LiveData<PagedList<Bulletin>>> sentListProvider;

  private final Provider<LiveData<PagedList<Bulletin>>> viewedListProvider;

  private final Provider<LiveData<PagedList<Bulletin>>> newListProvider;

  /**
   * The data source factories come in sent, new, viewed order, unlike the lists' sent, viewed,
   * new; the BulletinViewModelFactory constructor uses the same split, so reordering either group
   * here must be matched there.
   */
  private final Provider<SentBulletinDataSourceFactory> sentFactoryProvider;

  private final Provider<NewBulletinDataSourceFactory> newFactoryProvider;

  private final Provider<ViewedBulletinDataSourceFactory> viewedFactoryProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<AckBulletinUseCase> ackBulletinUseCaseProvider;

  private final Provider<EventBus> eventBusProvider;

  public BulletinViewModelFactory_Factory(
      Provider<LiveData<PagedList<Bulletin>>> sentListProvider,
      Provider<LiveData<PagedList<Bulletin>>> viewedListProvider,
      Provider<LiveData<PagedList<Bulletin>>> newListProvider,
      Provider<SentBulletinDataSourceFactory> sentFactoryProvider,
      Provider<NewBulletinDataSourceFactory> newFactoryProvider,
      Provider<ViewedBulletinDataSourceFactory> viewedFactoryProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AckBulletinUseCase> ackBulletinUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    this.sentListProvider = sentListProvider;
    this.viewedListProvider = viewedListProvider;
    this.newListProvider = newListProvider;
    this.sentFactoryProvider = sentFactoryProvider;
    this.newFactoryProvider = newFactoryProvider;
    this.viewedFactoryProvider = viewedFactoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.ackBulletinUseCaseProvider = ackBulletinUseCaseProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public BulletinViewModelFactory get() {
    // Passes the stored providers through unchanged; all resolution happens in provideInstance,
    // which keeps get() and any direct static use on one code path.
    return provideInstance(sentListProvider, viewedListProvider, newListProvider, sentFactoryProvider, newFactoryProvider, viewedFactoryProvider, userSessionProvider, ackBulletinUseCaseProvider, eventBusProvider);
  }

  public static BulletinViewModelFactory provideInstance(
      Provider<LiveData<PagedList<Bulletin>>> sentListProvider,
      Provider<LiveData<PagedList<Bulletin>>> viewedListProvider,
      Provider<LiveData<PagedList<Bulletin>>> newListProvider,
      Provider<SentBulletinDataSourceFactory> sentFactoryProvider,
      Provider<NewBulletinDataSourceFactory> newFactoryProvider,
      Provider<ViewedBulletinDataSourceFactory> viewedFactoryProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AckBulletinUseCase> ackBulletinUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    // Java evaluates the arguments left to right, so the providers resolve as sent, viewed and new
    // list, then the three data source factories, session, use case and event bus; if any get()
    // throws, no factory is built.
    return new BulletinViewModelFactory(sentListProvider.get(), viewedListProvider.get(), newListProvider.get(), sentFactoryProvider.get(), newFactoryProvider.get(), viewedFactoryProvider.get(), userSessionProvider.get(), ackBulletinUseCaseProvider.get(), eventBusProvider.get());
  }

  public static BulletinViewModelFactory_Factory create(
      Provider<LiveData<PagedList<Bulletin>>> sentListProvider,
      Provider<LiveData<PagedList<Bulletin>>> viewedListProvider,
      Provider<LiveData<PagedList<Bulletin>>> newListProvider,
      Provider<SentBulletinDataSourceFactory> sentFactoryProvider,
      Provider<NewBulletinDataSourceFactory> newFactoryProvider,
      Provider<ViewedBulletinDataSourceFactory> viewedFactoryProvider,
      Provider<UserSession> userSessionProvider,
      Provider<AckBulletinUseCase> ackBulletinUseCaseProvider,
      Provider<EventBus> eventBusProvider) {
    return new BulletinViewModelFactory_Factory(sentListProvider, viewedListProvider, newListProvider, sentFactoryProvider, newFactoryProvider, viewedFactoryProvider, userSessionProvider, ackBulletinUseCaseProvider, eventBusProvider);
  }

  /**
   * Parameters map to the constructor by position, so passing the viewed list first would give the
   * factory the viewed list in the slot where it expects the sent list.
   */
  public static BulletinViewModelFactory newBulletinViewModelFactory(
      LiveData<PagedList<Bulletin>> _sentList, LiveData<PagedList<Bulletin>> _viewedList,
      LiveData<PagedList<Bulletin>> _newList, SentBulletinDataSourceFactory sentFactory,
      NewBulletinDataSourceFactory newFactory, ViewedBulletinDataSourceFactory viewedFactory,
      UserSession userSession, AckBulletinUseCase ackBulletinUseCase, EventBus eventBus) {
    return new BulletinViewModelFactory(_sentList, _viewedList, _newList, sentFactory, newFactory, viewedFactory, userSession, ackBulletinUseCase, eventBus);
  }
}
