/*
 * Swipeable row view that inflates a sticky-button layout into itself and shows a favorite
 * button's title and image text in two text views. The constructor inflates and binds the views,
 * and after that bind copies the button's values into them.
 */
package com.prinelin.dialer.ui.view.extensions

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.prinelin.dialer.R
import com.prinelin.dialer.ui.adapter.FavoritesAdapter
import com.prinelin.dialer.ui.util.CustomSwipeLayout
import com.prinelin.dialer.ui.util.PhoneHelper
import com.prinelin.dialer.util.ToastHelper

import javax.inject.Inject

class FavoriteButtonSwipeLayout(context: Context) : CustomSwipeLayout(context) {

    @BindView(R.id.contact_name)
    @JvmField
    var contactName: TextView? = null

    @BindView(R.id.contact_picture)
    @JvmField
    var contactPicture: TextView? = null

    @BindView(R.id.contact_image)
    @JvmField
    var contactImage: ImageView? = null

    @Inject
    lateinit var toastHelper: ToastHelper

    @Inject
    lateinit var phoneHelper: PhoneHelper


    /**
     * Inflation has to come first so the ids are already in this view's hierarchy when ButterKnife
     * looks them up.
     */
    init {
        inflate(context, R.layout.favorites_tab_extension_sticky_button, this)
        ButterKnife.bind(this)
    }

    /**
     * A null title or image text skips that view, so it keeps whatever text it showed before.
     */
    fun bind(favorite: FavoritesAdapter.FavoriteButton) {
        favorite.title?.let { setTitle(it) }
        favorite.imageText?.let { setSecondTitle(it) }
    }

    private fun setTitle(name: String) {
        contactName!!.text = name
    }

    private fun setSecondTitle(name: String) {
        contactPicture!!.text = name
    }
}
