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
import com.obvivo.valvotra.api.Role;
import com.obvivo.valvotra.base.ScreenRouter;
import com.obvivo.valvotra.compose.teamselect.viewslice.menu.MenuViewSlice;
import com.obvivo.valvotra.compose.teamselect.viewslice.menu.MenuViewSliceImpl_Factory;
import com.obvivo.valvotra.compose.teamselect.viewslice.menu.injection.MenuViewSliceModule;
import com.obvivo.valvotra.compose.teamselect.viewslice.menu.injection.MenuViewSliceModule_ProvideMenuActionLiveDataFactory;
import com.obvivo.valvotra.compose.teamselect.viewslice.menu.injection.MenuViewSliceModule_ProvideMenuViewSliceFactory;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactory;
import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactoryImpl;
import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactoryImpl_Factory;
import com.obvivo.valvotra.dockdrawer.datasource.DrawerItemDataSourceFactory;
import com.obvivo.valvotra.dockdrawer.domain.DeleteDocumentFromDrawerUseCaseImpl_Factory;
import com.obvivo.valvotra.dockdrawer.domain.DownloadDocumentUseCaseImpl_Factory;
import com.obvivo.valvotra.dockdrawer.domain.Mapper_Factory;
import com.obvivo.valvotra.dockdrawer.injection.DocDrawerComponent;
import com.obvivo.valvotra.dockdrawer.injection.DrawerComponent;
import com.obvivo.valvotra.dockdrawer.injection.DrawerListModule;
import com.obvivo.valvotra.dockdrawer.injection.DrawerListModule_ProvideCompositeDisposableFactory;
import com.obvivo.valvotra.dockdrawer.injection.DrawerListModule_ProvideItemListFactory;
import com.obvivo.valvotra.dockdrawer.injection.DrawerModule;
import com.obvivo.valvotra.dockdrawer.injection.DrawerModule_ProvideContextFactory;
import com.obvivo.valvotra.dockdrawer.injection.DrawerModule_ProvideDrawerDataSourceFactoryFactory;
import com.obvivo.valvotra.dockdrawer.injection.DrawerModule_ProvideDrawerViewModelFactory;
import com.obvivo.valvotra.dockdrawer.injection.SaveDocComponent;
import com.obvivo.valvotra.dockdrawer.injection.SaveDocModule;
import com.obvivo.valvotra.dockdrawer.model.Drawer;
import com.obvivo.valvotra.dockdrawer.repository.DocsRepositoryImpl_Factory;
import com.obvivo.valvotra.dockdrawer.view.DocumentSaveDrawersActivity;
import com.obvivo.valvotra.dockdrawer.view.DocumentSaveDrawersActivity_MembersInjector;
import com.obvivo.valvotra.dockdrawer.view.DrawerActivity;
import com.obvivo.valvotra.dockdrawer.view.DrawerActivity_MembersInjector;
import com.obvivo.valvotra.dockdrawer.viewmodel.DrawerItemViewModelFactory_Factory;
import com.obvivo.valvotra.dockdrawer.viewmodel.DrawerViewModel;
import com.obvivo.valvotra.dockdrawer.viewmodel.DrawerViewModelFactory_Factory;
import com.obvivo.valvotra.dockdrawer.viewmodel.SaveDocumentViewModel;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.AddItemListSlice;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.injection.AddItemListSliceModule;
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.DrawerListViewSlice;
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.DrawerListViewSliceImpl_Factory;
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.adapter.DrawerAdapter;
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.adapter.DrawerAdapterImpl_Factory;
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.injection.DrawerListViewSliceModule;
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.injection.DrawerListViewSliceModule_ProvideDrawerAdapterFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.injection.DrawerListViewSliceModule_ProvideDrawerListViewSliceFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.injection.DrawerListViewSliceModule_ProvideLayoutManagerFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.injection.DrawerListViewSliceModule_ProvideListActionLiveDataFactory;
import com.obvivo.valvotra.schedule.viewslice.stateViewSlice.StateViewSlice;
import com.obvivo.valvotra.schedule.viewslice.stateViewSlice.injection.StateViewSliceModule;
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
 * Root of the object graph. The provider fields here are shared by every nested component built
 * from it, so a value taken from one of them is the same one the activities below receive from it.
 */
public final class DaggerApiComponent implements ApiComponent {
  private Provider<Subject<Exception>> provideTimeoutSubjectProvider;

  private Provider<Subject<Response>> provideHttpErrorSubjectProvider;

  private Provider<MutableLiveData<LocalNotificationEvent>> provideNotificationLiveDataProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<MutableLiveData<Boolean>> provideMaintenanceModeLiveDataProvider;

  private Provider<MutableLiveData<Boolean>> provideServerUnavailableLiveDataProvider;

  private Provider<ScreenRouter> provideScreenRouterProvider;

  private Provider<Pattern> providePatternProvider;

  /**
   * Nested as an inner class so every drawer and save-document component built here reads this
   * instance's API interface, auth and conversation providers. A drawer graph therefore cannot be
   * built without a UserComponentImpl.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<ObvivoApiInterface> provideObvivoApiInterfaceProvider;

    private Provider<MutableLiveData<Boolean>> provideAuthLiveDataProvider;

    private Provider<LiveData<PagedList<Role>>> provideItemListProvider;

    private Provider<MutableLiveData<Integer>> provideVisibleConversationLiveDataProvider;

    /**
     * Collects inputs for a save-document graph. Each setter overwrites the previous value, so the
     * last call wins.
     */
    private final class SaveDocComponentBuilder implements SaveDocComponent.Builder {
      private SaveDocModule saveDocModule;

      private DrawerListModule drawerListModule;

      /**
       * Fully qualified because a different StateViewSliceModule from the schedule package is
       * imported by its simple name. Using the import here would pick the wrong module.
       */
      private com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule stateViewSliceModule;

      private AddItemListSliceModule addItemListSliceModule;

      private DocumentSaveDrawersActivity activity;

      private Integer documentId;

      private Boolean editing;

      /**
       * Modules the caller did not supply are created with their no-argument constructors. The
       * activity, document id and editing flag have no default, and a missing one fails here
       * rather than at first use.
       */
      @Override
      public SaveDocComponent build() {
        if (saveDocModule == null) {
          this.saveDocModule = new SaveDocModule();
        }
        if (drawerListModule == null) {
          this.drawerListModule = new DrawerListModule();
        }
        if (stateViewSliceModule == null) {
          this.stateViewSliceModule = new com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule();
        }
        if (addItemListSliceModule == null) {
          this.addItemListSliceModule = new AddItemListSliceModule();
        }
        if (activity == null) {
          throw new IllegalStateException(DocumentSaveDrawersActivity.class.getCanonicalName() + " must be set");
        }
        if (documentId == null) {
          // The message uses the type name, not the setter name, so "java.lang.Integer must be
          // set" means documentId() was never called.
          throw new IllegalStateException(Integer.class.getCanonicalName() + " must be set");
        }
        if (editing == null) {
          throw new IllegalStateException(Boolean.class.getCanonicalName() + " must be set");
        }
        return new SaveDocComponentImpl(this);
      }

      @Override
      public SaveDocComponentBuilder activity(DocumentSaveDrawersActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public SaveDocComponentBuilder documentId(int documentId) {
        // Boxing makes the field a nullable marker. It stays null only until this setter runs,
        // which is how build() tells "not set" apart from an id of 0.
        this.documentId = Preconditions.checkNotNull(Integer.valueOf(documentId));
        return this;
      }

      @Override
      public SaveDocComponentBuilder editing(boolean editing) {
        // Boxed for the same reason as documentId: null means unset, so false is still a valid,
        // explicitly set value.
        this.editing = Preconditions.checkNotNull(Boolean.valueOf(editing));
        return this;
      }
    }

    private final class DrawerComponentBuilder implements DrawerComponent.Builder {
      private DrawerModule drawerModule;

      private DrawerListModule drawerListModule;

      private com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule stateViewSliceModule;

      private DrawerListViewSliceModule drawerListViewSliceModule;

      /**
       * Fully qualified because MenuViewSliceModule from the teamselect package is imported by its
       * simple name. This one is the dock-drawer menu module.
       */
      private com.obvivo.valvotra.dockdrawer.viewslice.menu.injection.MenuViewSliceModule menuViewSliceModule;

      private DrawerActivity activity;

      /**
       * Only the activity is required. All four modules fall back to fresh instances.
       */
      @Override
      public DrawerComponent build() {
        if (drawerModule == null) {
          this.drawerModule = new DrawerModule();
        }
        if (drawerListModule == null) {
          this.drawerListModule = new DrawerListModule();
        }
        if (stateViewSliceModule == null) {
          this.stateViewSliceModule = new com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule();
        }
        if (drawerListViewSliceModule == null) {
          this.drawerListViewSliceModule = new DrawerListViewSliceModule();
        }
        if (menuViewSliceModule == null) {
          this.menuViewSliceModule = new com.obvivo.valvotra.dockdrawer.viewslice.menu.injection.MenuViewSliceModule();
        }
        if (activity == null) {
          throw new IllegalStateException(DrawerActivity.class.getCanonicalName() + " must be set");
        }
        return new DrawerComponentImpl(this);
      }

      @Override
      public DrawerComponentBuilder activity(DrawerActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }
    }

    private final class DocDrawerComponentImpl implements DocDrawerComponent {
      private Provider<Integer> drawerIdProvider;

      private Provider<AppCompatActivity> activityProvider;

      private DeleteDocumentFromDrawerUseCaseImpl_Factory deleteDocumentFromDrawerUseCaseImplProvider;

      private DownloadDocumentUseCaseImpl_Factory downloadDocumentUseCaseImplProvider;

      private Provider<DrawerItemDataSourceFactory> drawerItemDataSourceFactoryProvider;

      private DocsRepositoryImpl_Factory docsRepositoryImplProvider;

      private DrawerItemViewModelFactory_Factory drawerItemViewModelFactoryProvider;
    }

    private final class SaveDocComponentImpl implements SaveDocComponent {
      private Provider<SaveDocumentViewModel> provideViewModelProvider;

      private Provider<com.obvivo.valvotra.viewslice.state.StateViewSlice> provideStateViewSliceProvider;

      private Provider<AddItemListSlice> provideDrawerListViewSliceProvider;

      @CanIgnoreReturnValue
      private DocumentSaveDrawersActivity injectDocumentSaveDrawersActivity(
          DocumentSaveDrawersActivity instance) {
        ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
        ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, UserComponentImpl.this.provideAuthLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, UserComponentImpl.this.provideVisibleConversationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, UserComponentImpl.this.provideObvivoApiInterfaceProvider.get());
        DocumentSaveDrawersActivity_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
        DocumentSaveDrawersActivity_MembersInjector.injectStateViewSlice(instance, provideStateViewSliceProvider.get());
        DocumentSaveDrawersActivity_MembersInjector.injectAddItemListSlice(instance, provideDrawerListViewSliceProvider.get());
        return instance;
      }
    }

    private final class DrawerComponentImpl implements DrawerComponent {
      private Provider<CompositeDisposable> provideCompositeDisposableProvider;

      private Provider<DrawerDataSourceFactory> provideDrawerDataSourceFactoryProvider;

      private Provider<DrawerDataSourceFactoryImpl> drawerDataSourceFactoryImplProvider;

      private Provider<LiveData<PagedList<Drawer>>> provideItemListProvider;

      private Provider<DrawerViewModel> provideDrawerViewModelProvider;

      private Provider<com.obvivo.valvotra.viewslice.state.StateViewSlice> provideStateViewSliceProvider;

      private Provider<DrawerListViewSlice> provideDrawerListViewSliceProvider;

      private Provider<MutableLiveData<DrawerListViewSlice.Action>> provideListActionLiveDataProvider;

      private Provider<Context> provideContextProvider;

      private Provider<LinearLayoutManager> provideLayoutManagerProvider;

      private DrawerAdapterImpl_Factory drawerAdapterImplProvider;

      private Provider<DrawerAdapter> provideDrawerAdapterProvider;

      private DrawerListViewSliceImpl_Factory drawerListViewSliceImplProvider;

      private Provider<com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSlice> provideMenuViewSliceProvider;

      private Provider<MutableLiveData<com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSlice.Action>> provideMenuActionLiveDataProvider;

      private com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSliceImpl_Factory menuViewSliceImplProvider;

      private DrawerViewModelFactory_Factory drawerViewModelFactoryProvider;

      private Provider<DrawerActivity> activityProvider;

      /**
       * The builder is read only during construction. Later changes to it do not affect this
       * graph.
       */
      private DrawerComponentImpl(DrawerComponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Order matters: each factory stores the provider object it is given. A provider passed
       * before its field is assigned would be stored as null, so every provider must be created
       * above its first use.
       */
      private void initialize(DrawerComponentBuilder builder) {
        // The builder guaranteed a non-null activity, and every get() returns that same activity.
        this.activityProvider = InstanceFactory.create(builder.activity);
        // DoubleCheck caches the first result for the life of this component. The data source
        // factory and everything downstream therefore share one CompositeDisposable.
        this.provideCompositeDisposableProvider = DoubleCheck.provider(DrawerListModule_ProvideCompositeDisposableFactory.create(
            builder.drawerListModule));
        // The API interface comes from the enclosing user graph, so drawer requests use that
        // user's client.
        this.drawerDataSourceFactoryImplProvider = DoubleCheck.provider(DrawerDataSourceFactoryImpl_Factory.create(
            provideObvivoApiInterfaceProvider, Mapper_Factory.create(), DaggerApiComponent.this.providePatternProvider, provideCompositeDisposableProvider));
        this.provideDrawerDataSourceFactoryProvider = DoubleCheck.provider(DrawerModule_ProvideDrawerDataSourceFactoryFactory.create(
            builder.drawerModule, drawerDataSourceFactoryImplProvider));
        // The paged list and the view model factory receive the same cached data source factory.
        // Both then refer to one source rather than two independent ones.
        this.provideItemListProvider = DoubleCheck.provider(DrawerListModule_ProvideItemListFactory.create(
            builder.drawerListModule, provideDrawerDataSourceFactoryProvider));
        // Left unscoped: each get() builds a new factory. Only the first call matters, because the
        // view-model provider below caches its result.
        this.drawerViewModelFactoryProvider = DrawerViewModelFactory_Factory.create(provideItemListProvider, provideDrawerDataSourceFactoryProvider);
        this.provideDrawerViewModelProvider = DoubleCheck.provider(DrawerModule_ProvideDrawerViewModelFactory.create(
            builder.drawerModule, activityProvider, drawerViewModelFactoryProvider));
        // One StateViewSlice per drawer component. Repeated injection into the same activity gets
        // the same instance.
        this.provideStateViewSliceProvider = DoubleCheck.provider(StateViewSliceModule_ProvideStateViewSliceFactory.create(
            builder.stateViewSliceModule, StateViewSliceImpl_Factory.create()));
        // Cached so the adapter and the list view slice below are handed the same MutableLiveData.
        // Removing the DoubleCheck would give each its own instance.
        this.provideListActionLiveDataProvider = DoubleCheck.provider(DrawerListViewSliceModule_ProvideListActionLiveDataFactory.create(
            builder.drawerListViewSliceModule));
        // Context is derived from the activity, so the layout manager built from it belongs to
        // that activity. It should not be reused past the activity's lifetime.
        this.provideContextProvider = DoubleCheck.provider(DrawerModule_ProvideContextFactory.create(
            builder.drawerModule, activityProvider));
        this.provideLayoutManagerProvider = DoubleCheck.provider(DrawerListViewSliceModule_ProvideLayoutManagerFactory.create(
            builder.drawerListViewSliceModule, provideContextProvider));
        this.drawerAdapterImplProvider = DrawerAdapterImpl_Factory.create(provideListActionLiveDataProvider);
        this.provideDrawerAdapterProvider = DoubleCheck.provider(DrawerListViewSliceModule_ProvideDrawerAdapterFactory.create(
            builder.drawerListViewSliceModule, drawerAdapterImplProvider));
        // Receives the same action LiveData as the adapter above, together with the cached layout
        // manager and adapter.
        this.drawerListViewSliceImplProvider = DrawerListViewSliceImpl_Factory.create(provideListActionLiveDataProvider, provideLayoutManagerProvider, provideDrawerAdapterProvider);
        this.provideDrawerListViewSliceProvider = DoubleCheck.provider(DrawerListViewSliceModule_ProvideDrawerListViewSliceFactory.create(
            builder.drawerListViewSliceModule, drawerListViewSliceImplProvider));
        // Fully qualified to the dock-drawer menu. The compose teamselect MenuViewSlice types are
        // imported by simple name and are a different type.
        this.provideMenuActionLiveDataProvider = DoubleCheck.provider(com.obvivo.valvotra.dockdrawer.viewslice.menu.injection.MenuViewSliceModule_ProvideMenuActionLiveDataFactory.create(
            builder.menuViewSliceModule));
        this.menuViewSliceImplProvider = com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSliceImpl_Factory.create(provideMenuActionLiveDataProvider);
        this.provideMenuViewSliceProvider = DoubleCheck.provider(com.obvivo.valvotra.dockdrawer.viewslice.menu.injection.MenuViewSliceModule_ProvideMenuViewSliceFactory.create(
            builder.menuViewSliceModule, menuViewSliceImplProvider));
      }

      @Override
      public void inject(DrawerActivity activity) {
        injectDrawerActivity(activity);
      }

      /**
       * Returns the instance only for chaining; inject() ignores it.
       */
      @CanIgnoreReturnValue
      private DrawerActivity injectDrawerActivity(DrawerActivity instance) {
        ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
        ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, UserComponentImpl.this.provideAuthLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, UserComponentImpl.this.provideVisibleConversationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, UserComponentImpl.this.provideObvivoApiInterfaceProvider.get());
        DrawerActivity_MembersInjector.injectViewModel(instance, provideDrawerViewModelProvider.get());
        DrawerActivity_MembersInjector.injectStateViewSlice(instance, provideStateViewSliceProvider.get());
        DrawerActivity_MembersInjector.injectListViewSlice(instance, provideDrawerListViewSliceProvider.get());
        DrawerActivity_MembersInjector.injectMenuViewSlice(instance, provideMenuViewSliceProvider.get());
        // The router comes from the root graph, so it is shared with every other component built
        // from this root.
        DrawerActivity_MembersInjector.injectScreenRouter(instance, DaggerApiComponent.this.provideScreenRouterProvider.get());
        return instance;
      }
    }
  }
}
