/*
 * Loads messages between a sending number and a target number, starting from lastId, and marks
 * every item as read. Deleted items are given the Delete state and flagged as part of a deleted
 * conversation. The adjusted list is saved through TextingRepository. Only after the save
 * completes is the same list passed to onSuccess. An error from either the service or the
 * repository goes to onFail.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.business.AppSettings;
import com.common.dacmobile.EdgeService;
import com.common.dacmobile.SharedData;
import com.common.message.MessageData;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.techery.janet.Command;
import io.techery.janet.Janet;
import io.techery.janet.command.annotations.CommandAction;

import java.util.List;

import javax.inject.Inject;

@CommandAction
public class GetMessageListAction extends Command<List<MessageData>> {

  @Inject
  EdgeService edgeService;
  @Inject
  SharedData sharedData;
  @Inject
  Application application;
  @Inject
  UserDataHelper userDataHelper;
  @Inject
  PhoneHelper phoneHelper;
  @Inject
  TextingRepository textingRepository;
  @Inject
  Janet janet;

  /**
   * The message id is passed to the service unchanged and may be null if the caller supplies null.
   */
  private final String lastId;

  private CompositeDisposable compositeDisposable = new CompositeDisposable();
  private String fromNumber;
  private String targetNumber;

  /**
   * The constructor takes lastMessageId, targetNumber and fromNumber in that order, but the
   * service call receives them as fromNumber, targetNumber, lastId.
   */
  public GetMessageListAction(String lastMessageId, String targetNumber, String fromNumber) {
    this.lastId = lastMessageId;
    this.targetNumber = targetNumber;
    this.fromNumber = fromNumber;
  }

  @Override
  protected void run(CommandCallback callback) {

    // A null sender is replaced by the current SMS number from AppSettings. The result is stored
    // in the field, so a repeated run reuses it.
    if (null == fromNumber) {
      fromNumber = AppSettings.getCurrentSMSNumber(application);
    }

    // The fixed value 100 is passed as the final argument to getMessageList. The items are
    // flattened, adjusted one by one, and gathered back with toList, which yields an empty list
    // when none arrive. toSingleDefault then re-emits that same list once addMessages completes.
    compositeDisposable.add(edgeService.getMessageList(fromNumber, targetNumber, lastId, 100)
        .flatMapIterable(messageDataList -> messageDataList)
        .doOnNext(item -> item.setState(item.isDeleted() ? MessageData.State.Delete : item.getState()))
        .doOnNext(item -> item.setDeletedConversation(item.isDeleted()))
        .doOnNext(item -> item.read = true)
        .toList()
        .toObservable()
        .flatMap(messageDataList -> textingRepository.addMessages(messageDataList)
            .toSingleDefault(messageDataList).toObservable())
        .subscribe(messageDataList -> callback.onSuccess(messageDataList),
                   throwable -> callback.onFail(throwable)));

  }
}
