/*
 * Turns whatever is typed or pasted into digits grouped by four. On every change, the watcher
 * strips all non-digits and rebuilds the text with a space before each fourth digit. It writes the
 * result back only when it differs, which lets the re-entrant callback end after one more pass.
 */
package com.example.dev.zhangzhong.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 银行卡号输入框：输入时每4位数字之间自动加一个空格
 */
public class BankCardNumEditText extends EditText {

    public BankCardNumEditText(Context context) {
        super(context);
        // Each constructor registers the same watcher, so the view groups digits whether it is
        // built in code or inflated from XML.
        addTextChangedListener(grouping);
    }

    public BankCardNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(grouping);
    }

    /**
     * Field initializers run right after super() returns, so grouping is already set when the
     * constructors register it.
     */
    private final TextWatcher grouping = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Spaces added by an earlier pass are removed here as well, so regrouping always
            // starts from bare digits.
            String digits = s.toString().replaceAll("\\D", "");
            StringBuilder grouped = new StringBuilder();
            for (int i = 0; i < digits.length(); i++) {
                // A space goes before indexes 4, 8, 12 and so on. "123456789" becomes "1234 5678
                // 9".
                if (i > 0 && i % 4 == 0) {
                    grouped.append(' ');
                }
                grouped.append(digits.charAt(i));
            }
            // 只在内容变了时改写，改写会再次回调这里
            if (!grouped.toString().equals(s.toString())) {
                // Replacing the whole Editable fires afterTextChanged again. That second pass
                // produces the same string and stops.
                s.replace(0, s.length(), grouped);
            }
        }
    };
}
