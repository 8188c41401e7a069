package com.obvivo.valvotra.di;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.api.Role;
import com.obvivo.valvotra.attachment.AttachmentHandler;
import com.obvivo.valvotra.base.ScreenRouter;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.dockdrawer.datasource.DrawerItemDataSourceFactory;
import com.obvivo.valvotra.dockdrawer.datasource.DrawerItemDataSourceFactory_Factory;
import com.obvivo.valvotra.dockdrawer.domain.DeleteDocumentFromDrawerUseCase;
import com.obvivo.valvotra.dockdrawer.domain.DeleteDocumentFromDrawerUseCaseImpl_Factory;
import com.obvivo.valvotra.dockdrawer.domain.DownloadDocumentUseCase;
import com.obvivo.valvotra.dockdrawer.domain.DownloadDocumentUseCaseImpl_Factory;
import com.obvivo.valvotra.dockdrawer.domain.Mapper_Factory;
import com.obvivo.valvotra.dockdrawer.injection.DocDrawerComponent;
import com.obvivo.valvotra.dockdrawer.injection.DocDrawerModule;
import com.obvivo.valvotra.dockdrawer.injection.DocDrawerModule_DeleteDocumentUseCase_ProvideDeleteDocumentUseCaseFactory;
import com.obvivo.valvotra.dockdrawer.injection.DocDrawerModule_ProvideDocsRepoFactory;
import com.obvivo.valvotra.dockdrawer.injection.DocDrawerModule_ProvideDownloadDocumentUseCaseFactory;
import com.obvivo.valvotra.dockdrawer.injection.DocDrawerModule_ViewModel_ProvideDrawerViewModelFactory;
import com.obvivo.valvotra.dockdrawer.injection.DocDrawerModule_View_ProvideContextFactory;
import com.obvivo.valvotra.dockdrawer.injection.DocumentListModule;
import com.obvivo.valvotra.dockdrawer.injection.DocumentListModule_ProvideCompositeDisposableFactory;
import com.obvivo.valvotra.dockdrawer.injection.DocumentListModule_ProvideDateFormatterFactory;
import com.obvivo.valvotra.dockdrawer.injection.DocumentListModule_ProvideItemListFactory;
import com.obvivo.valvotra.dockdrawer.injection.ValvotraPrintManager;
import com.obvivo.valvotra.dockdrawer.model.Document;
import com.obvivo.valvotra.dockdrawer.repository.DocsRepository;
import com.obvivo.valvotra.dockdrawer.repository.DocsRepositoryImpl_Factory;
import com.obvivo.valvotra.dockdrawer.view.DrawerItemActivity;
import com.obvivo.valvotra.dockdrawer.view.DrawerItemActivity_MembersInjector;
import com.obvivo.valvotra.dockdrawer.viewmodel.DrawerItemViewModel;
import com.obvivo.valvotra.dockdrawer.viewmodel.DrawerItemViewModelFactory_Factory;
import com.obvivo.valvotra.dockdrawer.viewslice.list.ListViewSlice;
import com.obvivo.valvotra.dockdrawer.viewslice.list.ListViewSliceImpl_Factory;
import com.obvivo.valvotra.dockdrawer.viewslice.list.injection.ListViewSliceModule;
import com.obvivo.valvotra.dockdrawer.viewslice.list.injection.ListViewSliceModule_ProvideLayoutManagerFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.list.injection.ListViewSliceModule_ProvideListActionLiveDataFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.list.injection.ListViewSliceModule_ProvideListViewSliceFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.list.injection.ListViewSliceModule_ProvidePagedDocumentAdapterFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.list.pagedAdapter.PagedDocumentAdapter;
import com.obvivo.valvotra.dockdrawer.viewslice.list.pagedAdapter.PagedDocumentAdapterImpl_Factory;
import com.obvivo.valvotra.dockdrawer.viewslice.settings.SettingsViewSlice;
import com.obvivo.valvotra.dockdrawer.viewslice.settings.SettingsViewSliceImpl_Factory;
import com.obvivo.valvotra.dockdrawer.viewslice.settings.injection.SettingsViewSliceModule;
import com.obvivo.valvotra.dockdrawer.viewslice.settings.injection.SettingsViewSliceModule_ProvideSettingsActionLiveDataFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.settings.injection.SettingsViewSliceModule_ProvideSettingsViewSliceFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.sort.SortViewSlice;
import com.obvivo.valvotra.dockdrawer.viewslice.sort.SortViewSliceImpl_Factory;
import com.obvivo.valvotra.dockdrawer.viewslice.sort.injection.SortViewSliceModule;
import com.obvivo.valvotra.dockdrawer.viewslice.sort.injection.SortViewSliceModule_ProvideSortActionLiveDataFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.sort.injection.SortViewSliceModule_ProvideSortViewSliceFactory;
import com.obvivo.valvotra.viewslice.state.StateViewSliceImpl_Factory;
import com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule_ProvideStateViewSliceFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.Subject;

import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

import javax.inject.Provider;
import okhttp3.Response;

/**
 * Root component for app-wide objects. The providers in these fields are shared by every
 * UserComponentImpl and DocDrawerComponentImpl created from this instance, so one Gson, one set of
 * error subjects and one ScreenRouter serve all of them.
 */
public final class DaggerApiComponent implements ApiComponent {
  private Provider<Subject<Response>> provideHttpErrorSubjectProvider;
  private Provider<Pattern> providePatternProvider;
  private Provider<Gson> provideGsonProvider;
  private Provider<Subject<Exception>> provideTimeoutSubjectProvider;
  private Provider<MutableLiveData<LocalNotificationEvent>> provideNotificationLiveDataProvider;
  private Provider<MutableLiveData<Boolean>> provideMaintenanceModeLiveDataProvider;
  private Provider<MutableLiveData<Boolean>> provideServerUnavailableLiveDataProvider;
  private Provider<ScreenRouter> provideScreenRouterProvider;
  private Provider<ValvotraPrintManager> providePrintManagerProvider;

  /**
   * Child component for user-scoped objects. Its inner components reach these providers through
   * UserComponentImpl.this, so every drawer opened under one user shares the same
   * ObvivoApiInterface, UserSession and AttachmentHandler.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<UserSession> userSessionProvider;

    private Provider<AttachmentHandler> attachmentHandlerProvider;

    private Provider<ObvivoApiInterface> provideObvivoApiInterfaceProvider;

    private Provider<MutableLiveData<Boolean>> provideAuthLiveDataProvider;

    private Provider<MutableLiveData<Integer>> provideVisibleConversationLiveDataProvider;

    /**
     * A DocDrawerComponentImpl has a field with this same name but a different type (PagedList of
     * Document rather than Role). Inside that inner class the bare name means its own field, and
     * this one can only be reached as UserComponentImpl.this.provideItemListProvider.
     */
    private Provider<LiveData<PagedList<Role>>> provideItemListProvider;

    /**
     * Grandchild component that wires a single drawer screen. Every DoubleCheck provider below
     * keeps one object per instance of this class, so build a new component for each activity and
     * drawer id rather than reusing one.
     */
    private final class DocDrawerComponentImpl implements DocDrawerComponent {
      private Provider<AppCompatActivity> activityProvider;

      private Provider<CompositeDisposable> provideCompositeDisposableProvider;

      private Provider<Integer> drawerIdProvider;

      private Provider<DrawerItemDataSourceFactory> drawerItemDataSourceFactoryProvider;

      private Provider<LiveData<PagedList<Document>>> provideItemListProvider;

      private Provider<DrawerItemViewModel> provideDrawerViewModelProvider;

      private Provider<SortViewSlice> provideSortViewSliceProvider;

      /**
       * The *_Factory fields are unscoped and build a new object on each get(). Each is read only
       * through a DoubleCheck-wrapped module provider, so each component still ends up with one
       * object per type.
       */
      private SortViewSliceImpl_Factory sortViewSliceImplProvider;

      private Provider<MutableLiveData<SortViewSlice.Action>> provideSortActionLiveDataProvider;

      private Provider<com.obvivo.valvotra.viewslice.state.StateViewSlice> provideStateViewSliceProvider;

      private Provider<ListViewSlice> provideListViewSliceProvider;

      private Provider<com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSlice>
          provideMenuViewSliceProvider;

      private Provider<SettingsViewSlice> provideSettingsViewSliceProvider;

      private Provider<MutableLiveData<com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSlice.Action>>
          provideMenuActionLiveDataProvider;

      private Provider<Context> provideContextProvider;

      private Provider<MutableLiveData<ListViewSlice.Action>> provideListActionLiveDataProvider;

      private Provider<PagedDocumentAdapter> providePagedDocumentAdapterProvider;

      private Provider<MutableLiveData<SettingsViewSlice.Action>>
          provideSettingsActionLiveDataProvider;

      private SettingsViewSliceImpl_Factory settingsViewSliceImplProvider;

      private Provider<LinearLayoutManager> provideLayoutManagerProvider;

      private Provider<DeleteDocumentFromDrawerUseCase> provideDeleteDocumentUseCaseProvider;

      private Provider<DownloadDocumentUseCase> provideDownloadDocumentUseCaseProvider;

      private Provider<DocsRepository> provideDocsRepoProvider;

      private Provider<SimpleDateFormat> provideDateFormatterProvider;

      private PagedDocumentAdapterImpl_Factory pagedDocumentAdapterImplProvider;

      private ListViewSliceImpl_Factory listViewSliceImplProvider;

      private com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSliceImpl_Factory
          menuViewSliceImplProvider;

      private DocsRepositoryImpl_Factory docsRepositoryImplProvider;

      private DeleteDocumentFromDrawerUseCaseImpl_Factory
          deleteDocumentFromDrawerUseCaseImplProvider;

      private DownloadDocumentUseCaseImpl_Factory downloadDocumentUseCaseImplProvider;

      private DrawerItemViewModelFactory_Factory drawerItemViewModelFactoryProvider;

      /**
       * All wiring is set up right away, but no DoubleCheck provider builds its object until its
       * first get().
       */
      private DocDrawerComponentImpl(DocDrawerComponentBuilder docDrawerComponentBuilderParam) {

        initialize(docDrawerComponentBuilderParam);
      }

      /**
       * The order of these steps matters. Each create() stores the Provider reference it is given
       * at that moment. If a field were assigned after the factory that uses it, that factory
       * would hold null and fail on get().
       */
      private void initialize(final DocDrawerComponentBuilder docDrawerComponentBuilderParam) {
        // Dagger's InstanceFactory.create rejects null, so the builder's activity must be set
        // before the component is built. The same holds for drawerId below.
        this.activityProvider = InstanceFactory.create(docDrawerComponentBuilderParam.activity);
        this.provideCompositeDisposableProvider =
            DoubleCheck.provider(
                DocumentListModule_ProvideCompositeDisposableFactory.create(
                    docDrawerComponentBuilderParam.documentListModule));
        this.drawerIdProvider =
            InstanceFactory.create(docDrawerComponentBuilderParam.drawerId);
        // The data source uses the API client from the user scope and the Pattern from the app
        // scope. It shares this component's CompositeDisposable and drawer id with the rest of the
        // screen.
        this.drawerItemDataSourceFactoryProvider =
            DoubleCheck.provider(
                DrawerItemDataSourceFactory_Factory.create(
                    UserComponentImpl.this.provideObvivoApiInterfaceProvider,
                    Mapper_Factory.create(),
                    DaggerApiComponent.this.providePatternProvider,
                    provideCompositeDisposableProvider,
                    drawerIdProvider));
        // The view model factory further down receives this same memoized list and this same data
        // source factory. Because both are DoubleCheck-wrapped, the view model gets the exact
        // instances the list is built from.
        this.provideItemListProvider =
            DoubleCheck.provider(
                DocumentListModule_ProvideItemListFactory.create(
                    docDrawerComponentBuilderParam.documentListModule,
                    drawerItemDataSourceFactoryProvider));
        this.docsRepositoryImplProvider =
            DocsRepositoryImpl_Factory.create(
                UserComponentImpl.this.provideObvivoApiInterfaceProvider,
                UserComponentImpl.this.attachmentHandlerProvider);
        // One repository per component. Both the delete and download use cases below are built on
        // it, so they share its API client and attachment handler.
        this.provideDocsRepoProvider =
            DoubleCheck.provider(
                DocDrawerModule_ProvideDocsRepoFactory.create(
                    docDrawerComponentBuilderParam.docDrawerModule, docsRepositoryImplProvider));
        this.deleteDocumentFromDrawerUseCaseImplProvider =
            DeleteDocumentFromDrawerUseCaseImpl_Factory.create(provideDocsRepoProvider);
        this.provideDeleteDocumentUseCaseProvider =
            DoubleCheck.provider(
                DocDrawerModule_DeleteDocumentUseCase_ProvideDeleteDocumentUseCaseFactory.create(
                    docDrawerComponentBuilderParam.deleteDocumentUseCase,
                    deleteDocumentFromDrawerUseCaseImplProvider));
        this.downloadDocumentUseCaseImplProvider =
            DownloadDocumentUseCaseImpl_Factory.create(provideDocsRepoProvider);
        this.provideDownloadDocumentUseCaseProvider =
            DoubleCheck.provider(
                DocDrawerModule_ProvideDownloadDocumentUseCaseFactory.create(
                    docDrawerComponentBuilderParam.docDrawerModule,
                    downloadDocumentUseCaseImplProvider));
        this.drawerItemViewModelFactoryProvider =
            DrawerItemViewModelFactory_Factory.create(
                provideItemListProvider,
                drawerItemDataSourceFactoryProvider,
                provideDeleteDocumentUseCaseProvider,
                provideDownloadDocumentUseCaseProvider);
        // The view model provider depends on the activity provider. Injecting a different activity
        // through this component would still tie the view model to the builder's activity.
        this.provideDrawerViewModelProvider =
            DoubleCheck.provider(
                DocDrawerModule_ViewModel_ProvideDrawerViewModelFactory.create(
                    docDrawerComponentBuilderParam.viewModel,
                    activityProvider,
                    drawerItemViewModelFactoryProvider));
        this.provideStateViewSliceProvider =
            DoubleCheck.provider(
                StateViewSliceModule_ProvideStateViewSliceFactory.create(
                    docDrawerComponentBuilderParam.stateViewSliceModule,
                    StateViewSliceImpl_Factory.create()));
        // A single MutableLiveData per component. Both the adapter and the list slice receive it
        // below, so actions the adapter posts reach the slice that observes it.
        this.provideListActionLiveDataProvider =
            DoubleCheck.provider(
                ListViewSliceModule_ProvideListActionLiveDataFactory.create(
                    docDrawerComponentBuilderParam.listViewSliceModule));
        // The Context comes from the builder's activity. Through it, the layout manager is tied to
        // that same activity.
        this.provideContextProvider =
            DoubleCheck.provider(
                DocDrawerModule_View_ProvideContextFactory.create(
                    docDrawerComponentBuilderParam.view, activityProvider));
        this.provideLayoutManagerProvider =
            DoubleCheck.provider(
                ListViewSliceModule_ProvideLayoutManagerFactory.create(
                    docDrawerComponentBuilderParam.listViewSliceModule,
                    provideContextProvider));
        this.provideDateFormatterProvider =
            DoubleCheck.provider(
                DocumentListModule_ProvideDateFormatterFactory.create(
                    docDrawerComponentBuilderParam.documentListModule));
        // The adapter reads the user-scoped UserSession, so it follows whichever user component
        // created this drawer component.
        this.pagedDocumentAdapterImplProvider =
            PagedDocumentAdapterImpl_Factory.create(
                provideListActionLiveDataProvider,
                provideDateFormatterProvider,
                UserComponentImpl.this.userSessionProvider);
        this.providePagedDocumentAdapterProvider =
            DoubleCheck.provider(
                ListViewSliceModule_ProvidePagedDocumentAdapterFactory.create(
                    docDrawerComponentBuilderParam.listViewSliceModule,
                    pagedDocumentAdapterImplProvider));
        this.listViewSliceImplProvider =
            ListViewSliceImpl_Factory.create(
                provideListActionLiveDataProvider,
                provideLayoutManagerProvider,
                providePagedDocumentAdapterProvider);
        this.provideListViewSliceProvider =
            DoubleCheck.provider(
                ListViewSliceModule_ProvideListViewSliceFactory.create(
                    docDrawerComponentBuilderParam.listViewSliceModule,
                    listViewSliceImplProvider));
        this.provideMenuActionLiveDataProvider =
            DoubleCheck.provider(
                com.obvivo.valvotra.dockdrawer.viewslice.menu.injection
                    .MenuViewSliceModule_ProvideMenuActionLiveDataFactory.create(
                        docDrawerComponentBuilderParam.menuViewSliceModule));
        this.menuViewSliceImplProvider =
            com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSliceImpl_Factory.create(
                provideMenuActionLiveDataProvider);
        this.provideMenuViewSliceProvider =
            DoubleCheck.provider(
                com.obvivo.valvotra.dockdrawer.viewslice.menu.injection
                    .MenuViewSliceModule_ProvideMenuViewSliceFactory.create(
                        docDrawerComponentBuilderParam.menuViewSliceModule,
                        menuViewSliceImplProvider));
        // As with the list, the sort and settings action LiveData are memoized so the slice impl
        // and any other holder share one instance.
        this.provideSortActionLiveDataProvider =
            DoubleCheck.provider(
                SortViewSliceModule_ProvideSortActionLiveDataFactory.create(
                    docDrawerComponentBuilderParam.sortViewSliceModule));
        this.sortViewSliceImplProvider =
            SortViewSliceImpl_Factory.create(provideSortActionLiveDataProvider);
        this.provideSortViewSliceProvider =
            DoubleCheck.provider(
                SortViewSliceModule_ProvideSortViewSliceFactory.create(
                    docDrawerComponentBuilderParam.sortViewSliceModule,
                    sortViewSliceImplProvider));
        this.provideSettingsActionLiveDataProvider =
            DoubleCheck.provider(
                SettingsViewSliceModule_ProvideSettingsActionLiveDataFactory.create(
                    docDrawerComponentBuilderParam.settingsViewSliceModule));
        this.settingsViewSliceImplProvider =
            SettingsViewSliceImpl_Factory.create(provideSettingsActionLiveDataProvider);
        this.provideSettingsViewSliceProvider =
            DoubleCheck.provider(
                SettingsViewSliceModule_ProvideSettingsViewSliceFactory.create(
                    docDrawerComponentBuilderParam.settingsViewSliceModule,
                    settingsViewSliceImplProvider));
      }

      /**
       * Base-class members are injected first, then DrawerItemActivity's own members.
       */
      @Override
      public void inject(DrawerItemActivity drawerItemActivity) {
        injectDrawerItemActivity(drawerItemActivity);
      }

      /**
       * The instance is returned so calls can be chained. inject() ignores the return value.
       */
      @CanIgnoreReturnValue
      private DrawerItemActivity injectDrawerItemActivity(DrawerItemActivity instance) {
        // These fields mix scopes. Gson, the notification, maintenance and server-unavailable
        // LiveData and the error subjects come from the app component. The auth LiveData, the
        // visible-conversation LiveData and the API client come from the user component.
        ValvotraBaseActivity_MembersInjector.injectGson(
            instance, DaggerApiComponent.this.provideGsonProvider.get());
        ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(
            instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectAuthLiveData(
            instance, UserComponentImpl.this.provideAuthLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(
            instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(
            instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectVisibleConversation(
            instance, UserComponentImpl.this.provideVisibleConversationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(
            instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(
            instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(
            instance, UserComponentImpl.this.provideObvivoApiInterfaceProvider.get());
        // Each get() here returns the same memoized object for the life of this component. Calling
        // inject twice on one component therefore hands out the same view model and slices both
        // times.
        DrawerItemActivity_MembersInjector.injectViewModel(
            instance, this.provideDrawerViewModelProvider.get());
        DrawerItemActivity_MembersInjector.injectStateViewSlice(
            instance, this.provideStateViewSliceProvider.get());
        DrawerItemActivity_MembersInjector.injectListViewSlice(
            instance, this.provideListViewSliceProvider.get());
        DrawerItemActivity_MembersInjector.injectMenuViewSlice(
            instance, this.provideMenuViewSliceProvider.get());
        DrawerItemActivity_MembersInjector.injectSortViewSlice(
            instance, this.provideSortViewSliceProvider.get());
        DrawerItemActivity_MembersInjector.injectSettingsViewSlice(
            instance, this.provideSettingsViewSliceProvider.get());
        // The screen router and print manager are app-scoped, so every drawer activity receives
        // the same instances.
        DrawerItemActivity_MembersInjector.injectScreenRouter(
            instance, DaggerApiComponent.this.provideScreenRouterProvider.get());
        DrawerItemActivity_MembersInjector.injectPrintManager(
            instance, DaggerApiComponent.this.providePrintManagerProvider.get());
        return instance;
      }
    }

    /**
     * Holds the inputs for one DocDrawerComponentImpl. Its constructor reads the module instances
     * directly, and the activity and drawerId through InstanceFactory.
     */
    private final class DocDrawerComponentBuilder implements DocDrawerComponent.Builder {
      private DocumentListModule documentListModule;

      private ListViewSliceModule listViewSliceModule;

      private com.obvivo.valvotra.dockdrawer.viewslice.menu.injection.MenuViewSliceModule
          menuViewSliceModule;

      private SortViewSliceModule sortViewSliceModule;

      private com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule stateViewSliceModule;

      private DocDrawerModule.View view;

      private DocDrawerModule.DeleteDocumentUseCase deleteDocumentUseCase;

      private DocDrawerModule.ViewModel viewModel;

      private DocDrawerModule docDrawerModule;

      private SettingsViewSliceModule settingsViewSliceModule;

      /**
       * Boxed because InstanceFactory wraps an object. It must not be null when the component is
       * built.
       */
      private Integer drawerId;

      private AppCompatActivity activity;
    }
  }
}
