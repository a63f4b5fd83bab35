/*
 * Limits an EditText's content to 10 characters when StringTool.mateMaxLength accepts the current
 * text, by rewriting the text from inside onTextChanged and moving the cursor to the end. The
 * before and after callbacks do nothing.
 */
package com.galdarix.uhome.common.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.galdarix.uhome.common.util.StringTool;

class LengthWatcher implements TextWatcher {
	private EditText editText;
    public LengthWatcher(EditText editText){
    	this.editText = editText;
    }
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		 
		// The text is read from the field itself rather than from the callback's arguments.
		String aString = editText.getText().toString();
		String aTemp = aString;
		// For example, a 12-character text that mateMaxLength accepts keeps its first 10
		// characters, while text it rejects is left at any length.
		if (StringTool.mateMaxLength(aTemp.toString()) && aTemp.length() > 10) {
			aTemp = aTemp.substring(0, 10);
		}
		
		if (!aString.equals(aTemp)) {
			// setText fires this watcher again, but the text is now 10 long, so the second pass
			// finds no change and stops.
			editText.setText(aTemp);
			Editable editable = editText.getText();	
			int newLen = editable.length();
			editText.setSelection(newLen);

		}

	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
