/*
 * An ArrayAdapter of strings for an action-bar Spinner that marks the selected entry in its
 * drop-down with a check-mark drawable at the end of the row. Each drop-down row caches a
 * ViewHolder in its tag, so lookups happen once per row view.
 */
package com.prinelin.dialer.ui.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;

import io.techery.presenta.mortar.DaggerService;

import java.util.List;

public class ActionBarSpinnerAdapter extends ArrayAdapter<String> {

    /**
     * Kept so that each drop-down row can compare its position with the spinner's current
     * selection when it is drawn.
     */
    private final Spinner spinner;

    public ActionBarSpinnerAdapter(Spinner spinner, List<String> items) {
        super(spinner.getContext(), R.layout.simple_spinner_item, android.R.id.text1, items);
        ((AppComponent) DaggerService.getDaggerComponent(getContext().getApplicationContext())).inject(this);
        setDropDownViewResource(R.layout.access_point_spinner_item);
        this.spinner = spinner;
        spinner.setBackgroundResource(R.drawable.transparent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        convertView = super.getDropDownView(position, convertView, parent);

        // A recycled row already carries its holder, so only newly inflated rows are bound.
        if (convertView.getTag() == null) {
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        // Every row gets an end drawable, either a check mark or a transparent one, so a recycled
        // row never keeps a check mark from a previous position.
        if (spinner.getSelectedItemPosition() == position) {
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_mark, 0);
        } else {
            holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.transparent_check_mark, 0);
        }

        return convertView;
    }

    public static class ViewHolder {
        @BindView(android.R.id.text1)
        TextView textView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
