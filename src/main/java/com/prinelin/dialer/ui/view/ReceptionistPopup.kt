/*
 * Shows a dialog offering to add a receptionist. Field injection runs in onCreate, so the injected
 * services are ready once the view exists. As soon as the view is created, the dialog calls
 * userDataHelper with true and sends a viewed-popup action to userService. Either button dismisses
 * the dialog, but only the add button first notifies the registered listener. The pending request
 * is kept in a CompositeDisposable that is cleared when the view is destroyed.
 */
package com.prinelin.dialer.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.common.dacmobile.UserService
import com.prinelin.dialer.GHMApplication
import com.prinelin.dialer.R
import com.prinelin.dialer.databinding.ReceptionistPopupBinding
import com.prinelin.dialer.di.ActivityModule
import com.prinelin.dialer.di.DaggerActivityComponent
import com.prinelin.dialer.service.UserDataHelper
import com.prinelin.dialer.service.setShowReceptionistPopup
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Popup to create Receptionist
 */
class ReceptionistPopup : DialogFragment() {

  companion object {
    const val TAG = "ReceptionistPopup"

    /**
     * Action code passed to setUserHasViewedAppPopup each time the popup's view is created.
     */
    const val VIEWED_RECEPTIONIST_POPUP_USER_ACTION = 3
  }

  @Inject lateinit var userService: UserService
  @Inject lateinit var userDataHelper: UserDataHelper

  private val compositeDisposable = CompositeDisposable()
  /**
   * Optional callback; when it is null the add button only dismisses the dialog.
   */
  private var onTellMeMoreClickListener: OnTellMeMoreClickListener? = null

  fun setOnActivateClickListener(onActivateClickListener: OnTellMeMoreClickListener?) {
    onTellMeMoreClickListener = onActivateClickListener
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setStyle(STYLE_NORMAL, R.style.dialogWhenLarge)

    // Injection depends on the host activity's application being a GHMApplication; the cast fails
    // for any other application class.
    val appComponent = (requireActivity().application as GHMApplication).component

    val component = DaggerActivityComponent.builder()
        .activityModule(ActivityModule(this))
        .appComponent(appComponent)
        .build()

    // Must run before onViewCreated, which reads the lateinit userService and userDataHelper
    // fields.
    component.inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    userDataHelper.setShowReceptionistPopup(true)
    // The call runs on the io scheduler with no observeOn, so both callbacks run off the main
    // thread and only log.
    compositeDisposable.add(userService.setUserHasViewedAppPopup(VIEWED_RECEPTIONIST_POPUP_USER_ACTION)
        .subscribeOn(Schedulers.io())
        .subscribe({
          Timber.d("setUserHasViewedAppPopup: %b", it.success)
        }, {
          Timber.e(it)
        }))
  }

  override fun onCreateView(inflater: LayoutInflater,
                             container: ViewGroup?,
                             savedInstanceState: Bundle?): View {
    val binding = ReceptionistPopupBinding.inflate(inflater, container, false)

    // The listener is called before dismiss, so it runs while the dialog is still attached.
    binding.addRuby.setOnClickListener {
      onTellMeMoreClickListener?.onTellMeMoreClicked()
      dismiss()
    }

    binding.skipRuby.setOnClickListener { dismiss() }

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // clear disposes any request still pending and leaves the composite usable if the view is
    // created again.
    compositeDisposable.clear()
  }

  interface OnTellMeMoreClickListener {
    fun onTellMeMoreClicked()
  }
}
