/*
 * Collects an activation code from the user. As the user types, it formats the code into
 * upper-case groups of five joined by dashes, and it saves the code before moving on to token
 * verification. An InputFilter on the EditText rewrites every edit itself, replacing the whole
 * text and placing the cursor. A text-change stream then enables the submit button only when the
 * formatted text reaches full length. Submitting strips the dashes again, so the stored value and
 * the displayed value differ in format.
 */
package com.sysator.automotive.ui.authentication

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import butterknife.BindView
import butterknife.OnClick
import com.jakewharton.rxbinding3.widget.textChanges
import com.kartatech.kartaauto.acr.R
import com.sysator.automotive.ui.common.views.AutomotiveToolbar
import com.sysator.ui.common.fragments.NFragment
import com.sysator.util.getThemeColor
import io.reactivex.functions.Function
import java.util.Locale
import kotlin.math.min

class AutomotiveEnterCodeFragment : NFragment() {

    @BindView(com.kartatech.kartaauto.acr.R.id.ec_toolbar)
    lateinit var toolbar: AutomotiveToolbar

    @BindView(com.kartatech.kartaauto.acr.R.id.ec_code)
    lateinit var codeEditText: EditText

    @BindView(com.kartatech.kartaauto.acr.R.id.ec_button)
    lateinit var enterCodeButton: Button

    /**
     * Matches anything other than ASCII letters and digits, both when regrouping input and when
     * stripping dashes before saving.
     */
    private val invalidCharRegex = Regex("[^A-Za-z0-9]")

    override fun getLayoutResId(): Int {
        return R.layout.automotive_enter_code_layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setMainMenuClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                requestDismiss()
            }
        })

        codeEditText.filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // An edit counts as a deletion when it removes text at the very end of the field,
                // or when the whole new source equals the current text minus its trailing dashes.
                val isDeletion = source == "" && start == 0 && end == 0 && dend == dest.length ||
                        source.toString() == dest.toString().trimEnd('-')

                // The text as it would read if the edit were accepted unfiltered.
                val newText =
                    dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
                // on deletion, drop the trailing dash that was inserted automatically
                val textToProcess = if (isDeletion && dest.contains("-")) {
                    newText.trimEnd('-')
                } else {
                    newText
                }

                // Dashes are stripped with every other non-alphanumeric, so the text is regrouped
                // from scratch; "abcde-fg" becomes "ABCDE-FG".
                val unformattedText =
                    textToProcess.replace(invalidCharRegex, "")
                        .chunked(5)
                        .joinToString("-")
                        .toUpperCase(Locale.US)
                // except on deletion, a dash is appended when the formatted text reaches one of these lengths
                val finalText = if (!isDeletion && unformattedText.length in listOf(5, 11, 17)) {
                    // 5, 11 and 17 are the lengths after one, two and three full groups, so typing
                    // "e" after "ABCD" yields "ABCDE-"; no dash follows the fourth group because
                    // 23 is not listed.
                    unformattedText + "-"
                } else {
                    unformattedText
                }

                // Null keeps the edit as typed, which covers text already in final form: backspace
                // on "ABCDE-" gives "ABCDE", which formats to itself.
                if (finalText == newText) {
                    return null
                }
                // The field is rewritten as a whole because regrouping and upper-casing can change
                // characters outside the edited range, which a filter result cannot do.
                codeEditText.setText(finalText)

                // end - start + dstart is the position just after the inserted characters, so
                // pasting 2 characters at offset 3 puts the cursor at 5, capped at the new length.
                val newPosition = when {
                    finalText.isEmpty() -> { // all text was removed - cursor goes to the end
                        codeEditText.length()
                    }
                    isDeletion -> { // cursor goes to the end
                        codeEditText.length()
                    }
                    dend == dest.length -> // cursor currently in the end
                        if (finalText.last() == '-') { // '-' inserted by the input filter
                            codeEditText.length()
                        } else { // no '-' inserted
                            min(end - start + dstart, codeEditText.length())
                        }
                    else -> min(end - start + dstart, codeEditText.length())
                }
                codeEditText.setSelection(newPosition)
                // The empty result discards the original edit, since setText has already applied
                // its formatted form.
                return ""
            }
        })

        // startWith(false) makes the first state disabled; after that only the text length
        // decides, and repeated identical texts are skipped.
        codeEditText.textChanges()
            .map { codeEditText.text.toString() }
            .distinctUntilChanged()
            .map(FullCodeCheck)
            .startWith(false)
            .compose(bindToLifecycleV2())
            .subscribe { validCode ->
                enterCodeButton.isEnabled = validCode
                enterCodeButton.setTextColor(
                    getThemeColor(
                        requireContext(),
                        if (validCode) R.attr.automotive_app_bar_btn_text_color else R.attr.automotive_app_bar_btn_text_disabled_color
                    )
                )
            }

        // The soft keyboard is requested only if the field actually took focus.
        if (codeEditText.requestFocus()) {
            val imm: InputMethodManager =
                codeEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(codeEditText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    @OnClick
    open fun onClearClicked() {
        // The input filter treats clearing as a deletion at the end and lets it through unchanged.
        codeEditText.setText("")
        showKeyboard(codeEditText, true)
    }

    @OnClick
    open fun onSubmitClicked() {
        // The code is saved with its dashes removed, then AutomotiveTokenVerifyFragment opens
        // without arguments.
        val authDataPreferences = preferenceGroups.ines().activationCode()
        // The code is stored without dashes, so a full code is 20 characters.
        authDataPreferences.set(invalidCharRegex.replace(codeEditText.text.toString(), ""))
        openFragment(AutomotiveTokenVerifyFragment::class.java, null)
    }

    companion object {

        /**
         * Twenty alphanumerics form four groups of five joined by three dashes, giving 23
         * characters.
         */
        private object FullCodeCheck : Function<String, Boolean> {
            /**
             * Only the length is checked. The input filter keeps the text in grouped form, where
             * 23 characters arise only from exactly 20 alphanumerics.
             */
            override fun apply(t: String): Boolean {
                return t.length == 23
            }
        }
    }
}
