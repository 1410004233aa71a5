/*
 * Sends the whole text to the subject after each edit, and a null Editable as an empty string; the
 * two earlier callbacks do nothing.
 */
package app.ui.text

import android.text.Editable
import android.text.TextWatcher
import io.reactivex.subjects.PublishSubject

/** Pushes every change of a search box into [subject]. */
class SearchTextWatcher(private val subject: PublishSubject<String>) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        subject.onNext(s?.toString() ?: "")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
