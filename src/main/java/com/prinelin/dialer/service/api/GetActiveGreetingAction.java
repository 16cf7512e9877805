package com.prinelin.dialer.service.api;

import android.text.TextUtils;

import com.common.entities.APIExtension;
import com.common.entities.CustomGreeting;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.util.RxPreferences;

import io.techery.janet.ActionPipe;
import io.techery.janet.Command;
import io.techery.janet.Janet;
import io.techery.janet.command.annotations.CommandAction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Looks up the greeting list for one extension and returns its active type "0" greeting (the earliest-changed one when none is active).
 * Audio is downloaded only when that greeting's id differs from the id stored for the extension.
 */
@CommandAction
public class GetActiveGreetingAction extends Command<CustomGreeting> {

  @Inject
  Janet janet;
  @Inject
  GHMApplication application;
  @Inject
  RxPreferences rxPreferences;

  public static final String TAG = GetGreetingAction.class.getSimpleName();

  private APIExtension extension;
  /**
   * SimpleDateFormat is not thread-safe, so each action keeps its own instance for sorting.
   */
  private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");


  public GetActiveGreetingAction(APIExtension extension) {
    this.extension = extension;
  }

  @Override
  protected void run(CommandCallback<CustomGreeting> callback) {
    ActionPipe<GetGreetingListAction> greetingListActionPipe = janet.createPipe(GetGreetingListAction.class, Schedulers.immediate());
    ActionPipe<GetGreetingAction> greetingActionPipe = janet.createPipe(GetGreetingAction.class, Schedulers.immediate());

    // The list and download commands run on immediate pipes, so the whole chain runs on the thread
    // that subscribes.
    greetingListActionPipe.createObservableResult(new GetGreetingListAction(extension))
        .flatMap(listResult -> Observable.from(listResult.getResult()))
        .filter(greeting -> "0".equals(greeting.getType()))
        .toSortedList(this::compare)
        .flatMap(list -> {
          CustomGreeting activeGreeting = getActiveGreeting(list);

          // The error is raised only for an empty list. Without an active item, the oldest by date
          // changed is taken.
          if (activeGreeting == null && list.isEmpty()) {
            return Observable.error(new Throwable("Greeting list empty"));
          } else {

            return Observable.just(activeGreeting != null ? activeGreeting : list.get(0));
          }
        })
        .filter(greeting -> {
          // If the stored id matches, the callback is called here and the item is filtered out, so
          // the download step never runs for it.
          boolean exists = isGreetingExist(greeting);

          // Greeting is already saved locally, so it is not downloaded again
          if (exists) {
            callback.onSuccess(greeting);
          }

          return !exists;
        })
        .flatMap(greeting -> greetingActionPipe.createObservableResult(new GetGreetingAction(greeting)))
        .subscribe(
            commandResult -> {
              callback.onSuccess(commandResult.getResult());
            },
            callback::onFail
        );
  }

  /**
   * Sorts ascending by date changed. If either date fails to parse the pair counts as equal, so
   * the order of unparseable items stays unspecified.
   */
  private Integer compare(CustomGreeting lhs, CustomGreeting rhs) {
    try {
      Date lhsDate = format.parse(lhs.getDateChanged());
      Date rhsDate = format.parse(rhs.getDateChanged());

      return lhsDate.compareTo(rhsDate);
    } catch (ParseException e) {
      e.printStackTrace();
    }

    return 0;
  }

  /**
   * Returns the first active greeting in list order, or null if none is active.
   */
  private CustomGreeting getActiveGreeting(List<CustomGreeting> list) {
    for (CustomGreeting greeting : list) {
      if (greeting.isActive()) {
        return greeting;
      }
    }

    return null;
  }

  /**
   * The preference key is "sp_saved_greeting_id" plus the extension id. It must match the key
   * GetGreetingAction writes after a download.
   */
  private boolean isGreetingExist(CustomGreeting greeting) {
    String id = rxPreferences.getString("sp_saved_greeting_id" + extension.getId()).get();

    // An empty or missing stored id never counts as a match.
    return !TextUtils.isEmpty(id) && id.equals(greeting.getId());
  }
}
