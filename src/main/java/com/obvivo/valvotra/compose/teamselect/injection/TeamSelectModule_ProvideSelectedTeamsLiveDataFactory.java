/*
 * Hands out the MutableLiveData of selected BulletinTeamModel sets that
 * TeamSelectModule.provideSelectedTeamsLiveData returns. It needs no other dependency, so the
 * module is its only state, and each get() call goes to the module again.
 */
package com.obvivo.valvotra.compose.teamselect.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.compose.domain.model.BulletinTeamModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class TeamSelectModule_ProvideSelectedTeamsLiveDataFactory implements Factory<MutableLiveData<Set<BulletinTeamModel>>> {
  private final TeamSelectModule module;

  public TeamSelectModule_ProvideSelectedTeamsLiveDataFactory(TeamSelectModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<Set<BulletinTeamModel>> get() {
    // Whether consumers share one LiveData depends on the module or the graph's scoping, because
    // this class keeps nothing between calls.
    return provideInstance(module);
  }

  public static MutableLiveData<Set<BulletinTeamModel>> provideInstance(TeamSelectModule module) {
    return proxyProvideSelectedTeamsLiveData(module);
  }

  public static TeamSelectModule_ProvideSelectedTeamsLiveDataFactory create(
      TeamSelectModule module) {
    return new TeamSelectModule_ProvideSelectedTeamsLiveDataFactory(module);
  }

  public static MutableLiveData<Set<BulletinTeamModel>> proxyProvideSelectedTeamsLiveData(
      TeamSelectModule instance) {
    // If the module returns null, this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideSelectedTeamsLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
