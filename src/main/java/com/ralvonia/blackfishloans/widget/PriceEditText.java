package com.ralvonia.blackfishloans.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * A money field: digits and one decimal point, read back without grouping.
 */
public class PriceEditText extends EditText {

    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * The amount with two decimals, e.g. "12.50"; "" when empty.
     */
    public String getStringPrice() {
        BigDecimal price = getPrice();
        return price == null ? "" : price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * The whole part of the amount; 0 when empty.
     */
    public int getIntPrice() {
        BigDecimal price = getPrice();
        return price == null ? 0 : price.intValue();
    }

    private BigDecimal getPrice() {
        String text = getText().toString().trim();
        try {
            return text.isEmpty() ? null : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
