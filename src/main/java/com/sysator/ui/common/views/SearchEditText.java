/*
 * Text field whose keyboard offers a search action; any editor action hides the soft keyboard and
 * is reported as handled, so no default action follows.
 */
package com.sysator.ui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public class SearchEditText extends AppCompatEditText {
	public SearchEditText(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		// OR-ing keeps the other IME flags already set, for example from XML.
		setImeOptions(getImeOptions() | EditorInfo.IME_ACTION_SEARCH);
		setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent event) {
				final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getWindowToken(), 0);
				return true;
			}
		});
	}
}
