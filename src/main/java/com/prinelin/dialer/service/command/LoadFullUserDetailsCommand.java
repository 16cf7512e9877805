/*
 * Verifies that a user's details, extensions and access points all load, and reports true on
 * success. A user-details action runs first. A canceled account succeeds right away; otherwise the
 * extension command and the access-point action both run, and both lists must be non-empty. Each
 * success is also pushed to a static subject.
 */
package com.prinelin.dialer.service.command;

import com.prinelin.dialer.service.api.GetAccessPointAction;
import com.prinelin.dialer.service.api.GetUserDetailsAction;

import io.techery.janet.ActionPipe;
import io.techery.janet.Command;
import io.techery.janet.Janet;
import io.techery.janet.command.annotations.CommandAction;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

@CommandAction
public class LoadFullUserDetailsCommand extends Command<Boolean> {

  @Inject
  Janet janet;
  /**
   * The subject is static, so it is shared by every instance. It is raw-typed and receives true
   * after each successful run.
   */
  public static PublishSubject fullUserDataLoaded = PublishSubject.create();

  public LoadFullUserDetailsCommand() {
  }

  @Override public void run(final CommandCallback callback) {
    // Schedulers.immediate makes the three pipes run their work on the calling thread instead of
    // switching threads.
    Scheduler scheduler = Schedulers.immediate();
    final ActionPipe<GetUserDetailsAction> getUserDetailsActionPipe = janet.createPipe(GetUserDetailsAction.class, scheduler);
    final ActionPipe<GetExtensionCommand> getExtensionCommandActionPipe = janet.createPipe(GetExtensionCommand.class, scheduler);
    final ActionPipe<GetAccessPointAction> accessPointPipe = janet.createPipe(GetAccessPointAction.class, scheduler);

    getUserDetailsActionPipe.createObservableResult(new GetUserDetailsAction())
      .flatMap(getUserDetailsAction -> {
        if (getUserDetailsAction.getResult().isUserAccountStatusCanceled()) {
          return Observable.just(true);
        } else {
          // zip pairs one result from each pipe. For example, one extension and no access points
          // give true && false = false, which leads to the "Wrong result" failure. An error from
          // either pipe goes to onFail.
          return Observable.zip(
          getExtensionCommandActionPipe.createObservableResult(new GetExtensionCommand())
            .map(getExtensionsCommand -> !isEmpty(getExtensionsCommand.getResult())),
          accessPointPipe.createObservableResult(new GetAccessPointAction())
            .map(getAccessPointAction -> !isEmpty(getAccessPointAction.getResult())),
          (isExtension, isPoints) -> isExtension && isPoints);
        }
      }).subscribe(result -> {
        if (result) {
          callback.onSuccess(true);
          fullUserDataLoaded.onNext(true);
        } else {
          callback.onFail(new Throwable("Wrong result"));
        }
    }, callback::onFail);
  }

  /**
   * A null list counts as empty, so a missing result fails the check.
   */
  public final boolean isEmpty(List list){
    if(list == null){
      return true;
    }
    return list.isEmpty();
  }
}
