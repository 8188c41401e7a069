package com.obvivo.valvotra.di;
import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.api.Role;
import com.obvivo.valvotra.attachment.AttachmentHandler;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactory;
import com.obvivo.valvotra.dockdrawer.datasource.SaveDrawerDataSourceFactoryImpl;
import com.obvivo.valvotra.dockdrawer.datasource.SaveDrawerDataSourceFactoryImpl_Factory;
import com.obvivo.valvotra.dockdrawer.domain.Mapper_Factory;
import com.obvivo.valvotra.dockdrawer.domain.PostDocumentToDrawerUseCase;
import com.obvivo.valvotra.dockdrawer.domain.PostDocumentToDrawerUseCaseImpl_Factory;
import com.obvivo.valvotra.dockdrawer.domain.RenameDocumentUseCase;
import com.obvivo.valvotra.dockdrawer.domain.RenameDocumentUseCaseImpl_Factory;
import com.obvivo.valvotra.dockdrawer.injection.DrawerListModule_ProvideCompositeDisposableFactory;
import com.obvivo.valvotra.dockdrawer.injection.DrawerListModule_ProvideItemListFactory;
import com.obvivo.valvotra.dockdrawer.injection.RenameDocComponent;
import com.obvivo.valvotra.dockdrawer.injection.RenameDocModule;
import com.obvivo.valvotra.dockdrawer.injection.RenameDocModule_ProvideDocsRepoFactory;
import com.obvivo.valvotra.dockdrawer.injection.RenameDocModule_ProvideRenameDocumentUseCaseFactory;
import com.obvivo.valvotra.dockdrawer.injection.RenameDocModule_ProvideViewModelFactory;
import com.obvivo.valvotra.dockdrawer.injection.SaveDocComponent;
import com.obvivo.valvotra.dockdrawer.injection.SaveDocModule_ProvideContextFactory;
import com.obvivo.valvotra.dockdrawer.injection.SaveDocModule_ProvideDocsRepoFactory;
import com.obvivo.valvotra.dockdrawer.injection.SaveDocModule_ProvideDrawerDataSourceFactoryFactory;
import com.obvivo.valvotra.dockdrawer.injection.SaveDocModule_ProvidePostDocumentUseCaseFactory;
import com.obvivo.valvotra.dockdrawer.injection.SaveDocModule_ProvideViewModelFactory;
import com.obvivo.valvotra.dockdrawer.model.Drawer;
import com.obvivo.valvotra.dockdrawer.repository.DocsRepository;
import com.obvivo.valvotra.dockdrawer.repository.DocsRepositoryImpl_Factory;
import com.obvivo.valvotra.dockdrawer.view.DocumentSaveDrawersActivity;
import com.obvivo.valvotra.dockdrawer.view.RenameDocumentActivity;
import com.obvivo.valvotra.dockdrawer.view.RenameDocumentActivity_MembersInjector;
import com.obvivo.valvotra.dockdrawer.viewmodel.RenameDocumentViewModel;
import com.obvivo.valvotra.dockdrawer.viewmodel.RenameDocumentViewModelFactory_Factory;
import com.obvivo.valvotra.dockdrawer.viewmodel.SaveDocumentViewModel;
import com.obvivo.valvotra.dockdrawer.viewmodel.SaveDocumentViewModelFactory;
import com.obvivo.valvotra.dockdrawer.viewmodel.SaveDocumentViewModelFactory_Factory;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.AddItemListSlice;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.AddItemListSliceImpl_Factory;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.adapter.AddItemAdapter;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.adapter.AddItemAdapterImpl_Factory;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.injection.AddItemListSliceModule_ProvideDrawerAdapterFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.injection.AddItemListSliceModule_ProvideDrawerListViewSliceFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.injection.AddItemListSliceModule_ProvideLayoutManagerFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.injection.AddItemListSliceModule_ProvideListActionLiveDataFactory;
import com.obvivo.valvotra.schedule.injection.ScheduleActivityModule;
import com.obvivo.valvotra.schedule.injection.ScheduleComponent;
import com.obvivo.valvotra.schedule.view.ScheduleActivity;
import com.obvivo.valvotra.schedule.viewslice.shiftsList.injection.ShiftsListViewSliceModule;
import com.obvivo.valvotra.schedule.viewslice.unscheduledPunch.injection.UnscheduledPunchViewSliceModule;
import com.obvivo.valvotra.viewslice.state.StateViewSliceImpl_Factory;
import com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule_ProvideStateViewSliceFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.Subject;
import java.util.regex.Pattern;

import javax.inject.Provider;
import okhttp3.Response;

/**
 * Root component. It holds app-wide providers: the HTTP error and timeout subjects, the
 * notification, server-unavailable and maintenance-mode live data, the pattern, and Gson. Nested
 * components read them through DaggerApiComponent.this.
 */
@SuppressWarnings("unchecked")
public final class DaggerApiComponent implements ApiComponent {
  private Provider<Subject<Response>> provideHttpErrorSubjectProvider;

  private Provider<MutableLiveData<LocalNotificationEvent>> provideNotificationLiveDataProvider;

  private Provider<MutableLiveData<Boolean>> provideServerUnavailableLiveDataProvider;

  private Provider<MutableLiveData<Boolean>> provideMaintenanceModeLiveDataProvider;

  private Provider<Subject<Exception>> provideTimeoutSubjectProvider;

  private Provider<Pattern> providePatternProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Nested component that adds the API interface, attachment handler, auth and
   * visible-conversation live data. The per-screen components below are inner classes and read
   * these fields directly.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<ObvivoApiInterface> provideObvivoApiInterfaceProvider;

    private Provider<LiveData<PagedList<Role>>> provideItemListProvider;

    private Provider<AttachmentHandler> attachmentHandlerProvider;

    private Provider<MutableLiveData<Boolean>> provideAuthLiveDataProvider;

    private Provider<MutableLiveData<Integer>> provideVisibleConversationLiveDataProvider;

    private final class ScheduleComponentBuilder implements ScheduleComponent.Builder {
      private ScheduleActivityModule scheduleActivityModule;

      private ScheduleActivity activity;

      private ShiftsListViewSliceModule shiftsListViewSliceModule;

      private com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule stateViewSliceModule;

      private UnscheduledPunchViewSliceModule unscheduledPunchViewSliceModule;

      @Override
      public ScheduleComponentBuilder activity(ScheduleActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      /**
       * Modules that are not supplied are created with their no-arg constructors. Only the
       * activity is mandatory, and if it is unset this fails here with IllegalStateException
       * rather than later during injection.
       */
      @Override
      public ScheduleComponent build() {
        if (scheduleActivityModule == null) {
          this.scheduleActivityModule = new ScheduleActivityModule();
        }
        if (shiftsListViewSliceModule == null) {
          this.shiftsListViewSliceModule = new ShiftsListViewSliceModule();
        }
        if (unscheduledPunchViewSliceModule == null) {
          this.unscheduledPunchViewSliceModule = new UnscheduledPunchViewSliceModule();
        }
        if (stateViewSliceModule == null) {
          this.stateViewSliceModule =
              new com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule();
        }
        if (activity == null) {
          throw new IllegalStateException(ScheduleActivity.class.getCanonicalName() + " must be set");
        }
        return new ScheduleComponentImpl(this);
      }

    }

    /**
     * Per-screen component for DocumentSaveDrawersActivity. Every DoubleCheck provider here yields
     * one instance per component instance, not one per app.
     */
    private final class SaveDocComponentImpl implements SaveDocComponent {
      private Provider<Context> provideContextProvider;

      private AddItemListSliceImpl_Factory addItemListSliceImplProvider;

      private Provider<AddItemListSlice> provideDrawerListViewSliceProvider;

      /**
       * All providers are wired in the constructor, and no instance is built until a get call.
       */
      private SaveDocComponentImpl(SaveDocComponentBuilder builder) {
        initialize(builder);
      }

      @Override
      public void inject(DocumentSaveDrawersActivity activity) {
        injectDocumentSaveDrawersActivity(activity);
      }

      private Provider<DocumentSaveDrawersActivity> activityProvider;

      private Provider<CompositeDisposable> provideCompositeDisposableProvider;

      private Provider<Boolean> editingProvider;

      private Provider<Integer> documentIdProvider;

      private Provider<SaveDrawerDataSourceFactoryImpl> saveDrawerDataSourceFactoryImplProvider;

      private Provider<DrawerDataSourceFactory> provideDrawerDataSourceFactoryProvider;

      private Provider<LiveData<PagedList<Drawer>>> provideItemListProvider;

      private Provider<DocsRepository> provideDocsRepoProvider;

      private PostDocumentToDrawerUseCaseImpl_Factory postDocumentToDrawerUseCaseImplProvider;

      private Provider<PostDocumentToDrawerUseCase> providePostDocumentUseCaseProvider;

      private Provider<SaveDocumentViewModelFactory> saveDocumentViewModelFactoryProvider;

      private Provider<SaveDocumentViewModel> provideViewModelProvider;

      private Provider<com.obvivo.valvotra.viewslice.state.StateViewSlice> provideStateViewSliceProvider;

      private Provider<MutableLiveData<AddItemListSlice.Action>> provideListActionLiveDataProvider;

      private Provider<LinearLayoutManager> provideLayoutManagerProvider;

      private Provider<AddItemAdapter> provideDrawerAdapterProvider;

      private DocsRepositoryImpl_Factory docsRepositoryImplProvider;

      private AddItemAdapterImpl_Factory addItemAdapterImplProvider;

      /**
       * Fields are assigned in dependency order. Each create call keeps the provider reference it
       * is handed, so passing a field before it is assigned would hand over null and the later get
       * would fail. Keep any new provider below everything it consumes.
       */
      private void initialize(final SaveDocComponentBuilder builder) {
        // Wraps the builder's activity as a fixed provider, so the component keeps a reference to
        // it for its whole life.
        this.activityProvider = InstanceFactory.create(builder.activity);
        this.provideCompositeDisposableProvider =
            DoubleCheck.provider(
                DrawerListModule_ProvideCompositeDisposableFactory.create(
                    builder.drawerListModule));
        this.editingProvider = InstanceFactory.create(builder.editing);
        this.documentIdProvider = InstanceFactory.create(builder.documentId);
        // DoubleCheck makes this component build the data source factory once. Editing and
        // documentId are fixed for the component's lifetime, so a different document needs a new
        // component.
        this.saveDrawerDataSourceFactoryImplProvider =
            DoubleCheck.provider(
                SaveDrawerDataSourceFactoryImpl_Factory.create(
                    provideObvivoApiInterfaceProvider,
                    Mapper_Factory.create(),
                    DaggerApiComponent.this.providePatternProvider,
                    provideCompositeDisposableProvider,
                    editingProvider,
                    documentIdProvider));
        // This single data source factory is shared by the item list, the post use case and the
        // view model factory below, so all three hold the same instance.
        this.provideDrawerDataSourceFactoryProvider =
            DoubleCheck.provider(
                SaveDocModule_ProvideDrawerDataSourceFactoryFactory.create(
                    builder.saveDocModule, saveDrawerDataSourceFactoryImplProvider));
        this.provideItemListProvider =
            DoubleCheck.provider(
                DrawerListModule_ProvideItemListFactory.create(
                    builder.drawerListModule, provideDrawerDataSourceFactoryProvider));
        // This factory is unscoped and makes a new repository on every get. Its only consumer is
        // the memoizing provider below, so each component ends up with one repository.
        this.docsRepositoryImplProvider =
            DocsRepositoryImpl_Factory.create(
                provideObvivoApiInterfaceProvider, attachmentHandlerProvider);
        this.provideDocsRepoProvider =
            DoubleCheck.provider(
                SaveDocModule_ProvideDocsRepoFactory.create(
                    builder.saveDocModule, docsRepositoryImplProvider));
        this.postDocumentToDrawerUseCaseImplProvider =
            PostDocumentToDrawerUseCaseImpl_Factory.create(
                provideDocsRepoProvider, provideDrawerDataSourceFactoryProvider);
        this.providePostDocumentUseCaseProvider =
            DoubleCheck.provider(
                SaveDocModule_ProvidePostDocumentUseCaseFactory.create(
                    builder.saveDocModule, postDocumentToDrawerUseCaseImplProvider));
        this.saveDocumentViewModelFactoryProvider =
            DoubleCheck.provider(
                SaveDocumentViewModelFactory_Factory.create(
                    provideItemListProvider,
                    documentIdProvider,
                    providePostDocumentUseCaseProvider,
                    provideDrawerDataSourceFactoryProvider));
        this.provideViewModelProvider =
            DoubleCheck.provider(
                SaveDocModule_ProvideViewModelFactory.create(
                    builder.saveDocModule, activityProvider, saveDocumentViewModelFactoryProvider));
        // Each component gets its own state view slice, separate from the rename screen's.
        this.provideStateViewSliceProvider =
            DoubleCheck.provider(
                StateViewSliceModule_ProvideStateViewSliceFactory.create(
                    builder.stateViewSliceModule, StateViewSliceImpl_Factory.create()));
        // The adapter and the list slice both take this provider, so they receive one and the same
        // MutableLiveData.
        this.provideListActionLiveDataProvider =
            DoubleCheck.provider(
                AddItemListSliceModule_ProvideListActionLiveDataFactory.create(
                    builder.addItemListSliceModule));
        // The layout manager below is built from this context, which is provided from the
        // activity.
        this.provideContextProvider =
            DoubleCheck.provider(
                SaveDocModule_ProvideContextFactory.create(builder.saveDocModule, activityProvider));
        this.provideLayoutManagerProvider =
            DoubleCheck.provider(
                AddItemListSliceModule_ProvideLayoutManagerFactory.create(
                    builder.addItemListSliceModule, provideContextProvider));
        this.addItemAdapterImplProvider =
            AddItemAdapterImpl_Factory.create(provideListActionLiveDataProvider);
        this.provideDrawerAdapterProvider =
            DoubleCheck.provider(
                AddItemListSliceModule_ProvideDrawerAdapterFactory.create(
                    builder.addItemListSliceModule, addItemAdapterImplProvider));
        // Unscoped like the adapter factory, but reached only through the memoizing slice provider
        // below.
        this.addItemListSliceImplProvider =
            AddItemListSliceImpl_Factory.create(
                provideListActionLiveDataProvider,
                provideLayoutManagerProvider,
                provideDrawerAdapterProvider);
        this.provideDrawerListViewSliceProvider =
            DoubleCheck.provider(
                AddItemListSliceModule_ProvideDrawerListViewSliceFactory.create(
                    builder.addItemListSliceModule, addItemListSliceImplProvider));
      }
    }

    /**
     * Per-screen component for RenameDocumentActivity, built from an activity and a document id.
     */
    private final class RenameDocComponentImpl implements RenameDocComponent {
      private DocsRepositoryImpl_Factory docsRepositoryImplProvider;

      private RenameDocComponentImpl(RenameDocComponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final RenameDocComponentBuilder builder) {
        // Both values are fixed when the component is built, so renaming another document needs a
        // new component.
        this.activityProvider = InstanceFactory.create(builder.activity);
        this.documentIdProvider = InstanceFactory.create(builder.documentId);
        // Each screen component wraps its own repository factory, so the rename and save screens
        // never share a DocsRepository instance.
        this.docsRepositoryImplProvider =
            DocsRepositoryImpl_Factory.create(
                provideObvivoApiInterfaceProvider, attachmentHandlerProvider);
        this.provideDocsRepoProvider =
            DoubleCheck.provider(
                RenameDocModule_ProvideDocsRepoFactory.create(
                    builder.renameDocModule, docsRepositoryImplProvider));
        this.renameDocumentUseCaseImplProvider =
            RenameDocumentUseCaseImpl_Factory.create(provideDocsRepoProvider);
        this.provideRenameDocumentUseCaseProvider =
            DoubleCheck.provider(
                RenameDocModule_ProvideRenameDocumentUseCaseFactory.create(
                    builder.renameDocModule, renameDocumentUseCaseImplProvider));
        this.renameDocumentViewModelFactoryProvider =
            RenameDocumentViewModelFactory_Factory.create(
                documentIdProvider, provideRenameDocumentUseCaseProvider);
        // Only provider objects are created in this method. Instances are made on the first get,
        // which for the view model happens during injection.
        this.provideViewModelProvider =
            DoubleCheck.provider(
                RenameDocModule_ProvideViewModelFactory.create(
                    builder.renameDocModule, activityProvider, renameDocumentViewModelFactoryProvider));
        this.provideStateViewSliceProvider =
            DoubleCheck.provider(
                StateViewSliceModule_ProvideStateViewSliceFactory.create(
                    builder.stateViewSliceModule, StateViewSliceImpl_Factory.create()));
      }

      @Override
      public void inject(RenameDocumentActivity activity) {
        injectRenameDocumentActivity(activity);
      }

      private Provider<RenameDocumentActivity> activityProvider;

      private Provider<Integer> documentIdProvider;

      private Provider<DocsRepository> provideDocsRepoProvider;

      private RenameDocumentUseCaseImpl_Factory renameDocumentUseCaseImplProvider;

      private Provider<RenameDocumentUseCase> provideRenameDocumentUseCaseProvider;

      private RenameDocumentViewModelFactory_Factory renameDocumentViewModelFactoryProvider;

      private Provider<RenameDocumentViewModel> provideViewModelProvider;

      private Provider<com.obvivo.valvotra.viewslice.state.StateViewSlice> provideStateViewSliceProvider;

      /**
       * Base-activity fields are set before the screen's own fields. The view model and state
       * slice providers memoize, so a second activity injected through the same component gets the
       * same instances.
       */
      @CanIgnoreReturnValue
      private RenameDocumentActivity injectRenameDocumentActivity(
              RenameDocumentActivity instance) {
        // Providers on the outer component are shared by every screen component created from this
        // ApiComponent.
        ValvotraBaseActivity_MembersInjector.injectGson(
            instance, DaggerApiComponent.this.provideGsonProvider.get());
        ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(
            instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
        // These come from the enclosing user component, so all rename and save screens built from
        // one user component share them.
        ValvotraBaseActivity_MembersInjector.injectAuthLiveData(
            instance, provideAuthLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(
            instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(
            instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectVisibleConversation(
            instance, provideVisibleConversationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(
            instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(
                instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(
                instance, provideObvivoApiInterfaceProvider.get());
        RenameDocumentActivity_MembersInjector.injectViewModel(
            instance, provideViewModelProvider.get());
        RenameDocumentActivity_MembersInjector.injectStateViewSlice(
            instance, provideStateViewSliceProvider.get());
        // Returning the instance allows chaining, and CanIgnoreReturnValue lets callers drop it.
        return instance;
      }
    }

    /**
     * Collects the rename screen's activity and document id, and both must be set before build.
     */
    private final class RenameDocComponentBuilder implements RenameDocComponent.Builder {
      private RenameDocumentActivity activity;

      private Integer documentId;

      private RenameDocModule renameDocModule;

      private com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule stateViewSliceModule;

      @Override
      public RenameDocComponentBuilder activity(RenameDocumentActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public RenameDocComponentBuilder documentId(int documentId) {
        // Boxing an int never gives null, so this check always passes. The null test in build
        // catches only a builder whose documentId was never called.
        this.documentId = Preconditions.checkNotNull(Integer.valueOf(documentId));
        return this;
      }

      /**
       * Absent modules get default instances first. The two required values are checked after
       * that, and if either is unset this throws IllegalStateException.
       */
      @Override
      public RenameDocComponent build() {
        if (renameDocModule == null) {
          this.renameDocModule = new RenameDocModule();
        }
        if (stateViewSliceModule == null) {
          this.stateViewSliceModule =
              new com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule();
        }
        if (activity == null) {
          throw new IllegalStateException(RenameDocumentActivity.class.getCanonicalName() + " must be set");
        }
        // The message names the type, not the parameter, for example "java.lang.Integer must be
        // set".
        if (documentId == null) {
          throw new IllegalStateException(Integer.class.getCanonicalName() + " must be set");
        }
        return new RenameDocComponentImpl(this);
      }
    }
  }
}
