/*
 * Dagger factory for PagedListViewModelFactory, which takes six paged API interfaces: users, chat
 * users, message reactions, team users, role users and bulletin responses. get() passes all six
 * providers to provideInstance, which reads each once and calls the constructor, so each get()
 * yields a new PagedListViewModelFactory. create() only wraps the providers, while
 * newPagedListViewModelFactory builds one from values already in hand. Every path passes the
 * interfaces in one fixed order that must match the constructor's parameters.
 */
package com.obvivo.valvotra.chat.activity;

import com.obvivo.valvotra.BasePageActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PagedListViewModelFactory_Factory
    implements Factory<PagedListViewModelFactory> {
  /**
   * Unlike in the members injectors, every provider here has a distinct type. A swapped argument
   * therefore fails to compile rather than wiring the wrong data source.
   */
  private final Provider<PagedUserApiInterface> userApiInterfaceProvider;

  private final Provider<PagedChatUserApiInterface> chatUserApiInterfaceProvider;

  private final Provider<MessageReactionActivity.PagedReactionApiInterface> reactionApiInterfaceProvider;

  private final Provider<PagedTeamUserApiInterface> teamUserApiInterfaceProvider;

  private final Provider<PagedRoleUserApiInterface> roleUserApiInterfaceProvider;

  private final Provider<BasePageActivity.PagedMessageResponseApiInterface> bulletinResponseApiInterfaceProvider;

  public PagedListViewModelFactory_Factory(
      Provider<PagedUserApiInterface> userApiInterfaceProvider,
      Provider<PagedChatUserApiInterface> chatUserApiInterfaceProvider,
      Provider<MessageReactionActivity.PagedReactionApiInterface> reactionApiInterfaceProvider,
      Provider<PagedTeamUserApiInterface> teamUserApiInterfaceProvider,
      Provider<PagedRoleUserApiInterface> roleUserApiInterfaceProvider,
      Provider<BasePageActivity.PagedMessageResponseApiInterface> bulletinResponseApiInterfaceProvider) {
    this.userApiInterfaceProvider = userApiInterfaceProvider;
    this.chatUserApiInterfaceProvider = chatUserApiInterfaceProvider;
    this.reactionApiInterfaceProvider = reactionApiInterfaceProvider;
    this.teamUserApiInterfaceProvider = teamUserApiInterfaceProvider;
    this.roleUserApiInterfaceProvider = roleUserApiInterfaceProvider;
    this.bulletinResponseApiInterfaceProvider = bulletinResponseApiInterfaceProvider;
  }

  @Override
  public PagedListViewModelFactory get() {
    // Delegates so the provider-based constructor call is written only once, in provideInstance.
    return provideInstance(userApiInterfaceProvider, chatUserApiInterfaceProvider, reactionApiInterfaceProvider, teamUserApiInterfaceProvider, roleUserApiInterfaceProvider, bulletinResponseApiInterfaceProvider);
  }

  public static PagedListViewModelFactory provideInstance(
      Provider<PagedUserApiInterface> userApiInterfaceProvider,
      Provider<PagedChatUserApiInterface> chatUserApiInterfaceProvider,
      Provider<MessageReactionActivity.PagedReactionApiInterface> reactionApiInterfaceProvider,
      Provider<PagedTeamUserApiInterface> teamUserApiInterfaceProvider,
      Provider<PagedRoleUserApiInterface> roleUserApiInterfaceProvider,
      Provider<BasePageActivity.PagedMessageResponseApiInterface> bulletinResponseApiInterfaceProvider) {
    // Providers are read left to right. If one throws, the values already obtained are dropped and
    // no factory is built.
    return new PagedListViewModelFactory(userApiInterfaceProvider.get(), chatUserApiInterfaceProvider.get(), reactionApiInterfaceProvider.get(), teamUserApiInterfaceProvider.get(), roleUserApiInterfaceProvider.get(), bulletinResponseApiInterfaceProvider.get());
  }

  /**
   * Only stores the providers and reads none of them. Nothing is fetched until get() runs, so a
   * provider need not be usable at create() time.
   */
  public static PagedListViewModelFactory_Factory create(
      Provider<PagedUserApiInterface> userApiInterfaceProvider,
      Provider<PagedChatUserApiInterface> chatUserApiInterfaceProvider,
      Provider<MessageReactionActivity.PagedReactionApiInterface> reactionApiInterfaceProvider,
      Provider<PagedTeamUserApiInterface> teamUserApiInterfaceProvider,
      Provider<PagedRoleUserApiInterface> roleUserApiInterfaceProvider,
      Provider<BasePageActivity.PagedMessageResponseApiInterface> bulletinResponseApiInterfaceProvider) {
    return new PagedListViewModelFactory_Factory(userApiInterfaceProvider, chatUserApiInterfaceProvider, reactionApiInterfaceProvider, teamUserApiInterfaceProvider, roleUserApiInterfaceProvider, bulletinResponseApiInterfaceProvider);
  }

  public static PagedListViewModelFactory newPagedListViewModelFactory(
      PagedUserApiInterface userApiInterface,
      PagedChatUserApiInterface chatUserApiInterface,
      MessageReactionActivity.PagedReactionApiInterface reactionApiInterface,
      PagedTeamUserApiInterface teamUserApiInterface,
      PagedRoleUserApiInterface roleUserApiInterface,
      BasePageActivity.PagedMessageResponseApiInterface bulletinResponseApiInterface) {
    // Same constructor and argument order as provideInstance, minus the provider lookups.
    return new PagedListViewModelFactory(userApiInterface, chatUserApiInterface, reactionApiInterface, teamUserApiInterface, roleUserApiInterface, bulletinResponseApiInterface);
  }
}
