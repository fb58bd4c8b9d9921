/*
 * Presents a full-screen text editor. Another screen launches it with an optional starting string
 * under "arg_input" and optional EditTextArgs under "arg_extra_data", and it returns the field's
 * text under "arg_output". The toolbar's navigation button, the keyboard's Done action and
 * anything else that calls finish all go through finish, so the result is set with RESULT_OK on
 * each of those paths. The binding is created in onCreate and cleared in onDestroy.
 */
package mini.moon.common.edittext

import analytics.AnalyticsBuilder
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui2.BaseActivity
import databinding.CommonEditTextBinding
import edittext.EditTextArgs
import mini.moon.common.R
import widget.ViewRunnable

class CommonEditTextActivity : BaseActivity() {

    private var binding: CommonEditTextBinding? = null

    override fun finish() {
        val intent = Intent()
        // This reads the binding with !!, so finish must run before onDestroy sets binding to
        // null.
        intent.putExtra("arg_output", binding!!.editText.text?.toString())
        setResult(Activity.RESULT_OK, intent)
        super.finish()
        // This pairs with the slide_up set in onCreate, so the screen enters from below and leaves
        // downward.
        overridePendingTransition(mini.moon.iapv4.R.anim.nothing, mini.moon.iapv4.R.anim.slide_down)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The light status bar flag together with the white bar color asks for dark status icons
        // on a white bar; both are set before super.onCreate.
        overridePendingTransition(mini.moon.iapv4.R.anim.slide_up, mini.moon.iapv4.R.anim.nothing)
        val statusBarColor = R.color.white

        window?.apply {
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        window?.statusBarColor = ContextCompat.getColor(this, statusBarColor)

        super.onCreate(savedInstanceState)

        val viewRoot = LayoutInflater.from(this).inflate(R.layout.common_edit_text_activity, null, false)

        binding = CommonEditTextBinding.bind(viewRoot)

        setContentView(binding!!.root)

        binding!!.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This checks the field, not s, so the clear icon shows only while there is at
                // least one character. Because the watcher is added before arg_input is applied, a
                // prefilled field shows the icon at once.
                binding!!.ivClear.isVisible = binding!!.editText.text?.isNotEmpty() == true
            }

        })
        val onClearClickListener = OnClickListener {
            binding?.editText?.setText("")
        }
        binding!!.ivClear.setOnClickListener(onClearClickListener)

        // Each EditTextArgs value is applied only when it is non-null, so the layout's own
        // settings stay otherwise. Later calls in this block can override line settings made
        // earlier, so setSingleLine runs last.
        intent.getParcelableExtra<EditTextArgs>("arg_extra_data")?.let { args ->
            binding!!.editText.apply {
                args.inputType?.let {
                    inputType = it
                }
                args.maxLength?.let {
                    // This replaces any filters from the layout. It runs before arg_input is set,
                    // so with maxLength 20 a longer starting string is cut to 20 characters.
                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it))
                }
                args.minLines?.let {
                    minLines = it
                }
                args.maxLines?.let {
                    maxLines = it
                }
                args.lines?.let {
                    setLines(it)
                }
                args.singleLine?.let {
                    setSingleLine(it)
                }
            }
        }

        intent.getStringExtra("arg_input")?.apply {
            binding!!.editText.setText(this)
        }

        val editText = binding!!.editText
        editText.postDelayed(ViewRunnable(editText, 0), 200L)
        binding!!.toolbar.setNavigationOnClickListener { finish() }
        // Returning true consumes every IME action, but only IME_ACTION_DONE closes the screen and
        // returns the text.
        binding!!.editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> finish()
            }
            true
        }

        //analytic
        AnalyticsBuilder(this).build().analytics.logEvent(Bundle(), "view_common_edit_text")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once this runs, finish would fail on binding!!.
        binding = null
    }

}
