/*
 * Displays the local contact list inside a toolbar layout, driven by a presenter fetched from the
 * view's context. On attach it binds the child views, builds the adapter, registers itself with
 * the presenter and sets the toolbar for the current contact mode; on detach it hides the
 * keyboard, clears the search and unregisters. The presenter pushes contacts in through setData
 * and search text through filter. Item taps, the permission button and the create-contact button
 * are forwarded back to the presenter.
 */
package com.prinelin.dialer.ui.view.contacts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.prinelin.dialer.R
import com.prinelin.dialer.service.database.model.Contact
import com.prinelin.dialer.ui.adapter.ContactsAdapter
import com.prinelin.dialer.ui.screen.contacts.ContactsMainScreen
import com.prinelin.dialer.ui.screen.contacts.LocalContactsScreen
import com.prinelin.dialer.ui.util.SearchViewQueryTextEvent
import com.prinelin.dialer.ui.view.ToolbarView
import io.techery.presenta.mortar.PresenterService
import rx.Observable

class LocalContactsView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null): ToolbarView(context, attrs) {

  private lateinit var presenter: LocalContactsScreen.Presenter

  @BindView(R.id.contacts_list) lateinit var contactList: RecyclerView
  @BindView(R.id.empty_contact_list) lateinit var emptyContactListView: LinearLayout
  @BindView(R.id.request_permission) lateinit var requestPermissionView: LinearLayout
  private var adapter: ContactsAdapter? = null

  init {
    // The presenter is looked up once at construction, so the context must supply a
    // LocalContactsScreen.Presenter.
    presenter = PresenterService.getPresenter(context) as LocalContactsScreen.Presenter
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Binding has to come first because initAdapter reads the bound contactList.
    ButterKnife.bind(this)
    initAdapter()
    presenter.takeView(this)

    // The favorite-picking mode gets its own title and a back button; every other mode shows the
    // plain contacts title without one.
    if (presenter.currentMode == ContactsMainScreen.ContactMode.SELECT_FAVORITE_CONTACT_SCREEN) {
      toolbar.setTitle(R.string.add_to_favorites)
      toolbar.showBackButton()
    } else {
      toolbar.setTitle(R.string.nav_contacts)
      toolbar.hideBackButton()
    }
  }

  private fun initAdapter() {
    val layoutManager = LinearLayoutManager(context)
    contactList.layoutManager = layoutManager
    adapter = ContactsAdapter()

    // The tapped position indexes the adapter's current items, and onContactTap is reported before
    // the contact itself is passed to the presenter.
    adapter!!.setOnItemClickListener { _, position ->
      presenter.onContactTap()
      presenter.contactSelected(adapter!!.getItem(position))
    }

    contactList.adapter = adapter
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Cleanup happens before dropView while the presenter still holds this view.
    presenter.hideKeyboard()
    toolbar.clearSearch()
    presenter.dropView(this)
  }

  fun setData(data: List<Contact>) {
    if (adapter == null) {
      initAdapter()
    }

    adapter!!.setData(data)
    // An empty list shows the empty-state view instead of the RecyclerView.
    toggleEmptyContactListView(data.isEmpty())
  }

  fun filter(query: String?) {
    if (adapter == null) {
      initAdapter()
    }
    val callback = adapter!!.filter(query!!)
    // Reports the query length together with the adapter's filter result, so a query of "ann"
    // reports 3.
    presenter.trackOnSearch(query.length, callback)
  }

  private fun toggleEmptyContactListView(isEmpty: Boolean) {
    // Exactly one of the two views is visible: isEmpty true shows the empty view and hides the
    // list, false does the reverse.
    emptyContactListView.visibility = if (isEmpty) View.VISIBLE else View.GONE
    contactList.visibility = if (!isEmpty) View.VISIBLE else View.GONE
  }

  @OnClick(R.id.btn_request_permission)
  fun onRequestPermissionPress() {
    presenter.requestPermission()
  }

  fun toggleRequestPermissionView(isVisible: Boolean) {
    requestPermissionView.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  fun observeSearch(): Observable<SearchViewQueryTextEvent> {
    // The search field is attached only in CHAT mode; other modes still receive the toolbar's
    // search events.
    if (presenter.currentMode == ContactsMainScreen.ContactMode.CHAT) {
      toolbar.attachSearch()
    }
    return toolbar.observeSearch()
  }

  @OnClick(R.id.create_new_contact)
  fun onCreateNewContactPress() {
    presenter.createContact()
  }
}
