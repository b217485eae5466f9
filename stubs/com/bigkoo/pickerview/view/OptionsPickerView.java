/**
 * Stand-in for Android-PickerView (com.contrarywind, not served here): a one-column options picker.
 * setPicker fills the column; the submit button (or returnData() from a custom layout) hands the
 * current index to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final Column column1;
    private List<T> options1Items = new ArrayList<>();

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews();
        column1 = addColumn();
    }

    public void setPicker(List<T> optionsItems) {
        options1Items = optionsItems == null ? new ArrayList<>() : optionsItems;
        List<String> texts = new ArrayList<>();
        for (T item : options1Items) {
            texts.add(String.valueOf(item));
        }
        column1.setItems(texts);
        column1.setCurrentItem(0);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // One column only: the library's second and third lists are absent here, so options2
            // and options3 always arrive as 0.
            mPickerOptions.optionsSelectListener.onOptionsSelect(column1.getCurrentItem(), 0, 0, clickView);
        }
    }
}
