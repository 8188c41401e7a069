/*
 * Fills seven fields on a ConversationFragment from providers kept since construction.
 * injectMembers reads each provider once and passes the value to a public static setter, in the
 * order the fields are declared. Each setter can also be called alone to set a single field. Two
 * providers share the type SimpleDateFormat, so the header format and the chat time format are
 * told apart only by their position in the constructor.
 */
package com.obvivo.valvotra.chat.activity;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.di.SessionViewModelFactory;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class ConversationFragment_MembersInjector implements MembersInjector<ConversationFragment> {
  /**
   * Supplies the SessionViewModelFactory from the di package, separate from the two chat screen
   * factories below.
   */
  private final Provider<SessionViewModelFactory> viewModelFactoryProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<PagedListViewModelFactory> usersListViewModelFactoryProvider;

  private final Provider<AutoCompleteViewModelFactory> autoCompleteViewModelFactoryProvider;

  /**
   * This provider and chatTimeFormatProvider have identical types; swapping them at construction
   * compiles and silently swaps the two formats in the fragment.
   */
  private final Provider<SimpleDateFormat> headerDateFormatProvider;

  private final Provider<SimpleDateFormat> chatTimeFormatProvider;

  /**
   * Carries the same type, MutableLiveData<Integer>, that
   * ChannelConversationActivity_MembersInjector passes as visibleConversation; whether both
   * receive one shared object depends on the provider binding.
   */
  private final Provider<MutableLiveData<Integer>> visibleConversationProvider;

  /**
   * The argument order must match create, because the two SimpleDateFormat providers cannot be
   * checked by type.
   */
  public ConversationFragment_MembersInjector(
      Provider<SessionViewModelFactory> viewModelFactoryProvider,
      Provider<UserSession> userSessionProvider,
      Provider<PagedListViewModelFactory> usersListViewModelFactoryProvider,
      Provider<AutoCompleteViewModelFactory> autoCompleteViewModelFactoryProvider,
      Provider<SimpleDateFormat> headerDateFormatProvider,
      Provider<SimpleDateFormat> chatTimeFormatProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.usersListViewModelFactoryProvider = usersListViewModelFactoryProvider;
    this.autoCompleteViewModelFactoryProvider = autoCompleteViewModelFactoryProvider;
    this.headerDateFormatProvider = headerDateFormatProvider;
    this.chatTimeFormatProvider = chatTimeFormatProvider;
    this.visibleConversationProvider = visibleConversationProvider;
  }

  public static MembersInjector<ConversationFragment> create(
      Provider<SessionViewModelFactory> viewModelFactoryProvider,
      Provider<UserSession> userSessionProvider,
      Provider<PagedListViewModelFactory> usersListViewModelFactoryProvider,
      Provider<AutoCompleteViewModelFactory> autoCompleteViewModelFactoryProvider,
      Provider<SimpleDateFormat> headerDateFormatProvider,
      Provider<SimpleDateFormat> chatTimeFormatProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider) {
    // Returns the injector as the MembersInjector interface with the arguments passed through
    // unchanged.
    return new ConversationFragment_MembersInjector(viewModelFactoryProvider, userSessionProvider, usersListViewModelFactoryProvider, autoCompleteViewModelFactoryProvider, headerDateFormatProvider, chatTimeFormatProvider, visibleConversationProvider);
  }

  @Override
  public void injectMembers(ConversationFragment instance) {
    // If a provider throws, the fields after it in this sequence are left unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectUsersListViewModelFactory(instance, usersListViewModelFactoryProvider.get());
    injectAutoCompleteViewModelFactory(instance, autoCompleteViewModelFactoryProvider.get());
    injectHeaderDateFormat(instance, headerDateFormatProvider.get());
    injectChatTimeFormat(instance, chatTimeFormatProvider.get());
    injectVisibleConversation(instance, visibleConversationProvider.get());
  }

  public static void injectViewModelFactory(ConversationFragment instance,
      SessionViewModelFactory viewModelFactory) {
    // Each setter writes the fragment field directly, so the field must be visible from this
    // package; a null value is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserSession(ConversationFragment instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectUsersListViewModelFactory(ConversationFragment instance,
      PagedListViewModelFactory usersListViewModelFactory) {
    instance.usersListViewModelFactory = usersListViewModelFactory;
  }

  public static void injectAutoCompleteViewModelFactory(ConversationFragment instance,
      AutoCompleteViewModelFactory autoCompleteViewModelFactory) {
    instance.autoCompleteViewModelFactory = autoCompleteViewModelFactory;
  }

  public static void injectHeaderDateFormat(ConversationFragment instance,
      SimpleDateFormat headerDateFormat) {
    // The fragment receives whichever SimpleDateFormat instance the provider returns, with the
    // pattern already fixed by the provider.
    instance.headerDateFormat = headerDateFormat;
  }

  public static void injectChatTimeFormat(ConversationFragment instance,
      SimpleDateFormat chatTimeFormat) {
    instance.chatTimeFormat = chatTimeFormat;
  }

  public static void injectVisibleConversation(ConversationFragment instance,
      MutableLiveData<Integer> visibleConversation) {
    instance.visibleConversation = visibleConversation;
  }
}
