package app.fragment

import androidx.fragment.app.Fragment

/** The main screen keeps one for the map; it has no members of its own yet. */
class VmsFragment : Fragment()
