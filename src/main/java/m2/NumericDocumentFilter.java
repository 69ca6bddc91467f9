package m2;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Keeps the Q number field to digits: typed or pasted text that holds anything else is refused.
 */
public class NumericDocumentFilter extends DocumentFilter {

    @Override
    public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
        if (isDigits(string)) {
            super.insertString(fb, offset, string, attr);
        }
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
        if (isDigits(text)) {
            super.replace(fb, offset, length, text, attrs);
        }
    }

    // null or empty text only removes, as setText("") does
    private boolean isDigits(String text) {
        return text == null || text.chars().allMatch(Character::isDigit);
    }
}
