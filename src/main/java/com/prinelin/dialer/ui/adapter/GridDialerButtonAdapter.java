/*
 * Feeds a GridView with keypad buttons, one for each KeypadItem in the array it is given. getView
 * inflates a button or reuses one and gives it an equal share of the grid's height. It then shows
 * the item's value and description and sends a press to the click callback and a long press to the
 * long-click callback, each with the item position. After the button's first layout with a nonzero
 * height, its text is shrunk if the button came out taller than its share of the row.
 */
package com.prinelin.dialer.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.view.KeypadItem;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.RxLifecycle;

import rx.functions.Action1;

public class GridDialerButtonAdapter extends BaseAdapter {

    /**********************************************************
     ** DO NOT REMOVE !!!
     **********************************************************/
    private int[] idArrayForAutomationTests = new int[]{
            R.id.dialer_key_1,
            R.id.dialer_key_2,
            R.id.dialer_key_3,
            R.id.dialer_key_4,
            R.id.dialer_key_5,
            R.id.dialer_key_6,
            R.id.dialer_key_7,
            R.id.dialer_key_8,
            R.id.dialer_key_9,
            R.id.dialer_key_star,
            R.id.dialer_key_0,
            R.id.dialer_key_pound};

    private final LayoutInflater inflater;
    private final KeypadItem[] gridValues;
    private final Action1<Integer> clickListener;
    private final Action1<Integer> longClickListener;

    public GridDialerButtonAdapter(Context context, KeypadItem[] gridValues, Action1<Integer> clickListener,
                                   Action1<Integer> longClickListener) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.gridValues = gridValues;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    @Override
    public int getCount() {
        return gridValues.length;
    }

    @Override
    public KeypadItem getItem(int position) {
        return gridValues[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.button_keypad, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        int columnCount = ((GridView) parent).getNumColumns();
        // The float cast keeps a partial last row: 10 items in 3 columns give ceil(3.33) = 4 rows.
        // With 12 items in 3 columns on an 800-pixel grid, each row is 200 pixels; a grid not yet
        // laid out has height 0 and gives 0.
        double rowCount = Math.ceil(getCount() / (float) columnCount);
        int rowHeight = parent.getHeight() / (int) rowCount;

        convertView.setId(idArrayForAutomationTests[position]);
        convertView.setMinimumHeight(rowHeight);
        ViewHolder holder = (ViewHolder) convertView.getTag();

        KeypadItem item = gridValues[position];

        holder.dialerLabel.setText(item.getValue());
        holder.dialerSubtext.setText(item.getDescription());

        // Star and pound labels take the subtext colour.
        if (item.getValue().equals("*") || item.getValue().equals("#")) {
            holder.dialerLabel.setTextColor(parent.getResources().getColor(R.color.dialer_button_subtext));
        }

        // The click callback fires on touch-down rather than on release; returning false leaves
        // the event to the view, so long presses are still detected.
        convertView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                clickListener.call(position);
            }
            return false;
        });

        decreaseTextIfNotEnoughSpace(convertView, rowHeight, holder);
        RxView.longClicks(convertView).map(aVoid -> position).subscribe(longClickListener);

        return convertView;
    }

    /**
     * Waits for the first layout pass in which the button has a nonzero height and takes only that
     * event, stopping early if the view is detached. If the button is then taller than rowHeight,
     * the label and subtext switch to the smaller sizes from dimension resources.
     */
    private void decreaseTextIfNotEnoughSpace(View convertView, int rowHeight,
                                              ViewHolder holder) {
        RxView.layoutChanges(convertView)
                .skipWhile(aVoid -> {
                    return convertView.getHeight() == 0;
                })
                .first()
                .compose(RxLifecycle.bindView(convertView))
                .filter(aVoid -> {
                    int buttonHeight = convertView.getHeight();
                    return buttonHeight > rowHeight;
                }).subscribe(aVoid -> {
            Resources resources = convertView.getResources();
            holder.dialerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.decreased_keypad_text_size_button));
            holder.dialerSubtext.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.decreased_keypad_text_size_button_small));
        });
    }

    public static final class ViewHolder {
        @BindView(R.id.tv_keypad_label)
        TextView dialerLabel;
        @BindView(R.id.tv_keypad_subtext)
        TextView dialerSubtext;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
