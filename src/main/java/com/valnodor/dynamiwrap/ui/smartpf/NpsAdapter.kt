/*
 * Fills each row of a list with one SmartPfItem from the given list: the title and description
 * text are trimmed, and the icon is loaded with Glide from AppConstants.settings joined to the
 * item's icon path.
 */
package com.valnodor.dynamiwrap.ui.smartpf

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.R

class NpsAdapter(
    private val context: Activity, private val list: ArrayList<SmartPfItem>,
    resource: Int
) :
    ArrayAdapter<SmartPfItem>(context, resource, list) {


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layoutInflater: LayoutInflater = context.layoutInflater
        // A new row is inflated on every call and convertView is never reused. Because the root is
        // null, the layout params of the row's root are not applied.
        @SuppressLint("ViewHolder") val rowView: View =
            layoutInflater.inflate(R.layout.item_nps_adapter, null, true)

        val txtTitle = rowView.findViewById<View>(R.id.title) as TextView
        val imageView = rowView.findViewById<View>(R.id.icon) as ImageView
        val extratxt = rowView.findViewById<View>(R.id.details) as TextView
        val item = list[position]
        txtTitle.text = item.title.trim()
        extratxt.text = item.desc.trim()
        // A row whose item has a null icon loads no image. Each row is a fresh view, so it cannot
        // show an image left over from another item.
        if (item.icon != null) Glide.with(imageView)
            .load(AppConstants.settings + item.icon)
            .into(imageView)
        return rowView
    }

}
