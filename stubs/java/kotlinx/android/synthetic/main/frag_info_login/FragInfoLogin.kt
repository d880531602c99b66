// Stand-in for the synthetic view accessors that the kotlin-android-extensions plugin (gone since
// Kotlin 1.8) made for the layout frag_info_login: each view looked up by its id.
package kotlinx.android.synthetic.main.frag_info_login

import androidx.fragment.app.Fragment
import com.google.android.material.switchmaterial.SwitchMaterial
import es.mellania.widget.R
import es.mellania.widget.presentation.customviews.ToolbarWithTextButton

val Fragment.toolbar_login_info: ToolbarWithTextButton get() = requireView().findViewById(R.id.toolbar_login_info)

val Fragment.swLoginInfo: SwitchMaterial get() = requireView().findViewById(R.id.swLoginInfo)
