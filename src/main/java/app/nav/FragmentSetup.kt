package app.nav

import androidx.fragment.app.Fragment
import es.mellania.widget.presentation.bindToLifecycle

/** Sets a screen up once its view exists: the keyboard goes away with the view. */
fun setupFragment(fragment: Fragment) = fragment.bindToLifecycle()
